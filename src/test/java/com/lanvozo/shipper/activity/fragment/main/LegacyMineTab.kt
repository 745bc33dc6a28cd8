/*
 * Helpers on LegacyBackend that reach the legacy main screen. tapOnMine answers the permission and
 * user-info requests, builds MainActivity, switches to the mine tab, waits for user info and taps
 * a view in MineFragment. agreeToLocation records AMap privacy consent. Call it before any screen
 * starts location, and call tapOnMine before backend.next takes the screen the tap opens.
 */
package com.lanvozo.shipper.activity.fragment.main

import android.view.View
import com.amap.api.location.AMapLocationClient
import com.lanvozo.shipper.MainActivity
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.login.LegacyBackend
import com.lanvozo.shipper.base.ApiUrl
import org.robolectric.Robolectric

/**
 * Opens the legacy main screen's "mine" tab for a certified shipper holding [permissions]
 * (menu resource codes), waits for its user info, and taps [id] there.
 */
fun LegacyBackend.tapOnMine(id: Int, vararg permissions: String) {
    // Each code becomes one menu entry, e.g. "12101" gives [{"resourceCode":"12101"}]; no codes
    // give an empty list.
    val codes = permissions.joinToString(",") { """{"resourceCode":"$it"}""" }
    answer(ApiUrl.GET_USER_PREMISION, """{"menuPermission":[$codes]}""")
    answer(ApiUrl.GET_USERINFO, """{"authStatus":1,"authType":1,"phone":"13800000000","realname":"张三"}""")
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.findViewById<View>(R.id.rb_mine).performClick()
    // Waits for the user-info request and idles, so the tab has its answer before the tap.
    request(ApiUrl.GET_USERINFO)
    // single fails if the activity holds no MineFragment or more than one.
    val mine = main.supportFragmentManager.fragments.single { it is MineFragment }
    mine.requireView().findViewById<View>(id).performClick()
}

/** The AMap privacy consent, recorded as the app records it once the shipper has agreed to the terms. */
fun LegacyBackend.agreeToLocation() {
    AMapLocationClient.updatePrivacyShow(app, true, true)
    AMapLocationClient.updatePrivacyAgree(app, true)
}
