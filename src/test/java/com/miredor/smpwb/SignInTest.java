/*
 * Runs the shared SignInTests under Robolectric against the app whose package this is.
 */
package com.miredor.smpwb;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.SignInTests;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends SignInTests {
    public SignInTest() {
        super("com.miredor.smpwb");
    }
}
