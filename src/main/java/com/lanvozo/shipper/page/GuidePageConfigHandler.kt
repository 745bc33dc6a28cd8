/*
 * Decides whether the home screen shows its new-user guide, using a config entry together with a
 * stored time and a stored count. The work is posted to llSpecial, so it runs on that view's UI
 * thread after the current frame, not inside the observer call. The state "0" turns the guide off.
 * With no stored time the guide always shows. Otherwise the elapsed days are compared with the
 * config value, and the count caps how often the guide repeats.
 */
package com.lanvozo.shipper.page

import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.lanvozo.shipper.bean.ConfigCodeValue
import com.lanvozo.shipper.utils.StringUtils
import com.weldevo.base.utils.DataStoreUtils
import kotlin.math.abs

internal class GuidePageConfigHandler(private val homeFragment: HomeFragment) : (ConfigCodeValue) -> Unit {
    override fun invoke(it: ConfigCodeValue) {
        LogUtils.d(" TimeUtils.getNowString() ${TimeUtils.getNowString()}")
        homeFragment.viewBind.llSpecial.post(Runnable {
            //是否展示新手引导页
            if (it.state == "0") return@Runnable
            // Both stores are read with blocking calls on the UI thread inside the posted
            // runnable.
            val homeGuideTime = DataStoreUtils.getInstance().getDataBlocking(
                "HOME_GUIDE_PAGE",
                ""
            )
            val homeGuideCount = DataStoreUtils.getInstance().getDataBlocking(
                "HOME_GUIDE_PAGE_COUNT",
                0
            )
            if (StringUtils.isEmpty(homeGuideTime)) {
                //第一次直接展示
                homeFragment.showGuidePage(1)
            } else {
                //计算当前时间差
                val startDate = TimeUtils.string2Date(homeGuideTime)
                // abs makes the span positive whether the stored time lies in the past or the
                // future. For example, a time stored 10 days ago gives 10.
                val day = abs(
                    TimeUtils.getTimeSpanByNow(
                        startDate,
                        TimeConstants.DAY
                    )
                )
                LogUtils.d(" TimeUtils.getNowString() day $day")
                try {
                    // The config value is parsed as a number. With 10 elapsed days and a value of
                    // "7", 10 >= 7 passes. A non-numeric value throws, the exception is only
                    // printed, and the guide is skipped.
                    if (day.toDouble() >= it.value.toDouble()) {
                        // The guide shows again only while fewer than two showings are counted.
                        if (homeGuideCount < 2) {
                            homeFragment.showGuidePage(0)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
