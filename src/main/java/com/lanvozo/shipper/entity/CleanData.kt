/*
 * Pairs an integer tag with an optional payload of any type.
 */
package com.lanvozo.shipper.entity

data class CleanData @JvmOverloads constructor(val tag: Int,val obj:Any?=null)
