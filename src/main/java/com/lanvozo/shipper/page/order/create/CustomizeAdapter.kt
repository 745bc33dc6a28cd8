/*
 * Binds each custom field to a row that shows its name, a required marker and an editable value.
 * Edits are written straight back into the bound CustomizeField, so the caller reads the typed
 * values from the list itself. The EditText's tag carries the row's current watcher, which fixes
 * the bind order: remove the old watcher, set the text, attach the new one.
 */
package com.lanvozo.shipper.page.order.create

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.CustomizeField

/**
 * 自定义字段填写适配器: each row edits the fieldValue of its own field object.
 */
class CustomizeAdapter : BaseQuickAdapter<CustomizeField, BaseViewHolder>(R.layout.item_customize) {
    override fun convert(holder: BaseViewHolder, item: CustomizeField) {
        holder.getView<TextView>(R.id.tvName).text = item.field
        // Only required == 1 shows the marker; any other value hides it.
        holder.getView<TextView>(R.id.tvMust).visibility = if (item.required == 1) View.VISIBLE else View.GONE
        val editText = holder.getView<EditText>(R.id.editValue)
        // A recycled row first drops the watcher of the item it showed before.
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        // The text is set before the new watcher is attached, so loading the stored value is not
        // written back as an edit. A null fieldValue shows as empty.
        editText.setText(item.fieldValue)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                item.fieldValue = s?.toString()
            }
        }
        editText.addTextChangedListener(watcher)
        // The tag lets the next bind of this recycled view find and remove this watcher before it
        // is pointed at another item.
        editText.tag = watcher
    }
}
