/*
 * A custom field entry; only fieldValue can be reassigned.
 */
package com.lanvozo.shipper.bean

data class CustomizeField(val field: String?,
                          val required: Int?,
                          var fieldValue:String?)
