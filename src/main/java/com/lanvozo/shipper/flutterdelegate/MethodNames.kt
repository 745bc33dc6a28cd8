/*
 * Defines the string method names used on the Flutter method channels. Matching is done on the
 * string value, so the Flutter side has to send that value; changing a value breaks the match,
 * while renaming a Kotlin constant does not. ModuleUIFlutterDelegate checks call.method against a
 * few of these names directly and hands every other name to FlutterBridgeRegistry. Some values
 * belong to two constants, so a handler matching on the string treats both as the same call.
 */
package com.lanvozo.shipper.flutterdelegate

/**
 * 常量
 */
const val net_h5_base_url_method = "net_h5_base_url_method"
const val net_hth5_base_url_method = "net_hth5_base_url_method"

/**
 * ModuleUIFlutterDelegate answers this name with NetHeadUtils.getNetHead(activity).
 */
const val net_head_ingo_method = "net_head_ingo_method"
/**
 * This has the same value as net_h5_base_url_method, so a call under either name reaches the same
 * branch and gets BaseStringConstant.getBaseUrl().
 */
const val nativeGetH5BaseUrl = "net_h5_base_url_method"

/**
 * Answered with NetConstant.baseUrl. This is also the URL from which the router setup derives its
 * salt, and it is kept apart from the H5 base URL above.
 */
const val net_base_url_method = "net_base_url_method"
//地图选择
const val show_map_selector = "show_map_selector"
//打电话
const val call_phone_method = "call_phone_method"
//选择图片
const val select_pic_method = "select_pic_method"
//登陆成功
const val login_success_method = "login_success_method"
//token不可用
const val token_not_available_method = "token_not_available_method"
//跳人脸识别
const val goto_auth_face_live = "goto_auth_face_live"
//获取经纬度
const val lat_lng_Method = "lat_lng_Method"
//获取sdk版本号
const val android_sdk_version = "android_sdk_version"
//关闭页面
const val SystemNavigator_pop = "SystemNavigator.pop"
//退出app
const val exit_app = "exit_app"
//销毁方法
const val native_destory_method = "native_destory_method"

//刷新熟车运力价格
const val refresh_familiar_list = "refresh_familiar_list"
//运力司机改装
const val trans_rec_change_method = "trans_rec_change_method"
//订单签收成功
const val order_sigin_success_method = "order_sigin_success_method"
//跳转扫码
const val goto_qr_code_method = "goto_qr_code_method"
//司机报价
const val driver_quotation_method = "driver_quotation_method"
//跳转订单列表
const val create_order_again = "create_order_again"
//转移渠道方法
const val channel_name_action = "channel_name_action"
//语音助手
const val nativeSpeech : String = "native_speech"
//消费券
const val native_consume_coupon : String = "native_consume_coupon"
//从原生出发 返回信息方法
const val back_result_refresh_familiar_list = "back_result_refresh_familiar_list"
const val back_result_channel = "back_result_channel"

//优化安卓启动速度
const val initialize_router_method: String = "initialize_router_method"

//开启新页面（氢蜂巢）
const val open_new_flutter: String = "open_new_flutter"
const val jump_to_red_bag: String = "jump_to_red_bag"

/**
 * Unlike the constant's camelCase name, the value is jump_native_map.
 */
const val jumpNativeMap: String = "jump_native_map"

/**
 * The delegate accepts this call's arguments as either a JSON string or a map. It takes eventId
 * out and sends the remaining keys to BuriedStatisticsManager as the event's properties.
 */
const val sync_active_status: String = "sync_active_status"

/**
 * 新H5
 */
const val load_pdf_url : String = "load_pdf_url"//native 加载pdf

const val get_shanyan_token: String = "get_shanyan_token" //一键登录

/**
 * The reply is a JSON string: "{}" while no login token is stored, otherwise an object with a
 * deviceNumber field.
 */
const val get_device_id: String = "get_device_id" //获取设备id

const val auth_success: String = "auth_success" //商家认证成功
const val auth_face_success: String = "auth_face_success" //司机实名认证成

/**
 * native路由
 */
const val nativeGetPayType : String = "native_get_pay_type"//获取支付方式
/**
 * Get and save names come in pairs for pay type, info, start address and end address, with values
 * prefixed native_get_ and native_save_.
 */
const val nativeSavePayType : String = "native_save_pay_type"//保存支付方式

const val nativeGetInfo : String = "native_get_info"//获取信息
const val nativeSaveInfo : String = "native_save_info"//保存信息

const val nativeGetToken : String = "native_get_token"//获取token

