/*
 * Holds optional background settings and applies them to a new GradientDrawable in build(). Each
 * setter stores one value and returns the builder for chaining, with a later call overwriting an
 * earlier one; unset values are skipped at build time, leaving the drawable's own defaults.
 * StrokeConfig and CornersConfig are read-only value holders, each with a shorter constructor for
 * the common case.
 */
package com.jm.shapewidget.widget.shapewidget

import android.graphics.drawable.GradientDrawable

/**
 * 生成Shape的Drawable，并返回GradientDrawable用于进一步设置其他属性
 */
internal class GradientDrawableBuilder {

    /**
     * All four stay null until the matching setter runs.
     */
    private var shape: Int? = null
    private var color: Int? = null
    private var mStrokeConfig: StrokeConfig? = null
    private var mCorners: CornersConfig? = null

    class StrokeConfig {

        val width: Int
        val color: Int
        val dashWidth:Int?
        val dashGap:Int?

        constructor(width: Int, color: Int) : this(width, color, null, null)

        /**
         * Null dash values mean a solid line; build() turns them into 0.
         */
        constructor(width: Int, color: Int, dashWidth: Int?, dashGap: Int?) {
            this.width = width
            this.color = color
            this.dashWidth = dashWidth
            this.dashGap = dashGap
        }
    }

    /**
     * GradientDrawable只能设置左上、右上、右下、左下
     */
    class CornersConfig {

        val topLeftRadius: Int
        val topRightRadius: Int
        val bottomRightRadius: Int
        val bottomLeftRadius: Int

        /**
         * Uses one radius for all four corners.
         */
        constructor(radius: Int) : this(radius, radius, radius, radius)

        constructor(
            topLeftRadius: Int,
            topRightRadius: Int,
            bottomRightRadius: Int,
            bottomLeftRadius: Int
        ) {
            this.topLeftRadius = topLeftRadius
            this.topRightRadius = topRightRadius
            this.bottomRightRadius = bottomRightRadius
            this.bottomLeftRadius = bottomLeftRadius
        }
    }

    fun color(color: Int): GradientDrawableBuilder {
        this.color = color
        return this
    }

    //设置四个角圆角
    fun corners(mCorners: CornersConfig): GradientDrawableBuilder {
        this.mCorners = mCorners
        return this
    }

    //描边
    fun stroke(mStrokeConfig: StrokeConfig): GradientDrawableBuilder {
        this.mStrokeConfig = mStrokeConfig
        return this
    }

    //shape
    fun shape(shape: Int): GradientDrawableBuilder {
        this.shape = shape
        return this
    }

    fun build(): GradientDrawable {

        val drawable = GradientDrawable()

        color?.let {
            //背景颜色
            drawable.setColor(it)
        }

        // Per-corner radii go through cornerRadii, which expects pairs in the order top-left,
        // top-right, bottom-right, bottom-left.
        mCorners?.let {
            // 注意 顺序不能错
            val topLeftRadius = it.topLeftRadius.toFloat()
            val topRightRadius = it.topRightRadius.toFloat()
            val bottomLeftRadius = it.bottomLeftRadius.toFloat()
            val bottomRightRadius = it.bottomRightRadius.toFloat()
            val radii = getCornerRadii(
                topLeftRadius,
                topRightRadius,
                bottomLeftRadius,
                bottomRightRadius
            )
            drawable.cornerRadii = radii
        }

        mStrokeConfig?.let {
            val strokeWidth = it.width
            val strokeColor = it.color
            // A dash width of 0 makes setStroke draw a solid line, so an undashed StrokeConfig
            // yields a plain border.
            val dashWidth = it.dashWidth?.toFloat()?:0f
            val dashGap = it.dashGap?.toFloat()?:0f
            drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap)
        }

        // Left as GradientDrawable's default shape when shape() was never called.
        shape?.let {
            drawable.shape = it
        }

        return drawable
    }

    /**
     * Each corner needs an x and a y radius, so every value is written twice to make the
     * eight-entry array; arguments arrive as top-left, top-right, bottom-left, bottom-right but
     * are laid out with bottom-right before bottom-left.
     */
    private fun getCornerRadii(
        topLeftRadius: Float,
        topRightRadius: Float,
        bottomLeftRadius: Float,
        bottomRightRadius: Float,
    ): FloatArray {
        // cornerRadius，该数组中的每个值表示对应拐角的左上，右上，右下和左下角的半径
        return floatArrayOf(
            topLeftRadius,
            topLeftRadius,
            topRightRadius,
            topRightRadius,
            bottomRightRadius,
            bottomRightRadius,
            bottomLeftRadius,
            bottomLeftRadius
        )
    }
}
