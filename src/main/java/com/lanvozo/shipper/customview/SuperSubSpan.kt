/*
 * Adds to the paint's baseline shift based on the span's own font metrics, the same way for
 * measuring and for drawing.
 */
package com.lanvozo.shipper.customview

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Where [SuperSubSpan] places its smaller text against the line: top, middle or bottom. */
enum class SubSpanType { TOP, CENTER, BOTTOM }

/**
 * Shifts a smaller run of text (such as the district after a big city name) so it sits at the
 * top, the middle or the bottom of the larger text.
 */
class SuperSubSpan(private val type: SubSpanType) : MetricAffectingSpan() {

    override fun updateDrawState(tp: TextPaint) = shift(tp)

    override fun updateMeasureState(tp: TextPaint) = shift(tp)

    private fun shift(tp: TextPaint) {
        val fm = tp.fontMetrics
        // Ascent is negative, so negative shifts move the text up. For example, ascent -28 and
        // descent 7 give -14 for TOP and -5 for CENTER (-21 / 4, truncated), while BOTTOM keeps
        // the baseline.
        tp.baselineShift += when (type) {
            SubSpanType.TOP -> (fm.ascent / 2).toInt()
            SubSpanType.CENTER -> ((fm.ascent + fm.descent) / 4).toInt()
            SubSpanType.BOTTOM -> 0
        }
    }
}
