/*
 * Runs the shared InformationTests checks under Robolectric against the app in this very package.
 */
package com.miredor.sman17bekasi;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.InformationTests;

@RunWith(RobolectricTestRunner.class)
public class InformationTest extends InformationTests {
    public InformationTest() {
        super("com.miredor.sman17bekasi");
    }
}
