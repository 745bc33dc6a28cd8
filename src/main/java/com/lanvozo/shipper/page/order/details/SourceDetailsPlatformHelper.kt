/*
 * Builds the platform-related sections of an order details screen: agent lists, the chosen agent,
 * the agent with driver, and the fee breakdown. Each show method inflates its own layout, fills it
 * from the passed beans, and hooks clicks either to a ClickResultListener or, for the fee rows, to
 * a dialog. Then it replaces everything inside parentView with the new view. The class keeps no
 * state, so the methods can be called in any order, and each call wipes whatever an earlier call
 * put into parentView.
 */
package com.lanvozo.shipper.page.order.details

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.BasicInfoBean
import com.lanvozo.shipper.bean.CargoSourceBean
import com.lanvozo.shipper.bean.FreightDetailBean
import com.lanvozo.shipper.bean.MyOfferBean
import com.lanvozo.shipper.bean.QuickAgentInfo
import com.lanvozo.shipper.bean.SourceAgentHead
import com.lanvozo.shipper.customview.BaoJiaLayoutManager
import com.lanvozo.shipper.dialog.GasStationOperationDialog
import com.lanvozo.shipper.page.order.create.QuickAgentInfoAdapter
import com.lanvozo.shipper.utils.clickWithTrigger

class  SourceDetailsPlatformHelper {

    /**
     * Single callback for every clickable part. The second argument's type changes with the
     * source: a QuickAgentInfo for list items, a phone String, the agentAndGroupResponse object,
     * or "" for buttons that carry no data. Receivers must tell them apart by the clicked view.
     */
    interface ClickResultListener  {
        fun viewClick(view: View, parmas: Any)
    }

    /**
     * 多个经纪人列表一起显示
     */
    fun showAgentListView(parentView : LinearLayout, context: Context,
                          mAgents : List<QuickAgentInfo>?,
                          agentHeadList : SourceAgentHead?,
                          data : CargoSourceBean?,
                          viewClickResultListener: ClickResultListener) {
        // Inflating with a null root drops the layout root's layout_ attributes. addView later
        // applies the parent LinearLayout's default layout params instead.
        val view = LayoutInflater.from(context).inflate(R.layout.platfrom_layout_1, null)
        val ll_bottom_agent : LinearLayout = view.findViewById(R.id.ll_bottom_agent)
        val tv_agent_num : TextView = view.findViewById(R.id.tv_agent_num)
        val agent_heads : RecyclerView = view.findViewById(R.id.agent_heads)
        val tvSelectOther : TextView = view.findViewById(R.id.tvSelectOther)
        // Nullable, so the agent list setup is skipped through ?. if this id is absent from the
        // layout.
        val recyclerView : RecyclerView? = view.findViewById(R.id.recyclerView)

        // The bar is hidden whenever agentUrlList is empty or agentHeadList is null. With heads
        // present it is hidden only for transportCapabilitySource 10 together with agentState 12.
        // A null data with non-empty heads shows it.
        ll_bottom_agent.visibility = if (agentHeadList != null && agentHeadList.agentUrlList.isNotEmpty()) {
            if (data != null) {
                if (data.transportCapabilitySource == 10 && data.agentState == 12) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            } else {
                View.VISIBLE
            }
        } else {
            View.GONE
        }

        // A null agentHeadList or count prints 0.
        tv_agent_num.text = "已收到${agentHeadList?.count ?: 0}个经纪人电话"
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView?.layoutManager = linearLayoutManager

        var quickAgentInfoAdapter = QuickAgentInfoAdapter()
        // Child clicks inside a row pass that row's QuickAgentInfo, looked up by adapter position.
        quickAgentInfoAdapter.setOnItemChildClickListener { adapter, view, position ->
            viewClickResultListener.viewClick(view,quickAgentInfoAdapter.getItem(position))
        }
        // Both this and the bottom bar send "", so the listener can only tell them apart by view.
        tvSelectOther.clickWithTrigger ( block = {
            viewClickResultListener.viewClick(it,"")
        })
        ll_bottom_agent.clickWithTrigger ( block = {
            viewClickResultListener.viewClick(it,"")
        })
        recyclerView?.adapter = quickAgentInfoAdapter
        // toMutableList hands the adapter its own copy, so later changes to mAgents do not reach
        // the list.
        quickAgentInfoAdapter.setNewInstance(mAgents?.toMutableList())



        val bgCompatLayoutManager = BaoJiaLayoutManager()
        agent_heads.layoutManager = bgCompatLayoutManager
        // Without heads the avatar list gets no adapter and stays empty. Its containing bar is
        // GONE in that case anyway.
        if (agentHeadList != null) {
            agent_heads.adapter = DriverPriceHeadAdapter(agentHeadList.agentUrlList)
        }

        // Clearing first keeps only one platform section in parentView, no matter which show
        // method ran before.
        parentView.removeAllViews()
        parentView.addView(view)
    }

