/*
 * Handles a long press in the external picture preview by opening a share-type dialog. The
 * "weChat" choice decodes the image to a bitmap with Glide and passes it to JMShare, reporting
 * errors or success with toasts. The "saveImage" choice first requests camera and
 * version-dependent media permissions and then saves the image through ImageSaver. Deleting from
 * the preview does nothing.
 */
package com.lanvozo.shipper.utils

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lanvozo.shipper.R
import com.lanvozo.shipper.dialog.ShareTypeDialog
import com.lanvozo.shipper.utils.share.JMShare
import com.lanvozo.shipper.utils.share.ShareListenner
import com.lanvozo.shipper.utils.share.ShareParam
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.permissionx.guolindev.PermissionX

/**
 * The constructor's activity is used only as the context for ImageSaver, while the dialog, Glide
 * and the permission request use the context passed to onLongPressDownload.
 */
class MyExternalPreviewEventListener constructor(val activity: Context): OnExternalPreviewEventListener {
    override fun onPreviewDelete(position: Int) {

    }

    override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
        // The dialog needs supportFragmentManager, so when the context is not an AppCompatActivity
        // no dialog appears and the method still returns true.
        if (context is AppCompatActivity){
            ShareTypeDialog(object : ShareTypeDialog.ActionListener {
                override fun onAction(clickTag: String) {
                    // Any tag other than "weChat" or "saveImage" is ignored.
                    if (clickTag.equals("weChat")) {
                        ToastUtils.showShort("图片处理中")
                        // Glide loads the image asynchronously, so sharing starts only in
                        // onResourceReady, after the bitmap has been decoded.
                        Glide.with(context)
                            .asBitmap()
                            .load(media!!.path)
                            .into(object: SimpleTarget<Bitmap>(){
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    val shareParam = ShareParam()
                                    shareParam.thumbBitmap = resource
                                    shareParam.mPlatform = 0
                                    val jmShare = JMShare.create(shareParam)
                                    // The listener is registered before share() so that errors and
                                    // completion reach the toasts.
                                    jmShare.setListenner(context, object : ShareListenner {
                                        override fun onError(state: Int, err: String) {
                                            ToastUtils.showShort(err)
                                        }

                                        override fun onComplete() {
                                            ToastUtils.showShort("分享成功")
                                        }
                                    })
                                    jmShare.share()
                                }
                            })
                    } else if (clickTag.equals("saveImage")) {
                        if (media != null) {
                            PermissionX.init(context)
                                .permissions(ArrayList<String>().apply {
                                    add(Manifest.permission.CAMERA)
                                    // On API 33 and above, the legacy storage permissions are
                                    // replaced by the granular READ_MEDIA permissions, so which
                                    // set is requested depends on the running SDK level.
                                    if (Build.VERSION.SDK_INT >= 33) {
                                        add(Manifest.permission.READ_MEDIA_IMAGES)
                                        add(Manifest.permission.READ_MEDIA_AUDIO)
                                        add(Manifest.permission.READ_MEDIA_VIDEO)
                                    } else {
                                        add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        add(Manifest.permission.READ_EXTERNAL_STORAGE)
                                    }
                                })
                                .explainReasonBeforeRequest()
                                .setDialogTintColor(Color.parseColor(context.resources.getString(R.string.permission_notice_button_text_color)),Color.parseColor(context.resources.getString(R.string.permission_notice_button_text_color)))
                                .onExplainRequestReason { scope, deniedList ->
                                    val first = context.resources.getString(R.string.permission_notice_string_camera_write)
                                    // The string resources supply the message, the positive button
                                    // label and the negative button label of PermissionX's
                                    // explanation dialog, in that order.
                                    val im = context.resources.getString(R.string.permission_notice_agree)
                                    val fir = context.resources.getString(R.string.permission_notice_deny)
                                    scope.showRequestReasonDialog(deniedList,first,im,fir)
                                }
                                .request { allGranted, grantedList, deniedList ->
                                    if (cameraAndImagesGranted(allGranted, grantedList)) {
                                        // 所有申请的权限都已通过
                                        ImageSaver.saveImageFromUrl(activity, media.path, true, null)
                                    }
                                }
                        }
                    }
                }
            }, true, false, true)
            .show(context.supportFragmentManager,"share")
        }
        // Returns true in every case, whether or not a dialog was shown.
        return true
    }

}
