/*
 * Immutable one-field value wrapping a refresh Boolean; instances with the same flag compare
 * equal.
 */
package com.lanvozo.shipper.bean

data class LingDanRefresh(val refresh:Boolean)
