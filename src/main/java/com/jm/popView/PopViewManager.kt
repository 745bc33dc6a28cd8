/*
 * Collects pop-up settings through chained setters into one PopViewConfig, then create() builds a
 * PopView from them and fills it with a PopGeneratorView's content. The manager listens to the
 * PopView, so the generator references it from create() until onDismiss.
 */
package com.jm.popView

import android.view.View

class PopViewManager :
    OnPopListener {
    private val mPopViewConfig = PopViewConfig()
    private var generatorView: PopGeneratorView? = null

    /**
     * popLocation, targetView and the generator have no defaults and must be set before create().
     */
    init {
        mPopViewConfig.offsetY = 0
        mPopViewConfig.offsetX = 0
        mPopViewConfig.viewIsFloating = false
    }

    fun setPopLocation(popLocation: PopLocation): PopViewManager {
        mPopViewConfig.popLocation = popLocation
        return this
    }

    fun setTargetView(targetView: View): PopViewManager {
        mPopViewConfig.targetView = targetView
        return this
    }

    fun setIsFloating(isFloating: Boolean): PopViewManager {
        mPopViewConfig.viewIsFloating = isFloating
        return this
    }


    fun setOffset(offsetX: Int, offsetY: Int): PopViewManager {
        mPopViewConfig.offsetX = offsetX
        mPopViewConfig.offsetY = offsetY
        return this
    }

    fun setPopAnyWhereGenerator(generatorView: PopGeneratorView): PopViewManager {
        this.generatorView = generatorView
        return this
    }

    fun create(): PopView {
        // A missing setting throws NullPointerException before any view is built; location and
        // target are checked before the generator.
        checkPopViewConfig()
        checkPopAnyWhere()
        val popView = PopView(mPopViewConfig.targetView!!.context)
        popView.setConfig(mPopViewConfig)
        popView.setOnPopListener(this)
        // The PopView is the parent passed to the generator.
        val view = generatorView!!.generator(popView)
        generatorView!!.mPopView = popView
        popView.setContent(view)
        return popView
    }

    private fun checkPopAnyWhere() {
        if (generatorView == null) {
            throw NullPointerException("generatorView must set")
        }
    }

    private fun checkPopViewConfig() {
        if (mPopViewConfig.popLocation == null) {
            throw NullPointerException("popLocation must set")
        }
        if (mPopViewConfig.targetView == null) {
            throw NullPointerException("targetView must set")
        }
    }

    override fun onShow() {

    }

    override fun onDismiss() {
        // Assumes create() has already set a generator.
        generatorView!!.mPopView = null
    }
}
