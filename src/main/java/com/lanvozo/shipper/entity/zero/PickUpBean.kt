/*
 * Pairs the pick-up center list with the carrier organ list; only the center list can be
 * reassigned.
 */
package com.lanvozo.shipper.entity.zero

data class PickUpBean(var pickUpCenterList: List<PickUpCenterBean>, val carrierOrgan: List<CarrierOrganBean>)
