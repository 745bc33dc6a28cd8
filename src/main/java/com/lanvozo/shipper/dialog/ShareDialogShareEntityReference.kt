/*
 * Property reference tied to one ShareDialog's shareEntity. get and set cast the receiver and read
 * or write the property, while name, owner and signature describe it for Kotlin reflection.
 * Reading it while shareEntity is unset throws, just as the lateinit property does.
 */
package com.lanvozo.shipper.dialog

import com.lanvozo.shipper.entity.flutterentity.ShareEntity
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class ShareDialogShareEntityReference(dialog: ShareDialog) : MutablePropertyReference0(dialog) {
    override fun get(): Any? {
        return (this.receiver as ShareDialog).shareEntity
    }

    /**
     * The cast to ShareEntity is non-null, so null or any other type throws before anything is
     * written.
     */
    override fun set(value: Any?) {
        (this.receiver as ShareDialog).shareEntity = value as ShareEntity
    }

    override val name: String
        get() = "shareEntity"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ShareDialog::class.java)
    }

    override fun getSignature(): String {
        return "getShareEntity()Lcom/lanvozo/shipper/entity/flutterentity/ShareEntity;"
    }
}
