/*
 * RecyclerView adapter that shows each ToolModel in dataList as an icon, a name and an optional
 * tag, and reports taps through OnItemToolClick. Callers fill dataList directly, and the list on
 * screen follows only after the caller notifies the adapter of the change.
 */
package com.lanvozo.shipper.page.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.utils.clickWithTrigger
import android.view.View

class ToolsAdapter<T>(val onItemToolClick: OnItemToolClick) :
    RecyclerView.Adapter<ToolsAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView
        var tvTag: TextView
        var imagePic: ImageView
        var linearMain: LinearLayout

        init {
            tvName = itemView.findViewById(R.id.tvName)
            tvTag = itemView.findViewById(R.id.tvTag)
            imagePic = itemView.findViewById(R.id.imagePic)
            linearMain = itemView.findViewById(R.id.linearMain)
        }
    }

    /**
     * Public and mutable, and getItemCount reads its size, so editing it without notifying leaves
     * the shown rows out of step with the data.
     */
    var dataList: MutableList<T> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.tools_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Items that are not ToolModel are passed over by this method and get no data or click
        // handler here.
        if (dataList[position] is ToolModel) {
            val any = dataList[position]
            val tool = any as ToolModel
            holder.imagePic.setImageResource(tool.imageResource)
            holder.tvName.text = tool.name
            // Both branches set the visibility because holders are recycled, and GONE lets a
            // hidden tag take no space in the row.
            if (tool.showTag) {
                holder.tvTag.visibility = View.VISIBLE
                holder.tvTag.text = tool.tagName
            } else {
                holder.tvTag.visibility = View.GONE
            }

            // The handler captures this position's tool, and binding a recycled holder again
            // replaces it with the new item's tool.
            holder.linearMain.clickWithTrigger {
                onItemToolClick.onItemClick(tool)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    interface OnItemToolClick {
        fun onItemClick(tool: ToolModel)
    }
}
