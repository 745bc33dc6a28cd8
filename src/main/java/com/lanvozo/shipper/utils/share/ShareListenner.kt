/*
 * Result callback; the engines here pass 1 or -1 as state.
 */
package com.lanvozo.shipper.utils.share

interface ShareListenner {
    fun onComplete()
    fun onError(state:Int,err:String)
}
