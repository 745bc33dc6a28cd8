/*
 * Turns relative paths into absolute endpoint addresses by appending each one to a base address.
 * The results go into static fields of ApiUrl for server calls and of BaseStringConstant for web
 * pages. Nothing is computed lazily: each field keeps the base that was current when its method
 * last ran. After the base changes, getAppUrl or getWebUrl has to be called again before those
 * fields are read. The two methods are independent, so either can run without the other.
 */
package com.lanvozo.shipper.base;

/**
 * Holds no state of its own; the only effect of each method is writing fields of other classes.
 */
public class SwitchApiUrl {
    /**
     * Every path is written without a leading slash, so the separator has to come from the base. A
     * base ending in ".../api/" turns "fy/app/shipperUser/signIn" into
     * ".../api/fy/app/shipperUser/signIn". getBaseUrl is called again for each field rather than
     * cached, so each line picks up the base as it is at that moment.
     */
    public static void getAppUrl(){
        ApiUrl.LOGIN_CODE = ApiUrl.getBaseUrl() + "fy/app/shipperUser/sendSignSms";      //用户登录获取验证码
        ApiUrl.LOGIN_REGISTER=ApiUrl.getBaseUrl() + "fy/app/shipperUser/signIn";         //登录
        ApiUrl.LOGIN_PASSWORD_CREATE=ApiUrl.getBaseUrl() + "fy/app/shipperUser/createUserByPhone";     //创建账号设置密码
        ApiUrl.GET_COMPANY_LIST=ApiUrl.getBaseUrl() + "fy/app/shipper/mine/getCompanyList";     //公司列表
        ApiUrl.GET_PROJECT_LIST=ApiUrl.getBaseUrl() + "fy/app/shipper/mine/getItemList";    //项目列表
        ApiUrl.GET_SWITCH_PROJECT=ApiUrl.getBaseUrl() + "fy/app/shipper/mine/switchItem";     //切换项目
        ApiUrl.GET_RECEIPT_TYPE=ApiUrl.getBaseUrl()+"fy/app/shipper/order/zeroLoad/getNewReceiptTypeList";    //回单类型
        ApiUrl.GET_WHOLE_CAR=ApiUrl.getBaseUrl()+"fy/app/shipper/order/getWholeCarData";      //整车首次数据
        ApiUrl.GET_ORDER=ApiUrl.getBaseUrl()+"fy/app/shipper/order/addOrder";     //创建订单
        ApiUrl.GET_ORDER_FREIGHT=ApiUrl.getBaseUrl()+"fy/app/shipper/order/getOrderFreightInfo";     //整车运费信息
        ApiUrl.GET_ORDER_Z_FREIGHT=ApiUrl.getBaseUrl()+"fy/app/shipper/order/getSpecialTrainFreightInfo";     //整车专列运费信息
        // Ends in the same fy/app/shipper/order/zeroLoad/getMoneyByClaimWorth path as
        // GET_CHECK_CITY further down, so the two fields hold equal strings.
        ApiUrl.GET_ORDER_INCREMENT=ApiUrl.getBaseUrl()+"fy/app/shipper/order/zeroLoad/getMoneyByClaimWorth";     //整车报损计算
        ApiUrl.GET_OTHER_SERVICE=ApiUrl.getBaseUrl()+"fy/app/shipper/order/zeroLoad/getValueAddedService";     //超值服务
        ApiUrl.GET_THING_LIST=ApiUrl.getBaseUrl()+"fy/app/shipper/order/getCargoModelList";      //物品类型
        ApiUrl.GET_CHECK_PASSWORD=ApiUrl.getBaseUrl()+"fy/app/shipper/order/pay/checkIsSetPayPassword";     //检查是否有支付密码
        // Distinct from SHIPPER_PAY_LIST below: both end in quickPayOrder, but this one sits under
        // order/pay and that one under order/zeroLoad.
        ApiUrl.GET_ORDER_MONEY=ApiUrl.getBaseUrl()+"fy/app/shipper/order/pay/quickPayOrder";     //快捷支付
        ApiUrl.GET_ORDER_QD=ApiUrl.getBaseUrl()+"fy/app/shipper/order/getGrabOrderFreightInfo";
        ApiUrl.GET_CAR_LIST=ApiUrl.getBaseUrl()+"fy/app/shipper/mine/getDriverPageList";    //货车列表查询
        ApiUrl.GET_CAR_MY_LIST=ApiUrl.getBaseUrl()+"fy/app/shipper/mine/getFamiliarDriverList";    //默认车辆
        ApiUrl.GET_YUE_PAY=ApiUrl.getBaseUrl()+"fy/app/shipper/order/pay/payOrder";    //余额支付
        ApiUrl.BIND_BANK_CARD=ApiUrl.getBaseUrl()+"fy/app/shipper/bankcard/bindBankCard";    //绑定银行卡
        ApiUrl.GET_ORDER_CAR=ApiUrl.getBaseUrl()+"fy/app/shipper/order/getDriverByOrderNumber";    //订单对应的车辆信息
        ApiUrl.SELECT_FROM_CITY=ApiUrl.getBaseUrl()+"fy/app/shipper/order/zeroLoad/listOrderZeroLoadFromCity";    //零担出发城市搜索
        // Three fields search arrival cities: this one, SELECT_NEW_TO_CITY and SELECT_V2_TO_CITY.
        // Each holds its own path, so callers choose the search by the field they read.
        ApiUrl.SELECT_TO_CITY=ApiUrl.getBaseUrl()+"fy/app/shipper/order/zeroLoad/listOrderZeroLoadToCity";    //零担到达城市搜索
        ApiUrl.SELECT_NEW_TO_CITY=ApiUrl.getBaseUrl()+"fy/app/shipper/order/zeroLoad/listOrderZeroLoadToCityNew";    //零担到达城市搜索
        // Paths starting with eas/ are mixed in with fy/ ones. Both kinds are appended to the same
        // getBaseUrl value, so they differ only in the path under one base.
        ApiUrl.SELECT_V2_TO_CITY=ApiUrl.getBaseUrl()+"eas/fy/order/zeroLoad/v2/to/city";    //零担到达城市搜索
        ApiUrl.GET_PUT_DRIVER=ApiUrl.getBaseUrl()+"fy/app/shipper/order/assignDriver";    //指定司机
        ApiUrl.GET_TRAJECTORY=ApiUrl.getBaseUrl()+"fy/location/getOrderLocation";            //获取订单轨迹
        ApiUrl.GET_ZERO_TRAJECTORY=ApiUrl.getBaseUrl()+"fy/app/shipper/order/zeroLoad/getStartOrderLocation";            //获取零担订单轨迹
        ApiUrl.GET_NEW_USER=ApiUrl.getBaseUrl()+"fy/app/shipperUser/getUserStatusByPhone";    //判断是否为新用户
        ApiUrl.GET_JPUSH=ApiUrl.getBaseUrl()+"fy/app/shipper/order/testJiguang";    //极光推送
        // Unlike the other mine/ endpoints around it, the user-info path carries the eas/ prefix.
        ApiUrl.GET_USERINFO=ApiUrl.getBaseUrl()+"eas/fy/app/shipper/mine/user";    //用户信息
        ApiUrl.GET_SAVE_MONEY=ApiUrl.getBaseUrl()+"fy/app/shipper/mine/myInviteIncome";    //我的赚钱记录
        ApiUrl.GET_ORDER_DETAIL=ApiUrl.getBaseUrl()+"fy/app/shipper/order/getOrder";    //整车订单详情
        ApiUrl.GET_MESSAGE_LIST=ApiUrl.getBaseUrl()+"fy/app/shipper/mine/getNoticePageList";    //消息列表
        ApiUrl.GET_DRAW_LIST=ApiUrl.getBaseUrl()+"eas/fy/app/withdrawal/shipper/getPageList";    //提现记录
        ApiUrl.GET_READ_MESSAGE=ApiUrl.getBaseUrl()+"fy/app/shipper/mine/setNoticeRead";    //读消息
        ApiUrl.GET_READ_MESSAGE_ALL=ApiUrl.getBaseUrl()+"fy/app/shipper/mine/setAllNoticeRead";    //清除消息
        ApiUrl.GET_ZP_ORDER_FREIGHT=ApiUrl.getBaseUrl()+"fy/app/shipper/order/getAssignOrderFreightInfo";     //指派运费接口
        ApiUrl.GET_USER_PREMISION=ApiUrl.getBaseUrl()+"fy/app/shipper/mine/getUserPermission";    //下单权限
        // The only field built from getUploadBaseUrl instead of getBaseUrl, so it can point to a
        // different base and does not follow changes to the main one. UPLOAD_OSS_IMAGE on the next
        // line does use the main base.
        ApiUrl.UPLOAD_IMAGE=ApiUrl.getUploadBaseUrl() + "fy/page/module/upfile/upfile.php";      //图片上传
        ApiUrl.UPLOAD_OSS_IMAGE=ApiUrl.getBaseUrl() + "fy/oss/uploadFile";      //上传
        ApiUrl.UPDATE_USER_HEAD=ApiUrl.getBaseUrl() + "fy/app/shipperUser/saveLogo";      //更新头像
        ApiUrl.AUTH_SHIPPER=ApiUrl.getBaseUrl() + "fy/app/shipperUser/submitUserAuthContent";      //实名认证
        ApiUrl.SHIPPER_PHONE_LIST=ApiUrl.getBaseUrl() + "fy/app/shipper/mine/listShipper";      //货主列表
        ApiUrl.SHIPPER_AUTH_MSG_INFO=ApiUrl.getBaseUrl() + "fy/app/shipper/mine/getShipperAuthInfo";      //认证信息
        ApiUrl.SHIPPER_PHONE_SY=ApiUrl.getBaseUrl() + "fy/app/shipperUser/getShanYanPhone";      //闪验
        ApiUrl.ORDER_XY=ApiUrl.getBaseUrl() + "fy/app/shipperOrder/downContractPdf";          //合同pdf
        ApiUrl.SEND_LOCAL=ApiUrl.getBaseUrl() + "fy/app/shipperUser/upLocation";          //上传经纬度坐标
        ApiUrl.APP_VERSION=ApiUrl.getBaseUrl() + "fy/app/shipperDriver/getShipperAndroidVerion";          //app版本
        ApiUrl.SELECT_CITY=ApiUrl.getBaseUrl() + "fy/app/shipper/order/zeroLoad/listOrderZeroLoadCity";          //客户自提

        //新零担下单
        ApiUrl.CREATE_ZERO_ORDER=ApiUrl.getBaseUrl() + "fy/app/shipper/order/zeroLoad/createOrderZeroLoadByCouponRevision";          //创建零担订单
        ApiUrl.GET_VIP_LEVEL=ApiUrl.getBaseUrl() + "eas/fy/vip/user/get-level";          //vip等级判断
        ApiUrl.GET_ZERO_LIST=ApiUrl.getBaseUrl() + "fy/app/shipper/order/zeroLoad/listZeroLoadOrderFreightDetailInfo";          //零担运费列表
        ApiUrl.GET_ZERO_PICK_UP=ApiUrl.getBaseUrl() + "fy/app/shipper/order/zeroLoad/getPickUpConfig";          //提货方式
        // The coupon query is under eas/css, a prefix no other field here uses.
        ApiUrl.GET_COUPON_SELECT=ApiUrl.getBaseUrl() + "eas/css/app/user/coupon/detail/all";          //查询可用优惠券
        ApiUrl.CREATE_FACE_VERIFICATION=ApiUrl.getBaseUrl() + "fy/app/shipper/mine/getIdCardFaceVerify";          //货主身份证认证
        ApiUrl.CREATE_UPLOAD_AVATAR=ApiUrl.getBaseUrl() + "fy/app/shipper/mine/updateShipperState";          //货主扫码后上传头像
        ApiUrl.GET_ZERO_FREIGHT=ApiUrl.getBaseUrl() + "fy/app/shipper/order/zeroLoad/getZeroLoadOrderFreightInfo";          //获取选中的时效运费
        ApiUrl.GET_FACE_AUTH=ApiUrl.getBaseUrl() + "fy/esign/verifyFace";          //人脸核验
        ApiUrl.SHIPPER_PAY=ApiUrl.getBaseUrl() + "fy/app/pay/getAddShipperMoneyUrl";          //充值地址
        ApiUrl.SHIPPER_PAY_MONEY=ApiUrl.getBaseUrl() + "fy/app/pay/payFreight";          //支付运费
        ApiUrl.SHIPPER_ACCOUNT_MONEY=ApiUrl.getBaseUrl() + "fy/app/shipper/order/pay/getPayAccount";          //金额对账
        ApiUrl.SHIPPER_BIG_DAY=ApiUrl.getBaseUrl() + "fy/sysConfig/getSysConfigByName";          //系统配置
        ApiUrl.SHIPPER_MY_BANK=ApiUrl.getBaseUrl() + "fy/app/shipper/bankcard/getBankCard";          //我的银行卡
        ApiUrl.SHIPPER_MY_MONEY=ApiUrl.getBaseUrl() + "fy/app/shipper/crash/getAcctByPersonalShipper";          //我的余额
        // Shares the eas/fy/app/withdrawal/shipper prefix with GET_DRAW_LIST. The withdrawal
        // itself (SHIPPER_MY_DRAW) and its code request go to fy/app/shipper/crash instead.
        ApiUrl.SHIPPERDRAW_DETAIL=ApiUrl.getBaseUrl() + "eas/fy/app/withdrawal/shipper/getCrashDetail";          //提现详情
        ApiUrl.SHIPPER_MY_DRAW=ApiUrl.getBaseUrl() + "fy/app/shipper/crash/crashByBanlance";          //余额提现
        // This is one of three separate SMS-code endpoints, next to SHIPPER_SEND_SMSCODE and
        // SHIPPER_UPDATE_PASSWORD_SMS_CODE further down. Each sits under a different path, so the
        // field has to match the flow sending the code.
        ApiUrl.SHIPPER_SEND_CODE=ApiUrl.getBaseUrl() + "fy/app/shipper/crash/sendSmsCode";          //发送验证码
        //出发城市云仓
        ApiUrl.SELECT_FROM_CITY=ApiUrl.getBaseUrl()+"fy/app/shipper/order/zeroLoad/listOrderZeroLoadFromCity";    //零担出发城市搜索
        ApiUrl.GET_WEIGHT_VOLUME=ApiUrl.getBaseUrl() + "fy/app/shipper/order/verifyWeightVolume";          //验证重量
        ApiUrl.GET_VERT_CLAIM=ApiUrl.getBaseUrl() + "fy/app/shipper/order/supportClaimWorth";          //省市判断是否可以报损
        // Lacks the zeroLoad segment that GET_ORDER_INCREMENT and GET_CHECK_CITY carry, so it
        // names a different endpoint despite the shared getMoneyByClaimWorth suffix.
        ApiUrl.GET_CAL_CLAIM=ApiUrl.getBaseUrl() + "fy/app/shipper/order/getMoneyByClaimWorth";          //报损计算
        ApiUrl.GET_COMPANY_MSG=ApiUrl.getBaseUrl() + "fy/app/shipper/mine/getUserShipper";          //公司信息
        ApiUrl.GET_ADD_AUTH=ApiUrl.getBaseUrl() + "fy/app/shipperUser/createUserAuthContent";          //添加实名
        ApiUrl.GET_AUTH_VERT=ApiUrl.getBaseUrl() + "fy/app/shipper/mine/getInterimCertificationDay";          //验证实名
        ApiUrl.SHIPPER_BANNER=ApiUrl.getBaseUrl() + "fy/app/shipper/adBanner/getAdBannersForShipper";          //首页广告
        ApiUrl.SHIPPER_BANNER_ADD=ApiUrl.getBaseUrl() + "fy/app/shipper/adBanner/getAdBannerById";          //广告统计
        ApiUrl.SHIPPER_CHECKPICKUPCENTER=ApiUrl.getBaseUrl() + "fy/app/shipper/order/zeroLoad/checkPickUpCenterList";          //自提点判断
        ApiUrl.SHIPPER_CONTRACT=ApiUrl.getBaseUrl() + "fy/app/contract/getContractUrl";          //查询合同地址
        // The zero-load detail is under eas/fcs, while the whole-vehicle detail GET_ORDER_DETAIL
        // stays under fy/app/shipper/order.
        ApiUrl.SHIPPER_ZERO_ORDER_DETAIL=ApiUrl.getBaseUrl() + "eas/fcs/app/order/zeroLoad/detail";          //零担订单详情
        ApiUrl.SHIPPER_ZERO_PAY_INFO=ApiUrl.getBaseUrl() + "fy/app/shipper/order/zeroLoad/getOrderZeroLoadPayInfo";          //零担支付信息
        ApiUrl.SHIPPER_WHOLE_PAY_INFO=ApiUrl.getBaseUrl() + "fy/app/shipper/order/getOrderPayInfo";          //整车支付信息
        ApiUrl.SHIPPER_TEMPLATE=ApiUrl.getBaseUrl() + "fy/app/contract/getTemplateUrl";          //合同模板地址
        //同城
        ApiUrl.GET_CITY_CAR=ApiUrl.getBaseUrl() + "fy/app/shipper/order/getSameCityPrice";
        //客户
        ApiUrl.GET_ADDRESS_LIST=ApiUrl.getBaseUrl() + "fy/app/shipper/mine/getCustomAddressList";          //查询地址列表
        ApiUrl.GET_ADDRESS=ApiUrl.getBaseUrl() + "fy/app/shipper/mine/addOrUpdateCustomAddress";          //创建更新地址信息
        // Holds the same string as GET_DELETE_ADDRESS two lines down. Because the addresses are
        // equal, anything telling the two operations apart has to do so through the request, not
        // the URL.
        ApiUrl.GET_ADDRESS_NEW=ApiUrl.getBaseUrl() + "eas/fcs/app/order/zeroLoad/address";          //创建更新地址信息
        ApiUrl.VALIDATE_ADDRESS_NEW=ApiUrl.getBaseUrl() + "eas/fcs/app/order/zeroLoad/validateZeroAddress";          //校验地址信息
        ApiUrl.GET_DELETE_ADDRESS=ApiUrl.getBaseUrl() + "eas/fcs/app/order/zeroLoad/address";          //删除地址信息
        ApiUrl.GET_ZERO_ORDER_ADDRESS=ApiUrl.getBaseUrl() + "eas/fcs/app/order/zeroLoad/from";          //零担下单出发地址
        // Two fields carry arrival addresses: this fy/ path and GET_ZERO_ORDER_NEW_ARRIVE_ADDRESS.
        // The latter's eas/fcs/app/order/zeroLoad/to path pairs with the /from path on the line
        // above.
        ApiUrl.GET_ZERO_ORDER_ARRIVE_ADDRESS=ApiUrl.getBaseUrl() + "fy/app/shipper/order/zeroLoad/listCustomAddressZeroLoadToCity";          //零担下单到达地址
        ApiUrl.GET_ZERO_ORDER_NEW_ARRIVE_ADDRESS=ApiUrl.getBaseUrl() + "eas/fcs/app/order/zeroLoad/to";          //零担下单到达地址
        ApiUrl.GET_PAY_ALL=ApiUrl.getBaseUrl() + "fy/app/shipper/order/zeroLoad/batchApplyPay";          //一键支付
        ApiUrl.SHIPPER_PAY_LIST=ApiUrl.getBaseUrl() + "fy/app/shipper/order/zeroLoad/quickPayOrder";          //快捷支付
        ApiUrl.SHIPPER_SEND_SMSCODE=ApiUrl.getBaseUrl() + "fy/app/shipper/order/sendPayOrderSms";          //获取验证码
        ApiUrl.SHIPPER_UPDATE_PASSWORD=ApiUrl.getBaseUrl() + "fy/app/shipper/order/pay/updatePayPassword";          //修改支付密码
        ApiUrl.SHIPPER_UPDATE_PASSWORD_SMS_CODE=ApiUrl.getBaseUrl() + "fy/app/shipper/order/pay/sendChangePayPwdSms";          //修改支付密码验证码
        //找车
        ApiUrl.GET_NEAR_CAR=ApiUrl.getBaseUrl() + "fy/app/shipper/findCar/listNearCar";          //附近车辆
        ApiUrl.GET_ALL_PROVINCE=ApiUrl.getBaseUrl() + "fy/app/shipper/findCar/getProvince";          //全部的省份列表
        ApiUrl.GET_CAR_LENGTH=ApiUrl.getBaseUrl() + "fy/app/shipper/findCar/getCarLength";          //车长列表
        ApiUrl.GET_CAR_TYPE=ApiUrl.getBaseUrl() + "fy/app/shipper/findCar/getCarType";          //车型
        ApiUrl.GET_CAR_TYPE=ApiUrl.getBaseUrl() + "fy/app/shipper/findCar/getCarType";          //车型
        ApiUrl.GET_DRIVER_DETAIL=ApiUrl.getBaseUrl() + "fy/app/shipper/findCar/getDriverInfo";          //司机详情
        ApiUrl.GET_ADD_DRIVER_CAR=ApiUrl.getBaseUrl() + "fy/app/shipper/findCar/createOrDeleteDriver";          //关注或取消车辆
        ApiUrl.GET_SELECT_DRIVER_CAR=ApiUrl.getBaseUrl() + "fy/app/shipper/mine/getShipperDriverCarByPhone";          //货主自车查询
        ApiUrl.GET_ADD_RIPE_CAR=ApiUrl.getBaseUrl() + "fy/app/shipper/mine/addShipperDriverCar";          //添加自车
        ApiUrl.GET_DELETE_RIPE_CAR=ApiUrl.getBaseUrl() + "fy/app/shipper/mine/deleteDriverCar";          //删除自车
        //查询全部省份城市
        ApiUrl.GET_ALL_CITY_PROVINCE=ApiUrl.getBaseUrl() + "fy/common/base/getProvince";
        // Unlike the fy/common/base province and city paths beside it, this one sits under
        // eas/add.
        ApiUrl.GET_ALL_CITY=ApiUrl.getBaseUrl() + "eas/add/district";
        ApiUrl.GET_ALL_CITY_CITY=ApiUrl.getBaseUrl() + "fy/common/base/getCitys";
        ApiUrl.GET_ACTIVITY_CODE=ApiUrl.getBaseUrl() + "fy/app/activity/mainPage";      //活动邀请新用户
        // Equal to GET_ORDER_INCREMENT, set near the top, since both end in
        // fy/app/shipper/order/zeroLoad/getMoneyByClaimWorth.
        ApiUrl.GET_CHECK_CITY=ApiUrl.getBaseUrl() + "fy/app/shipper/order/zeroLoad/getMoneyByClaimWorth";      //检查城市
        ApiUrl.GET_LABEL=ApiUrl.getBaseUrl() + "fy/app/shipper/order/zeroLoad/printLabel";      //获取标签
        ApiUrl.CHECK_CITY=ApiUrl.getBaseUrl() + "fy/app/shipper/order/zeroLoad/locationIsFromCity";      //判断处理路线
        ApiUrl.PRICE_CALCULATE=ApiUrl.getBaseUrl() + "eas/fy/app/shipper/order/zeroLoad/line-price/calculation";      //计算价格
        ApiUrl.CHECK_ADDRESS=ApiUrl.getBaseUrl() + "eas/fy/app/shipperDriver/regeo";      //检查地址
    }
    /**
     * Builds single-page-app addresses from BaseStringConstant.getBaseUrl, a base separate from
     * ApiUrl's, so pages and API calls can point to different hosts. The part after "#" is a
     * fragment that browsers do not send to the server. All hash routes here therefore fetch the
     * same document from the base and differ only in the fragment the page reads.
     */
    public static void getWebUrl(){
        BaseStringConstant.REGISTER_URL=BaseStringConstant.getBaseUrl()+"#/identitychoose";   //新创建账号
        BaseStringConstant.RDeposit_URL=BaseStringConstant.getBaseUrl()+"#/depositagree";     //担保
        // "?type=2" comes after "#", so it belongs to the fragment and is read by the page, not
        // sent with the request.
        BaseStringConstant.REGISTER_TEST=BaseStringConstant.getBaseUrl()+"#/my/pay?type=2";   //充值跳转
        BaseStringConstant.MINE_ACCOUNT_URL=BaseStringConstant.getBaseUrl()+"#/my/bill";       //账单跳转整车
        BaseStringConstant.MINE_CAR_URL=BaseStringConstant.getBaseUrl()+"#/my/truck";       //往来车辆
        BaseStringConstant.MINE_MONEY_URL=BaseStringConstant.getBaseUrl()+"#/my/balance";       //余额
        BaseStringConstant.MINE_ORDER_URL=BaseStringConstant.getBaseUrl()+"#/wholevehicle";       //整车订单
        BaseStringConstant.MINE_COMMENT=BaseStringConstant.getBaseUrl()+"#/evaluate";       //评价
        BaseStringConstant.MINE_ORDER_DETAIL=BaseStringConstant.getBaseUrl()+"#/wholeinfo";       //订单详情
        BaseStringConstant.MINE_ZEOR_ORDER_URL=BaseStringConstant.getBaseUrl()+"#/singlelist";       //零担路单
        BaseStringConstant.MINE_ZEOR_ACCOUNT_URL=BaseStringConstant.getBaseUrl()+"#/my/singlebill";       //零担列表跳转
        BaseStringConstant.ACTIVITY_LIST=BaseStringConstant.getBaseUrl()+"#/activity/center";       //活动中心
        BaseStringConstant.MINE_ZERO_ORDER_DETAIL=BaseStringConstant.getBaseUrl()+"#/singleinfo";       //零担详情
        BaseStringConstant.MINE_MONEY_RECORD=BaseStringConstant.getBaseUrl()+"#/my/particulars";       //赚钱记录
        BaseStringConstant.HELP_NEW_MONEY_URL=BaseStringConstant.getBaseUrl()+"/#/priceList";       //新零担价格表
        // This has no "#": it names a separate file under the base, so the server is asked for
        // share/invite.html itself.
        BaseStringConstant.ACTIVITY_INVITE=BaseStringConstant.getBaseUrl()+"share/invite.html";       //邀请
        BaseStringConstant.ACTIVITY_CAMERA=BaseStringConstant.getBaseUrl()+"#/activity/qrcode";       //活动二维码
        BaseStringConstant.ACTIVITY_DRAW=BaseStringConstant.getBaseUrl()+"#/activity/profit";       //活动收益
    }
}
