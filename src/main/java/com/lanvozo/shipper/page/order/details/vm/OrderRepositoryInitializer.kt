/*
 * A factory object that builds a new OrderRepository on each invocation.
 */
package com.lanvozo.shipper.page.order.details.vm

import com.lanvozo.shipper.page.order.details.repository.OrderRepository

object OrderRepositoryInitializer : () -> OrderRepository {
    override fun invoke(): OrderRepository {
        return OrderRepository()
    }
}
