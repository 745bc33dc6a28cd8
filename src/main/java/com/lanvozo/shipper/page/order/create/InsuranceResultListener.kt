/*
 * Callback that receives the chosen insurance result, which may be null.
 */
package com.lanvozo.shipper.page.order.create

interface InsuranceResultListener {
    fun reslut(insuranceResult: InsuranceResult?)
}
