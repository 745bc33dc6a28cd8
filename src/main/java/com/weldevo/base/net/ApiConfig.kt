/*
 * Holds the fixed strings for a request gateway: a relative path, the header names, the client
 * identity, the salt choice and the per-operation codes. BaseInterceptor reads an operation code
 * from a Retrofit method's ApiCode annotation. It then uses the GatewayHeader names to attach that
 * code, CLIENT_CODE, a timestamp, a nonce and an MD5 sign. The sign's last ingredient is the salt
 * that getSalt picks from the configured base URL. Nothing here holds mutable state: every member
 * is a compile-time constant or a function of its argument alone.
 */
package com.weldevo.base.net

/**
 * Groups the gateway strings into nested singleton objects, so callers write paths such as
 * ApiConfig.GatewayHeader.SIGN; no instance is ever needed.
 */
object ApiConfig {
    object GatewayPath {
        /**
         * Has no leading slash, so when resolved as a relative URL against a base URL ending in a
         * slash it is appended after the base path instead of replacing it.
         */
        const val BASE = "api/gateway.do"
    }

    /**
     * Header names that BaseInterceptor sets only on requests whose Retrofit method carries
     * ApiCode; renaming one changes what goes on the wire for all of those requests at once.
     */
    object GatewayHeader {
        /**
         * Carries the operation code read from the annotation, the same string that is also placed
         * second in the signed text.
         */
        const val API_CODE = "X-Api-Code"
        const val CLIENT_CODE = "X-Client-Code"
        /**
         * Milliseconds since the epoch as a decimal string; it is part of the signed text, so
         * altering it without recomputing the sign makes the pair disagree.
         */
        const val TIMESTAMP = "X-Timestamp"
        /**
         * A fresh random UUID with its hyphens stripped, which leaves 32 hex characters, so two
         * requests made in the same millisecond still get different signs.
         */
        const val NONCE = "X-Nonce"
        /**
         * Carries the lowercase hex MD5 of client code, operation code, timestamp, nonce and salt,
         * joined in that order with no separators; reordering them in the interceptor changes
         * every sign.
         */
        const val SIGN = "X-Sign"
    }

    /**
     * Client identity and salt selection used when signing; the URL and both salts are private, so
     * the salt can only be obtained through getSalt.
     */
    object GatewayClient {
        /**
         * Sent as X-Client-Code and also placed first in the signed text, so changing it alters
         * both the header and every sign.
         */
        const val CODE = "SHIPPER_APP"
        /**
         * Prefix that getSalt compares the configured base URL against.
         */
        private const val ONLINE_BASE_URL = "https://agg.gateway.example"
        /**
         * Returned for base URLs that begin with the online prefix; with a different salt,
         * identical inputs produce a different sign.
         */
        private const val ONLINE_SALT = "ONLINE_SALT_PLACEHOLDER"
        /**
         * Fallback salt for every other base URL, including an empty string.
         */
        private const val NON_PRODUCTION_SALT = "NON_PRODUCTION_SALT_PLACEHOLDER"

        @JvmStatic
        fun getSalt(baseUrl: String): String {
            // A plain, case-sensitive prefix test: the online URL followed by any path, for
            // example with "/api/" appended, matches. A different scheme or letter case does not
            // match and falls through to the non-production salt.
            return if (baseUrl.startsWith(ONLINE_BASE_URL)) {
                ONLINE_SALT
            } else {
                NON_PRODUCTION_SALT
            }
        }
    }

