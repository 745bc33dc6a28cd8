/*
 * Request body that pairs a single reply text with a list of snapshot unique codes.
 */
package com.lanvozo.shipper.entity

data class ReplyRequestBody(
    val snapshotUniqueCodes: List<String>,
    val replyContent: String
)
