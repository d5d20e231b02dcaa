/*
 * Runs the shared QrCodeTests checks under Robolectric against the app whose package this is.
 */
package com.miredor.smkputrapena;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.QrCodeTests;

@RunWith(RobolectricTestRunner.class)
public class QrCodeTest extends QrCodeTests {
    public QrCodeTest() {
        super("com.miredor.smkputrapena");
    }
}
