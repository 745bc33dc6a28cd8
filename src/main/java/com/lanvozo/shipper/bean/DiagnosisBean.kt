/*
 * One diagnosis result, held as non-null code, title and content strings.
 */
package com.lanvozo.shipper.bean

data class DiagnosisBean(val code:String,val title:String,val content:String)
