/*
 * Runs the shared MainScreenTests checks under Robolectric against the app whose package this is.
 */
package com.miredor.smpwb;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.MainScreenTests;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends MainScreenTests {
    public MainScreenTest() {
        super("com.miredor.smpwb");
    }
}
