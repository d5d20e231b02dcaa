/*
 * Runs the shared HomeTests under Robolectric against the app whose package this is.
 */
package com.miredor.smkputrapena;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.HomeTests;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends HomeTests {
    public HomeTest() {
        super("com.miredor.smkputrapena");
    }
}
