/*
 * Exposes the expense-details dialog's zeroLoadFreightBean field as a Kotlin mutable property
 * reference bound to one dialog instance. It reads and writes the field through the stored
 * receiver and reports its name, owning class and getter signature to Kotlin reflection.
 */
package com.lanvozo.shipper.activity.trivial

import com.lanvozo.shipper.entity.zero.ZeroLoadFreightBean
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class ExpenseDetailsBeanProperty(dialog: TrivialFragment.ExpenseDetailsDialog): MutablePropertyReference0(dialog) {
    override fun get(): Any? {
        return (this.receiver as TrivialFragment.ExpenseDetailsDialog).zeroLoadFreightBean
    }
    /**
     * Setting null or a value that is not a ZeroLoadFreightBean makes the cast throw.
     */
    override fun set(value: Any?) {
        (this.receiver as TrivialFragment.ExpenseDetailsDialog).zeroLoadFreightBean = value as ZeroLoadFreightBean
    }

    override val name: String
        get() = "zeroLoadFreightBean"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(TrivialFragment.ExpenseDetailsDialog::class.java)
    }

    override fun getSignature(): String {
        return "getZeroLoadFreightBean()Lcom/lanvozo/shipper/entity/zero/ZeroLoadFreightBean;"
    }
}
