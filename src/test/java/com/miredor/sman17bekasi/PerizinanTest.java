/*
 * Runs the shared PerizinanTests checks under Robolectric against the app whose package this is.
 */
package com.miredor.sman17bekasi;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.PerizinanTests;

@RunWith(RobolectricTestRunner.class)
public class PerizinanTest extends PerizinanTests {
    public PerizinanTest() {
        super("com.miredor.sman17bekasi");
    }
}
