/*
 * Reacts to the home guide being shown by storing the current time and incrementing a stored
 * display count; removal of the guide does nothing.
 */
package com.lanvozo.shipper.page

import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.blankj.utilcode.util.TimeUtils
import com.weldevo.base.utils.DataStoreUtils

class GuidePageChangedListener: OnGuideChangedListener {

    override fun onShowed(controller: Controller) {
        // 保存最后一次引导时间
        DataStoreUtils.getInstance().putDataBlock("HOME_GUIDE_PAGE", TimeUtils.getNowString())

        // 累加引导展示次数
        val maxGuidePage = DataStoreUtils.getInstance().getDataBlocking("HOME_GUIDE_PAGE_COUNT", 0)
        // A missing count reads as 0, so the first showing stores 1 and the next stores 2.
        DataStoreUtils.getInstance().putDataBlock("HOME_GUIDE_PAGE_COUNT", maxGuidePage + 1)
    }

    override fun onRemoved(controller: Controller) {
    }

}