    /**
     * Per-operation codes, all declared const so they can be passed as annotation arguments such
     * as ApiCode's value, which BaseInterceptor copies into X-Api-Code and into the signed text.
     * Several names here share one value. Only the string reaches the gateway, so those names are
     * interchangeable on the wire.
     */
    object GatewayCode {
        const val UPLOAD_RELAXATION_LOG_NO_AUTH = "N5bfZv3gQTip"
        /**
         * Same value as REQUEST_CONFIG_VALUE and REQUEST_NORMAL_CONFIG_VALUE; editing one of the
         * three without the others makes them diverge.
         */
        const val REQUEST_CONFIG_VALUE_STRING = "752ad064510b"
        const val REQUEST_NO_TOKEN_CONFIG_VALUE = "8a8561e30dbb"
        const val BANNER_LOG = "vgCWt1vEMacW"
        const val UPLOAD_RELAXATION_LOG = "F2ZWzEoEXY3K"
        const val PAGE_LIST = "047a0ecc256b"
        /**
         * Same value as REQUEST_BANNER_CLICK, so both send the same X-Api-Code.
         */
        const val REQUEST_CURRENCY_CLICK = "f1232290b299"
        const val REQUEST_QUERY_LOG = "85add600b34c"
        const val REQUEST_BEHAVIOR_MARK = "0NAsmVtWKoAx"
        const val REQUEST_SHOW_MARK = "uJfC5nx2n80a"
        const val REQUEST_SYS_CONFIG_BY_NAME = "U3h532hbikZq"
        const val REQUEST_CONFIG_VALUE_CALL = "ccdbd0bb3788"
        const val REQUEST_SHIPPER_APP_VERSION = "WbFDhk42BgnP"
        const val DEPOSIT_AMOUNT = "yKp0o3rxRgDp"
        const val COMPLETE_TASK = "akBBRxJdWqyC"
        const val REQUEST_USER_PAY_TYPE_INFO = "YITkLpFyf1CZ"
        const val REQUEST_GLOBAL_ADDRESS = "yZAEdNuVdTHR"
        const val GET_DISTRICT = "ktXKAz3CUG0v"
        const val REQUEST_MATERIALS = "NLTXKvvDiClK"
        const val REQUEST_OC_RESULT = "7f86fed1b3f6"
        const val REQUEST_CUSTOM_SERVICE = "64a0dabd669f"
        const val REQUEST_TRIVIAL_ORDER_LIST = "Kig1YCwxs0HO"
        const val REQUEST_RECEIPT_LIST = "b75584849213"
        const val REQUEST_CANCEL_APPEAL = "c8a342b2b9ac"
        const val REQUEST_SUBMIT_APPEAL = "d1a5269d5472"
        const val REQUEST_RECEIPT_TYPE = "6604ae574122"
        const val REQUEST_ORDER_APPEAL_DETAIL = "054ade7be0af"
        const val REQUEST_APPLY_PAY_DETAIL = "2570d96adb3f"
        /**
         * Same value as DRIVER_OFFER.
         */
        const val REQUEST_DRIVER_PRICE_RECORD = "d6662fd133c8"
        const val REQUEST_SPECIAL_COUPON_LIST = "715edd2aeeca"
        const val REQUEST_CUSTOM_FIELD = "2fd02d531ce5"
        const val REQUEST_PHONE_CONFIG = "896536e04067"
        const val REQUEST_RESET_SOURCE_DRIVER = "ce4e712da664"
        const val REQUEST_QUICK_SPECIAL_CAR = "23fb19867060"
        const val REQUEST_QUICK_SPECIAL_PHONE = "35f447dc438d"
        const val REQUEST_SERVICET_TYPE = "393f221a3de3"
        const val LD_BILL_COUNT = "ecf0df5b9eae"
        const val ZC_BILL_COUNT = "21b0080f376b"
        const val REQUEST_UPLOAD_RECEIPT = "41c05a25eb64"
        const val REQUEST_USER_INFO = "6f203e3e3b6e"
        const val REQUEST_MODIFY_PRICE = "69f43c89cb1e"
        const val REQUEST_MODIFY_PRICE_DETAIL = "92aced3cd6f9"
        const val REQUEST_REASON_LIST = "46f8dd7b4fb3"
        /**
         * Same value as GET_AGENT_LIST.
         */
        const val REQUEST_QUICK_AGENT_LIST = "37efddddc0c6"
        const val TAKE_PICK_UP = "872cd976d4b4"
        const val REQUEST_CONFIG_VALUE = "752ad064510b"
        const val REQUEST_NORMAL_CONFIG_VALUE = "752ad064510b"
        const val REQUEST_ALIYUN_UPLOAD_CONFIG = "jz6mLMuGP8AI"
        const val REQUEST_HUI_OIL_TOKEN = "b4de511a25cf"
        const val REQUEST_PRICE_CONFIG = "4789a000968e"
        const val REQUEST_HOME_NEWS = "3980a028f2ea"
        /**
         * Same value as GET_UN_PUBLISHED_LIST.
         */
        const val REQUEST_WHOLE_ORDER_LIST = "26d1da8b2f8c"
        const val REQUEST_BULK_SOURCE_CONFIG = "7b21f70af850"
        const val REQUEST_TRIVIAL_SHIP_CONFIG = "3092c1cb28ec"
        const val REQUEST_FACE_INFO = "633969505441"
        const val CANCEL_ORDER = "d5a5deddc064"
        const val REQUEST_ASSIGN_DRIVER = "d42b282ce10d"
        const val REQUEST_CONFIRM_RECEIPT = "7ffee8db0e8b"
        /**
         * Same value as GLOBAL_REQUEST_CAN_CREATE_ORDER.
         */
        const val REQUEST_CAN_CREATE_ORDER = "49a89d8e4c7c"
        const val REQUEST_MARKETING_AD_SHOW = "dbeced44f4b5"
        const val REQUEST_BANNERS = "ea8447e1396d"
        const val REQUEST_ADVERTISING_CONTENT = "5ebe0bf41aaa"
        const val REQUEST_HOME_NEWS_TYPE = "89945e40f304"
        const val REQUEST_BULK_SOURCE_TON = "82bac5015113"
        const val REQUEST_CHECK_DELIVERY = "e4c4ead912d5"
        const val REQUEST_CONVERT_ADDR = "97d4f2be56be"
        /**
         * Same value as GET_SERVICE_MONEY.
         */
        const val REQUEST_SERVICE_MONEY = "e10e1dac85b1"
        const val REQUEST_BULK_SOURCE_VEHICLE = "19a548f9742f"
        const val REQUEST_LANVOZO_FROM_ADDRESS = "50d9b844f333"
        const val REQUEST_POPULAR_CITY_TO = "be09fe453e7d"
        const val REQUEST_POPULAR_CITY_FROM = "fccdf64e6af5"
        const val REQUEST_ZERO_ORDER_TRAJECTORY = "d7f59fba7b91"
        const val REQUEST_TRAJECTORY_DETAIL = "89ec317cfb1c"
        const val REQUEST_WAITING_DEAL = "c8e16f66a17d"
        const val REQUEST_LANVOZO_TO_ADDRESS = "bc552a56d55a"
        const val REQUEST_BULK_SOURCE_CODE_INFO = "175c728c3345"
        const val REQUEST_PERMISSION = "302ec7ecec5a"
        const val REQUEST_SET_TAKE_PERMISSION = "1b210aa039d1"
        const val REQUEST_ZERO_LOAD_LOG_LIST = "9b4906784853"
        const val REQUEST_VALIDATE_ASSIGN_ADDRESS = "a4c7619c2ef6"
        const val REQUEST_UNDO_CANCEL_ORDER = "3a88c7f06aec"
        const val REQUEST_QUICK_SPECIAL_PRICE = "0ab37dae5c59"
        const val REQUEST_SAVE_AGENT_RECORD = "d18c1898ad19"
        const val REQUEST_SERVICE_CONFIG = "14923683dbbf"
        const val REQUEST_LANVOZO_ASSIGN_TO_ADDRESS = "36b7bd809ae8"
        const val REQUEST_AGENT_BLACK_STATUS = "5c4bc8a1c5ac"
        const val SAVE = "3e3e579f7005"
        const val MULTI_SAVE = "50773bd55216"
        const val DEFAULT_FLAG = "6cb4203a23aa"
        const val DELECT = "d27c28c60ae9"
        const val SELECT_MULTI = "3c23d6b61d8e"
        const val DEPART_CHECK = "c8ebb7fd4e63"
        const val PRE_ORDER = "0289dfba8375"
        const val ERR_DETAIL = "0eddb4426de0"
        const val FREIGHT_DETAIL = "0205d70596a0"
        const val ADD_ADDRESS_BOOK = "0dbcf5464455"
        const val EDIT_ADDRESS_BOOK = "b747edad77b2"
        const val DELETE_ADDRESS_BOOK = "0cb443dcd858"
        const val ADD_ADDRESS_BOOKS = "334ae2057336"
        const val DEFAULT_ADDRESS = "0ad36a713507"
        const val GLOBAL_REQUEST_CAN_CREATE_ORDER = "49a89d8e4c7c"
        const val ZERO_LOAD_CARGO = "ba0cac156972"
        const val ASSIGN_DRIVER = "1381585cf5a9"
        const val RPOHIBITED = "26455cdf7b0b"
        const val LOAD = "5e6d8e929247"
        const val ZERO_LOAD_FREIGHT = "1a8402792aa4"
        const val DELETE_UN_PUBLISH_SOURCE = "a84000c98bf1"
        const val NORMAL_FREIGHT_DETAIL = "1214be87f000"
        const val REQUEST_SUBMIT_APPLY_PAY = "f967fd7a167f"
        const val ZERO_ORDER_DETAIL = "cb5f305d1b38"
        const val ZERO_LOAD_FROM_ADDRESS = "4667b5be3680"
        const val ZERO_LOAD_TO_ADDRESS = "06b0b844a579"
        const val UPDATE_PORTRAIT = "dc44bc04d46b"
        const val UPDATE = "2ed6cfa32590"
        const val GET_CAR_TYPE = "d76d9c76f423"
        const val HIGHLIGHT_SEARCH = "827889b3c546"
        const val MULTI_BY_ORDER_NUM = "f73e4963b20b"
        /**
         * ARRIVALS_CHECK and ARRIVALS_CONFIRM_INFO share one value, so methods annotated with
         * either one are signed and routed identically.
         */
        const val ARRIVALS_CHECK = "b936bda15e2a"
        const val ARRIVALS_CONFIRM_INFO = "b936bda15e2a"
        const val ARRIVALS_CONFIRM_SUBMIT = "9f733522510e"
        const val SURE_AGENT = "d6235d9253f8"
        const val UPDATE_PRICE = "2dd69a532baa"
        const val UPLOAD_REAMRK = "c5f6ee407726"
        const val MARK_READ = "15c61940ab97"
        const val GET_RECOMMEND_CAR_INFO = "ff7793ef923d"
        const val CALCULATE_PREMIUM = "fcad7f9553a6"
        const val CANCEL_CARGO = "dadb2d2de224"
        const val UDESK_SERVER = "5ddfd76cf829"
        const val GETPROCESS = "879342083d75"
        const val SET_TOP = "b8e296e0407b"
        const val TO_TOP_RECORD = "8997f287e3f9"
        const val GET_SERVICE_MONEY = "e10e1dac85b1"
        const val CHECK_SERVICE_MONEY = "b16213f71edc"
        const val CHECK_ORDER_STATE = "ba0c1b15c030"
        const val SEND_CARGO_SERVICE_TYPE = "5e45ec67aaf3"
        const val RE_OFFER_PRICE = "16ef21d32fa3"
        const val ADD_OR_UPDATE_CUSTOM_ADDRESS = "c18ad4a4e94f"
        const val REQUEST_ORDER_TRAJECTORY = "651ae183e033"
        const val EDIT_ORDER_FREIGHT = "b3a40deac5ad"
        const val REQUEST_PRINT_LABEL = "897f7b65cc21"
        const val REQUEST_SOURCE_DRIVER_PRICE_HEAD = "beeb4b1ff9ae"
        const val REQUEST_INSURED_PRICE = "adae640e2afd"
        const val OFFER_BARGAINING_LIST = "43d7313c5e0f"
        const val DISPATCHER_LIST = "76b0365bc489"
        const val GET_COUPON = "c068290cd692"
        const val OFFER_BARGAINING = "7bdfba5efde9"
        const val ZERO_LOAD_PACK = "485da7efffaa"
        const val GETM_EVALUATE_STRS = "faab050fe9ba"
        const val CHECK_NJ_BANK_STATE = "72290ff449c5"
        const val READ_DRIVER_OFFER = "90b75f2cd11c"
        const val REFUSE_PRICE = "11faba1a38ed"
        const val CONFIRM_DRIVE_PRICE = "176dfce73071"
        const val GET_FACE_VERIFICATION = "4bc855372b3e"
        const val MY_INVITEINCOME = "5bb565667a9a"
        const val CANCEL_ASSIGN_DRIVER = "b265a19f0916"
        const val BULK_SOURCE_AGAIN = "32a26563ca72"
        const val CLOSE_BULK_SOURCE = "0cb56f06ff83"
        const val GET_BY_ORDER_NUMBER = "da36fd9a7a2c"
        const val PICK_SERVICE_TYPE = "5b3821b864cf"
        const val TEMPLATE_DETAIL = "c11f78b8b3b0"
        const val TEMPLATE_REMOVE = "9193d042b65f"
        const val SEARCH_PLATE_LIST = "6b179b441bb1"
        const val SEARCH_DRIVER_LIST = "de7641d84d2d"
        const val GET_GOODS_NAME_LIST = "3145d6610556"
        const val DRAGON_INSURE_POLICY_QUERY = "5224458572c2"
        const val DOWN_CONTRACT_PDF = "aa8d37ce724e"
        const val BIND_PRIVACY_PHONE = "bdfd58144c4c"
        const val REQUEST_POLICY_CONFIG = "634ac8728536"
        const val ORDER_DETAIL = "33d92a22b8d1"
        const val GET_OPEN_ACCOUNT_SWITCH = "cc708199f1cc"
        const val GRAB_BROWSE = "1a5eb3cd0a24"
        const val GRAB_CONTACTED_DRIVER = "70ca09b0007e"
        const val ZERO_LOAD_ASSIGN_TO_ADDRESS = "84049e46d2d7"
        const val GET_DRIVER_OFFER_LIST = "dd4ffd549eea"
        const val AGREE_DRIVER_OFFER = "a3f887781e9c"
        /**
         * Shares its value with REQUEST_DRIVER_PRICE_RECORD; changing it here moves only the
         * methods that reference this name.
         */
        const val DRIVER_OFFER = "d6662fd133c8"
        const val GET_DRIVER_OFFER_DETAIL = "99cc8457328f"
        const val REQUEST_BULK_GOODS_NAME_LIST = "e67da465c04f"
        const val GET_BID_MONEY = "4b43ebc21d3a"
        const val REQUEST_ADD_ZERO_ADDRESS = "7f0b8f847ae7"
        const val REQUEST_VALIDATE_ZERO_ADDRESS = "efcd8d2cb57b"
        const val MATCH_ZERO_FROM = "bf53c8f97528"
        const val GET_LAT_LNG_INFO = "398ffb9f8140"
        const val REFUSE_GRAB_ORDER = "b34f3c50f852"
        const val AGREE_GRAB_ORDER = "d8bb6b9cb66d"
        const val GRAB_RECOMMEND = "bc12d7d60cdf"
        const val PAYINFO = "c376fed877cb"
        const val PUBLISH_SOURCE = "9484eddb1f73"
        const val CALL_RECORD = "81cecb189cbc"
        const val UPDATE_SOURCE_REMARK = "61fc1f986986"
        const val UPDATE_SEM = "2d5473ded784"
        const val SHARE_DATA = "d6d738b98d37"
        const val COUPON_COUNT = "285f6fa3fdce"
        const val GET_GRAB_ORDER_CONFIRM_INFO = "415c02899bce"
        const val EDIT_ORDER_NUMBER_INFO = "2a78bd01d481"
        /**
         * Shares its value with REQUEST_WHOLE_ORDER_LIST.
         */
        const val GET_UN_PUBLISHED_LIST = "26d1da8b2f8c"
        const val GET_UNPUBLISHED_NUMBER = "15aa2f91a2d5"
        const val CHECK_XS_STATUS = "d8d6c4703c4a"
        const val CHECK_XS_RESOURCE_INFO = "7002d6035542"
        const val BATCH_SIGN = "f8e7f131b547"
        /**
         * Shares its value with REQUEST_QUICK_AGENT_LIST.
         */
        const val GET_AGENT_LIST = "37efddddc0c6"
        const val CREATE_ZERO_LOAD = "813951a92930"
        const val REQUEST_ADDRESS_DETAIL = "2c6806c25b6a"
        const val DISPATCHER_BULK_LIST = "8c6b628adefe"
        const val CARGO_BULK_SOURCE_DETAIL = "f996db086709"
        const val CARGO_SOURCE_DETAIL = "c8513d357a7c"
        const val CARGO_SOURCE_RELEASE = "8186de3c49f0"
        const val CARGO_SOURCE_AGAIN = "3b1ff26336b3"
        const val OPEN_BULK_SOURCE = "bafbe70213e1"
        const val SOURCE_AGAIN = "98f5db9a0e38"
        const val BULK_SOURCE_AGAIN_BY_ORDER = "8fe475a1320f"
        const val BULK_ORDER_REVOKE_SIGN = "afa51371e92a"
        const val CHECK_ASSIGN_DRIVER = "0ddb71d2e96a"
        const val CREATE_ADDRESS_FROM_LAST_PRICE = "908cf27e50f5"
        const val DEPARTURE_CONFIRM_INFO = "6829c6b2bc15"
        const val DEPARTURE_CONFIRM_SUBMIT = "e675debfe7d2"
        const val GET_DEFAULT_FROM_ADDRESS = "9bc605499655"
        const val GRAB_INTENT_DRIVER = "937ecff5bbd8"
        const val GRAB_SOURCE_DETAIL = "69b34f24a8cb"
        /**
         * Shares its value with REQUEST_CURRENCY_CLICK.
         */
        const val REQUEST_BANNER_CLICK = "f1232290b299"
        const val REQUEST_NEW_SEARCH_SOURCE_OR_ORDER_LIST = "9361076532d7"
        const val REQUEST_ORDER_SERVICE_MONEY = "0c4b0aaace10"
        const val REQUEST_SEARCH_CITY_TO = "3bebb3c11bbb"
        const val REQUEST_SHIPPER_PRIVATE_PHONE = "8435ffa1669e"
        /**
         * A new code must also be a const val; a plain val could not appear as an annotation
         * argument.
         */
        const val REQUEST_SPEECH_CONFIG = "cff6bc8e6edb"
    }
}
