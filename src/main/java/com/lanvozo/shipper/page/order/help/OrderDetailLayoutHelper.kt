/*
 * Builds a row of rounded text buttons inside the given LinearLayout from a list of
 * BottomButtonConfig. A caller may set mUnhandleCall, then calls start. start reverses the list,
 * removes the cancel entry and keeps at most maxChilds() entries for inline display. It passes the
 * rest to mUnhandleCall, then addChildView adds one TextView per kept entry, built by adapter.
 */
package com.lanvozo.shipper.page.order.help

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.utils.clickWithTrigger
import com.jm.shapewidget.widget.shapewidget.GradientDrawableBuilder

/**
 * space is the left margin in pixels between neighbouring buttons; linerlayout is cleared and
 * refilled on every start.
 */
class OrderDetailLayoutHelper(val linerlayout: LinearLayout, val space: Int) {

    val padding = SizeUtils.dp2px(12f)
    val redius = SizeUtils.dp2px(10f)
    val mStrokeW = SizeUtils.dp2px(1f)

    lateinit var childButtonConfigs: List<BottomButtonConfig>
    /**
     * Receives the overflow entries plus the cancel entry; if it is null when start runs, those
     * entries are not handed anywhere.
     */
    var mUnhandleCall: CallBack<List<BottomButtonConfig>>? = null


    fun start(list: List<BottomButtonConfig>) {
        linerlayout.removeAllViews()
        // Reversing moves the input's first entries to the end, which is the part kept inline
        // below.
        var showList = list.reversed().toMutableList()
        // The cancel button is never shown inline; it is handed to mUnhandleCall instead
        val cancelShip =
            showList.find { it.text == "取消订单" || it.text == "取消货源" }
        cancelShip?.let {
            showList.remove(it)
        }
        // Keeps the last maxChilds() entries; for example, input [A,B,C,D,E] reverses to
        // [E,D,C,B,A], so C, B, A are shown in that order.
        childButtonConfigs =
            if (showList.size > maxChilds()) showList.subList(
                showList.size - maxChilds(),
                showList.size
            ) else
                showList
        // Continuing the example, un becomes [E,D] and the cancel entry, if found, is appended;
        // with three or fewer entries un holds only the cancel entry or nothing.
        if (mUnhandleCall != null) {
            var un = mutableListOf<BottomButtonConfig>()
            if (childButtonConfigs.isNotEmpty()) {
                if (showList.size>childButtonConfigs.size) {
                    un = if ((showList.size - childButtonConfigs.size) > 0)
                        showList.subList(0, showList.size - childButtonConfigs.size)
                            .toMutableList()
                    else showList.subList(0, childButtonConfigs.size - 1)
                        .toMutableList()
                }
            }
            cancelShip?.let {
                un.add(it)
            }
            mUnhandleCall?.call(un)
        }
        addChildView()
    }


    private fun addChildView() {
        childButtonConfigs.forEachIndexed { index, bottomButtonConfig ->
            adapter(bottomButtonConfig).also {
                val param = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    // Only the first button sits flush; each later one is offset by space.
                    this.setMargins(if (index == 0) 0 else space, 0, 0, 0)
                }
                linerlayout.addView(it, param)
            }
        }
    }


    private fun adapter(bottomButtonConfig: BottomButtonConfig): View {
        return TextView(linerlayout.context).apply {
            text = bottomButtonConfig.text
            minEms = 4
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            // Highlighted buttons get a color_ff9b00 fill with white text; the others get a 1dp
            // color_979797 outline and keep the default text color.
            if (bottomButtonConfig.isHightLight) {
                var back =
                    GradientDrawableBuilder().corners(GradientDrawableBuilder.CornersConfig(redius))
                        .color(ContextCompat.getColor(linerlayout.context, R.color.color_ff9b00))
                        .build()

                background = back
                setTextColor(-0x1)
            } else {
                var back =
                    GradientDrawableBuilder().corners(GradientDrawableBuilder.CornersConfig(redius))
                        .stroke(
                            GradientDrawableBuilder.StrokeConfig(
                                mStrokeW,
                                ContextCompat.getColor(linerlayout.context, R.color.color_979797)
                            )
                        )
                        .build()

                background = back
            }
            // A null runnable replaces the background chosen above with a color_999999 fill and
            // attaches no click handler, so the button takes this style even when highlighted.
            if (bottomButtonConfig.buttonRunnable == null) {
                var back =
                    GradientDrawableBuilder().corners(GradientDrawableBuilder.CornersConfig(redius))
                        .color(ContextCompat.getColor(linerlayout.context, R.color.color_999999))
                        .build()

                background = back
                setTextColor(-0x1)
            } else {
                clickWithTrigger {
                    bottomButtonConfig.buttonRunnable!!.run()
                }
            }
        }
    }

    /**
     * Caps the number of inline buttons in start; entries beyond it go to mUnhandleCall.
     */
    fun maxChilds() = 3

    class BottomButtonConfig(
        var text: String,
        var isHightLight: Boolean,
        var buttonRunnable: Runnable?,
    )
}