    /**
     * Shows the agent already picked for the source. The wording depends on agentState, and
     * tapping phone or turn reports back through the listener.
     */
    fun showSelectAgentView(parentView : LinearLayout, context: Context,
                            data: CargoSourceBean,
                            viewClickResultListener: ClickResultListener) {
        val view = LayoutInflater.from(context).inflate(R.layout.platfrom_layout_2, null)
        val tvAgentName : TextView = view.findViewById(R.id.tvAgentName)
        val tvTitle : TextView = view.findViewById(R.id.tvTitle)
        val tvContent : TextView = view.findViewById(R.id.tvContent)
        val tvTurn : TextView = view.findViewById(R.id.tvTurn)
        val tvPhone : TextView = view.findViewById(R.id.tvPhone)
        tvPhone.clickWithTrigger {
            viewClickResultListener.viewClick(it,data.agentAndGroupResponse?.agentPhone ?: "")
        }
        tvTurn.clickWithTrigger {
            // Sends the whole agentAndGroupResponse, or "" when it is null.
            viewClickResultListener.viewClick(it,data.agentAndGroupResponse ?: "")
        }
        tvAgentName.text = data.agentAndGroupResponse?.agentName ?: ""

        // State 12 means no driver is assigned yet, so the turn button is offered. State 13 hides
        // it but keeps its space. Any other state leaves the layout's default texts and
        // visibility.
        if(data.agentState == 12){
            tvTitle.text = "待经纪人指派司机"
            tvContent.text = "已指定经纪人，正在安排司机接单"
            tvTurn.visibility = View.VISIBLE
        }else if(data.agentState == 13){
            tvTitle.text = "待经纪人指派的司机接单"
            tvContent.text = "经纪人已指派司机接单，待司机接单"
            tvTurn.visibility = View.INVISIBLE
        }
        parentView.removeAllViews()
        parentView.addView(view)
    }

    /**
     * Names are shown as text. The phone numbers are never displayed and are only passed to the
     * listener when their views are tapped.
     */
    fun showAgentAndDriverView(parentView : LinearLayout, context: Context,
                               data: CargoSourceBean,
                               viewClickResultListener: ClickResultListener) {
        val view = LayoutInflater.from(context).inflate(R.layout.platfrom_layout_4, null)
        val tvAgentName : TextView = view.findViewById(R.id.tvAgentName)
        val tvAgentPhone : TextView = view.findViewById(R.id.tvAgentPhone)
        val tvDriverName : TextView = view.findViewById(R.id.tvDriverName)
        val tvDriverPhone : TextView = view.findViewById(R.id.tvDriverPhone)
        tvAgentName.text = data.agentAndGroupResponse?.agentName ?: ""
        tvDriverName.text = data.driverInfo?.realName ?: ""
        tvAgentPhone.clickWithTrigger {
            viewClickResultListener.viewClick(it,data.agentAndGroupResponse?.agentPhone ?: "")
        }
        tvDriverPhone.clickWithTrigger {
            viewClickResultListener.viewClick(it,data.driverInfo?.phone ?: "")
        }

        parentView.removeAllViews()
        parentView.addView(view)
    }


    /**
     * Renders the offer's payment terms and freight rows. parentView becomes visible only when the
     * summed freight is positive.
     */
    fun showFeeView(parentView : LinearLayout, context: Context,
                    myOffer: MyOfferBean,basicInfo: BasicInfoBean,
                    fragmentManager: FragmentManager) {
        val view = LayoutInflater.from(context).inflate(R.layout.platfrom_layout_fee, null)
        val tvPayType : TextView = view.findViewById(R.id.tvPayType)
        val tvPayDay : TextView = view.findViewById(R.id.tvPayDay)
        val recyclerView : RecyclerView = view.findViewById(R.id.recyclerView)
        val tvTotalMoney : TextView = view.findViewById(R.id.tvTotalMoney)
        tvPayType.text = myOffer.paymentMethodStr ?: ""
        tvPayDay.text = "货到${myOffer.paymentPromiseDays}天付款"

        // Sums every freightMoney, for example 1200.0 + 300.5 = 1500.5. The total is printed with
        // Double's default toString, not the two decimals used per row.
        var totalMoney = 0.0
        myOffer.freightDetailList?.forEach {
            totalMoney += it.freightMoney
        }
        tvTotalMoney.text = "¥$totalMoney"
        // Only ever switches parentView on. A zero or empty total leaves whatever visibility the
        // caller set.
        if (totalMoney > 0) {
            parentView.visibility = View.VISIBLE
        }

        // A null list becomes empty, giving a ¥0.0 total and no rows.
        var freightDetailModels = myOffer.freightDetailList ?: listOf<FreightDetailBean>()
        val priceDetailAdapter : BaseQuickAdapter<FreightDetailBean, BaseViewHolder> =
            object : BaseQuickAdapter<FreightDetailBean, BaseViewHolder>(R.layout.item_price_detail,
                freightDetailModels.toMutableList()) {
                override fun convert(holder: BaseViewHolder, item: FreightDetailBean) {
                    val llFuelCost = holder.getView<LinearLayoutCompat>(R.id.ll_fuel_cost)

                    // The title follows the fuel row's visibility as it is in the row layout or
                    // recycled holder. This convert never changes that visibility.
                    if(llFuelCost.visibility == View.VISIBLE){
                        holder.getView<TextView>(R.id.tv_title).text = "预付"
                    }else{
                        holder.getView<TextView>(R.id.tv_title).text = item.freightTypeStr
                    }

                    // Opens the gas station dialog for this source number and the whole offer, not
                    // just this row.
                    holder.getView<LinearLayoutCompat>(R.id.ll_fuel_cost).clickWithTrigger ( block = {
                        GasStationOperationDialog(basicInfo.cargoSourceNumber,myOffer).
                        show(fragmentManager, "gasStationOperationDialog")
                    })

                    // Double.MIN_VALUE marks a hidden amount and shows "**". Other amounts use the
                    // default locale with two decimals, so 300.5 becomes "300.50".
                    holder.getView<TextView>(R.id.tv_data).text = if (item.freightMoney == Double.MIN_VALUE) {
                        "**"
                    } else {
                        String.format("%.2f", item.freightMoney)
                    }
                    // Style and color are reset on every bind because holders are reused across
                    // rows.
                    holder.getView<TextView>(R.id.tv_title).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    holder.getView<TextView>(R.id.tv_data).setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
                }
            }

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = priceDetailAdapter


        parentView.removeAllViews()
        parentView.addView(view)
    }

}
