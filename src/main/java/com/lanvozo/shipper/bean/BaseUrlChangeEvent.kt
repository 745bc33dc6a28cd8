/*
 * Carries one nullable string, param; equality and copy come from the data class.
 */
package com.lanvozo.shipper.bean

data class BaseUrlChangeEvent(val param: String?)
