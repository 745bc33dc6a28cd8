package com.lanvozo.shipper.base;

import com.weldevo.base.net.NetConstant;

public class BaseStringConstant {
    public static final String URL = "url";
    public static final String WEB_TITLE = "title";
    public static final String TITLE = "title";
    public static final String ZEROORDER = "zeroOrderEntivity";
    public static final String ZEROORDERCREATE = "zeroOrderCreateEntivity";
    public static final String DATAJSON = "dataJson";
    public static final String ORDERNUM="orderNum";
    public static final String MONEY="money";
    public static final String ORDERNUMBER="orderNumber";
    public static final String ISMONEY="isMoney";
    public static final String COMPANYCODE="companyCode";
    public static final String DRIVERCODE="driverCode";
    public static final String PHONE="phone";
    public static final String ORDERPRE="orderPre";
    public static final String DRIVER="driver";
    public static final String WHOLEORDER="wholeOrder";
    /**
     * ISWHOLE and TITLE share keys with other constants; WEB_TITLE and TITLE are both "title", so
     * extras under either name collide.
     */
    public static final String ISWHOLE="IsWhole";//是否是整车
    public static final int ZERO=0;
    public static final int CITYORDERTYPE = 21;
    public static final int CITYORDERQTYPE = 22;
    public static final int CITYORDERZP = 23;
    public static final int ORDERTYPE = 11;
    public static final int ORDERQTYPE = 12;
    public static final int ORDERZP = 13;
    public static final String MTYPE = "type";
    public static final String ZERO_ORDER = "zeroSendOrderEntity";
    public static final String ADDRESS_TYPE = "addressType";
    public static final int START_ADDRESS_CODE = 1;
    public static final int CITY_ADDRESS_CODE = 2;
    /**
     * END_ADDRESS_CODE equals CITY_ADDRESS_CODE (2) and PROVINCE equals START (1), so a switch
     * cannot use these pairs as separate cases.
     */
    public static final int END_ADDRESS_CODE = 2;
    public static final int DISTRACT_ADDRESS_CODE = 3;
    public static final int PROVINCE_ADDRESS_CODE = 1;
    public static final int STREET_ADDRESS_CODE = 4;
    public static final int CARGONAME_SEND = 1;
    public static final int ZERO_THING_CODE = 199;
    public static final int INCREMENT_CODE = 299;
    public static final int CARGONAME_PICK = 2;
    public static final int PAYMETHODFH = 1;

    public static final String SUCCESS_RESULT = "successResult";

    private static String JM_ALL_URL = "http://sit-h5.shipper.example/";
    private static String JM_UAT_URL = "https://uat-h5.shipper.example/";
    private static String JM_PRODUCE_URL = "https://h5.shipper.example/";
    public static String RELEASE_URL = "https://api.shipper.example";

    /**
     * Does nothing; environment changes go through NetConstant.baseUrl and then buildUrl.
     */
    public static void setBaseUrl(String url) {
    }

