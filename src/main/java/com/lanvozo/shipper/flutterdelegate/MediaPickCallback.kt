/*
 * Sends the outcome of a media picker back to a Flutter method result.
 */
package com.lanvozo.shipper.flutterdelegate

import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import io.flutter.plugin.common.MethodChannel

class MediaPickCallback(
    private val result: MethodChannel.Result,
): OnResultCallbackListener<LocalMedia> {
    override fun onResult(medias: ArrayList<LocalMedia>?) {
        // Each file takes compressPath first, then path, then realPath; a null list leaves array
        // null, which serializes as JSON null.
        val array = medias?.map { media ->
            media.compressPath ?: media.path ?: media.realPath
        }
        result.success(Gson().toJson(array))
    }

    override fun onCancel() {
        // Cancelling reports an error with code "0" instead of success.
        result.error("0", "未选择", null)
    }
}
