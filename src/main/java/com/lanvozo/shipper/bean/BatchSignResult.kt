package com.lanvozo.shipper.bean

/**
 * @description:批量签署结果
 */
data class BatchSignResult(val errorNum: Int, val total: Int,val successNum : Int,var errorMsgList : List<BatchSignErrorMsg>)
