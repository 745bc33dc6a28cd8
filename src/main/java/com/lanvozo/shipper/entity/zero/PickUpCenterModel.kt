/*
 * Carries only a pickup center code as an immutable data class.
 */
package com.lanvozo.shipper.entity.zero

data class PickUpCenterModel(val code: String)
