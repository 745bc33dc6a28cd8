/*
 * Shows an order's trajectory in two tabs, car and driver, each backed by a TrajectoryShowFragment
 * that is created on first use and then kept in the fragment manager under the tag "car" or
 * "driver". The companion start method passes the order type and number as extras, and onCreate
 * reads them before building the view and opening the car tab. Switching tabs restyles the tab
 * buttons first, then hides the visible fragment and shows or adds the chosen one in a single
 * transaction.
 */
package com.lanvozo.shipper.page.order.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.databinding.ActivityOrderTrajectoryBinding
import com.lanvozo.shipper.utils.clickWithTrigger
import kotlin.LazyThreadSafetyMode

class OrderTrajectoryActivity : JBaseActivity() {
    /**
     * LazyThreadSafetyMode.NONE skips locking; the binding is first created by setContentView in
     * onCreate.
     */
    private val viewBind by lazy(
        LazyThreadSafetyMode.NONE
    ) { ActivityOrderTrajectoryBinding.inflate(layoutInflater) }

    private var carTrajectoryFragment: Fragment? = null
    private var driverTrajectoryFragment: Fragment? = null
    /**
     * This is the fragment to hide on the next switch. It is null until the first switch, and
     * again after the activity is recreated, because it is not saved.
     */
    private var currentFragment: Fragment? = null
    /**
     * The -1 default is always replaced in onCreate, where a missing extra falls back to
     * TYPE_WHOLE.
     */
    private var type: Int = -1
    private var orderNumber: String = ""

    companion object {
        // [类型] 1：正常订单 3：零担订单
        const val TYPE_WHOLE = 1
        const val TYPE_ZERO = 3
        /**
         * The extra keys "type" and "orderNumber" must match the keys read in onCreate.
         */
        fun start(context: Context, type: Int, orderNumber: String) {
            val intent = Intent(context, OrderTrajectoryActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("orderNumber", orderNumber)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        type = intent.getIntExtra("type", TYPE_WHOLE)
        orderNumber = intent.getStringExtra("orderNumber") ?: ""

        initView()
        // The car tab (position 0) is always shown first.
        switchFragment(0)
    }

    override fun needTransparentStatusBar(): Boolean = true

    private fun initView() {
        viewBind.ivBack.clickWithTrigger {
            finish()
        }
        // llCenter is visible only for TYPE_WHOLE orders.
        viewBind.llCenter.visibility = if (type == TYPE_WHOLE) View.VISIBLE else View.GONE
        viewBind.sourceCar.clickWithTrigger { switchFragment(0) }
        viewBind.sourceDriver.clickWithTrigger { switchFragment(1) }
    }

    private fun switchFragment(position: Int) {
        changTopTab(position)
        val ft = supportFragmentManager.beginTransaction()
        (currentFragment ?: supportFragmentManager.findFragmentByTag(if (position == 0) "driver" else "car"))?.also {
            ft.hide(it)
        }
        when (position) {
            0 -> {
                carTrajectoryFragment =
                    supportFragmentManager.findFragmentByTag("car")?.also { ft.show(it) } ?: run {
                        // Any type other than TYPE_WHOLE maps to mode 3, so TYPE_ZERO gives 3 and
                        // TYPE_WHOLE gives 1.
                        TrajectoryShowFragment.newInstance(
                            if (type != TYPE_WHOLE) 3
                            else 1,
                            orderNumber
                        ).also {
                            ft.add(
                                R.id.content_lay,
                                it,
                                "car"
                            )
                        }
                    }
                currentFragment = carTrajectoryFragment
            }
            1 -> {
                driverTrajectoryFragment = supportFragmentManager.findFragmentByTag("driver")?.also { ft.show(it) }
                    ?: run {
                        // The driver tab always uses mode 2, whatever the order type.
                        TrajectoryShowFragment.newInstance(
                            2,
                            orderNumber
                        ).also {
                            ft.add(R.id.content_lay, it, "driver")
                        }
                    }
                currentFragment = driverTrajectoryFragment
            }
        }
        // The transaction may commit after state is saved, and the change can then be lost on
        // restore.
        ft.commitAllowingStateLoss()
    }

    /**
     * The selected tab gets the orange rounded background and white text, and the other is cleared
     * to black text. Positions other than 0 and 1 change nothing.
     */
    private fun changTopTab(position: Int) {
        when (position) {
            0 -> {
                viewBind.sourceCar.background =
                    ContextCompat.getDrawable(this, R.drawable.shape_radius_20_ff9b00)
                viewBind.sourceCar.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                viewBind.sourceDriver.background = null
                viewBind.sourceDriver.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.black
                    )
                )
            }
            1 -> {
                viewBind.sourceCar.background = null
                viewBind.sourceCar.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.black
                    )
                )
                viewBind.sourceDriver.background =
                    ContextCompat.getDrawable(this, R.drawable.shape_radius_20_ff9b00)
                viewBind.sourceDriver.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
            }
        }
    }


}
