/*
 * Enumerates button actions, each pairing a display label with an integer type code.
 */
package com.lanvozo.shipper.bean

/**
 * Because text is a var on a singleton constant, reassigning it changes the label everywhere that
 * constant is used for the rest of the process.
 */
enum class ButtonAction(
    var text: String,
    val type: Int
) {
    CANCEL_ORDER("取消订单", 1),
    ANOTHER_ORDER("再来一单", 2),
    UPDATE_PRICE("修改报价", 3),
    RE_ASSIGN("重新指派", 4),
    CONFIRM_DEPARTURE("确认发车", 5),
    APPLY_TO_PAY("申请付款", 6),
    REVOKE("撤销", 7),
    CONFIRM_ARRIVAL("确认到达", 8),
    CONFIRM_RECEIPT("确认签收", 9),
    UPLOAD_RECEIPT("上传回单", 10),
    VIEW_RECEIPT("查看回单", 11),
    EVALUATION("评价", 12),
    VIEW_EVALUATION("查看评价", 14),
    DEPARTURE_LOADING("发车中", 13),
    CONTACT_SERVICE("联系客服", 14),
    VIEW_SCALE_LIST("查看磅单", 15),
    BULK_UPDATE_PRICE("修改运费", 16),
    BULK_VIEW_SOURCE_CODE("查看货源码", 17),
    /**
     * This has the same label as ANOTHER_ORDER, so only the constant or its type code tells the
     * two apart.
     */
    BULK_ANOTHER_ORDER("再来一单", 18),
    RE_ASSIGN_AGENT("重新指派", 19),
    ASSIGN_AGENT("指派经纪人", 20),
    NORMAL_UPDATE_PRICE("修改运费", 21),
    ASSIGN_DRIVER("指派司机", 22),
    BULK_PUSH_DRIVER("推送司机", 23),
    BULK_OPEN_SOURCE("打开货源",24),
    CALL_DRIVER("联系司机",25),
    ADJUST_DRIVER("调度改派", 26);
}
