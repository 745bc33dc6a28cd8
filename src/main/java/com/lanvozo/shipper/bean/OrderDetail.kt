/*
 * Defines two top-level Int call-state codes: 10 marks failure, 20 success.
 */
package com.lanvozo.shipper.bean

const val CALL_STATE_FAIL = 10
const val CALL_STATE_OK = 20
