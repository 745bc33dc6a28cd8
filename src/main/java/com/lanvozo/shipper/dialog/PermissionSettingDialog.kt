/*
 * Shows a dialog that cannot be cancelled by back press or outside tap, telling the user which
 * denied permission to grant and where to find it in system settings. The constructor fills a map
 * of display texts and inflates the views. The map is keyed by permission names plus two custom
 * switch keys. setData then picks an entry by the first denied permission, applies it to the views
 * and wires the buttons, so it must run before showDialog. showDialog and the dismiss listener
 * share a flag that blocks showing the dialog twice.
 */
package com.lanvozo.shipper.dialog

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.PermissionConfig
import com.lanvozo.shipper.utils.JumpPermissionManagement

class PermissionSettingDialog(
    var activity: Activity
) : Dialog(activity, R.style.Dialog) {
    private var view: View? = null
    private var ivTop: ImageView? = null
    private var tvPath: TextView? = null
    private var tvSetting: TextView? = null
    private var tvContent: TextView? = null
    private var tvTitle: TextView? = null
    private var tvSure: TextView? = null
    private var tvCancel: TextView? = null
    private var permissionSettingDialogSureClick: PermissionSettingDialogSureClick? = null
    /**
     * The config on screen, chosen by setData and read by initPermissionConfig. If a later setData
     * call gets an empty list, the previous config stays.
     */
    private var permissionConfig: PermissionConfig? = null
    /**
     * Maps a permission name to its texts. The two keys not taken from Manifest stand for the
     * system location switch and precise location. A drawableId of -1 selects the layout without
     * image and title.
     */
    private val permissionConfigs by lazy { mutableMapOf<String, PermissionConfig>() };
    /**
     * Set by showDialog and cleared on dismiss, so calling showDialog while the dialog is visible
     * does nothing.
     */
    private var dialogShowing = false// 是否正在显示

    init {
        // An exception while filling the map is only printed. The map keeps the entries added
        // before it, and the views below are still set up.
        try {
            // ACCESS_BACKGROUND_LOCATION exists from API 29, so its entry is added only there.
            if (Build.VERSION.SDK_INT >= 29) {
                permissionConfigs[Manifest.permission.ACCESS_BACKGROUND_LOCATION] =
                    PermissionConfig(
                        R.drawable.icon_permission_title,
                        "定位权限设置",
                        "应交通运输部门要求，货运需实时上报您的定位以保障货物运输安全。",
                        "选择“权限-定位位置-始终允许”"
                    )
            }
            permissionConfigs[Manifest.permission.ACCESS_FINE_LOCATION] = PermissionConfig(
                R.drawable.icon_permission_title,
                "定位权限设置",
                "应交通运输部门要求，货运需实时上报您的定位以保障货物运输安全。",
                "选择“权限-定位位置-始终允许”"
            )
            permissionConfigs[Manifest.permission.ACCESS_COARSE_LOCATION] = PermissionConfig(
                R.drawable.icon_permission_title,
                "定位权限设置",
                "应交通运输部门要求，货运需实时上报您的定位以保障货物运输安全。",
                "选择“权限-定位位置-始终允许”"
            )

            //文件
            permissionConfigs[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PermissionConfig(
                -1,
                "相册权限设置",
                "请允许文件存储权限/相册权限，用于上传证照图片等",
                "选择“权限-存储/照片/相册/媒体-允许”"
            )
            permissionConfigs[Manifest.permission.READ_MEDIA_IMAGES] = PermissionConfig(
                -1,
                "相册权限设置",
                "请允许文件存储权限/相册权限，用于上传证照图片等",
                "选择“权限-存储/照片/相册/媒体-允许”"
            )
            permissionConfigs[Manifest.permission.READ_MEDIA_AUDIO] = PermissionConfig(
                -1,
                "相册权限设置",
                "请允许文件存储权限/相册权限，用于上传证照图片等",
                "选择“权限-存储/照片/相册/媒体-允许”"
            )
            permissionConfigs[Manifest.permission.READ_MEDIA_VIDEO] = PermissionConfig(
                -1,
                "相册权限设置",
                "请允许文件存储权限/相册权限，用于上传证照图片等",
                "选择“权限-存储/照片/相册/媒体-允许”"
            )
            permissionConfigs[Manifest.permission.READ_EXTERNAL_STORAGE] = PermissionConfig(
                -1,
                "相册权限设置",
                "请允许文件存储权限/相册权限，用于上传证照图片等",
                "选择“权限-存储/照片/相册/媒体-允许”"
            )

            //相机
            permissionConfigs[Manifest.permission.CAMERA] = PermissionConfig(
                -1,
                "相机权限设置",
                "请允许相机权限，用于拍照上传证照/扫描二维码等",
                "选择“权限-相机-允许”"
            )

            //--------------------内部自定义------------------------
            //系统-定位开关
            permissionConfigs["android.system.location.open.switch"] = PermissionConfig(
                R.drawable.icon_permission_title,
                "定位权限设置",
                "应交通运输部门要求，货运需实时上报您的定位以保障货物运输安全。",
                "选择“设置-隐私-定位服务”"
            )

            //定位-精确定位开关
            permissionConfigs["android.location.gps.switch"] = PermissionConfig(
                R.drawable.icon_permission_title,
                "请开启精确定位",
                "您未开启精确位置权限，导致云途司机APP无法获取您的定位信息。",
                "权限-位置信息权限-精确位置”"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Only the two buttons can close the dialog.
        setCancelable(false)
        view = LayoutInflater.from(context).inflate(R.layout.dialog_permission_setting, null, false)
        ivTop = view?.findViewById(R.id.iv_top)
        tvPath = view?.findViewById(R.id.tv_path)
        tvSetting = view?.findViewById(R.id.tv_setting)
        tvContent = view?.findViewById(R.id.tvContent)
        tvTitle = view?.findViewById(R.id.tvTitle)
        tvSure = view?.findViewById(R.id.tvSure)
        tvCancel = view?.findViewById(R.id.tvCancel)
        setContentView(view!!)

        // This is the only place the flag is reset. Replacing this listener elsewhere would keep
        // showDialog blocked after the first dismissal.
        setOnDismissListener { dialogShowing = false }
    }

    fun showDialog() {
        if (!dialogShowing) {
            dialogShowing = true
            show()
        }

    }

    //获取点击接口
    fun getPermissionSettingDialogSureClick(): PermissionSettingDialogSureClick? {
        return permissionSettingDialogSureClick;
    }

    //设置点击接口
    fun setPermissionSettingDialogSureClick(permissionSettingDialogSureClick: PermissionSettingDialogSureClick?) {
        this.permissionSettingDialogSureClick = permissionSettingDialogSureClick;
    }

    /**
     * Only the first entry of refusePers decides the config; for example, [CAMERA,
     * ACCESS_FINE_LOCATION] shows the camera texts. The listener argument replaces any set
     * earlier, even with its null default. With a null listener, the sure button opens the
     * settings page through JumpPermissionManagement.
     */
    fun setData(
        refusePers: List<String>,
        permissionSettingDialogSureClick: PermissionSettingDialogSureClick? = null,
        mFromTag: String? = null
    ) {
        //点击事件
        this.permissionSettingDialogSureClick = permissionSettingDialogSureClick
        if (refusePers.isNotEmpty()) {
            if (permissionConfigs.isNotEmpty()) {
                permissionConfig = permissionConfigs[refusePers.first()]
            }
        }

        // A key missing from the map returns null, so an unknown permission falls back to the
        // location texts.
        if (permissionConfig == null) {
            permissionConfig = PermissionConfig(
                R.drawable.icon_permission_title,
                "定位权限设置",
                "应交通运输部门要求，货运需实时上报您的定位以保障货物运输安全。",
                "选择“权限-定位位置-始终允许”"
            )
        }
        // For the three location permissions, content is written on the object held in the map.
        // The text chosen by mFromTag ("home" or not) therefore also remains for later calls with
        // that key.
        if (refusePers.isNotEmpty()) {
            if (refusePers.first() == Manifest.permission.ACCESS_BACKGROUND_LOCATION
                || refusePers.first() == Manifest.permission.ACCESS_FINE_LOCATION
                || refusePers.first() == Manifest.permission.ACCESS_COARSE_LOCATION) {
                if (mFromTag == "home"){
                    permissionConfig?.content = "为持续为您提供精准的货源推荐服务，请开启定位权限。"
                } else{
                    permissionConfig?.content = "应交通运输部门要求，货运需实时上报您的定位以保障货物运输安全。"
                }
            }
        }
        initPermissionConfig()
        initClick()
    }

    private fun initClick() {
        // The dialog is dismissed before the callback or the settings jump runs.
        tvSure?.setOnClickListener {
            dismiss()
            if (permissionSettingDialogSureClick != null) {
                permissionSettingDialogSureClick?.sureClick()
            } else {
                JumpPermissionManagement.go2Setting(activity)
            }
        }

        // With no listener set, cancel only closes the dialog.
        tvCancel?.setOnClickListener {
            dismiss()
            permissionSettingDialogSureClick?.cancelClick()
        }
    }

    private fun initPermissionConfig() {
        if (permissionConfig!=null){
            // For example, CAMERA (-1) hides the top image and title and shows tvSetting. The
            // location entries show their image and title and hide tvSetting.
            if (permissionConfig!!.drawableId == -1){
                ivTop?.visibility = View.GONE
                tvTitle?.visibility = View.GONE
                tvSetting?.visibility = View.VISIBLE
            } else {
                ivTop?.setImageResource(permissionConfig!!.drawableId)
                ivTop?.visibility = View.VISIBLE
                tvTitle?.visibility = View.VISIBLE
                tvSetting?.visibility = View.GONE
            }
        }

        // Each text view is updated only when its field is non-null; otherwise it keeps its
        // current text.
        permissionConfig?.title?.let {
            tvTitle?.text = it
        }
        permissionConfig?.content?.let {
            tvContent?.text = it
        }
        permissionConfig?.settingPath?.let {
            tvPath?.text = it
        }
    }

    interface PermissionSettingDialogSureClick {
        fun sureClick()

        fun cancelClick()
    }
}
