/*
 * Shares one Timer across all callers for delayed one-shot tasks.
 */
package com.lanvozo.shipper.utils

import java.util.Timer
import java.util.TimerTask

class TimerUtils {
    companion object {
        /**
         * A single background thread runs every scheduled task in turn, so a slow task delays the
         * others.
         */
        private val timer: Timer = Timer()

        /**
         * 执行单次任务
         * @param delayTime 延迟时间：毫秒
         */
        fun doOnceTimer(timerTask: TimerTask, delayTime: Long) {
            getTimer().schedule(timerTask, delayTime)
        }


        fun getTimer(): Timer {
            return timer
        }
    }
}
