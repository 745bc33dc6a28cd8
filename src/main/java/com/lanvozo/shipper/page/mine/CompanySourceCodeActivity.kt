package com.lanvozo.shipper.page.mine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ImageUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.ShareCodeInfo

/**
 * 分享弹窗公用方法
 */
fun createCodeBitmap(
    mContext: Context,
    isSourceCode: Boolean = false,
    viewGroup: ViewGroup,
    shareCodeInfo: ShareCodeInfo
): Bitmap {

    val view = LayoutInflater.from(mContext).inflate(
        R.layout.layout_source_code,
        viewGroup, false
    )
    val tvTagTop = view.findViewById<TextView>(R.id.tvTagTop)
    view.findViewById<TextView>(R.id.tv_item_name).text = shareCodeInfo.itemName
    val tvCompanyName = view.findViewById<TextView>(R.id.tv_company_name)
    tvCompanyName.text = shareCodeInfo.companyName
    val bottomText = view.findViewById<TextView>(R.id.bottom_text)
    bottomText.text = shareCodeInfo.bottomText
    view.findViewById<ImageView>(R.id.iv_code).setImageBitmap(shareCodeInfo.ivCode)
    val llCode = view.findViewById<LinearLayout>(R.id.ll_code)
    val llCompany = view.findViewById<LinearLayout>(R.id.ll_company)
    val llSourceInfo = view.findViewById<LinearLayout>(R.id.ll_source_info)
    val tvStartAddress = view.findViewById<TextView>(R.id.tv_start_address)
    val tvEndAddress = view.findViewById<TextView>(R.id.tv_end_address)
    val tvTime = view.findViewById<TextView>(R.id.tv_time)
    val tvCargoName = view.findViewById<TextView>(R.id.tvCargoName)

    // The company code hides route info and cargo name, while the source code hides the company
    // block.
    if (!isSourceCode) {
        llSourceInfo.visibility = View.GONE
        tvTagTop.text = "企业货源码"
        tvCargoName.visibility = View.GONE
    } else {
        tvTagTop.text = "货源码货源"
        llCompany.visibility = View.GONE
        tvCargoName.visibility = View.VISIBLE
        // A null cargoName still shows the brackets, as 【】.
        tvCargoName.text = "【${shareCodeInfo.cargoName ?: ""}】"
        tvStartAddress.text = shareCodeInfo.tvStartAddress
        tvEndAddress.text = shareCodeInfo.tvEndAddress
        tvTime.text = shareCodeInfo.tvTime
    }

    // Measured with EXACTLY the container's current size, so viewGroup must already be laid out. A
    // width or height of 0 makes Bitmap.createBitmap throw.
    view.measure(
        View.MeasureSpec.makeMeasureSpec(
            viewGroup.width,
            View.MeasureSpec.EXACTLY
        ), //宽度
        View.MeasureSpec.makeMeasureSpec(
            viewGroup.height,
            View.MeasureSpec.EXACTLY
        ) //高度
    )
    // The view is never attached, so layout is called by hand to give width and height before
    // drawing.
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    view.draw(canvas)
    // Crops the full-height render down to the last visible content, ending at bottomText when
    // shown, otherwise at the code block. Passing true recycles the uncropped bitmap.
    return ImageUtils.clip(
        bitmap,
        0,
        0,
        view.width,
        if (bottomText.visibility == View.VISIBLE) bottomText.bottom else llCode.bottom,
        true//是否回收cache
    )
}
