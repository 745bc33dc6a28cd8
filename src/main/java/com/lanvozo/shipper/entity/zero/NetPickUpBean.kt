/*
 * Groups a list of pick-up centers with one carrier organization record.
 */
package com.lanvozo.shipper.entity.zero

data class NetPickUpBean(val pickUpCenterList: List<PickUpCenterBean>, val carrierOrgan: CarrierOrganBean)
