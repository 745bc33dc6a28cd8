/*
 * Runs named tasks in dependency order and blocks the caller until all of them finish. Names and
 * their dependency lists are registered first. start() then sorts them topologically and wraps
 * each task from the factory. It links every wrap to its dependents and to this project,
 * dispatches them all, and waits on a latch that each completion counts down.
 */
package com.jm.utilcodelibrary.anchor

import java.util.ArrayDeque
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * 一个项目中所有的Anchor
 */
class AnchorProject : Completeable {

    private lateinit var factory: AnchorTaskFactory
    /**
     * Maps each task name to the names it depends on; the list size becomes that wrap's latch
     * count.
     */
    private val mapAnchorTask = mutableMapOf<String, MutableList<String>>()
    private val listAnchorTasks = mutableListOf<String>()
    /**
     * Filled in sorted order, so iterating it dispatches tasks in topological order.
     */
    private val mTaskWraps = mutableMapOf<String, AnchorTaskWrap>()

    /**
     * Runs the task on the thread that called start(), so dispatch does not continue until that
     * task returns.
     */
    private val mainExecutor = Executor {
        it.run()
    }

    private val workThreadExecutor: Executor = Executors.newCachedThreadPool()
    private lateinit var countDownLatch: CountDownLatch

    fun addAnchorTask(name: String): AnchorProject {
        mapAnchorTask[name] = mutableListOf()
        listAnchorTasks.add(name)
        return this
    }

    fun factory(factory: AnchorTaskFactory): AnchorProject {
        this.factory = factory
        return this
    }

    /**
     * The name must already be registered through addAnchorTask, otherwise the !! throws.
     */
    fun dependAnchorTask(name: String, dependends: List<String>): AnchorProject {
        mapAnchorTask[name]!!.addAll(dependends)
        return this
    }

    fun start() {
        sortAnchorTask(mapAnchorTask).forEach {
            val task = factory.create(it)
            val size = mapAnchorTask[it]!!.size
            val wrap = AnchorTaskWrap(size, task)
            mTaskWraps[it] = wrap
        }

        // 建立好启动图
        mTaskWraps.forEach { entity ->
            mapAnchorTask.forEach {
                // Each task that lists this entry's name among its dependencies is notified when
                // this entry completes.
                if (it.value.contains(entity.key))
                    entity.value.addCompleteAbleListenner(mTaskWraps[it.key]!!)
            }
            // The project listens too, so each finished task counts down the project latch once.
            entity.value.addCompleteAbleListenner(this)
        }
        onStart()
        mTaskWraps.forEach { entity ->
            val value = entity.value
            if (value.isRunOnMainThread()) {
                value.execute(mainExecutor)
            } else {
                value.execute(workThreadExecutor)
            }
        }
        // A fast task's onComplete may create the latch first; both paths are synchronized, so
        // only one latch is made.
        initCDL()
        countDownLatch.await()
        onFinish()
    }

    private fun onStart() {
        Monitor.instance.start("AnchorProject", "开始")
    }


    private fun onFinish() {
        mapAnchorTask.clear()
        listAnchorTasks.clear()
        mTaskWraps.clear()
        Monitor.instance.stop("AnchorProject", "结束")
    }


    @Synchronized
    private fun initCDL() {
        if (!::countDownLatch.isInitialized) {
            countDownLatch = CountDownLatch(listAnchorTasks.size)
        }
    }

    /**
     * In-degree is the dependency count; names at zero are queued, and each polled name lowers the
     * degree of every name listing it. Example: A with none and B depending on A gives A=0, B=1;
     * polling A drops B to 0, so the result is [A, B].
     */
    private fun sortAnchorTask(mapAnchorTask: Map<String, List<String>>): MutableList<String> {
        val degree = mutableMapOf<String, Int>()
        mapAnchorTask.forEach {
            degree[it.key] = it.value.size
        }
        val result = mutableListOf<String>()
        val poll = ArrayDeque<String>()
        degree.forEach {
            if (it.value == 0)
                poll.add(it.key)
        }
        while (poll.isNotEmpty()) {
            val poll1 = poll.poll()!!
            result.add(poll1)
            mapAnchorTask.forEach {
                if (it.value.contains(poll1)) {
                    degree[it.key] = degree[it.key]!! - 1
                    if (degree[it.key] != null && degree[it.key] == 0)
                        poll.add(it.key)
                }

            }
        }

        // Names left over never reached zero, as with a cycle or a dependency on an unregistered
        // name.
        if (result.size != degree.size) {
            throw Exception("不能有环")
        }
        return result
    }


    @Synchronized
    override fun onComplete() {
        initCDL()
        countDownLatch.countDown()
    }
}
