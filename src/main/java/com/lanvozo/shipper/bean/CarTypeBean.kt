/*
 * Pairs two CarTypeItem lists, one for car types and one for lengths.
 */
package com.lanvozo.shipper.bean

data class CarTypeBean(val carTypeList: List<CarTypeItem>, val carLengthList: List<CarTypeItem>)
