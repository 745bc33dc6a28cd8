// Stand-in for Kotlin Android Extensions' synthetic views (removed from Kotlin) of layout activity_order_car_change: findViewById on the activity.
@file:Suppress("ObjectPropertyName", "unused")

package kotlinx.android.synthetic.main.activity_order_car_change

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvozo.shipper.R

/**
 * Each access calls findViewById again, whereas the Kotlin extension kept found views in a
 * per-activity cache.
 */
val Activity.textView43: TextView get() = findViewById(R.id.textView43)
val Activity.rv: RecyclerView get() = findViewById(R.id.rv)
val Activity.tv_hint_info: TextView get() = findViewById(R.id.tv_hint_info)
val Activity.tv_time: TextView get() = findViewById(R.id.tv_time)
val Activity.tv_serloacation: TextView get() = findViewById(R.id.tv_serloacation)
val Activity.layout_time: RelativeLayout get() = findViewById(R.id.layout_time)
val Activity.tv_address: TextView get() = findViewById(R.id.tv_address)
val Activity.tv_time_select: TextView get() = findViewById(R.id.tv_time_select)
val Activity.btn_submit: View get() = findViewById(R.id.btn_submit)
