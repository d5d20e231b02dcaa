package com.miredor.smpwb.util

/**
 * Region identifiers used by the app
 */
object Config {

    /**
     * City ID
     */
    const val CITY_ID = 3201

    /**
     * Province ID
     */
    const val PROVINCE_ID = 32
}
