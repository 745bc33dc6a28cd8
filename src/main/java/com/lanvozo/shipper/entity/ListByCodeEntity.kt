/*
 * Immutable text and value string pair; equality and hashing compare both fields.
 */
package com.lanvozo.shipper.entity

data class ListByCodeEntity(val text: String, val value: String)
