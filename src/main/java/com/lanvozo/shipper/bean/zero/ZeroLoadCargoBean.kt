package com.lanvozo.shipper.bean.zero

/** The current screens' name of [com.lanvozo.shipper.entity.zero.ZeroLoadCargoBean]. */
typealias ZeroLoadCargoBean = com.lanvozo.shipper.entity.zero.ZeroLoadCargoBean
