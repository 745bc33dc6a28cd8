/*
 * Exposes the coupon dialog's adapter field as a Kotlin mutable property reference bound to one
 * dialog instance. get and set cast the stored receiver back to TrivialFragment.CouponDialog and
 * read or write its adapter, while name, owner and signature describe that property to Kotlin
 * reflection.
 */
package com.lanvozo.shipper.activity.trivial

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.entity.order.CouponEntity
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class CouponDialogAdapterProperty(dialog: TrivialFragment.CouponDialog): MutablePropertyReference0(dialog) {
    override fun get(): Any? {
        return (this.receiver as TrivialFragment.CouponDialog).adapter
    }
    /**
     * Any value that is not a non-null BaseQuickAdapter makes the cast throw.
     */
    override fun set(value: Any?) {
        (this.receiver as TrivialFragment.CouponDialog).adapter = value as BaseQuickAdapter<CouponEntity, BaseViewHolder>
    }

    override val name: String
        get() = "adapter"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(TrivialFragment.CouponDialog::class.java)
    }

    override fun getSignature(): String {
        return "getAdapter()Lcom/chad/library/adapter/base/BaseQuickAdapter;"
    }

}
