/*
 * Runs the shared ApiTests under Robolectric against the app whose package this is.
 */
package com.miredor.sman17bekasi;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.ApiTests;

@RunWith(RobolectricTestRunner.class)
public class ApiTest extends ApiTests {
    public ApiTest() {
        super("com.miredor.sman17bekasi");
    }
}
