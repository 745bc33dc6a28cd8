/*
 * Handles a push payload handed over by Waker under the PushMessageReceiverWake key. It drops the
 * stored copy, then on the activity's UI thread parses the payload's JSON data. It routes by the
 * type string: to the compare screen, to a freshly started order detail screen, or to an EventBus
 * post of an assignment entity.
 */
package com.lanvozo.shipper.util.wake

import android.app.Activity
import android.content.Intent
import com.lanvozo.shipper.activity.order.OrderDetailActivity
import com.lanvozo.shipper.page.order.OrderJpushCompareActivity
import com.lanvozo.shipper.base.ActivityLifeCycle
import com.lanvozo.shipper.bean.OrderPushFromJpushBean
import com.lanvozo.shipper.entity.PushEntity
import com.lanvozo.shipper.entity.order.AssignOrderEntity
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

class JpushListenner : Waker.MessageListenner{

    companion object {
        @JvmStatic
        val PushMessageReceiverWake = "PushMessageReceiverWake"
    }
    val activity : Activity
    constructor(activity :  Activity):super(){
        this.activity = activity
    }


    override fun onMessage(any: Any) {
        // Removing the stored message first keeps a later registration under the same key from
        // delivering this payload again.
        Waker.removeMessage(PushMessageReceiverWake)
        activity.window.decorView.post {
            var data = any as PushEntity
            var orderPushFromJpushBean = Gson().fromJson(data.data, OrderPushFromJpushBean::class.java)

            if (data.type == "DriverCompare" || data.type == "order_failure_to_shipper" ||data.type == "order_successfully_to_shipper"){
                OrderJpushCompareActivity.pushDataOrStartOrderJpushCompareActivity(activity,orderPushFromJpushBean)
            }else if(data.type == "OrderCompleteonNotifyMessageOpened"){
                // Asks ActivityLifeCycle to finish OrderDetailActivity before a new one is opened
                // for this cargo source number.
                ActivityLifeCycle.getInstance().finish(OrderDetailActivity::class.java)
                val intent: Intent = Intent(activity, OrderDetailActivity::class.java)
                intent.putExtra("cargoSourceNumber",orderPushFromJpushBean.cargoSourceNumber)
                activity.startActivity(intent)
            }else if(data.type == "assignShipperOrder"){
                // This type parses the same data string again, as AssignOrderEntity, for EventBus
                // subscribers.
                var assignOrderEntity = Gson().fromJson(data.data,AssignOrderEntity::class.java)
                EventBus.getDefault().post(assignOrderEntity)
            }



        }
    }


}
