/*
 * A district search hit whose fullPath and fullPathId are dash-joined level lists.
 */
package com.lanvozo.shipper.bean

data class DistrictSearchBean(
        val fullPath: String,
        val shortName: String,
        val shortFullPath:String,
        val fullPathId:String
)
