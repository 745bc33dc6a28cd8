/*
 * Holds a single process-wide fixed thread pool, created when the class loads, and runs submitted
 * tasks on it.
 */
package com.lanvozo.shipper.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池操作类
 */
public class ThreadPoolManager {
    private final static ThreadPoolManager S_THREAD_POOL_MANAGER = new ThreadPoolManager();

    public static ThreadPoolManager getInstance() {
        return S_THREAD_POOL_MANAGER;
    }

    private final ExecutorService mThreadPool;

    private ThreadPoolManager() {
        // One worker per available processor; tasks beyond that count wait in the pool's queue.
        mThreadPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    }

    public void submit(Runnable runnable) {
        // Uses execute, so no Future is returned and the caller cannot wait for or cancel the
        // task.
        mThreadPool.execute(runnable);
    }
}
