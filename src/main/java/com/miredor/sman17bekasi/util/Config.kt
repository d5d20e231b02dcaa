/*
 * Holds fixed numeric province and city identifiers as compile-time constants.
 */
package com.miredor.sman17bekasi.util

object Config {

    const val PROVINCE_ID = 32

    const val CITY_ID = 3216
}
