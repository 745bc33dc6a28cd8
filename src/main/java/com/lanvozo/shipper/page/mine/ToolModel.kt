package com.lanvozo.shipper.page.mine

/**
 * Plain holder for one entry of the tools grid.
 */
data class ToolModel(
    var name: String,  //名称
    var imageResource: Int,  //图标资源
    var showTag: Boolean, //是否显示tag
    var tagName: String //tag名称
)