    /**
     * Static fields built from getBaseUrl or getXieyiBaseUrl read NetConstant.baseUrl once at
     * class load. Later changes need buildUrl, which rebuilds only some fields; TOU_BAO_URL_YUN,
     * GUA_XIANG_ZU_LING, FINANCIAL_PINGAN_URL, XS_FINANCE and PROTOCOL_URL stay at load-time
     * values.
     */
    public static String PROTOCOL_URL=getXieyiBaseUrl()+"page/module/app/agreement.php";
    public static String PROTOCOL_YS_URL="https://h5.shipper.example/#/doc/pthz";
    /**
     * Relative paths; callers must prefix a base URL.
     */
    public static String PROTOCOL_ZH_URL="page/module/pdfh5/cdnPdf.html?name=shippercontract";
    public static String PROTOCOL_MZ_URL="https://h5.shipper.example/#/doc/mzsm";
    public static String BULK_PROTOCOL_YS_URL="https://h5.shipper.example/#/doc/dzhz";
    public static String PROTOCO_FH_URL="https://www.shipper.example/page/module/app/carrieragreement.php";
    public static String BULKCONTRACT_URL="page/module/pdfh5/cdnPdf.html?name=bulkContract";
    public static String XISHANG_ZHUCHE_URL=getBaseUrl()+"share/source/xsExtension.html?source=owne&token=";
    public static String ACTIVITY_LIST=getBaseUrl()+"#/activity/center";
    public static String ACTIVITY_DRAW=getBaseUrl()+"#/activity/profit";
    /**
     * The trailing space is part of the value, repeated in buildUrl.
     */
    public static String BOSS_HELP=getBaseUrl()+"#/activity/wxPop ";
    public static String XS_FINANCE=getBaseUrl()+"#/finance/xs";
    public static String ACTIVITY_INVITE=getBaseUrl()+"share/invite.html";
    public static String PRINT_MAKE_DESC="https://cdn.platform.example/files/app/labelprint.pdf";
    public static String RATING_STAR_PDF="https://cdn.platform.example/files/app/shipper_credit_agreement.pdf";
    public static String INSURANCE_NEED_KNOW="https://h5.shipper.example/#/doc/BJXZ";
    public static String NO_RESPONSIBILITY="https://h5.shipper.example/#/doc/ZRMC";
    public static String ACTIVITY_CAMERA=getBaseUrl()+"#/activity/qrcode";

    public static String INSURE_URL = "https://www.shipper.example/page/module/app/insurancenotice.php";
    public static String DANGEROUS_URL="https://h5.shipper.example/#/doc/jywpyssm";
    public static String INSURE_TEST_URL = "http://203.0.113.10:10200/page/module/app/insurancenotice.php";
    public static String INSURE_WHOLE_TEST = "http://sit-h5.shipper.example/share/files/insure.pdf";
    public static String INSURE_WHOLE_PRODUCE = "https://h5.shipper.example/#/doc/BZXZ1";
    public static String DRAW_DESC_TEST = "http://sit-h5.shipper.example/share/files/withdraw.pdf";
    public static String DRAW_DESC_PRODUCE = "https://h5.shipper.example/share/files/withdraw.pdf";
    public static String HELP_NEW_MONEY_URL = getBaseUrl() + "#/priceList";
    public static String ONLY_CAR_URL = getBaseUrl() + "#/activity/specialCar";//专车活动
    public static String TOU_BAO_URL = getBaseUrl() + "#/activity/onlineToubao"; //在线投保
    public static String TOU_BAO_URL_YUN = getBaseUrl() + "#/activity/insureWY"; //云货物险
    public static String GUA_XIANG_ZU_LING = getBaseUrl() + "#/activity/boxRental"; //挂箱租赁
    public static String FINANCIAL_URL = getBaseUrl() + "#/activity/fiancePage";
    public static String FINANCIAL_PINGAN_URL = getBaseUrl() + "share/source/pingAn.html?source=jingang"; //平安金融
    public static String OIL_URL = getBaseUrl() + "#/activity/oil";

    public static String HELP_URL = "https://www.shipper.example/page/module/app/help.php";
    public static String HELP_TEST_URL = "https://h5.shipper.example/#/ordersearch";

    public static String ABOUT_ZC_URL = "https://h5.shipper.example/#/doc/shipperPrivacy";
    public static String USER_SERVICE_URL = "https://h5.shipper.example/#/doc/hzyhfwxy";
    public static String ABOUT_XY_URL=getXieyiBaseUrl()+"page/module/app/agreement.php";
    public static String ONLINE_SERVICE = "https://tenant.s4.udesk.cn/im_client/?web_plugin_id=YOUR_WEB_PLUGIN_ID";
    public static String ABOUT_GAY_URL = "https://cdn.platform.example/files/app/partneragreement.pdf";
    public static String ABOUT_ALIPY = "https://qr.alipay.com/YOUR_ALIPAY_QR_CODE";
    public static String APP_UPDATE_URL= "eas/app/fy/version/getShipperAndroidVerion";

