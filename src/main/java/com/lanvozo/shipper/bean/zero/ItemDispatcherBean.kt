/*
 * Carries a dispatcher's name, phone and userCode.
 */
package com.lanvozo.shipper.bean.zero

data class ItemDispatcherBean(
        val name: String,
        val phone: String,
        val userCode: String
){
    /**
     * Equality and hashing use only userCode, so entries sharing one collapse in sets and maps.
     */
    override fun hashCode()= userCode.hashCode()

    override fun equals(other: Any?): Boolean {
        if (other is ItemDispatcherBean) return other.userCode == userCode
        return false
    }

}
