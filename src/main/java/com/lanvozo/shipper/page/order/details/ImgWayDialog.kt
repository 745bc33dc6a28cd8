/*
 * Shows a bottom dialog where the user either takes one photo with the camera or picks up to
 * maxSelect images from the gallery, both through PictureSelector with the same compress engine. A
 * camera shot returns through an inline listener, while a gallery pick returns through
 * onActivityResult. Both paths end in returnResult, which turns each LocalMedia into a file path.
 * It hands the list to imgResultCallback and closes the dialog only when at least one path
 * results. Set title, maxSelect and the callback before the dialog is shown.
 */
package com.lanvozo.shipper.page.order.details

import android.app.Activity.RESULT_OK
import android.content.Intent
import com.lanvozo.shipper.R
import com.lanvozo.shipper.databinding.DialogImgWayBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.utils.GlideEngine
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.viewBinding
import com.lanvozo.shipper.utils.wake.MyCompressFileEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class ImgWayDialog: BaseBottomView() {

    private val viewBind by viewBinding(DialogImgWayBinding::bind)

    /**
     * Copied into the title view once in doAfterCreateView, so a change made after the view exists
     * is not shown.
     */
    var title = "上传回单"
    /**
     * Read each time the album opens and passed as the gallery's selection limit.
     */
    var maxSelect = 1

    /**
     * Receives the chosen paths; it is never called with an empty list.
     */
    var imgResultCallback: ImgResultCallback ?= null

    override fun getLayoutId(): Int {
        return R.layout.dialog_img_way
    }

    override fun doAfterCreateView() {
        viewBind.tvTitle.text = title

        viewBind.ivClose.clickWithTrigger{
            dismiss()
        }

        viewBind.ivCamera.clickWithTrigger{
            takePhoto()
        }

        viewBind.ivAlbum.clickWithTrigger{
            choosePhoto()
        }
    }

    private fun takePhoto() {
        // The camera result arrives in this listener, not in onActivityResult; on cancel nothing
        // happens and the dialog stays open.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(MyCompressFileEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onCancel() {
                }

                override fun onResult(medias: ArrayList<LocalMedia?>) {
                    // Null entries are dropped so that transformResult only sees real media.
                    val list: MutableList<LocalMedia> = ArrayList()
                    medias.forEach { media ->
                        media?.let {
                            list.add(it)
                        }
                    }
                    returnResult(list.toMutableList())
                }

            })
    }

    private fun choosePhoto() {
        // The gallery result is delivered to onActivityResult rather than to a listener.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(2)
            .setMaxSelectNum(maxSelect)
            .isPreviewImage(true)
            .isPreviewVideo(true)
            .setImageSpanCount(4)
            .isGif(false)
            .isOpenClickSound(false)
            .setCompressEngine(MyCompressFileEngine())
            .forResult(100)
    }

    /**
     * 转换返回值
     *
     */
    private fun transformResult(result: MutableList<LocalMedia>?): List<String> {
        // A null list is treated as nothing picked, so returnResult does nothing.
        if(result == null){
            return emptyList()
        }
        val array = result.map {
            // Prefers the compressed file; if compressPath is null it falls back to path, then
            // originalPath, then realPath.
            it.compressPath ?: it.path ?: it.originalPath ?: it.realPath
        }
        return array
    }

    /**
     * 返回结果
     *
     * @param result
     */
    private fun returnResult(result: MutableList<LocalMedia>?) {
        val data = transformResult(result)
        // With nothing picked, the callback is skipped and the dialog stays open for another try.
        if(data.isNotEmpty()){
            imgResultCallback?.onImgResult(array = data)
            dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK result is read; a cancelled picker leaves the dialog open.
        if(resultCode == RESULT_OK){
            val result = PictureSelector.obtainSelectorList(data)
            returnResult(result)
        }
    }

}
