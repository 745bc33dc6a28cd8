/*
 * Callback told of a change, carrying a possibly null InsuranceModel.
 */
package com.lanvozo.shipper.page.order.create

interface SelectTextChangeListener {
    fun textChange(insuranceModel:InsuranceModel?)
}
