/*
 * Scans a QR code with the camera or from a gallery image and returns the decoded text to the
 * caller. Success sets RESULT_OK with the text under SCAN_RESULT and finishes. onCreate requests
 * camera plus storage or media permissions, and a camera grant starts the preview. The lifecycle
 * methods drive zxingview in pairs: onStart/onStop start and stop the camera, onResume/onPause
 * start and stop spotting, and onDestroy releases it. The gallery button opens PictureSelector
 * with request code 255. onActivityResult decodes the picked image, so both paths end in
 * onScanQRCodeSuccess.
 */
package com.lanvozo.shipper.page.other

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.databinding.ActivityScanBinding
import com.lanvozo.shipper.dialog.NormalNoticeDialog
import com.lanvozo.shipper.utils.GlideEngine
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.wake.MyCompressFileEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.permissionx.guolindev.PermissionX

/**
 *
 *      @des        :扫描页面
 */
class ScanActivity : JBaseActivity(), QRCodeView.Delegate {
    /**
     * NONE skips synchronization; the binding is first touched by setContentView in onCreate.
     */
    private val viewBind: ActivityScanBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityScanBinding.inflate(layoutInflater)
    }
    /**
     * Records whether toggleFlashlight last opened the light; it starts false and is only flipped
     * there.
     */
    var islight: Boolean = false
    /**
     * Assigned in onCreate before the toolbar uses it, and written back in onSaveInstanceState.
     */
    lateinit var title: String

    /**
     * A null result only shows a toast and leaves the activity open; any non-null text, even
     * empty, is returned.
     */
    override fun onScanQRCodeSuccess(result: String?) {
        if (result == null) {
            Toast.makeText(this, "解析失败", Toast.LENGTH_SHORT).show()
        } else {
            val intent = Intent()
            intent.putExtra(SCAN_RESULT, result)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        // A restored title wins over the launch extra, and "扫码" is used when neither holds one.
        title = if (savedInstanceState != null) {
            savedInstanceState.getString("title") ?: "扫码"
        } else {
            intent.getStringExtra("title") ?: "扫码"
        }
        jmToolBar.setTitle(title)
        viewBind.zxingview.setDelegate(this)

        // 闪光灯点击事件
        viewBind.ivLight.clickWithTrigger {
            checkCameraPermissionAndToggleLight()
        }

        // 相册点击事件
        viewBind.ivPic.clickWithTrigger {
            checkGalleryPermissionAndOpen()
        }

        // 申请相机及存储权限，适配Android 13+
        val permissions = mutableListOf<String>()
        // 相机权限
        permissions.add(Manifest.permission.CAMERA)
        // 根据系统版本添加存储权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ 使用新的媒体权限
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            // All three media permissions are requested, but only the camera grant decides
            // whether the settings dialog is shown.
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            // Android 12及以下使用传统存储权限
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        PermissionX
            .init(this)
            .permissions(permissions)
            .explainReasonBeforeRequest()
            .setDialogTintColor(
                Color.parseColor(resources.getString(R.string.permission_notice_button_text_color)),
                Color.parseColor(resources.getString(R.string.permission_notice_button_text_color))
            )
            .onExplainRequestReason { scope, deniedList ->
                val message =
                    resources.getString(R.string.permission_notice_string_camera_write)
                val positiveText = resources.getString(R.string.permission_notice_agree)
                val negativeText = resources.getString(R.string.permission_notice_deny)
                scope.showRequestReasonDialog(
                    deniedList,
                    message,
                    positiveText,
                    negativeText
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted || grantedList.contains(Manifest.permission.CAMERA)) {
                    // For example, CAMERA granted and READ_MEDIA_AUDIO denied makes allGranted
                    // false yet still reaches startCamera.
                    viewBind.zxingview.startCamera()
                } else {
                    // Of the two listeners passed, the first opens app settings and the last
                    // finishes the activity; NormalNoticeDialog decides which action fires each.
                    NormalNoticeDialog(
                        this,
                        "提示",
                        "未获取到相机权限，是否前往应用权限管理开启权限？",
                        object : NormalNoticeDialog.ClickListener {
                            override fun click() {
                                toAppPermissionSetting()
                            }
                        },
                        null,
                        false,
                        null,
                        object : NormalNoticeDialog.ClickListener {
                            override fun click() {
                                finish()
                            }
                        }
                    ).show()
                }
            }
    }

    /**
     * 检查相册权限并打开相册
     */
    private fun checkGalleryPermissionAndOpen() {
        // Only the image-reading permission gates the gallery: READ_MEDIA_IMAGES on Android 13+,
        // READ_EXTERNAL_STORAGE below, both also requested in onCreate.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

        // This only checks and never requests; when denied, the user is offered the settings page
        // instead.
        if (PermissionX.isGranted(this, permission)) {
            openGallery()
        } else {
            NormalNoticeDialog(
                this,
                "提示",
                "相册权限未开启，是否前往应用权限管理开启权限？",
                object : NormalNoticeDialog.ClickListener {
                    override fun click() {
                        toAppPermissionSetting()
                    }
                }
            ).show()
        }
    }

    /**
     * 检查相机权限并切换闪光灯
     */
    private fun checkCameraPermissionAndToggleLight() {
        // Same check-then-offer-settings pattern as the gallery, keyed on CAMERA.
        if (PermissionX.isGranted(this, Manifest.permission.CAMERA)) {
            // 有相机权限，切换闪光灯
            toggleFlashlight()
        } else {
            NormalNoticeDialog(
                this,
                "提示",
                "闪光灯需要相机权限，是否前往应用权限管理开启权限？",
                object : NormalNoticeDialog.ClickListener {
                    override fun click() {
                        toAppPermissionSetting()
                    }
                }
            ).show()
        }
    }

    /**
     * 切换闪光灯
     */
    private fun toggleFlashlight() {
        // Chooses the action from islight before flipping it, so the first tap opens the light and
        // the second closes it.
        if (!islight) {
            viewBind.zxingview.openFlashlight()
        } else {
            viewBind.zxingview.closeFlashlight()
        }
        islight = !islight
    }

    /**
     * 打开相册
     */
    private fun openGallery() {
        // Single image, no GIFs and no camera tile; the compress engine may fill compressPath. The
        // 255 passed to forResult must match the case in onActivityResult.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCompressEngine(MyCompressFileEngine())
            .isPreviewImage(true)
            .isPreviewVideo(true)
            .isDisplayCamera(false)
            .setImageSpanCount(4)
            .isGif(false)
            .isOpenClickSound(false)
            .forResult(255)
    }

    /**
     * 打开应用权限设置页面
     */
    fun toAppPermissionSetting() {
        // 打开应用权限设置页面
        try {
            // The package URI makes the details screen open for this app; any failure to start it
            // is caught and shown as a toast.
            val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        } catch (e: Exception) {
            // 打开失败时提示用户
            Toast.makeText(this, "无法打开权限设置页", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the gallery code 255 is handled; every other request code is ignored.
        when (requestCode) {
            255 -> {
                // A cancelled pick or an empty list does nothing, and scanning continues.
                if (resultCode == RESULT_OK) {
                    // 获取选择器返回的多媒体资源(图片或视频)
                    val selectList: java.util.ArrayList<LocalMedia> = PictureSelector.obtainSelectorList(data)
                    // 检查选择的图片/视频列表是否为空
                    if (!selectList.isEmpty()) {
                        // Falls back from compressPath to realPath to path, taking the first
                        // non-null one; a successful decode arrives in onScanQRCodeSuccess like a
                        // camera scan and ends the activity.
                        viewBind.zxingview.decodeQRCode(
                           selectList[0].compressPath ?: selectList[0].realPath ?: selectList[0].path
                        )
                    }
                }
            }
            else -> {

            }
        }
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        // 环境亮度改变，可根据需要显示或者隐藏闪光灯
    }

    /**
     * Left empty, so a camera that fails to open shows no message.
     */
    override fun onScanQRCodeOpenCameraError() {
        // 打开摄像头出错
    }

    /**
     * Also called from the permission callback; stopCamera in onStop undoes it.
     */
    override fun onStart() {
        super.onStart()
        // 开始预览摄像头并解析二维码
        viewBind.zxingview.startCamera()
    }

    override fun onResume() {
        super.onResume()
        // Paired with stopSpotAndHiddenRect in onPause, so recognition runs only while the screen
        // is in the foreground.
        viewBind.zxingview.startSpotAndShowRect()
    }

    override fun onPause() {
        super.onPause()
        viewBind.zxingview.stopSpotAndHiddenRect()
    }

    override fun onStop() {
        super.onStop()
        viewBind.zxingview.stopCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the scanner view's resources after the camera was already stopped in onStop.
        viewBind.zxingview.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the title so onCreate can restore it without relying on the intent extra.
        outState.putString("title", title)
    }

    companion object {
        /**
         * 扫描结果
         */
        @JvmStatic
        val SCAN_RESULT = "SCANACTIVITY_RESULT"

        /**
         * 生成启动扫码activity的intent
         */
        @JvmStatic
        fun generateIntent(context: Context, title: String): Intent {
            // The result comes back through setResult, so callers must launch this intent for a
            // result to read SCAN_RESULT.
            val intent = Intent(context, ScanActivity::class.java)
            intent.putExtra("title", title)
            return intent
        }
    }
}
