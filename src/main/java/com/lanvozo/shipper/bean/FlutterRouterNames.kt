package com.lanvozo.shipper.bean

/**
 * 定义Flutter路由
 */
object FlutterRouterNames {
    /**
     * 登录页面
     */
    const val FLUTTER_LOGIN = "native/login/login"
    /**
     * 注册页面
     */
    const val FLUTTER_REGISTER = "native/login/register"
    /**
     * 认证首页
     */
    const val AUTH_SELECT = "native/login/authentication"
    /**
     * 认证企业或个人页面
     */
    const val AUTH_SUBMIT = "native/login/authenticationsubmit"

    /*认证性质为货主时的页面*/
    const val AUTH_SHIPMENT = "native/login/authnatureshipmentpage"
    /**
     * 修改密码
     */
    const val CHANGE_PASSWORD_PAGE = "password/change/page"

    /**
     * 跳转特殊线路列表页面
     */
    const val SPECIAL_LINE_LIST_PAGE = "native/special/special_line_list_page"

    /**
     * 跳转我的车辆页面
     */
    const val MY_CAR_PAGE = "native/mine/vehicleManagement/familiar_line_list_page"

    /**
     * 指派车辆列表页面
     */
    const val ASSIGNED_CAR_LIST_PAGE = "native/mine/assigned_car_list_page"
    /**
     * 跳转新增常开专线页面
     */
    const val assigned_add_page = "mine/car_add_page"

    /**
     * 黑名单页面
     */
    const val BLACK_LIST_PAGE = "native/mine/black_list_page"

    /**
     * 查询货单
     */
    const val ORDER_SEARCH_PAGE = "native/order/order_search_page"
    /**
     * 特殊线路下单页
     */
    const val SPECIAL_LINE_ORDER = "native/special/special_line_order"
    /**
     * 小件下单页
     */
    const val TRIVIAL_SHIP_OPTIONS = "native/special/trivial_ship_options"
    /**
     * 跳转被代理人被选择
     */
    const val AGENT_LIST_PAGE = "native/agents/agent_list_page"

    /**
     * 跳转代理询价记录列表
     */
     const val AGENT_RECORD_PAGE = "native/call_record/agent_inquery_list_page"

    /**
     * 跳转特殊专线详情
     */
    const val SPECIALLINE_DETAIL_PAGE = "lent/specialLine_detail_page"

    /**
     * 跳转申请西商页面
     */
    const val APPLY_XS_PAGE = "native/xishang/apply_xs_page"
    /**
     * 跳转个人针对公司申请西商页面
     */
    const val APPLY_XS_PAGE_PERSONAL = "native/xishang/personal_xs_page"

    /**
     * 货源信息页面
     */
    const val SUPPLY_INFO_PAGE = "lent/supply_info_page"


    /**
     * 指定承运方下单页面
     */
    const val SPECIFY_CARRIER_ORDER = "native/lent/specify_carrier_order"



    /**
     * 附近车辆页面
     */
    const val NEAR_CAR_PAGE = "native/mine/near_car_page"

    /**
     * 找车管理页面
     */
    const val SELECT_CAR_PAGE = "native/module.ui/ui/order/assign_driver/assign_driver_page"

    /**
     * 推送司机列表页面
     */
    const val SELECT_DRIVER_PAGE = "native/module.ui/ui/order/push_driver/push_driver_list_page"

    /**
     * 消息列表页面
     */
    const val FLUTTER_MESSAGE = "native/message/message_list_page"
    /**
     * 电子签名列表页面
     */
    const val ELECTRONIC_SIGN_PAGE = "native/module.ui/ui/electronic_sign/electronic_sign_page"

    /**
     * 个人或企业账单页面
     */
    const val BILL_PAGE = "native/module.ui/ui/bill/bill_page"
    /**
     * 单笔账单页面
     */
    const val SINGLE_BILL_PAGE = "native/bill/single_bill_page"

/**
     * 签收页面
     */
    const val ORDER_SIGIN_PAGE = "native/order/order_sigin_page"

    /**
     * 修改订单地址页面
     */
    const val ORDER_CHANGE_PAGE = "native/order/order_change_address"

    /** 批量申请付款页面 */
    const val Order_Batch_Apply_Pay_Page = "native/module.ui/ui/order/batch_apply/batch_apply_pay_page"
    /**
     * 默认的付款方式页面
     */
    const val PAY_TYPE_PAGE = "native/bill/pay_type_page"

    /**
     * 供应商列表
     */
    const val SUPPLIER_LIST_PAGE = "native/supplier/supplier_list_page"




    /**
     * flutter打开银行列表页面
     */
    const val financial_nj_bank_list_page = "native/finance/financial_list_page"

    /**
     * flutter打开银行介绍页面
     */
    const val financial_nj_bank_introduce_page = "native/finance/nj_bank_introduce"


    /**
     * 订单核销记录页面
     */
    const val ORDER_CHECKIN_RECORD = "native/module.ui/ui/order/order_checkin_record"
    /**
     * 待确认运价页面
     */
    const val Whole_Receive_Price = "native/module.ui/ui/whole_deliver/receive_price_page"
    /**
     * 整车待确认货单列表
     */
    const val Whole_Car_Shipments = "native/module.ui/ui/whole_deliver/complete_vehicles_page"

    /**
     * 发票管理页面
     */
    const val Invoice_Manage_Page = "native/module.ui/ui/mine/invoice_manage_page"

    /**
     * 修改出价
     */
    const val Whole_Change_Bid_Page = "native/module.ui/ui/whole_deliver/change_bid/change_bid_page"

    /**
     * 取消订单原因
     */
    const val Whole_Cancel_Order_Reason = "native/module.ui/ui/whole_deliver/cancel_order_reason_page"

    /**
     * 货源取消
     */
    const val Whole_Cancel_Source_Reason = "native/module.ui/ui/whole_deliver/cancel_source_reason_page"

    /**
     * 平台规则
     */
    const val Platform_Rule_Page = "native/module.ui/ui/mine/platform_rule/platform_rule_page"

    /**
     * 租赁支付页面
     */
    const val LENT_PAY_PAGE = "native/lent/pay/lent_pay_page"

    /**
     * 货物信息列表
     */
    const val Cargo_Information_Page = "native/module.ui/ui/whole_deliver/cargo_information/cargo_info_page"

    /**
     * 复核地磅页面
     */
    const val CHECK_WEIGHT_LIST_PAGE = "native/order/check_weight_list_page"

}
