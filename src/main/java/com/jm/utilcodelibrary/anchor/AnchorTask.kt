/*
 * Contract for one unit of work and whether it runs on the calling thread.
 */
package com.jm.utilcodelibrary.anchor

interface AnchorTask {
    fun isRunOnMainThread(): Boolean
    fun action()
}
