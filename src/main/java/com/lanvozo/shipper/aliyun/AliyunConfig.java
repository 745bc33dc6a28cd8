/*
 * App key and secret read by both card reader managers' static initializers.
 */
package com.lanvozo.shipper.aliyun;

public class AliyunConfig {

    public static final String APPKEY = "YOUR_APP_KEY";
    public static final String APPSECRET = "YOUR_APP_SECRET";

}
