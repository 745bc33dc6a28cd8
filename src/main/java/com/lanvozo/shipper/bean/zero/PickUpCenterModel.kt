package com.lanvozo.shipper.bean.zero

/** The current screens' name of [com.lanvozo.shipper.entity.zero.PickUpCenterModel]. */
typealias PickUpCenterModel = com.lanvozo.shipper.entity.zero.PickUpCenterModel