const val nativeGetStartAddress : String = "native_get_start_address"//获取当前地址
const val nativeSaveStartAddress : String = "native_save_start_address"//保存当前地址

/**
 * The constant's name is spelled Edn, but its value says end, matching nativeSaveEndAddress.
 */
const val nativeGetEdnAddress : String = "native_get_end_address"//获取目的地址
const val nativeSaveEndAddress : String = "native_save_end_address"//保存目的地址

const val nativeMapLocation : String = "native_map_location"//原生地图定位方法

const val nativeAddRipeness : String = "native_add_ripeness"//从原生加纳熟车

const val nativeToOrderList : String = "native_to_order_list"//去订单列表

const val nativeToOrderListReady : String = "native_to_order_list_ready"//去订单列表(主要处理订单创建成功后，跳转时组件重新创建的识别)

const val nativeToUnPublishList : String = "native_to_unpublish_list"//去待发布订单列表

const val nativeToPdfPage : String = "native_to_pdf_page"//去pdf详情页

const val nativeToMainPage : String = "native_to_main_page"//去首页

/**
 * This shares the value call_phone_method with the constant of that name, so both refer to one
 * channel method.
 */
const val nativeCallPhone : String = "call_phone_method"//打电话

const val nativeAddCarBackRefresh : String = "add_car_back_refresh" //添加车辆页面返回刷新

const val nativeAddCarBackRefreshNow : String = "add_car_back_refresh_now" //添加车辆页面返回刷新(立即)

const val jump_njbank_app : String = "jump_nj_bank" //跳转直投

const val jump_mini_program_pay : String = "jump_mini_program_pay" //跳转小程序支付

const val jump_wx_bind: String = "jump_wx_bind" //绑定微信

/**
 * 跳转华通h5
 */
const val open_xs_web_view : String = "native_open_xs_finance_webView"

/**
 * 跳转华通h5
 */
const val native_open_webView : String = "native_open_webView"

/**
 * 打印方法
 */
const val native_print_label = "native_print_label"

/**
 * 打开客服
 */
const val native_open_customer_service_webView = "native_open_customer_service_webView"

/**
 * 处理回单
 */
const val backCargoInformationData = "back_cargo_information_data"

/**
 * 统计
 */
const val start_regist_for_sem = "start_regist_for_sem"

/**
 * 跳转外部链接
 */
const val jump_common_external_link : String = "jump_common_external_link"

/**
 * 运力订单详情页刷新
 */
const val native_order_detail_refresh : String = "native_order_detail_refresh"

/**
 *  立即支付  - 跳转订单结果页面(权益包)
 */
const val native_order_result_page: String = "native_order_result_page"

/**
 * 刷新订单列表
 */
const val notify_native_last_page_refresh = "notify_native_last_page_refresh"

/**
 * 刷新订单列表，去订单详情页也刷新
 */
const val notify_native_last_page_refresh_order_again = "notify_native_last_page_refresh_order_again"

/**
 * 跳转应用宝
 */
const val jumpOnlyCustomerLink = "jump_only_customer_link"

/**
 * 跳转普通物流平台
 */
const val trivial_map_logistics = "trivial_map_logistics"

/**
 * 更改主页 tab
 */
const val change_main_tab = "change_main_tab"

/**
 * 指定承运人，跳转订单列表
 */
const val SPECIFY_CARRIER_ORDER = "native/order/order_list_page"

/**
 * native 选择发货人
 */
const val native_select_address_book = "native_select_address_book"

/**
 * 整车native 选择发货人
 */
const val native_select_zheng_address_book = "native_select_zheng_address_book"

/**
 * 整车native 选择发货地址
 */
const val native_select_zheng_address = "native_select_zheng_address"

/**
 * 跳转小程序
 */
const val jump_fhb_mini_program = "jump_fhb_mini_program"
const val jump_nj_mini_program = "jump_nj_mini_program"
const val jump_customer_mini_full_path = "jump_customer_mini_full_path"

/**
 * 启动app
 */
const val go_app_zero_evaluate = "go_app_zero_evaluate"

/**
 * 刷新token
 */
const val update_token = "update_token"

/**
 * 显示切换ip地址
 */
const val show_switch_url_button = "show_switch_url_button"

/**
 * 切换ip
 */
const val switch_url = "switch_url"
/**
 * These names have no branch of their own in ModuleUIFlutterDelegate. A call using one of them is
 * passed to FlutterBridgeRegistry.dispatchMethod, or answered notImplemented if the registry does
 * not take it.
 */
const val native_fill_address = "native_fill_address"
const val native_fill_goods_info = "native_fill_goods_info"
const val native_fill_value_add = "native_fill_value_add"
