/*
 * Exposes the dialog's orderDetail as a bound mutable Kotlin property reference. It reads and
 * writes the value on the given dialog and reports its name, getter signature and owner to
 * reflection.
 */
package com.lanvozo.shipper.activity.order

import com.lanvozo.shipper.entity.OrderDetail
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

private class OrderDetailDialogPropertyReference(dialog: OrderDetailActivity.OrderDetailDialog) : MutablePropertyReference0(dialog) {
  override fun get(): Any? = (receiver as OrderDetailActivity.OrderDetailDialog).orderDetail

  /**
   * The value is cast, so anything other than an OrderDetail or null throws.
   */
  override fun set(value: Any?) {
    (receiver as OrderDetailActivity.OrderDetailDialog).orderDetail = value as OrderDetail?
  }

  override fun getName(): String = "orderDetail"

  override fun getSignature(): String = "getOrderDetail()Lcom/lanvozo/shipper/entity/OrderDetail;"

  override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(OrderDetailActivity.OrderDetailDialog::class.java)
}
