/*
 * Builds a two-level expandable list of call records on a node-based RecyclerView adapter. Each
 * CallRecodeEntity becomes a ParentNode whose children are ChildNodes, one per driver call record.
 * getItemType maps nodes to view types 0 and 1, which must match the itemViewType of the two
 * providers registered in init. Parent rows show the route, a vehicle summary, the pin state and
 * an expand toggle. Child rows show the driver, the call result, a relative time and action
 * buttons. Taps on the pin and the action buttons go to the adapter's item-child click listener
 * with the flat adapter position, so the host screen must set that listener.
 */
package com.lanvozo.shipper.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.entity.CallRecodeEntity
import com.lanvozo.shipper.entity.CallRecordDriverDTO
import com.lanvozo.shipper.util.DateTimeUtil
import com.lanvozo.shipper.util.DrawableHelp
import com.yalantis.ucrop.util.ScreenUtils
import java.util.Date

class CallRecodeAdapter() : BaseNodeAdapter() {
    companion object {
        /**
         * Wraps each entity in a ParentNode, and the result is meant to be the adapter data. An
         * empty input gives an empty list. Child nodes are not added here; they come from each
         * ParentNode's childNode once it is expanded.
         */
        fun transforParentNode(mCallRecodeEntitylist: List<CallRecodeEntity>): MutableList<BaseNode> {
            return mCallRecodeEntitylist.map {
                ParentNode(it)
            }.toMutableList()
        }
    }

    /**
     * Provider registration: each provider's itemViewType must equal a value returned by
     * getItemType, or rows will have no provider.
     */
    init {
        addNodeProvider(ParentNodeProvider())
        addNodeProvider(ChildNodeProvider())
    }

    /**
     * Any node that is not a ParentNode gets type 1, so ChildNodeProvider binds it.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return if (data[position] is ParentNode) {
            0
        } else {
            1
        }
    }


    class ParentNodeProvider : BaseNodeProvider() {
        override val itemViewType: Int
            get() = 0
        override val layoutId: Int
            get() = R.layout.item_call_recode

        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            // The cast cannot fail while only ParentNodes produce view type 0.
            val parentNode = item as ParentNode


            val mCallRecodeEntity = parentNode.mCallRecodeEntity


            helper.setText(R.id.tv_fromCity, mCallRecodeEntity.fromCity)
            helper.setText(R.id.tv_toCity, mCallRecodeEntity.toCity)
            helper.setText(R.id.tv_orderState, mCallRecodeEntity.orderState)
            helper.getView<TextView>(R.id.tv_orderState).background = DrawableHelp.createDrawble(
                ContextCompat.getColor(context, R.color.auth_origin), ScreenUtils.dip2px(context, 10f).toFloat()
            )
            var carLength = mCallRecodeEntity.carLength
            // Appends the unit unless one is already present. For example, "9.6" becomes "9.6 米",
            // while "9.6m" and "13米" stay as they are.
            carLength = if (carLength.contains("米") || carLength.contains("m")) {
                carLength
            } else {
                "$carLength 米"
            }

            val type = mCallRecodeEntity.carType
            // The volume prefix is added only when maxVolume > 0. For example, maxVolume 30 and
            // maxWeight 18 give "30方 / 18吨", and maxVolume 0 gives just "18吨".
            val max =
                "${if (mCallRecodeEntity.maxVolume > 0) "${mCallRecodeEntity.maxVolume}方 / " else ""}${mCallRecodeEntity.maxWeight}吨"

            helper.setText(
                R.id.tv_carinfo_1, "$carLength | ${type} | ${max}"
            )
            val tvTop = helper.getView<TextView>(R.id.tv_top)
            // Only the value 1 counts as pinned; any other value shows the grey, unpinned look.
            if (mCallRecodeEntity.isTop == 1) {
                tvTop.setTextColor(Color.parseColor("#FF602B"))
                tvTop.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_top), null, null, null
                )
            } else {
                tvTop.setTextColor(Color.parseColor("#DDDDDD"))
                tvTop.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_un_top), null, null, null
                )
            }
            val ivClose = helper.getView<ImageView>(R.id.ivClose)
            val tvStatus = helper.getView<TextView>(R.id.tv_status)
            val tvCount = helper.getView<TextView>(R.id.tv_contact_time)
            tvCount.text = "${mCallRecodeEntity.driverRecordList.size}人已联系"
            // Rows are recycled, so both branches set the rotation, label and count visibility.
            // The contact count is hidden while the children are visible below.
            if (parentNode.isExpanded) {
                tvStatus.text = "收起"
                ivClose.rotation = 180f
                tvCount.visibility = View.INVISIBLE
            } else {
                ivClose.rotation = 0f
                tvStatus.text = "展开"
                tvCount.visibility = View.VISIBLE
            }


            // Reads item.isExpanded at tap time, not the value at bind time. The click animates
            // the arrow and asks the adapter to collapse or expand at the holder's current
            // position. The label and count are not changed here; only the binding above sets
            // them.
            helper.getView<View>(R.id.linear_expand).setOnClickListener {
                if (item.isExpanded) {
                    ivClose.animate().rotation(0f).start()
                    getAdapter()!!.collapse(helper.adapterPosition)

                } else {
                    ivClose.animate().rotation(180f).start()
                    getAdapter()!!.expand(helper.adapterPosition)

                }
            }
            // With zero or one record there is nothing to toggle. INVISIBLE keeps the toggle's
            // space in the layout, and ParentNode starts such entries expanded.
            if (mCallRecodeEntity.driverRecordList.size <= 1) {
                helper.getView<View>(R.id.linear_expand).visibility = View.INVISIBLE
            } else {
                helper.getView<View>(R.id.linear_expand).visibility = View.VISIBLE
            }

            // Pinning is not handled here. The tap is only forwarded with this row's position for
            // the host to act on.
            helper.getView<View>(R.id.tv_top).setOnClickListener {
                getAdapter()?.getOnItemChildClickListener()?.onItemChildClick(
                    getAdapter()!!, it, helper.adapterPosition
                )
            }
        }
    }


    class ChildNodeProvider : BaseNodeProvider() {
        override val itemViewType: Int
            get() = 1
        override val layoutId: Int
            get() = R.layout.item_call_recode_child

        /**
         * One outlined drawable instance, assigned as the background of the buttons in every child
         * row this provider binds.
         */
        lateinit var createDrawble1: Drawable

