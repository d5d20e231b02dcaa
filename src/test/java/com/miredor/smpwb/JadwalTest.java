/*
 * Runs the shared JadwalTests under Robolectric against the app whose package this is.
 */
package com.miredor.smpwb;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.JadwalTests;

@RunWith(RobolectricTestRunner.class)
public class JadwalTest extends JadwalTests {
    public JadwalTest() {
        super("com.miredor.smpwb");
    }
}
