/*
 * Routes a finish request to the first registered callback that claims it, and to the fallback
 * runnable given at construction when none does. Each callback is stored inside a lifecycle-bound
 * wrapper. The wrapper observes its owner and removes itself from the shared list on ON_DESTROY,
 * so a callback stays registered only while its owner lives.
 */
package com.lanvozo.shipper.utils.finishhand

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.LinkedList

/**
 * des:finish的时候转发,运行(FinishCallback)=>(runnable)
 */
class OnFinishDispatcher constructor(private val runnable: Runnable) {
    /**
     * Keeps insertion order, so earlier registrations are asked first.
     */
    private val mOnFinishCallbacks = LinkedList<FinishCallback>()

    fun dispatchFinish() {
        // Stops at the first claiming callback. With A (isHandle false) then B (true), only B.run
        // executes and the fallback is skipped.
        for (finishCallback in mOnFinishCallbacks) {
            if (finishCallback.isHandle()) {
                finishCallback.run()
                return
            }
        }
        runnable.run()
    }

    fun addFinishCallback(mLifecycleOwner: LifecycleOwner, mFinishCallback: FinishCallback) {
        // A destroyed owner is skipped, so no wrapper is kept for it.
        if(mLifecycleOwner.lifecycle.currentState==Lifecycle.State.DESTROYED){
            return
        }

        mOnFinishCallbacks.add(LifecycleOnFinishCallback(mLifecycleOwner, mFinishCallback))
    }

    fun removeCallBack(mFinishCallback: FinishCallback) {

        val iterator = mOnFinishCallbacks.iterator()

        while (iterator.hasNext()) {
            val next = iterator.next()
            // Matches by equality of the wrapped callback and removes only the first match.
            if (next is LifecycleOnFinishCallback && next.mFinishCallback == mFinishCallback) {
                iterator.remove()
                return
            }
        }

    }

    /**
     * Inner class so it can reach the dispatcher's list and remove itself from it.
     */
    private inner class LifecycleOnFinishCallback constructor(
        mLifecycleOwner: LifecycleOwner,
        val mFinishCallback: FinishCallback
    ) :
        FinishCallback, LifecycleEventObserver {

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY)
                mOnFinishCallbacks.remove(this)
        }

        /**
         * Subscribes to the owner's lifecycle as soon as it is created, so that ON_DESTROY can
         * later remove this wrapper.
         */
        init {
            mLifecycleOwner.lifecycle.addObserver(this)
        }

        override fun run() {
            this.mFinishCallback.run()
        }

        override fun isHandle(): Boolean {
            return mFinishCallback.isHandle()
        }

    }

}
