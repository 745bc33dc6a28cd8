/*
 * Pairs a list of Notice records with a maxId string; neither field accepts null.
 */
package com.lanvozo.shipper.entity

data class MessageCompeteBean(
    val maxId: String,
    val noticeList: List<Notice>
)
