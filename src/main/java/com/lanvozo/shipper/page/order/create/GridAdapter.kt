/*
 * Shows a grid of money amounts and keeps one selected amount in selectMoney, which callers can
 * preset or read back. Binding styles each cell as selected or not. When nothing is preset, the
 * cell at position 0 becomes the selection as it binds. Tapping another cell moves the selection
 * and redraws every cell.
 */
package com.lanvozo.shipper.page.order.create

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.utils.clickWithTrigger
import java.math.BigDecimal

class GridAdapter(
    private val data: List<BigDecimal>,
    var selectMoney: BigDecimal?
) : RecyclerView.Adapter<GridAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.deposit_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.textView.text = item.toString()

        if (selectMoney == null) {
            holder.textView.isSelected = false
            holder.textView.setBackgroundResource(R.drawable.shape_stroke_radius_4_cccccc_ffffff)
            holder.textView.setTextColor(Color.parseColor("#BBBBBB"))
        } else {
            // Uses compareTo rather than equals, so amounts that differ only in scale match: 100
            // and 100.00 give 0 here, though BigDecimal.equals would return false.
            if (selectMoney!!.compareTo(item) == 0) {
                holder.textView.isSelected = true
                holder.textView.setBackgroundResource(R.drawable.shape_stroke_radius_4_ffc369_fffbf6)
                holder.textView.setTextColor(Color.parseColor("#FF9D00"))
            } else {
                holder.textView.isSelected = false
                holder.textView.setBackgroundResource(R.drawable.shape_stroke_radius_4_cccccc_ffffff)
                holder.textView.setTextColor(Color.parseColor("#BBBBBB"))
            }
        }

        // Runs after the styling above. With no preset amount, it restyles the position 0 cell as
        // selected and stores its amount, so later binds see a non-null selectMoney.
        if (selectMoney == null) {
            if (position == 0) {
                selectMoney = item
                holder.textView.isSelected = true
                holder.textView.setBackgroundResource(R.drawable.shape_stroke_radius_4_ffc369_fffbf6)
                holder.textView.setTextColor(Color.parseColor("#FF9D00"))
            }
        }
        holder.textView.clickWithTrigger {
            // A tap on the selected cell does nothing. Any other tap rebinds the whole list,
            // because the position of the previously highlighted cell is not tracked and that cell
            // must lose its highlight.
            if (holder.textView.isSelected) return@clickWithTrigger
            selectMoney = item
            notifyDataSetChanged()
        }
    }


    override fun getItemCount(): Int = data.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById(R.id.tvValue)
    }
}
