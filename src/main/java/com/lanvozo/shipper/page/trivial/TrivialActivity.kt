/*
 * Hosts TrivialFragment below a toolbar with a fixed title; start() launches it from any Context.
 * The fragment is added only when the container is empty, so a fragment restored after recreation
 * is kept, and it receives the launching Intent's extras as its arguments.
 */
package com.lanvozo.shipper.page.trivial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.databinding.ActivityTrivialBinding

class TrivialActivity : JBaseActivity() {

    companion object {
        fun start(mContext: Context) {
            val intent = Intent(mContext, TrivialActivity::class.java)
            mContext.startActivity(intent)
        }
    }

    private val viewBind: ActivityTrivialBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTrivialBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        initView()
    }

    private fun initView() {
        jmToolBar.setTitle("零担发货")
        if (supportFragmentManager.findFragmentById(viewBind.content.id) == null) {
            val fragment = TrivialFragment.newInstance()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction()
                .add(viewBind.content.id, fragment)
                .commitAllowingStateLoss()
        }
    }
}
