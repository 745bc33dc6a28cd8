/*
 * Wraps one Int, isSetTakeDriverPermission; nothing here limits which values it may take.
 */
package com.lanvozo.shipper.bean

data class SetTakePermission(val isSetTakeDriverPermission: Int)
