/*
 * Opens PictureSelector's full-screen preview for image addresses, with downloading allowed, Glide
 * as the image engine and MyExternalPreviewEventListener for preview events. Each address becomes
 * a LocalMedia whose compressPath, path and realPath all hold the same string.
 */
package com.lanvozo.shipper.utils

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

object PictureSelectorUtils {

    /**
     * Previews a single url, opened at index 0.
     */
    fun openExternalPreview(activity:Activity, url:String){
        PictureSelector.create(activity)
            .openPreview()
            .isHidePreviewDownload(false)
            .setExternalPreviewEventListener(MyExternalPreviewEventListener(activity))
            .setImageEngine(GlideEngine.createGlideEngine())
            .startActivityPreview(0, false, arrayListOf(
                LocalMedia().apply {
                    compressPath = url
                    path = compressPath
                    realPath = compressPath
                }
            ))
    }

    /**
     * JvmStatic lets Java callers use this as a static method on PictureSelectorUtils.
     */
    @JvmStatic
    fun openExternalPreview(tag:Any, position:Int, url:List<String>){
        var context:Context? = null
        var selector:PictureSelector? = null
        // Only an Activity or a Fragment is handled; for any other tag, selector stays null, the
        // safe-call chain below stops at once and context is never dereferenced.
        if (tag is Activity){
            context = tag.baseContext
            selector = PictureSelector.create(tag)
        }else if (tag is Fragment){
            context = tag.requireContext()
            selector = PictureSelector.create(tag)
        }
        val arrayList = java.util.ArrayList<LocalMedia>()
        url.forEach {
            arrayList.add(
                LocalMedia().apply {
                    compressPath = it
                    path = compressPath
                    realPath = compressPath
                }
            )
        }
        // position is the index in url of the image shown first.
        selector?.openPreview()
            ?.setImageEngine(GlideEngine.createGlideEngine())
            ?.isHidePreviewDownload(false)
            ?.setExternalPreviewEventListener(MyExternalPreviewEventListener(context!!))
            ?.startActivityPreview(position, false, arrayList)
    }
}
