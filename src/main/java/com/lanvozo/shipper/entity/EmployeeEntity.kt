/*
 * Immutable employee record; data-class equality compares mobile, employeeName and jobNumber
 * together.
 */
package com.lanvozo.shipper.entity

data class EmployeeEntity(
    val mobile: String,
    val employeeName: String,
    val jobNumber: String
)
