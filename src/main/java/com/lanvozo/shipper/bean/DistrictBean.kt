/*
 * A district level whose toString shows name, or shortName when name is empty.
 */
package com.lanvozo.shipper.bean

data class DistrictBean(
        val id:String,
        val name: String,
        val shortName:String
) {
    override fun toString(): String {
        return if (name.isNotEmpty()) name else shortName
    }
}
