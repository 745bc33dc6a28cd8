package com.lanvozo.shipper.activity.mine

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanvozo.shipper.page.order.create.PlatformFindCarActivity

/**
 * 平台找车：旧版“我的”入口，打开与新版首页相同的找车页
 */
class FindCarActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, PlatformFindCarActivity::class.java))
        finish()
    }
}
