/*
 * One shared stateless instance, so every caller can reuse the same object as its click handler.
 */
package com.lanvozo.shipper.page.order.details.snatch

import com.jm.shapewidget.widget.shapewidget.ShapeConstraintLayout

/**
 * 空操作的点击回调。
 */
internal object ShapeConstraintLayoutNoopClick : (ShapeConstraintLayout) -> Unit {
    override fun invoke(it: ShapeConstraintLayout) {

    }
}
