/*
 * Pairs a containState flag with a prohibitedWord that may be null.
 */
package com.lanvozo.shipper.entity

data class ProhibitedBean(val containState: Boolean, // false
                          val prohibitedWord: String?) // null
