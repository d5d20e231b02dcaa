/*
 * Runs the shared ProfileTests checks under Robolectric against the app whose package this is.
 */
package com.miredor.smkputrapena;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.ProfileTests;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends ProfileTests {
    public ProfileTest() {
        super("com.miredor.smkputrapena");
    }
}
