/*
 * Pairs the paging values page and pageSize with a DriverOfferModel in one immutable request.
 */
package com.lanvozo.shipper.entity

data class DriverOfferRequest(
    val pageSize: Int,
    val page: Int,
    val model: DriverOfferModel
) {

}
