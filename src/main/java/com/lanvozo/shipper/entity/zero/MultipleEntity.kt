package com.lanvozo.shipper.entity.zero

/** The legacy name of [com.lanvozo.shipper.bean.zero.MultipleEntity]. */
typealias MultipleEntity = com.lanvozo.shipper.bean.zero.MultipleEntity
