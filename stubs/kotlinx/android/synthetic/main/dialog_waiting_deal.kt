// Stand-in for Kotlin Android Extensions' synthetic views (removed from Kotlin) of layout dialog_waiting_deal: findViewById on the dialog.
@file:Suppress("ObjectPropertyName", "unused")

package kotlinx.android.synthetic.main.dialog_waiting_deal

import android.app.Dialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvozo.shipper.R

val Dialog.tvClose: TextView get() = findViewById(R.id.tvClose)
val Dialog.tvWaitingNum: TextView get() = findViewById(R.id.tvWaitingNum)
val Dialog.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
