/*
 * Callback a finished task uses to signal its dependents and the project.
 */
package com.jm.utilcodelibrary.anchor

interface Completeable {
    fun onComplete()
}
