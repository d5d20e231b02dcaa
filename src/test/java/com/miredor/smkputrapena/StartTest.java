/*
 * Runs the shared StartTests checks under Robolectric against the app whose package this is.
 */
package com.miredor.smkputrapena;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.StartTests;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends StartTests {
    public StartTest() {
        super("com.miredor.smkputrapena");
    }
}
