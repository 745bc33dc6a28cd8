package com.lanvozo.shipper.customview

/** The legacy screens' name of [com.lanvozo.shipper.utils.InputFilterMinMax]. */
class InputFilterMinMax(min: Double, max: Double) : com.lanvozo.shipper.utils.InputFilterMinMax(min, max)
