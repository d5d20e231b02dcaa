/*
 * Runs the shared KuisionerTests checks under Robolectric against the app whose package this is.
 */
package com.miredor.smkputrapena;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.KuisionerTests;

@RunWith(RobolectricTestRunner.class)
public class KuisionerTest extends KuisionerTests {
    public KuisionerTest() {
        super("com.miredor.smkputrapena");
    }
}
