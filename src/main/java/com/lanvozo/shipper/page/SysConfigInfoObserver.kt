/*
 * A singleton function object that receives SysConfigInfo and runs an empty body.
 */
package com.lanvozo.shipper.page

import com.lanvozo.shipper.bean.SysConfigInfo

internal object SysConfigInfoObserver : (SysConfigInfo) -> Unit {
    override fun invoke(info: SysConfigInfo) {
    }
}
