/*
 * Runs the shared KbmTests under Robolectric against the app whose package this is.
 */
package com.miredor.smpwb;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.KbmTests;

@RunWith(RobolectricTestRunner.class)
public class KbmTest extends KbmTests {
    public KbmTest() {
        super("com.miredor.smpwb");
    }
}
