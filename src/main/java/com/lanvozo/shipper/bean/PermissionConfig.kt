/*
 * Describes one permission entry: icon, title, text and settings path.
 */
package com.lanvozo.shipper.bean

import androidx.annotation.DrawableRes

data class PermissionConfig(
    @DrawableRes val drawableId: Int,
    val title: String,
    var content: String,
    val settingPath: String
)
