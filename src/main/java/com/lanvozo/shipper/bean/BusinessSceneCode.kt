/*
 * Lists business scene codes, each holding its string value; fromRawValue maps a string back
 * ignoring case, so "fjkc" gives FJKC and an unknown string gives null.
 */
package com.lanvozo.shipper.bean

enum class BusinessSceneCode(val rawValue: String) {
    FJKC( "FJKC"),
    SJXQ("SJXQ"),
    TJYL( "TJYL"),
    DDSJ( "DDSJ"),
    HZTHJL( "HZTHJL"),
    QT( "QT"),

    ; // 必须以分号结束

    companion object {
        /**
         * 将原始值转换为对应的枚举实例（忽略大小写）
         * @param rawValue 输入的字符串值
         * @return 匹配的枚举实例，未找到返回 null
         */
        fun fromRawValue(rawValue: String): BusinessSceneCode? {
            return values().firstOrNull { it.rawValue.equals(rawValue, ignoreCase = true) }
        }
    }
}
