/*
 * Creates the task for a registered name when AnchorProject starts.
 */
package com.jm.utilcodelibrary.anchor

interface AnchorTaskFactory {
    fun create(name: String): AnchorTask
}
