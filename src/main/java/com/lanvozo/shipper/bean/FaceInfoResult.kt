package com.lanvozo.shipper.bean

/**
 * Every field has a default and is a var, so an instance can be built empty and filled in later;
 * unset strings stay "", and success stays false until it is set.
 */
data class FaceInfoResult (
    var secret: String = "",
    var orderNo: String = "",  //用户自定义订单号
    var webankAppId: String = "", //接入方app id
    var driverLicense: String = "", //驾驶证号码
    var shipperLicense: String = "", //营运证号码
    var nonce: String = "", //随机字符串
    var userId: String = "", //用户账号
    var sign: String = "",
    var faceId: String = "", //人脸id
    var version: String = "", //版本号
    var oriCode: String = "", //业务错误码
    var optimalDomain: String = "", //用户最优域名
    var success: Boolean = false, //是否成功
    var bizSeqNo: String = "", //服务端返回唯一序列号
    var transactionTime: String = "", //交易时间
    var name:String = "",//姓名
    var idNo:String = ""//身份证号
)
