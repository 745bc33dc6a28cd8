/*
 * Factory helpers that build a RemoteData in the success, failure (optionally keeping earlier
 * data) or loading state.
 */
package com.lanvozo.shipper.base.vm

fun <T> obtainSccessData( data:T):RemoteData<T>{
    return  RemoteData(RemoteState.SUCCESS, data);
}
fun <T> obtainFailData( throwable: Throwable, oldData:T?=null):RemoteData<T>{
    return  RemoteData(RemoteState.FAIL, oldData,throwable);
}
fun <T> obtainLoading():RemoteData<T>{
    return  RemoteData(RemoteState.LODING, null,null);
}
