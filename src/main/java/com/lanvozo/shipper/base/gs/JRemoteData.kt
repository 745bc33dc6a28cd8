/*
 * Factory helpers that build a RemoteData in each of its three states for fullRemoteByScope. Only
 * success fills data and only fail fills throwable.
 */
package com.lanvozo.shipper.base.gs

//构建一个 成功的状态data
fun <T> obtainSccessData(
    data: T,
): RemoteData<T> {
    return RemoteData(
        state = RemoteState.SUCCESS,
        data = data
    )
}

//构建一个 错误的状态data
fun <T> obtainFailData(
    throwable: Throwable,
): RemoteData<T> {
    return RemoteData(
        state = RemoteState.FAIL,
        throwable = throwable
    )
}

//构建一个正在加载的data
fun <T> obtainLoading(
): RemoteData<T> {
    return RemoteData(
        state = RemoteState.LODING
    )
}
