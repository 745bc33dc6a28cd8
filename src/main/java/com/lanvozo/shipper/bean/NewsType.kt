/*
 * Pairs a business code with content and its content type, all non-null strings.
 */
package com.lanvozo.shipper.bean

data class NewsType(
    val businessCode: String,
    val content: String,
    val contentType: String
)
