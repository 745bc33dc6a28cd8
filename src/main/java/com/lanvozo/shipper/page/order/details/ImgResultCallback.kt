/*
 * Callback that receives a list of image result strings.
 */
package com.lanvozo.shipper.page.order.details

interface ImgResultCallback {

    fun onImgResult(array: List<String>)

}
