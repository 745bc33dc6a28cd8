/*
 * Shows call records as a two-level expandable list, with each record as a parent row and its
 * contacted drivers as child rows beneath it. transforParentNode wraps records in ParentNode, and
 * each ParentNode's init builds its ChildNode list from driverRecordList. getItemType returns 0
 * for parents and 1 for children, which must match the itemViewType of the two providers
 * registered in init. Parent rows expand and collapse through the adapter. Child rows find their
 * owning record by identity among the adapter's ParentNodes to set up the order button, and
 * buttons on both kinds of row report clicks to the adapter's item-child click listener.
 */
package com.lanvozo.shipper.page.callrecord

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.CallRecodeEntity
import com.lanvozo.shipper.bean.CallRecordDriverDTO
import com.lanvozo.shipper.utils.DrawableHelp
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.phoneDesensitization
import me.jessyan.autosize.utils.AutoSizeUtils

class CallRecodeAdapter : BaseNodeAdapter() {


    /**
     * Provider view types 0 and 1 must stay in step with the values getItemType returns, or rows
     * bind with the wrong layout.
     */
    init {
        addNodeProvider(ParentNodeProvider())
        addNodeProvider(ChildNodeProvider())
    }


    /**
     * Every node that is not a ParentNode, which here means a ChildNode, maps to type 1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return if (data[position] is ParentNode) {
            0
        } else {
            1
        }
    }


    /**
     * As a data class, equality and hashCode come only from mCallRecodeEntity, so mChildNode and
     * the expand state play no part in them.
     */
    data class ParentNode(
        val mCallRecodeEntity: CallRecodeEntity
    ) : BaseExpandNode() {
        val mChildNode = mutableListOf<BaseNode>()


        init {
            // A record with zero or one driver starts expanded, and the expand control is hidden
            // for it, so a lone child is always visible. Two or more drivers start collapsed.
            isExpanded = mCallRecodeEntity.driverRecordList.size <= 1

            val toList = mCallRecodeEntity.driverRecordList.map {
                ChildNode(it)
            }
            mChildNode.addAll(toList)
        }


        /**
         * Returns the same mutable list the node holds, so any change the adapter makes to
         * children is made on this node's own list.
         */
        override val childNode: MutableList<BaseNode>?
            get() = mChildNode
    }


