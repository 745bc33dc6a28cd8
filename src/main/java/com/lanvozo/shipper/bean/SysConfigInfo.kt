/*
 * Pairs a configuration value string with a version number that may be null.
 */
package com.lanvozo.shipper.bean

data class SysConfigInfo(
    val value: String,
    val version: Int?
)
