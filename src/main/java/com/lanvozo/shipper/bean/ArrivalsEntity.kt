/*
 * Immutable arrival-check data for an order: booked arrival time and address, current address, and
 * flags for being on site, lateness and required snapshots.
 */
package com.lanvozo.shipper.bean

/**
 * needSkipUnloadPage and allowAlbum are carried as String rather than Boolean, and every nullable
 * field may arrive null.
 */
data class ArrivalsEntity (  val orderArrivalsBeforeTime:String, // 预约抵达时间
                        val orderArrivalsAddress:String,
                        val currentAddress:String,
                        val isArrivalsAddress:Boolean, // 是否在抵达地址上
                        val isLate:Boolean, // 是否迟到了
                        val isMustSnapshot:Boolean, // 是否必须拍快照
                        val recommendTime:String?,
                        val departureTime:String,
                        val unloadCargoPic:String?,
                        val needUnloadWeight:String?,
                        val needUnloadVolume:String?,
                        val showRecommendTime:String?,
                        val needSkipUnloadPage:String,
                        val allowAlbum:String?)//相册上传开关
