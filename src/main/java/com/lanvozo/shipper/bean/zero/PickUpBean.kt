/*
 * Groups a list of pickup centers with a list of carrier organizations.
 */
package com.lanvozo.shipper.bean.zero

/**
 * Only pickUpCenterList can be reassigned after construction; carrierOrgan cannot.
 */
data class PickUpBean(
    var pickUpCenterList: List<PickUpCenterBean>, val carrierOrgan: List<CarrierOrganBean>
)
