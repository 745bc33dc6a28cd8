/*
 * Tells FreightListAdapter which screen it serves, changing rows and styling.
 */
package com.lanvozo.shipper.adapter

enum class FromType {
    //货源详情
    SOURCE_DETAIL,

    //订单详情
    ORDER_DETAIL
}