    data class ChildNode(
        val mCallRecordDriverDTO: CallRecordDriverDTO
    ) : BaseNode() {
        override val childNode: MutableList<BaseNode>?
            get() = null

        /**
         * equals and hashCode delegate to BaseNode rather than using the data-class comparison of
         * mCallRecordDriverDTO, so two ChildNodes wrapping equal DTOs are not treated as equal by
         * these overrides.
         */
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return super.hashCode()
        }
    }


    class ParentNodeProvider : BaseNodeProvider() {
        override val itemViewType: Int
            get() = 0
        override val layoutId: Int
            get() = R.layout.item_call_recode

        @SuppressLint("ResourceType")
        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            // The cast holds because this provider only receives view type 0, which getItemType
            // gives only to ParentNode.
            item as ParentNode


            val mCallRecodeEntity = item.mCallRecodeEntity
            helper.setText(R.id.tv_fromCity, mCallRecodeEntity.fromCity)
            helper.setText(R.id.tv_toCity, mCallRecodeEntity.toCity)
            helper.setText(R.id.tv_orderState, mCallRecodeEntity.orderState)
            // The rounded badge, with a 10dp radius, is rebuilt on every bind.
            helper.getView<TextView>(R.id.tv_orderState).background = DrawableHelp.createDrawble(
                ContextCompat.getColor(
                    context,
                    R.color.auth_origin
                )
                , AutoSizeUtils.dp2px(context, 10f).toFloat()
            )

            // The more icon is shown only when bizType is 10.
            helper.setGone(
                R.id.iv_more,
                mCallRecodeEntity.bizType != 10
            )
            //车型车长
            var carinfo = if (mCallRecodeEntity.carLength.contains("米") || mCallRecodeEntity.carLength.contains(
                    "m"
                )
            ) mCallRecodeEntity.carLength else mCallRecodeEntity.carLength + " 米"
            // Example: carLength "6.8" becomes "6.8 米", while "6.8m" is kept as is. carType is
            // then appended after " | ".
            carinfo += " | " + mCallRecodeEntity.carType
            //载重体积
            var carinfo1 = ""
            // A maxVolume that is non-numeric, or parses to zero or less, is left out. Example:
            // with volume "20", weight "10" and a state other than 询价, the result is "20方 / 10吨".
            if (mCallRecodeEntity.maxVolume.toDoubleOrNull() ?: 0.0 > 0.0) {
                carinfo1 += mCallRecodeEntity.maxVolume + "方"
            }

            // Weight is omitted for 询价 records. If volume is also absent, carinfo1 stays empty and
            // only the length and type text is shown.
            if (mCallRecodeEntity.orderState != "询价") {
                if (carinfo1.isNotEmpty()) {
                    carinfo1 += " / "
                }
                carinfo1 += mCallRecodeEntity.maxWeight + '吨'
            }
            if (carinfo1.isNotEmpty()) {
                carinfo1 = "$carinfo | $carinfo1"
            } else {
                carinfo1 = carinfo
            }

            helper.setText(R.id.tv_carinfo_1, carinfo1)
            val tvTop = helper.getView<TextView>(R.id.tv_top)
            // Both branches set the color and icon, so a recycled view never keeps the previous
            // record's top state.
            if (mCallRecodeEntity.isTop == 1) {
                tvTop.setTextColor(Color.parseColor("#FF602B"))
                tvTop.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_top
                    ), null, null, null
                )
            } else {
                tvTop.setTextColor(Color.parseColor("#DDDDDD"))
                tvTop.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_un_top
                    ), null, null, null
                )
            }

            val iv_close = helper.getView<ImageView>(R.id.iv_close)
            val tv_close = helper.getView<TextView>(R.id.tv_close)
            val tvContactTime = helper.getView<TextView>(R.id.tv_contact_time)
            tvContactTime.text = mCallRecodeEntity.driverRecordList.size.toString() + "人已联系"
            // Both branches rewrite the label, arrow and count visibility from the node's current
            // state, because the holder may be recycled. The count is hidden while expanded.
            if (item.isExpanded) {
                tv_close.text = "收起"
                iv_close.rotation = 180f
                tvContactTime.visibility = View.INVISIBLE

            } else {
                iv_close.rotation = 0f
                tv_close.text = "展开"
                tvContactTime.visibility = View.VISIBLE
            }
            helper.getView<View>(R.id.linear_expand)
                .clickWithTrigger {
                    // isExpanded is read at click time, not bind time. The arrow animates to its
                    // target angle, then the adapter collapses or expands at the holder's current
                    // position, which stays correct if rows shifted since binding.
                    if ((item as ParentNode).isExpanded) {
                        iv_close.animate().rotation(0f).start()
                        getAdapter()!!.collapse(helper.adapterPosition)
                    } else {
                        iv_close.animate().rotation(180f).start()
                        getAdapter()!!.expand(helper.adapterPosition)
                    }

                }
            //子item不超过一个时隐藏展开视图
            if (mCallRecodeEntity.driverRecordList.size <= 1) {
                // INVISIBLE rather than GONE keeps the row's layout space the same whether or not
                // the control shows.
                helper.getView<View>(R.id.linear_expand).visibility = View.INVISIBLE
            } else {
                helper.getView<View>(R.id.linear_expand).visibility = View.VISIBLE
            }


            // The top button is reported with the parent row's position, and the listener tells it
            // apart from other buttons by the clicked view.
            helper.getView<View>(R.id.tv_top).clickWithTrigger {
                getAdapter()?.getOnItemChildClickListener()?.onItemChildClick(
                    getAdapter()!!,
                    it,
                    helper.adapterPosition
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
         * Shared by all child rows of this provider; set once in onCreateViewHolder before any
         * convert call reads it.
         */
        lateinit var createDrawble1: Drawable
        /**
         * The outlined background is built once, on the first holder creation that has a context,
         * and then copied for each child row's button views.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            if (!::createDrawble1.isInitialized) {
                // The outline drawable is created only on the first holder creation and reused as
                // a template afterwards.
                createDrawble1 = DrawableHelp.createDrawble(
                    null,
                    AutoSizeUtils.dp2px(context, 4f).toFloat(),
                    null,
                    Color.parseColor("#979797"),
                    AutoSizeUtils.dp2px(context, 1f)
                )
            }
            return super.onCreateViewHolder(parent, viewType)
        }

        @SuppressLint("ResourceType")
        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            // Safe because only view type 1, which getItemType assigns to non-ParentNode items,
            // reaches this provider.
            item as ChildNode


            val mCallRecordDriverDTO = item.mCallRecordDriverDTO

            helper.setText(R.id.tv_contact_time, mCallRecordDriverDTO.driverName)

            // Empty car type or length hides its tag entirely; non-empty values get a fresh light
            // gray rounded background on each bind.
            if (mCallRecordDriverDTO.carType.isNotEmpty()) {
                helper.getView<View>(R.id.tv_car_info1).visibility = View.VISIBLE
                helper.setText(R.id.tv_car_info1, mCallRecordDriverDTO.carType)

                helper.getView<TextView>(R.id.tv_car_info1).background =
                    DrawableHelp.createDrawble(
                        Color.parseColor("#F0F0F0"), AutoSizeUtils.dp2px(context, 10f).toFloat()
                    )
            } else {
                helper.getView<View>(R.id.tv_car_info1).visibility = View.GONE
            }
            if (mCallRecordDriverDTO.carLength.isNotEmpty()) {
                helper.getView<View>(R.id.tv_car_info2).visibility = View.VISIBLE
                helper.setText(R.id.tv_car_info2, mCallRecordDriverDTO.carLength)
                helper.getView<TextView>(R.id.tv_car_info2).background =
                    DrawableHelp.createDrawble(
                        Color.parseColor("#F0F0F0"), AutoSizeUtils.dp2px(context, 10f).toFloat()
                    )
            } else {

                helper.getView<View>(R.id.tv_car_info2).visibility = View.GONE
            }


            // The phone number is shown through phoneDesensitization rather than raw.
            helper.setText(R.id.tv_phone, mCallRecordDriverDTO.driverPhone.phoneDesensitization())
            // The agent tag is visible only when userType is 51.
            helper.setGone(R.id.iv_agent_tag, mCallRecordDriverDTO.userType != 51)
            helper.setText(R.id.tv_area, mCallRecordDriverDTO.phoneAttributionAddress)
            // Example: state 20 with durationTime "03:12" shows "【通话时长03:12】". Any other state, or
            // state 20 with "00:00", shows 未接通.
            if (mCallRecordDriverDTO.state == 20 && mCallRecordDriverDTO.durationTime != "00:00") {
                helper.setText(R.id.tv_state, "【通话时长" + mCallRecordDriverDTO.durationTime + "】")
            } else {
                helper.setText(R.id.tv_state, "未接通")
            }

            // createTime is taken as epoch milliseconds and shown as month-day hour:minute.
            helper.setText(
                R.id.tv_time,
                TimeUtils.millis2String(mCallRecordDriverDTO.createTime, "MM-dd HH:mm")
            )
            // The avatar is cropped to a circle, falling back to the default person image when
            // loading fails.
            Glide.with(context)
                .load(mCallRecordDriverDTO.driverLogo)
                .circleCrop()
                .error(ContextCompat.getDrawable(context, R.mipmap.ic_persion))
                .into(
                    helper.getView<ImageView>(R.id.iv_persion)
                )
            val tv_remarks = helper.getView<TextView>(R.id.tv_remarks)

            if (mCallRecordDriverDTO.remark.isEmpty()) {
                tv_remarks.visibility = View.GONE
            } else {
                tv_remarks.visibility = View.VISIBLE
            }
            // The text is set even when the view is hidden, so an empty remark still writes "备注："
            // into the view.
            tv_remarks.text = "备注：" + mCallRecordDriverDTO.remark


            helper.getView<TextView>(R.id.tv_times).text = "(" + mCallRecordDriverDTO.times + ")"

            // Each view gets its own copy from outlineCopy, so the views do not share one drawable
            // instance.
            helper.getView<TextView>(R.id.tv_edit_remarks).background = outlineCopy()
            helper.getView<TextView>(R.id.tv_showorder).background = outlineCopy()

            val tv_showorder = helper.getView<TextView>(R.id.tv_showorder)
            // The DTO must be the same instance held in some ParentNode's driverRecordList,
            // otherwise the lookup returns null and the !! throws.
            val callRecodeEntity = getCallRecodeEntity(mCallRecordDriverDTO)!!
            tv_showorder.visibility = if (callRecodeEntity.orderState == "询价") View.GONE else View.VISIBLE

            // bizType 10 always hides the button with text 查看货源, overriding the earlier
            // visibility. Otherwise it reads 查看订单 and is hidden only for 询价.
            if (callRecodeEntity.bizType == 10) {
                tv_showorder.text = "查看货源"
                tv_showorder.visibility = View.GONE
            } else {
                tv_showorder.text = "查看订单"
            }

            tv_showorder.background = outlineCopy()
            helper.getView<TextView>(R.id.tv_contact).background = outlineCopy()


            //子item内部控件，需手动开启点击功能
            getAdapter()?.addChildClickViewIds(R.id.tv_edit_remarks)
            getAdapter()?.addChildClickViewIds(R.id.tv_showorder)
            getAdapter()?.addChildClickViewIds(R.id.tv_contact)
            // The three buttons share one listener path, so it must tell them apart by the clicked
            // view's id, using the child row's current position.
            helper.getView<TextView>(R.id.tv_edit_remarks).clickWithTrigger {
                getAdapter()?.getOnItemChildClickListener()?.onItemChildClick(
                    getAdapter()!!,
                    it,
                    helper.adapterPosition
                )
            }
            helper.getView<TextView>(R.id.tv_showorder).clickWithTrigger {
                getAdapter()?.getOnItemChildClickListener()?.onItemChildClick(
                    getAdapter()!!,
                    it,
                    helper.adapterPosition
                )
            }
            helper.getView<TextView>(R.id.tv_contact).clickWithTrigger {
                getAdapter()?.getOnItemChildClickListener()?.onItemChildClick(
                    getAdapter()!!,
                    it,
                    helper.adapterPosition
                )
            }


        }

        /**
         * newDrawable builds a separate instance from the template's shared constant state. It
         * relies on createDrawble1 being set in onCreateViewHolder.
         */
        private fun outlineCopy(): Drawable = createDrawble1.constantState!!.newDrawable()

        /**
         * Scans only ParentNodes in the adapter's list, skipping expanded ChildNodes in between,
         * and compares drivers with ===. A DTO that is equal in content but belongs to another
         * record therefore never matches. The cost is the parent count times the driver count per
         * bind.
         */
        private fun getCallRecodeEntity(driverDTO: CallRecordDriverDTO): CallRecodeEntity? {

            // The cast assumes this provider is registered on a CallRecodeAdapter.
            val list = (getAdapter() as CallRecodeAdapter).data


            for (node in list) {
                if (node is ParentNode) {
                    val mCallRecodeEntity = node.mCallRecodeEntity;
                    for (item in mCallRecodeEntity.driverRecordList) {
                        if (driverDTO === item) {
                            return mCallRecodeEntity
                        }
                    }
                }
            }


            return null


        }
    }


    companion object {
        /**
         * Each record becomes one ParentNode whose children are built in its init. An empty input
         * yields an empty list.
         */
        fun transforParentNode(mCallRecodeEntitylist: List<CallRecodeEntity>): MutableList<BaseNode> {

            var list = mCallRecodeEntitylist.map {
                ParentNode(it)
            }.toMutableList<BaseNode>()
            return list
        }
    }

}
