package com.lanvozo.shipper.base.vm

/**
 * Order of values is not relied on; states are compared by identity.
 */
enum class RemoteState {
    LODING,//加载中
    SUCCESS,//成功
    FAIL,//失败
}
