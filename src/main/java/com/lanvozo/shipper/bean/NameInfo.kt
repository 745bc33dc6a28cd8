package com.lanvozo.shipper.bean

/** A goods name offered when a load is posted: its id and the name shown. */
data class NameInfo(val id: String, val name: String)
