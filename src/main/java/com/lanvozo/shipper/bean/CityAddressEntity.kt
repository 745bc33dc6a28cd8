package com.lanvozo.shipper.bean

/**
 * A route stop of the current zero-load screens; the same fields as the legacy
 * [com.lanvozo.shipper.entity.source.CityAddressEntity].
 */
open class CityAddressEntity : com.lanvozo.shipper.entity.source.CityAddressEntity()
