/*
 * Wraps the available policy types, held together in one string.
 */
package com.lanvozo.shipper.bean

data class PolicyTypeConfig(var availablePolicyType: String)
