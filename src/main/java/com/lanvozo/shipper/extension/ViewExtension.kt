package com.lanvozo.shipper.extension

import android.view.View

/**
 * 显示或隐藏视图。
 * 该函数通过条件判断来决定视图是可见还是不可见。
 *
 * @param condition 一个布尔值，如果为真，则设置为可见，否则设置为orElse。
 * @param orElse 可选参数，默认为GONE。当condition为假时，视图将被设置为这个状态。
 */
fun View.visibleIf(condition: Boolean, orElse: Int = View.GONE) {
    // 根据condition参数的值来决定是否设置视图可见
    this.visibility = if (condition) View.VISIBLE else orElse
}
