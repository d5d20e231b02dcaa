/*
 * Holds fixed numeric region ids as compile-time constants.
 */
package com.miredor.smkputrapena.util

object Config{
    const val CITY_ID = 3271
    const val PROVINCE_ID = 32
}
