/*
 * Departure details for an order: address, times kept as strings, a loading-picture flag and album
 * permission.
 */
package com.lanvozo.shipper.bean

data class DepartureEntity(
    val orderDepartureBeforeTime:String,
    val orderDepartureAddress:String,
    val isDepartureAddress:Boolean,
    val recommendDepartureTime:String?,
    val receiveTime:String,
    val needLoadingPic:Int,
    val earliestDepartureTime:String,
    val allowAlbum:String?
)
