/*
 * Grid layout manager that only forwards the context and span count to GridLayoutManager.
 */
package com.lanvozo.shipper.customview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class MoreItemGridLayoutManager(context: Context?, spanCount:Int) : GridLayoutManager(context, spanCount)
