/*
 * Switches a FrameLayout between its single original child and views supplied by StateCallBack
 * objects. The original child stays at index 0 and is hidden or shown, and a state's view is added
 * after it. Control is the public entry: callbacks are registered under string tags and picked by
 * showTag, or the layout goes back with showOriginal. Every switch goes through setStateCallBack,
 * which detaches the old callback, attaches the new one and then swaps views. mDefCallBack must be
 * set first, either by onFinishInflate after XML inflation or by wrapView in code.
 */
package com.jm.shapewidget.widget.stateui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.NestedScrollingChild

class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), NestedScrollingChild {

    private lateinit var mDefCallBack: DefCallBack
    private var mShowStateListenner: ShowStateListenner? = null

    companion object {

        /**
         * Puts a StateLayout into the view's old slot in its parent, with the same index, layout
         * params and id, and moves the view inside it at full size. The view must already have a
         * ViewGroup parent, or the cast fails.
         */
        fun wrapView(view: View): StateLayout {
            val viewGroup = view.parent as ViewGroup
            val layoutParams = view.layoutParams
            val id = view.id

            var index = 0
            val childCount = viewGroup.childCount
            for (i in 0 until childCount) {
                if (viewGroup.getChildAt(i) == view) {
                    index = i
                    break
                }
            }

            val statusView = StateLayout(view.context)
            statusView.apply {
                this.layoutParams = layoutParams
                this.id = id
            }

            viewGroup.removeViewAt(index)
            statusView.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            viewGroup.addView(statusView, index)

            statusView.mDefCallBack = DefCallBack(view)
            return statusView
        }

    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The original content must be the only child, because replaceCallBack treats index 0 as
        // the original and anything after it as a state view.
        if (childCount != 1) {
            throw RuntimeException("有且只能有一个childView")
        }

        val childAt = getChildAt(0)
        mDefCallBack = DefCallBack(childAt)

    }

    private fun showOriginal() {
        setStateCallBack(mDefCallBack, null)
    }

    fun setStateCallBack(callBack: StateCallBack, attachData: Any?) {

        // Showing the state that is already current does nothing, so its view is not rebuilt and
        // detach/attach do not run again.
        if(callBack == curCallbacks) return

        curCallbacks?.detach()
        callBack.attach(control)
        curCallbacks = callBack

        replaceCallBack(callBack, attachData)

    }

    private var curCallbacks: StateCallBack? = null

    /**
     * Children after index 0 belong to the previous state and are removed before the next one is
     * shown. The original is made INVISIBLE rather than GONE, so it still takes its layout space
     * under the state view.
     */
    private fun replaceCallBack(callback: StateCallBack, attachData: Any?) {

        if (callback == mDefCallBack) {
            for (i in 1 until childCount) {
                removeViewAt(i)
            }
            getChildAt(0).visibility = View.VISIBLE
        } else {
            for (i in 1 until childCount) {
                removeViewAt(i)
            }
            getChildAt(0).visibility = View.INVISIBLE

            // The view is built once per callback and reused, so attachData only reaches
            // createView the first time that callback is shown.
            if (callback.view == null) {
                callback.view = callback.createView(this, attachData)
            }
            addView(callback.view!!)
            // The listener fires only for non-default states, so a return to the original view is
            // never reported through onShow.
            mShowStateListenner?.onShow(callback)
        }
    }




    interface ShowStateListenner {
        fun onShow(callBack: StateCallBack)
    }

    val control = Control()

    /**
     * Tags map to callbacks, and adding a callback under an existing tag replaces the earlier one.
     */
    inner class Control {

        private val maps = mutableMapOf<String, StateCallBack>()

        private fun setStateCallBack(callBack: StateCallBack, attachData: Any?) {
            this@StateLayout.setStateCallBack(callBack, attachData)
        }

        fun showOriginal() {
            this@StateLayout.showOriginal()
        }

        fun setShowCallListenner(mShowStateListenner: ShowStateListenner) {
            this@StateLayout.mShowStateListenner = mShowStateListenner
        }


        fun addCallBack(tag: String, callBack: StateCallBack) {
            maps[tag] = callBack
        }

        fun showTag(tag: String, attachData: Any? = null) {
            // An unregistered tag is ignored and the current state stays on screen.
            val callBack = maps[tag]
            if (callBack != null) {
                setStateCallBack(callBack, attachData)
            }
        }


    }


}
