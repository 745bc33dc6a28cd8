/*
 * Immutable value holding the upload's key, URL and file name as plain strings.
 */
package com.lanvozo.shipper.bean

data class UploadBean(
    val key: String,
    val url: String,
    val fileName: String
)
