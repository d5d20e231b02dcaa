/*
 * Runs the shared InformationTests checks under Robolectric against the app in this very package.
 */
package com.miredor.smkputrapena;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.InformationTests;

@RunWith(RobolectricTestRunner.class)
public class InformationTest extends InformationTests {
    public InformationTest() {
        super("com.miredor.smkputrapena");
    }
}
