/*
 * Declares two top-level compile-time Int constants with distinct values, 1 and 2.
 */
package com.lanvozo.shipper.entity

const val cleanLengthSourceTag = 1
const val cleanLengthSourceDateTag = 2
