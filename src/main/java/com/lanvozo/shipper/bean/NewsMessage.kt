/*
 * Immutable news item record; every field is a non-null string, read count included.
 */
package com.lanvozo.shipper.bean

data class NewsMessage(
    val newCode: String,
    val title: String,
    val coverImg: String,
    val readCount: String,
    val showPlatform: String
)
