/*
 * Paged request that wraps a DriverOfferModel filter with a page number and page size.
 */
package com.lanvozo.shipper.bean

data class DriverOfferRequest(
    val pageSize: Int,
    val page: Int,
    val model: DriverOfferModel
)
