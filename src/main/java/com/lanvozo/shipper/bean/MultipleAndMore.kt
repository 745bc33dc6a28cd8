package com.lanvozo.shipper.bean

/**
 * Open so subclasses can override each flag. All flags start false and showText starts empty, so a
 * fresh item is unchecked, not grey and collapsed.
 */
open class MultipleAndMore {
    open var isMore = false                // 是否更多
    open var checked = false            // 是否选中
    open var isSingleCheck// true  为可以单选   false 多选
            = false
    open var putGrey = false                // 是否为灰色
    open var showText = ""                // 显示到界面上的字符串
    open var expand = false                  // 是否展开
    open var clearOthers =
        false               // 是否需要清除其他选中
}
