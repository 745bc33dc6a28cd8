package com.lanvozo.shipper.bean

/** One line of a driver's quote as shown in the price list ("预付：¥100.00"). */
data class PriceItem(val text: String)
