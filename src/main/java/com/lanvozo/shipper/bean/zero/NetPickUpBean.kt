/*
 * Groups the pick-up center list with the carrier organisation list.
 */
package com.lanvozo.shipper.bean.zero

data class NetPickUpBean(
        val pickUpCenterList: List<PickUpCenterBean>,
        val carrierOrganDTOList: List<CarrierOrganBean>
){

}
