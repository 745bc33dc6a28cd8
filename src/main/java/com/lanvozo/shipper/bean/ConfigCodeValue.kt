/*
 * Holds seven non-null string fields as an immutable value with generated equality and copy.
 */
package com.lanvozo.shipper.bean

data class ConfigCodeValue(
    val userTypeCode: String,
    val userTypeDesc: String,
    val userCode: String,
    val code: String,
    val value: String,
    val source: String,
    val state: String
)
