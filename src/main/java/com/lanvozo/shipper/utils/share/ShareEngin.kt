/*
 * Per-platform contract: cover converts a ShareParam, and share sends the result.
 */
package com.lanvozo.shipper.utils.share

interface ShareEngin<Data> {
    fun onInit()
    fun isAppInstall():Boolean
    fun share(param: ShareParamWithkey<Data>)
    fun cover(param: ShareParam,callBack:CoverCallBack<Data>): Data?
}
