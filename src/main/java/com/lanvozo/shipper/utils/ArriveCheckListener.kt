/*
 * Callback that receives a nullable ArrivalsEntity through need2Next.
 */
package com.lanvozo.shipper.utils

import com.lanvozo.shipper.bean.ArrivalsEntity

/**
 * 到达检查
 */
interface ArriveCheckListener {
    fun need2Next(arrivalsEntity: ArrivalsEntity?)
}
