/*
 * Holds back a task until its dependencies finish. run() waits on a latch sized by the dependency
 * count, then performs the action. It then notifies every listener added, meaning each dependent
 * wrap and the project.
 */
package com.jm.utilcodelibrary.anchor

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

class AnchorTaskWrap(val denpendSize: Int, val anchorTask: AnchorTask) : AnchorTask, Runnable, Completeable {
    /**
     * A count of zero lets run() proceed at once.
     */
    private val countDownLatch: CountDownLatch by lazy {
        CountDownLatch(denpendSize)
    }

    private val mCompleteables = mutableListOf<Completeable>()

    fun addCompleteAbleListenner(mCompleteable: Completeable) {
        this.mCompleteables.add(mCompleteable)
    }

    fun execute(executor: Executor) {
        executor.execute(this)
    }


    override fun run() {
        countDownLatch.await()
        action()
        mCompleteables.forEach {
            it.onComplete()
        }
    }

    override fun isRunOnMainThread(): Boolean {
        return anchorTask.isRunOnMainThread()
    }

    override fun action() {
        anchorTask.action()
    }

    @Synchronized
    override fun onComplete() {
        countDownLatch.countDown()
    }

}
