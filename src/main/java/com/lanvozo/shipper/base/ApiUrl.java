/*
 * Holds the legacy endpoint addresses as public static strings. The static block fills them when
 * the class is first used. setBaseUrl switches the environment by saving the new base, refilling
 * these fields and the web addresses, and rebuilding the network client.
 */
package com.lanvozo.shipper.base;

import com.lanvozo.shipper.http.NetManager;
import com.weldevo.base.net.NetConstant;
import com.weldevo.base.utils.DataStoreUtils;

/**
 * Base URL and endpoint addresses of the legacy REST calls. The base URL is the app's one setting,
 * NetConstant.baseUrl; the endpoint fields are filled from it by SwitchApiUrl.getAppUrl().
 */
public class ApiUrl {
    /**
     * All fields are reassigned on every setBaseUrl, so read them at the moment of use; a copy
     * kept earlier still points at the old environment.
     */
    public static String APP_VERSION;
    public static String AUTH_SHIPPER;
    public static String BIND_BANK_CARD;
    public static String CHECK_ADDRESS;
    public static String CHECK_CITY;
    public static String CREATE_FACE_VERIFICATION;
    public static String CREATE_UPLOAD_AVATAR;
    public static String CREATE_ZERO_ORDER;
    public static String GET_ACTIVITY_CODE;
    public static String GET_ADDRESS;
    public static String GET_ADDRESS_LIST;
    public static String GET_ADDRESS_NEW;
    public static String GET_ADD_AUTH;
    public static String GET_ADD_DRIVER_CAR;
    public static String GET_ADD_RIPE_CAR;
    public static String GET_ALL_CITY;
    public static String GET_ALL_CITY_CITY;
    public static String GET_ALL_CITY_PROVINCE;
    public static String GET_ALL_PROVINCE;
    public static String GET_AUTH_VERT;
    public static String GET_CAL_CLAIM;
    public static String GET_CAR_LENGTH;
    public static String GET_CAR_LIST;
    public static String GET_CAR_MY_LIST;
    public static String GET_CAR_TYPE;
    public static String GET_CHECK_CITY;
    public static String GET_CHECK_PASSWORD;
    public static String GET_CITY_CAR;
    public static String GET_COMPANY_LIST;
    public static String GET_COMPANY_MSG;
    public static String GET_COUPON_SELECT;
    public static String GET_DELETE_ADDRESS;
    public static String GET_DELETE_RIPE_CAR;
    public static String GET_DRAW_LIST;
    public static String GET_DRIVER_DETAIL;
    public static String GET_FACE_AUTH;
    public static String GET_JPUSH;
    public static String GET_LABEL;
    public static String GET_MESSAGE_LIST;
    public static String GET_NEAR_CAR;
    public static String GET_NEW_USER;
    public static String GET_ORDER;
    public static String GET_ORDER_CAR;
    public static String GET_ORDER_DETAIL;
    public static String GET_ORDER_FREIGHT;
    public static String GET_ORDER_INCREMENT;
    public static String GET_ORDER_MONEY;
    public static String GET_ORDER_QD;
    public static String GET_ORDER_Z_FREIGHT;
    public static String GET_OTHER_SERVICE;
    public static String GET_PAY_ALL;
    public static String GET_PROJECT_LIST;
    public static String GET_PUT_DRIVER;
    public static String GET_READ_MESSAGE;
    public static String GET_READ_MESSAGE_ALL;
    public static String GET_RECEIPT_TYPE;
    public static String GET_SAVE_MONEY;
    public static String GET_SELECT_DRIVER_CAR;
    public static String GET_SWITCH_PROJECT;
    public static String GET_THING_LIST;
    public static String GET_TRAJECTORY;
    public static String GET_USERINFO;
    public static String GET_USER_PREMISION;
    public static String GET_VERT_CLAIM;
    public static String GET_VIP_LEVEL;
    public static String GET_WEIGHT_VOLUME;
    public static String GET_WHOLE_CAR;
    public static String GET_YUE_PAY;
    public static String GET_ZERO_FREIGHT;
    public static String GET_ZERO_LIST;
    public static String GET_ZERO_ORDER_ADDRESS;
    public static String GET_ZERO_ORDER_ARRIVE_ADDRESS;
    public static String GET_ZERO_ORDER_NEW_ARRIVE_ADDRESS;
    public static String GET_ZERO_PICK_UP;
    public static String GET_ZERO_TRAJECTORY;
    public static String GET_ZP_ORDER_FREIGHT;
    public static String LOGIN_CODE;
    public static String LOGIN_PASSWORD_CREATE;
    public static String LOGIN_REGISTER;
    public static String ORDER_XY;
    public static String PRICE_CALCULATE;
    public static String SELECT_CITY;
    public static String SELECT_FROM_CITY;
    public static String SELECT_NEW_TO_CITY;
    public static String SELECT_TO_CITY;
    public static String SELECT_V2_TO_CITY;
    public static String SEND_LOCAL;
    public static String SHIPPERDRAW_DETAIL;
    public static String SHIPPER_ACCOUNT_MONEY;
    public static String SHIPPER_AUTH_MSG_INFO;
    public static String SHIPPER_BANNER;
    public static String SHIPPER_BANNER_ADD;
    public static String SHIPPER_BIG_DAY;
    public static String SHIPPER_CHECKPICKUPCENTER;
    public static String SHIPPER_CONTRACT;
    public static String SHIPPER_MY_BANK;
    public static String SHIPPER_MY_DRAW;
    public static String SHIPPER_MY_MONEY;
    public static String SHIPPER_PAY;
    public static String SHIPPER_PAY_LIST;
    public static String SHIPPER_PAY_MONEY;
    public static String SHIPPER_PHONE_LIST;
    public static String SHIPPER_PHONE_SY;
    public static String SHIPPER_SEND_CODE;
    public static String SHIPPER_SEND_SMSCODE;
    public static String SHIPPER_TEMPLATE;
    public static String SHIPPER_UPDATE_PASSWORD;
    public static String SHIPPER_UPDATE_PASSWORD_SMS_CODE;
    public static String SHIPPER_WHOLE_PAY_INFO;
    public static String SHIPPER_ZERO_ORDER_DETAIL;
    public static String SHIPPER_ZERO_PAY_INFO;
    public static String UPDATE_USER_HEAD;
    public static String UPLOAD_IMAGE;
    public static String UPLOAD_OSS_IMAGE;
    public static String VALIDATE_ADDRESS_NEW;

    static {
        // Runs once, the first time ApiUrl is initialized, so the first read of any field already
        // has a value.
        SwitchApiUrl.getAppUrl();
        SwitchApiUrl.getWebUrl();
    }

    public static String getBaseUrl() {
        // Read on every call, so it follows the latest setBaseUrl.
        return NetConstant.baseUrl;
    }

    public static String getUploadBaseUrl() {
        // Uploads use the same base as every other call.
        return getBaseUrl();
    }

    /**
     * Switches the environment: saves the setting, refills the endpoint and web page fields and
     * rebuilds the legacy Retrofit client.
     */
    public static void setBaseUrl(String url) {
        // The new base is set first because every refill step below reads it, and
        // NetManager.switchBaseUrl comes last so the rebuilt client gets the new address. The
        // value is also saved under "baseUrl".
        NetConstant.baseUrl = url;
        DataStoreUtils.getInstance().putDataBlock("baseUrl", url);
        SwitchApiUrl.getAppUrl();
        BaseStringConstant.buildUrl();
        SwitchApiUrl.getWebUrl();
        NetManager.switchBaseUrl();
    }
}
