/*
 * Immutable snapshot record keyed by uniqueCode and orderNumber, carrying driver, location, image
 * and reply details.
 */
package com.lanvozo.shipper.entity

data class DriverSnapshoteEntity(
    val uniqueCode: String,
    val orderNumber: String,
    val snapshotText: String,
    val snapshotCode: String,
    val createTime: String,
    val driverName: String,
    val driverCarNumber: String,
    val location: String,
    val remark: String,
    val imgList: List<ImgeListDTO>?,
    val driverMobile: String,
    val replyUserAvatar: String,
    val replyUserName: String,
    val replyContent: String?,
) {

}
