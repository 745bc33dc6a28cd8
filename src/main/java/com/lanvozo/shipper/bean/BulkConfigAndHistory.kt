/*
 * Holds two BulkNameConfig values together, one as config and one as history.
 */
package com.lanvozo.shipper.bean

data class BulkConfigAndHistory(
    val config: BulkNameConfig,
    val history: BulkNameConfig
)
