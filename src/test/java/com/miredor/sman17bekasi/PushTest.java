/*
 * Runs the shared PushTests under Robolectric against the app whose package this is.
 */
package com.miredor.sman17bekasi;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.PushTests;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends PushTests {
    public PushTest() {
        super("com.miredor.sman17bekasi");
    }
}
