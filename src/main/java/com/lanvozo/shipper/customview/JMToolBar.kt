/*
 * Draws a fixed-height title bar whose parts are built only when first needed: a centered bold
 * title, a navigation button at the start edge and a row of action views at the end edge. Each
 * setter calls an ensure helper, which creates its child once, adds it to this layout and keeps it
 * in a lateinit field for later calls. The title can also come from the barTitleText XML
 * attribute.
 */
package com.lanvozo.shipper.customview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.lanvozo.shipper.R
import me.jessyan.autosize.utils.AutoSizeUtils

class JMToolBar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attributeSet, defStyleAttr) {

    /**
     * Bar height in pixels that onMeasure forces when the parent gives only an upper bound.
     */
    private var actionbarHeight: Int = context.resources.getDimensionPixelSize(R.dimen.jmtoolbarHeight)
    /**
     * Lets getTitle return a String; stays empty until setTitle is called.
     */
    private var titleStr = ""
    private lateinit var actionlinerlayout: LinearLayout

    private var mTitleTextColor: Int = Color.BLACK

    private lateinit var mNavButtonView: ImageButton
    private lateinit var mTitleTextView: TextView


    /**
     * Must stay below the property declarations: Kotlin runs initializers in source order, and
     * setTitle here reads mTitleTextColor through ensureTitle. The typed array is recycled once
     * the title is read.
     */
    init {
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.JMToolBar)
        a.getString(R.styleable.JMToolBar_barTitleText)?.let { setTitle(it) }
        a.recycle()
    }

    private fun ensureHeight(context: Context) {
        actionbarHeight = context.resources.getDimensionPixelSize(R.dimen.jmtoolbarHeight)
        val typedValue = TypedValue()
        if (context.theme
                .resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionbarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data,
                    context.resources.displayMetrics)
        }
    }

    fun setTitle(title: CharSequence) {
        ensureTitle()
        titleStr = title.toString()
        mTitleTextView.text = title
    }


    fun getTitle(): String {
        return titleStr
    }

    fun setTitleTextColor(color: Int) {
        mTitleTextColor = color
        // Before any setTitle there is no TextView yet, so only the stored color changes and
        // ensureTitle applies it later.
        if (this::mTitleTextView.isInitialized) {
            mTitleTextView.setTextColor(color)
        }
    }

    fun setNavigationIcon(icon: Drawable?) {
        ensureNavButtonView()
        mNavButtonView.setImageDrawable(icon)
    }


    fun setNavigationIconListener(mOnClickListener: OnClickListener) {
        ensureNavButtonView()
        mNavButtonView.setOnClickListener(mOnClickListener)
    }

    fun addAction(view: View) {
        ensureActionLinerLayout()

        // The first action sits flush; each later one gets a 5dp start margin, e.g. three actions
        // get margins of 0, 5 and 5 dp.
        if (actionlinerlayout.childCount == 0) {
            actionlinerlayout.addView(view)
        } else {
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.marginStart = SizeUtils.dp2px(5f)
            actionlinerlayout.addView(view, params)
        }
    }

    fun clearActions() {
        // Does nothing if called before any addAction, because the lateinit layout is created only
        // there.
        if (this::actionlinerlayout.isInitialized && actionlinerlayout.childCount > 0) {
            actionlinerlayout.removeAllViews()
        }
    }


    private fun ensureActionLinerLayout() {
        if (!this::actionlinerlayout.isInitialized) {
            // Anchored to the end edge and vertically centered with a 10dp end margin; actions
            // appear inside it in addAction order.
            actionlinerlayout = LinearLayout(context)
            val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            params.addRule(ALIGN_PARENT_END)
            params.addRule(CENTER_VERTICAL)
            params.marginEnd = SizeUtils.dp2px(10f)
            actionlinerlayout.setVerticalGravity(Gravity.NO_GRAVITY)
            actionlinerlayout.gravity=Gravity.CENTER_VERTICAL
            actionlinerlayout.layoutParams = params
            addView(actionlinerlayout)
        }
    }

    private fun ensureNavButtonView() {
        if (!this::mNavButtonView.isInitialized) {
            mNavButtonView =
                ImageButton(context, null, 0)
            val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            params.addRule(ALIGN_PARENT_START)
            params.addRule(CENTER_VERTICAL)
            val padding = SizeUtils.dp2px(8f)
            params.marginStart = SizeUtils.dp2px(2f)
            mNavButtonView.setPadding(padding, padding, padding, padding)
            mNavButtonView.layoutParams = params
            addView(mNavButtonView)
        }
    }

    private fun ensureTitle() {
        if (!this::mTitleTextView.isInitialized) {
            mTitleTextView = TextView(context)
            // Capped at 200dp and kept to one line, so a long title is cut with an ellipsis at the
            // end.
            mTitleTextView.maxWidth = AutoSizeUtils.dp2px(context, 200f)
            mTitleTextView.paint.typeface = Typeface.DEFAULT_BOLD
            mTitleTextView.setSingleLine()
            mTitleTextView.ellipsize = TextUtils.TruncateAt.END
            mTitleTextView.setTextColor(mTitleTextColor)
            mTitleTextView.setTextSize(18f)
            val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            // Centered in the whole bar, not in the space between the navigation button and the
            // actions.
            params.addRule(CENTER_IN_PARENT)
            mTitleTextView.layoutParams = params
            addView(mTitleTextView)

        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A height given as AT_MOST, as with wrap_content under a bounded parent, becomes exactly
        // actionbarHeight; EXACTLY and UNSPECIFIED specs pass through unchanged.
        super.onMeasure(
            widthMeasureSpec, if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST)
                MeasureSpec.makeMeasureSpec(actionbarHeight, MeasureSpec.EXACTLY)
            else
                heightMeasureSpec
        )
    }
}
