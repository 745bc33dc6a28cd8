/*
 * Stores the key that holds the saved dial list as JSON.
 */
package com.lanvozo.shipper.page.callrecord

const val CALL_HISTORY_key = "CALL_HISTORY_key"
