/*
 * Finish handler contract: isHandle decides whether it claims the finish, and run then handles it.
 */
package com.lanvozo.shipper.utils.finishhand

interface FinishCallback {

    fun run()

    fun isHandle(): Boolean
}
