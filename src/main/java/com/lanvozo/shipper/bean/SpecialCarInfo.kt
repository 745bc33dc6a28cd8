package com.lanvozo.shipper.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/*货主备选车*/
@Parcelize
data class SpecialCarInfo(
    val lineCode: String,
    val freight: Double,
    val discountAmount: Double?,
    val labelList: MutableList<String>?,//标签 1全程可跟车，2上门卸货 3上门装货 4自主转寄
    val capacityState: Int,//是否满载 1否2是
) : Parcelable