        /**
         * The drawable needs a context, so it is built lazily on the first view holder creation.
         * The isInitialized check keeps it from being rebuilt for later holders. convert relies on
         * it being set, which holds because a holder is created before it is bound.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            if (!::createDrawble1.isInitialized) {
                createDrawble1 = DrawableHelp.createDrawble(
                    null, ScreenUtils.dip2px(context, 4f).toFloat(), null, Color.parseColor("#979797"), ScreenUtils.dip2px(
                        context, 1f
                    )
                )
            }
            return super.onCreateViewHolder(parent, viewType)
        }

        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: BaseNode) {

            val dto = (item as ChildNode).mCallRecordDriverDTO
            helper.setText(R.id.tv_contact_time, dto.driverName)
            // An empty car type hides the chip with INVISIBLE, which keeps its slot so the
            // neighbouring chip does not shift.
            if (dto.carType.isNotEmpty()) {
                helper.getView<View>(R.id.tv_car_info1).visibility = View.VISIBLE
                helper.setText(R.id.tv_car_info1, dto.carType)
                helper.getView<TextView>(R.id.tv_car_info1).background = DrawableHelp.createDrawble(
                    Color.parseColor("#F0F0F0"), ScreenUtils.dip2px(
                        context, 10f
                    ).toFloat()
                )
            } else {
                helper.getView<View>(R.id.tv_car_info1).visibility = View.INVISIBLE
            }

            if (dto.carLength.isNotEmpty()) {
                helper.getView<View>(R.id.tv_car_info2).visibility = View.VISIBLE

                helper.setText(R.id.tv_car_info2, dto.carLength)
                helper.getView<TextView>(R.id.tv_car_info2).background = DrawableHelp.createDrawble(
                    Color.parseColor("#F0F0F0"),
                    ScreenUtils.dip2px(context, 10f).toFloat()
                )
            } else {
                helper.getView<View>(R.id.tv_car_info2).visibility = View.INVISIBLE

            }

            helper.setText(R.id.tv_phone, dto.driverPhone)
            helper.setText(R.id.tv_addr, dto.phoneAttributionAddress)

            // Only state 20 shows the call duration; every other state shows the not-connected
            // text.
            if (dto.state == 20) {
                helper.setText(R.id.tv_state, "【通话时长${dto.durationTime}】")
            } else {
                helper.setText(R.id.tv_state, "未接通")
            }
            val mDate = Date(dto.createTime)
            // createTime is treated as epoch milliseconds. A diff of 0 shows only HH:mm, 1 and 2
            // prefix "昨天" or "前天" (for example "前天 09:30"), and any other value keeps the full
            // date-time.
            val diff = DateTimeUtil.timeInterval(
                Date(System.currentTimeMillis()), Date(dto.createTime), 6
            )
            var content = DateTimeUtil.getTime(mDate, "yyyy-MM-dd HH:mm")
            if (diff == 1) {
                content = "昨天 " + DateTimeUtil.getTime(mDate, "HH:mm")
            }

            if (diff == 2) {
                content = "前天 " + DateTimeUtil.getTime(mDate, "HH:mm")
            }
            if (diff == 0) {
                content = DateTimeUtil.getTime(mDate, "HH:mm")
            }
            helper.setText(R.id.tv_time, content)

            // Loads the driver's logo cropped to a circle and falls back to the default person
            // image on error.
            Glide.with(context).load(dto.driverLogo).circleCrop()
                .error(ContextCompat.getDrawable(context, R.mipmap.ic_persion))
                .into(helper.getView<ImageView>(R.id.iv_persion))


            val tvRemark = helper.getView<TextView>(R.id.tv_remarks)
            // GONE here, unlike the chips, so an empty remark takes no space. The text is still
            // set, so the label prefix stays on a hidden view.
            if (dto.remark.isEmpty()) {
                tvRemark.visibility = View.GONE
            } else {
                tvRemark.visibility = View.VISIBLE
            }
            tvRemark.text = "备注：${dto.remark}"


            helper.getView<TextView>(R.id.tv_times).text = "(${dto.times})"
            helper.getView<TextView>(R.id.tv_edit_remarks).background = createDrawble1
            helper.getView<TextView>(R.id.tv_showorder).background = createDrawble1
            val showOrder = helper.getView<TextView>(R.id.tv_showorder)
            // The !! throws if no ParentNode in the adapter data holds this exact DTO instance.
            // bizType 10 selects "查看货源", and any other value selects "查看订单".
            val mCallRecodeEntity = getCallRecodeEntity(dto)!!
            if (mCallRecodeEntity.bizType == 10) {
                showOrder.text = "查看货源"
            } else {
                showOrder.text = "查看订单"
            }
            showOrder.background = createDrawble1

            helper.getView<TextView>(R.id.tv_contact).background = createDrawble1

            // These ids are registered on every bind. The explicit listeners below forward the
            // same taps with the flat adapter position, so the host must resolve the node from the
            // adapter data.
            getAdapter()?.addChildClickViewIds(R.id.tv_edit_remarks)
            getAdapter()?.addChildClickViewIds(R.id.tv_showorder)
            getAdapter()?.addChildClickViewIds(R.id.tv_contact)
            helper.getView<View>(R.id.tv_edit_remarks).setOnClickListener {
                getAdapter()?.getOnItemChildClickListener()?.onItemChildClick(
                    getAdapter()!!, it, helper.adapterPosition
                )
            }
            helper.getView<View>(R.id.tv_showorder).setOnClickListener {
                getAdapter()?.getOnItemChildClickListener()?.onItemChildClick(
                    getAdapter()!!, it, helper.adapterPosition
                )
            }

            helper.getView<View>(R.id.tv_contact).setOnClickListener {
                getAdapter()?.getOnItemChildClickListener()?.onItemChildClick(
                    getAdapter()!!, it, helper.adapterPosition
                )
            }
        }

        // Finds the parent entity whose driver list holds this exact record instance
        private fun getCallRecodeEntity(dto: CallRecordDriverDTO): CallRecodeEntity? {
            // The cast requires this provider to be attached to a CallRecodeAdapter. Each call
            // scans every parent's record list, so the cost grows with the total number of
            // records, and it returns null when nothing matches.
            val mData = (getAdapter() as CallRecodeAdapter).data
            mData.forEach {
                if (it is ParentNode) {
                    it.mCallRecodeEntity.driverRecordList.forEach { mdto ->
                        if (dto === mdto) {
                            return it.mCallRecodeEntity
                        }
                    }
                }
            }
            return null
        }


    }

    /**
     * Generated equality compares only mCallRecodeEntity, the sole constructor property.
     */
    data class ParentNode(
        val mCallRecodeEntity: CallRecodeEntity
    ) : BaseExpandNode() {
        /**
         * The children are built once, at construction. Later changes to driverRecordList are not
         * reflected unless a new ParentNode is made.
         */
        val mChildNode =
            mutableListOf<BaseNode>()

        init {
            // Entries with zero or one record start expanded. For example, a single record shows
            // its child row at once with the toggle hidden, while three records start collapsed
            // behind "展开".
            isExpanded = mCallRecodeEntity.driverRecordList.size <= 1
            mChildNode.addAll(mCallRecodeEntity.driverRecordList.map {
                ChildNode(it)
            })
        }

        override val childNode: MutableList<BaseNode>
            get() = mChildNode
    }

    data class ChildNode(
        val mCallRecordDriverDTO: CallRecordDriverDTO,
    ) : BaseNode() {

        /**
         * Replaces the data-class equality on mCallRecordDriverDTO with BaseNode's, so two
         * ChildNodes holding equal DTOs are not equal just because their fields match.
         */
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return super.hashCode()
        }

        /**
         * A null childNode marks this as a leaf that never expands.
         */
        override val childNode: MutableList<BaseNode>?
            get() = null
    }
}
