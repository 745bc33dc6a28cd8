/*
 * Shows the assign-driver block of the whole-truck order page only when the received permission
 * codes include the assign-driver code; a null permission object or a missing code hides it.
 */
package com.lanvozo.shipper.page.order.create

import android.view.View
import com.lanvozo.shipper.bean.ButtonPermission
import com.lanvozo.shipper.utils.PermissionCheckUtils

/**
 * 按钮权限观察者
 *
 * 用于接收按钮权限数据
 *
 * @property activity CreateWholeTruckActivity 实例，用于访问UI控件
 */
class ButtonPermissionObserver(private val activity: CreateWholeTruckActivity) : PermissionCheckUtils.ButtonPermissionListener {
    /**
     * 收到权限数据时被调用
     *
     * 根据权限列表中是否包含"cargoAdd_assignDriver"来控制指派司机按钮的显示/隐藏
     *
     * @param buttonPermission 按钮权限对象
     * @param isNewData 是否是新数据
     */
    override fun buttonPermission(buttonPermission: ButtonPermission?, isNewData: Boolean) {
        if (buttonPermission != null && buttonPermission.buttonPermission.contains("cargoAdd_assignDriver")) {
            activity.viewBind.include.layoutDriver.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden block takes no layout space.
            activity.viewBind.include.layoutDriver.visibility = View.GONE
        }
    }
}
