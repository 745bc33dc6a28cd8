/*
 * Builds the user freeze status banner inside a given container. It shows the take, checking or
 * retake part according to resourceStatus, and sends taps on both take and retake to
 * takeListener.toTake().
 */
package com.lanvozo.shipper.page.mine

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.lanvozo.shipper.R
import com.lanvozo.shipper.utils.clickWithTrigger

//用户冻结状态，0：正常，1：待上传,2：审核中,3：驳回重传,4：冻结，
class UserFreezeStatusHelper {

    /**
     * resourceStatus is matched as an exact string, so a value such as " 1" or "01" falls through
     * every branch and keeps the layout defaults.
     */
    @SuppressLint("InflateParams")
    fun showFreezeView(
        resourceStatus: String,
        context: Context,
        linearFreezeLayout: LinearLayout,
        takeListener: TakeListener
    ) {
        // Clearing the container first means each call leaves exactly one banner, even when it
        // runs again after a status change.
        linearFreezeLayout.removeAllViews()
        // The view is inflated with a null parent, hence the suppressed lint warning, so its root
        // layout params come from the container's defaults at addView.
        val freezeView = LayoutInflater.from(context)
            .inflate(R.layout.layout_user_freeze_status, null)
        val tvTake = freezeView.findViewById<TextView>(R.id.tvTake)
        val tvRetake = freezeView.findViewById<TextView>(R.id.tvRetake)
        val linearRetake = freezeView.findViewById<LinearLayout>(R.id.linearRetake)
        val linearChecking = freezeView.findViewById<LinearLayout>(R.id.linearChecking)
        // Statuses "3" and "4" show the same state; "0" or any unknown value leaves every part at
        // its XML default visibility.
        when (resourceStatus) {
            "1" -> {
                //显示待上传
                tvTake.isVisible = true
                linearChecking.isVisible = false
                linearRetake.isVisible = false
            }

            "2" -> {
                tvTake.isVisible = false
                linearChecking.isVisible = true
                linearRetake.isVisible = false
            }

            "3" -> {
                tvTake.isVisible = false
                linearChecking.isVisible = false
                linearRetake.isVisible = true
            }

            "4" -> {
                tvTake.isVisible = false
                linearChecking.isVisible = false
                linearRetake.isVisible = true
            }
        }

        tvTake.clickWithTrigger {
            takeListener.toTake()
        }

        // Retake calls the same callback as take, so the listener gets no hint of which of the two
        // was tapped.
        tvRetake.clickWithTrigger {
            takeListener.toTake()
        }

        linearFreezeLayout.addView(freezeView)
    }
}
