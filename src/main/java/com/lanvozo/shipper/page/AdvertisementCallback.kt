/*
 * Handles a successful advertisement response. It stores the splash-screen part as JSON under
 * "advertising_key" and has the activity push banner data to Flutter. It then lets the home view
 * model decide whether a marketing ad fits the current tab. If so, it picks one item and waits
 * that item's stopNum seconds. Then it updates the activity's single MarketingDialog, creating it
 * if needed, and shows it.
 */
package com.lanvozo.shipper.page

import android.os.Handler
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.AdvertisementModel
import com.lanvozo.shipper.page.market_ad.MarketingDialog
import com.weldevo.base.utils.DataStoreUtils

class AdvertisementCallback(
    private val remoteData: RemoteData<AdvertisementModel>,
    private val activity: MainActivity
) : RemoteDataCall<AdvertisementModel?> {

    override fun successCall(data: AdvertisementModel?) {
        if (data == null) {
            return
        }

        LogUtils.d("marketingEntity ${GsonUtils.toJson(remoteData)}")
        // 闪屏广告内容持久化
        DataStoreUtils.getInstance().putDataBlock(
            "advertising_key",
            data.splashScreen?.let {
                GsonUtils.toJson(it)
            }.orEmpty()
        )
        // 上传Banner图数据到flutter
        activity.uploadBannerData2Flutter()

        val marketingEntity = data.adList
        // Returning here still leaves the splash data stored and the banner upload done; only the
        // marketing dialog is skipped.
        if (marketingEntity == null || marketingEntity.isEmpty()) return

        // A null tab position falls back to tab 0, both here and in every later lookup.
        val showDialog = activity.homeVM.requestMarketingAdShow(
            marketingEntity,
            activity.homeVM.curFragmentPostion.value ?: 0,
            activity.getCurrentTabShowTime(
                activity.homeVM.curFragmentPostion.value ?: 0
            )
        )
        if (showDialog) {
            val item = activity.homeVM.requestMarketingItem(
                marketingEntity,
                activity.homeVM.curFragmentPostion.value ?: 0
            ) ?: return
            // The delay is in seconds; for example, stopNum 3 gives 3 * 1000 = 3000 ms.
            Handler().postDelayed({
                LogUtils.d("marketingEntity postDelayed")
                if (activity.marketingDialog == null) {
                    activity.marketingDialog = MarketingDialog(activity, item)
                }
                // The dialog is reused across responses, so its item and tab are overwritten
                // before each show.
                activity.marketingDialog?.mark = item
                activity.marketingDialog?.currentShowTab =
                    activity.homeVM.curFragmentPostion.value ?: 0

                activity.marketingDialog?.let { dialog ->
                    if (!dialog.isShowing && !activity.isFinishing && UserInfoManage.instance.getTokenInfo() != null) {
                        dialog.show()
                    }
                }
            }, item.triggerEvent.stopNum * 1000L)
        }
    }

}
