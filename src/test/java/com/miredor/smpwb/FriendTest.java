/*
 * Runs the shared FriendTests under Robolectric against the app whose package this is.
 */
package com.miredor.smpwb;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.FriendTests;

@RunWith(RobolectricTestRunner.class)
public class FriendTest extends FriendTests {
    public FriendTest() {
        super("com.miredor.smpwb");
    }
}
