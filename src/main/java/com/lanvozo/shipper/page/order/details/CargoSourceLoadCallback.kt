/*
 * Receives the loaded cargo source and spreads it across the detail screen. The state proxy leaves
 * its loading state, a page-view event is logged, and each section setter is fed the same bean in
 * turn. Button permissions are requested separately for the bottom bar. On failure the throwable
 * goes to the state proxy.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.CargoSourceBean
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.utils.PermissionCheckUtils

class CargoSourceLoadCallback(private val activity: SourceDetailActivity) : RemoteDataCall<CargoSourceBean> {
    override fun successCall(data: CargoSourceBean) {
        activity.controlProxy.success()
        // When the view model holds data type 42, the bean's own type is overwritten so that every
        // setter below sees 42.
        if (activity.mCargoSourceDetailVM.dataType == 42) {
            data.cargoSourceType = 42  //直接重新赋值
        }


        BuriedStatisticsManager.instance.sendEventObj(activity, "ShipperCargoDetail_pv", mutableMapOf<String, Any>().apply {
            put("source", "详情页pv")
            put("cargoId", data.cargoSourceNumber.toString())
        })
        activity.setToolbarInfo(data)
        //设置运单号信息
        activity.setOrderNumberMsg(data)
        activity.setOrderInfo(data)
        activity.setDriverInfo(data)
        activity.setAddress(data)
        activity.setCarThingsInfo(data)
        activity.setDepositInfo(data)
        activity.setDepositMessage(data)
        activity.setInsureInfo(data)
        //我的报价铺设数据
        activity.setMyOffer(data)
        activity.setAgentInvokeCar(data)
        // The bottom bar is not set here; ButtonPermissionBinder sets it once permissions are
        // delivered.
        PermissionCheckUtils.getInstance().getButtonPermission(activity, ButtonPermissionBinder(activity, data))
        activity.setAgentView(data)
        activity.showPushDrivers(data)

        // quoteLogic runs after all the data setters.
        activity.quoteLogic()
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        activity.controlProxy.fail(throwable)
    }
}
