package com.lanvozo.shipper.bean

/**
 * 首页调度页tab点击的下标
 * @property tabNumber  0货源货单 1 货源待接单 2订单管理 3订单待调度
 *
 */
data class ChangeOrderTab(var tabNumber: Int)
