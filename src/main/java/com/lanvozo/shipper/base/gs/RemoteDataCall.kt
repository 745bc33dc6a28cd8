/*
 * Callback set for RemoteData.hand; failure and loading default to no-ops.
 */
package com.lanvozo.shipper.base.gs

 interface RemoteDataCall <D> {
    fun successCall(data: D?)
    fun  failCall(throwable: Throwable){

    }
    fun  loadingCall(){

    }
}
