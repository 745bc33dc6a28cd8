package com.lanvozo.shipper.entity

//{"city":"廊坊市","cityCCode":"131000","provice":"北京市","proviceCode":"110000"}

data class Address(
    val city: String,
    val cityCCode: String,
    val provice: String,
    val proviceCode: String
)
