/*
 * Draws four wave lines that scroll sideways without end and grow taller with recent volume. The
 * endless animator started in init moves mOffsetX and redraws on every frame. setVolume runs a
 * short rise-and-fall animation on the volume field. onDraw reads both values and rebuilds every
 * path on each frame. Paths, offsets and widths are matched by index 0..3, so the three lists must
 * stay the same length.
 */
package com.lanvozo.shipper.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class RecordingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(
    context, attrs, defStyleAttr
) {


    private val maxVolume = 160f
    private val mOffsetYList = listOf(-10, 30, -15, 20)
    private val itemWidthList = listOf(600, 700, 750, 650)

    private var mOffsetX = 0
    private var pathList: MutableList<Path> = mutableListOf()
    private var paint: Paint? = null
    private var mAnimator: ValueAnimator? = null
    private var volumeAnimator: ValueAnimator? = null
    private var volume = 0

    init {
        paint = Paint()
        paint!!.color = Color.parseColor("#000000")
        paint!!.style = Paint.Style.STROKE
        paint!!.strokeWidth = 5f
        for (i in 0..3) {
            pathList.add(Path())
        }

        // The widest item is 750, so the offset climbs from 0 to 750 every 3 seconds and then
        // starts again.
        mAnimator = ValueAnimator.ofInt(0, itemWidthList.max()!!).apply {
            interpolator = LinearInterpolator()
            duration = 3000L
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                mOffsetX = it.animatedValue as Int
                invalidate()
            }
            start()
        }

    }


    override fun onDraw(canvas: Canvas) {

        val centerY = height / 2
        pathList.forEachIndexed { index, item ->
            var itemVolume = 1 + volume / maxVolume
            val itemWidth = itemWidthList[index]
            val y = mOffsetYList[index]
            // Narrower waves shift less: the 600 item gets 600/750 = 0.8 of the offset.
            val multiple = itemWidth / itemWidthList.max()!!.toFloat()
            var mulY = 1
            // Lines with a non-positive Y offset bow the other way first, so neighbouring lines
            // don't move in step.
            if (y <= 0) mulY = -1
            // The line starts one wavelength off-screen. At the end of a cycle the 600 item has
            // moved 750 * 0.8 = 600, exactly one wavelength, so the jump back to 0 can't be seen.
            val startX = -itemWidth + mOffsetX * multiple
            item.reset()
            item.moveTo(startX, centerY + y.toFloat())
            // Each pass draws one full wavelength as two half-arcs, so the path runs past both
            // edges of the view.
            for (i in -itemWidth..(width + itemWidth) step  itemWidth) {
                item.rQuadTo((itemWidth / 4).toFloat(), -(centerY / 2).toFloat() * mulY * itemVolume, itemWidth / 2f, 0f)
                item.rQuadTo(
                    (itemWidth / 4).toFloat(),
                    (centerY / 2).toFloat() * mulY * itemVolume,
                    itemWidth / 2f,
                    0f
                )
            }
            canvas.drawPath(item, paint!!)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching cancels the animator, so this restarts scrolling when the view returns.
        if (mAnimator?.isStarted == false) mAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        mAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    fun setVolume(volume: Int) {
        if (volumeAnimator == null) {
            // The first call rises from 0 to the given volume and back to 0 within 500 ms. Redraws
            // come only from the scrolling animator's frames.
            volumeAnimator = ValueAnimator.ofInt(0, volume, 0).apply {
                interpolator = LinearInterpolator()
                duration = 500
                addUpdateListener { this@RecordingView.volume = it.animatedValue as Int }
            }
        } else {
            // Later calls start from the current animated volume, so a new level doesn't snap back
            // to 0 first.
            volumeAnimator?.setIntValues(this@RecordingView.volume, volume, 0)
        }
        volumeAnimator?.start()
    }
}