    public static String getBaseUrl() {
        String baseUrl = NetConstant.baseUrl;
        if (baseUrl.startsWith("https://api.shipper.example")) {
            baseUrl = "https://h5.shipper.example/";
        }else if (baseUrl.startsWith("https://gateway.platform.example:10512")) {
            baseUrl = "https://sit-h5.shipper.example/";
        }else if (baseUrl.startsWith("https://gateway.platform.example:10505")) {
            baseUrl = "https://uat-h5.shipper.example/";
        }
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl+ "/";
        }
        return baseUrl;
    }


    /**
     * Unlike getBaseUrl, only two hosts are matched; anything else, including the 10505 gateway,
     * returns the UAT web app.
     */
    public static String getH5Url() {
        String baseUrl = NetConstant.baseUrl;
        if (baseUrl.startsWith("https://api.shipper.example")) {
            return "https://webapp.platform.example";
        } else if (baseUrl.startsWith("https://gateway.platform.example:10512")) {
            return "https://webapp-sit.platform.example";
        }
        return "https://webapp-uat.platform.example";
    }

    /**
     * Unlike getBaseUrl, no "/" is appended for an unknown host, so "page/..." may join without a
     * separator.
     */
    public static String getXieyiBaseUrl() {
        String baseUrl = NetConstant.baseUrl;
        if (baseUrl.startsWith("https://api.shipper.example")) {
            baseUrl = "https://www.shipper.example/";
        }else if (baseUrl.startsWith("https://gateway.platform.example:10512")) {
            baseUrl = "http://203.0.113.10:10200/";
        }else if (baseUrl.startsWith("https://gateway.platform.example:10505")) {
            baseUrl = "http://203.0.113.10:10067/";
        }
        return baseUrl;
    }

    /**
     * Both gateway ports map to the same host; an unmatched base URL gets a fourth host instead of
     * being kept.
     */
    public static String getHuiH5Url() {
        String baseUrl = NetConstant.baseUrl;
        if (baseUrl.startsWith("https://api.shipper.example")) {
            baseUrl = "https://hjy.huoyunren.com/weixin-h5";
        }else if (baseUrl.startsWith("https://gateway.platform.example:10512")) {
            baseUrl = "https://hjy.test.chinawayltd.com/weixin-h5";
        }else if (baseUrl.startsWith("https://gateway.platform.example:10505")) {
            baseUrl = "https://hjy.test.chinawayltd.com/weixin-h5";
        }else{
            baseUrl = "https://hjy.demo.chinawayltd.com/weixin-h5";
        }
        return baseUrl;
    }


    /**
     * Call after NetConstant.baseUrl changes. Only the fields listed here are refreshed.
     */
    public static void buildUrl() {
        XISHANG_ZHUCHE_URL=getBaseUrl()+"share/source/xsExtension.html?source=owne&token=";
        ACTIVITY_LIST=getBaseUrl()+"#/activity/center";
        ACTIVITY_DRAW=getBaseUrl()+"#/activity/profit";
        ACTIVITY_INVITE=getBaseUrl()+"share/invite.html";
        ACTIVITY_CAMERA=getBaseUrl()+"#/activity/qrcode";
        HELP_NEW_MONEY_URL = getBaseUrl() + "#/priceList";
        ONLY_CAR_URL = getBaseUrl() + "#/activity/specialCar";//专车活动
        TOU_BAO_URL = getBaseUrl() + "#/activity/onlineToubao"; //在线投保
        FINANCIAL_URL = getBaseUrl() + "#/activity/fiancePage";
        OIL_URL = getBaseUrl() + "#/activity/oil";
        BOSS_HELP=getBaseUrl()+"#/activity/wxPop ";
    }
    public static String weixin_mark = "https://short.shipper.example/mark";

    /**
     * Web pages of the legacy screens, filled from getBaseUrl() by SwitchApiUrl.getWebUrl().
     */
    public static String REGISTER_URL, RDeposit_URL, REGISTER_TEST, MINE_ACCOUNT_URL, MINE_CAR_URL, MINE_MONEY_URL,
            MINE_ORDER_URL, MINE_COMMENT, MINE_ORDER_DETAIL, MINE_ZEOR_ORDER_URL, MINE_ZEOR_ACCOUNT_URL,
            MINE_ZERO_ORDER_DETAIL, MINE_MONEY_RECORD;

}
