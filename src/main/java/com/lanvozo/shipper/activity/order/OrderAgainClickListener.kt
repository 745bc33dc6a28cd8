/*
 * Requests a repeat order through the view model and, on success, hands the result to MainActivity
 * as a sticky EventBus event.
 */
package com.lanvozo.shipper.activity.order

import android.view.View
import androidx.lifecycle.Observer
import com.lanvozo.shipper.MainActivity
import org.greenrobot.eventbus.EventBus

/**
 * 再来一单
 */
internal class OrderAgainClickListener(private val activity: OrderDetailActivity) : View.OnClickListener {
  override fun onClick(v: View?) {
    activity.mOrderDetailVM.orderAgain().observe(activity, Observer {
      it.handWithToast{
        // The event is sticky, so subscribers that register after MainActivity starts still
        // receive it.
        EventBus.getDefault().postSticky(it)// 粘性事件
        MainActivity.startWithAction(activity, "START_LengthSourceFragment_ACTION")
      }
    })
  }
}
