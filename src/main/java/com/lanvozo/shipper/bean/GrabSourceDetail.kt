/*
 * Groups the sections of one grab-order source detail; each section is nullable with no default,
 * so callers must pass all eight.
 */
package com.lanvozo.shipper.bean

data class GrabSourceDetail(
    val basicInfo: BasicInfoBean?,
    val driverOfferInfo: DriverOfferInfo?,
    val diagnosisList: MutableList<DiagnosisBean>?,
    val loadIngInfo: LoadIngInfoBean?,
    val myOffer: MyOfferBean?,
    val performanceBond: PerformanceBond?,
    val premiumInfo: MutableList<PermuinInfo>?,
    val buttonInfo: ButtonInfo?,
)
