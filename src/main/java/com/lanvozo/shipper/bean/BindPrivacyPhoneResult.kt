/*
 * Holds four non-null strings (privacyNumber, callerNumber, logo and name), compared by value.
 */
package com.lanvozo.shipper.bean

data class BindPrivacyPhoneResult(val privacyNumber: String, val callerNumber: String,val logo : String,val name : String)
