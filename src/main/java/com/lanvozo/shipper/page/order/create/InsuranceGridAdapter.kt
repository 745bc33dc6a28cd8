/*
 * Lists insurance options for single selection, copying the given models into dataList and
 * changing them in place as the user taps or types. A model's defaultMoney string has four more
 * digits than the shown amount, and editable rows write typed amounts back multiplied by 10000.
 * SelectTextChangeListener receives the selected model on every bind of it and after valid edits
 * to it, and receives null when that model is deselected. A tap on a row toggles it through
 * changeSelect, which also sends an analytics event, then rebinds all rows. getSelectedModel reads
 * the resulting choice back.
 */
package com.lanvozo.shipper.page.order.create

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.utils.UtilsKeyBoard
import com.lanvozo.shipper.utils.clickWithTrigger
import java.math.BigDecimal

class InsuranceGridAdapter(
    data: List<InsuranceModel>,
    mMinInput: Double,
    mMaxInput: Double,
    context: Context,
    bulkType: Int?,
    select: SelectTextChangeListener,
) :
    RecyclerView.Adapter<InsuranceGridAdapter.ViewHolder>() {
    var hasAddTextChangedListener = false
    val dataList = mutableListOf<InsuranceModel>()
    var mContext: Context? = null
    var bulkType: Int? = null
    /**
     * Bounds for the typed amount in displayed units. Edits to the selected row that fall outside
     * them are not saved.
     */
    var minInput = 0.0
    var maxInput = 0.0
    private var selectTextChangeListener: SelectTextChangeListener? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        var editInput: EditText = itemView.findViewById(R.id.editInput)
        var tvContent: TextView = itemView.findViewById(R.id.tvContent)
        var imageSelect: ImageView = itemView.findViewById(R.id.imageSelect)
        var linearBody: LinearLayout = itemView.findViewById(R.id.linearBody)

    }

    init {
        dataList.clear()
        dataList.addAll(data)
        mContext = context
        this.bulkType = bulkType
        minInput = mMinInput
        maxInput = mMaxInput
        selectTextChangeListener = select
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.insurance_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = dataList[position]
        var mMoney = model.defaultMoney
        holder.tvTitle.text = model.name
        if (model.editAble) {
            holder.editInput.visibility = View.VISIBLE
            holder.tvContent.visibility = View.GONE

            // Each holder gets one watcher, which reads the model currently bound to it from the
            // input's tag.
            val watcherAdded = holder.editInput.tag != null
            // The tag is replaced before the text below is set, so the watcher fired by that
            // setText writes to this row's model and not to the model the holder showed before.
            holder.editInput.tag = model
            if (!watcherAdded) {
                hasAddTextChangedListener = true
                holder.editInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        val model = holder.editInput.tag as? InsuranceModel ?: return
                        // Blank or non-numeric text counts as 0.0, but only for the range check.
                        var editValue = holder.editInput.text?.toString()?.toDoubleOrNull() ?: 0.0
                        // Only the selected row is range-checked. An out-of-range value there
                        // leaves defaultMoney unchanged and makes no listener call.
                        if (model.isSelect && (editValue < minInput || editValue > maxInput)) {
                            return
                        }
                        if (holder.editInput.text.trim().toString().isNotEmpty()) {
                            // Stores the typed amount scaled back up, so typing 150 stores
                            // "1500000".
                            model.defaultMoney =
                                BigDecimal(holder.editInput.text.trim().toString()).multiply(BigDecimal("10000")).toString()
                        } else {
                            model.defaultMoney = ""
                        }

                        if (model.isSelect) selectTextChangeListener?.textChange(model)

                    }
                })

            }


            if (mMoney?.isNotEmpty() == true) {
                // Drops the last four digits for display, so "2000000" shows as 200 with the
                // cursor after it. Values of four characters or fewer are shown whole.
                if (mMoney.length > 4) {
                    holder.editInput.text = Editable.Factory.getInstance().newEditable(
                        mMoney?.subSequence(
                            0, mMoney.length!! - 4
                        ).toString()
                    )
                } else {
                    holder.editInput.text = Editable.Factory.getInstance().newEditable(mMoney)
                }

                if (mMoney.length > 4) {
                    holder.editInput.setSelection(
                        mMoney.subSequence(
                            0, mMoney.length!! - 4
                        ).length
                    )
                } else {
                    holder.editInput.setSelection(mMoney.length!!)
                }
            } else {
                holder.editInput.text = Editable.Factory.getInstance().newEditable("")
            }
            if (model.isSelect) {
                //获取焦点 显示软键盘
                UtilsKeyBoard.openKeybord(holder.editInput)
            }

        } else {
            holder.editInput.visibility = View.GONE
            holder.tvContent.visibility = View.VISIBLE
            // Read-only rows show the amount with four digits dropped and a 万 suffix, so "3000000"
            // becomes "300万".
            holder.tvContent.text =
                mMoney?.subSequence(
                    0, mMoney.length - 4
                ).toString() + "万"

        }

        if (model.isSelect) {
            holder.linearBody.isSelected = true
            holder.imageSelect.isSelected = true
            // Fires on every bind of the selected row, including each rebind after
            // notifyDataSetChanged.
            selectTextChangeListener?.textChange(model)
        } else {
            holder.linearBody.isSelected = false
            holder.imageSelect.isSelected = false
        }
        holder.linearBody.clickWithTrigger {
            changeSelect(model)
            notifyDataSetChanged()
        }
    }

    /**
     * Toggles the tapped model and clears all others, so at most one model stays selected. Tapping
     * the selected row leaves none selected, and the listener gets null before that deselect.
     */
    private fun changeSelect(insuranceModel: InsuranceModel) {
        dataList.forEach {
            if (it == insuranceModel) {
                if (it.isSelect) {
                    selectTextChangeListener?.textChange(null)

                }
                it.isSelect = !it.isSelect
                // For type 1, the event id and name depend on whether bulkType is 3 and on the
                // amount being exactly "1000000", "2000000" or "3000000". Any other amount sends
                // empty strings. The event is sent on both select and deselect.
                if (it.insuranceType == 1) {
                    var mEvent_ID = ""
                    var mEvent_name = ""
                    if (bulkType == 3) {
                        if (it.defaultMoney == "1000000") {
                            mEvent_ID = "deliverVehicle_insuranceOne_Click"
                            mEvent_name = "整车发货_运无忧点击货值100W"
                        } else if (it.defaultMoney == "2000000") {
                            mEvent_ID = "deliverVehicle_insuranceTwo_Click"
                            mEvent_name = "整车发货_运无忧点击货值200W"
                        } else if (it.defaultMoney == "3000000") {
                            mEvent_ID = "deliverVehicle_insuranceThree_Click"
                            mEvent_name = "整车发货_运无忧点击货值300W"
                        }
                    } else {
                        if (it.defaultMoney == "1000000") {
                            mEvent_ID = "qRCodeVehicle_insuranceOne_Click"
                            mEvent_name = "按趟货源码_运无忧点击货值100W"
                        } else if (it.defaultMoney == "2000000") {
                            mEvent_ID = "qRCodeVehicle_insuranceTwo_Click"
                            mEvent_name = "按趟货源码_运无忧点击货值200W"
                        } else if (it.defaultMoney == "3000000") {
                            mEvent_ID = "qRCodeVehicle_insuranceThree_Click"
                            mEvent_name = "按趟货源码_运无忧点击货值300W"
                        }
                    }
                    BuriedStatisticsManager.getInstance().sendEventObj(
                        mContext!!, mEvent_ID, mutableMapOf(
                            "source" to mEvent_name
                        )
                    )

                }
            } else {
                it.isSelect = false
            }
        }
    }

    /**
     * Scans the whole list and returns the last selected model, or null when none is selected.
     */
    fun getSelectedModel(): InsuranceModel? {
        var model: InsuranceModel? = null
        dataList.forEach {
            if (it?.isSelect!!) model = it
        }
        return model
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
