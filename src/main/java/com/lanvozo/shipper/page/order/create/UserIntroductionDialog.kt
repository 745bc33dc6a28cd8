/*
 * A bottom-sheet dialog that shows a banner, a title and a list of four fixed entries. It picks
 * one of three content sets from the tag the dialog was shown with. doAfterCreateView builds a
 * local list of Item for that tag and attaches a UserIntroductionAdapter to the RecyclerView. It
 * then posts both the data hand-off and the banner sizing so they run on a later pass of the main
 * thread. Each Item carries a title, a body text and a drawable resource id, which the adapter
 * binds to one row.
 */
package com.lanvozo.shipper.page.order.create

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.databinding.DialogUserIntroductionBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.utils.FragmentViewBindingDelegate

class UserIntroductionDialog : BaseBottomView() {

    /**
     * The binding wraps the fragment's root view through requireView, so it may only be read once
     * the view exists, as it is in doAfterCreateView.
     */
    private val viewBind: DialogUserIntroductionBinding by FragmentViewBindingDelegate(this) {
        DialogUserIntroductionBinding.bind(it.requireView())
    }

    override fun doAfterCreateView() {
        val adapter = UserIntroductionAdapter()
        val list = ArrayList<Item>()
        // Only the exact tags "1" and "2" get their own sets; any other tag, including a null tag,
        // falls through to the else branch.
        when (this.tag) {
            "1" -> {
                viewBind.ivBanner.setImageResource(R.mipmap.user_introduction_banner3)
                viewBind.tvTitle.text = "云帆专车"
                list.add(Item(
                    "运力保障",
                    "平台自营运力，APP真实车源展示，一键预定",
                    R.mipmap.icon_transport_capacity
                ))
                list.add(
                    Item(
                        "安全保障",
                        "安全标准箱车，全程高速双驾，在途全程可视，保险护航，司机培训上岗",
                        R.mipmap.icon_security
                    )
                )
                list.add(Item("服务保障", "专业调度、专职客服全程服务", R.mipmap.icon_service))
                list.add(
                    Item(
                        "操作灵活",
                        "增值服务，如加装、加卸等，支持长期合作，按月定价、按周定价",
                        R.mipmap.icon_flexible
                    )
                )
            }

            "2" -> {
                viewBind.tvTitle.text = "平台优选经纪人"
                viewBind.ivBanner.setImageResource(R.mipmap.user_introduction_banner1)
                list.add(
                    Item(
                        "运力保障",
                        "平台优选业内优质承运商（车队、信息部）资源多，找车速度快，价格有优势，服务有保障",
                        R.mipmap.icon_transport_capacity
                    )
                )
                list.add(Item("操作灵活", "主动定向联系经纪人调车，找车不用等", R.mipmap.icon_flexible))
                list.add(
                    Item(
                        "服务保障",
                        "培训上岗，平台统一管理。经纪人综合考评“竞争上岗”。协助处理处理异常，无需直接面对司机",
                        R.mipmap.icon_service
                    )
                )
                list.add(
                    Item(
                        "安全保障",
                        "北斗实时定位，可以通过手机APP实时查看车辆在途轨迹，全程可视。可通过平台投保",
                        R.mipmap.icon_security
                    )
                )
            }

            else -> {
                viewBind.tvTitle.text = "平台优选司机"
                viewBind.ivBanner.setImageResource(R.mipmap.user_introduction_banner2)
                list.add(
                    Item(
                        "运力保障",
                        "100万社会运力在线抢单。车源多、线路广、车型丰富",
                        R.mipmap.icon_transport_capacity
                    )
                )
                list.add(
                    Item(
                        "效率保障",
                        "智能算法配单，精准高效匹配运力一键发布货源，全平台司机报价接单",
                        R.mipmap.icon_flexible
                    )
                )
                list.add(
                    Item(
                        "安全保障",
                        "北斗实时定位，可以通过手机APP实时查看车辆在途轨迹，全程可视。可通过平台投保。",
                        R.mipmap.icon_security
                    )
                )
                list.add(
                    Item(
                        "服务保障",
                        "云帆的车辆管理功能，可以建立自己的运力池，不会因为调度人员的流失而导致运力流失。线上结算，可开9个点增值税专用发票，解决进项问题。",
                        R.mipmap.icon_service
                    )
                )
            }
        }
        viewBind.rvContentList.adapter = adapter
        // The list is handed over in a post, so the rows are filled on a later main-thread pass
        // after the adapter is attached; the list is not changed afterwards.
        viewBind.rvContentList.post { adapter.setNewInstance(list) }
        // Sizing waits for a post, then sets the width to the screen width minus 32dp and the
        // height to 0.262 of that width. For example, a 1080px screen at 3x density gives 1080 -
        // 96 = 984 wide and 984 * 0.262 = 257.8, which toInt truncates to 257.
        viewBind.ivBanner.post {
            val layoutParams = viewBind.ivBanner.layoutParams
            layoutParams.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(32f))
            layoutParams.height = (layoutParams.width * 0.262).toInt()
            viewBind.ivBanner.layoutParams = layoutParams
        }
        // The close icon and the confirm button both just dismiss; neither returns a result.
        viewBind.ivClose.setOnClickListener { dismiss() }
        viewBind.btnConfirm.setOnClickListener { dismiss() }
    }

    override fun getLayoutId() = R.layout.dialog_user_introduction

    class UserIntroductionAdapter :
        BaseQuickAdapter<Item, BaseViewHolder>(R.layout.layout_user_introduction_item) {

        /**
         * Called for each row; it copies the Item's two texts and its icon resource into the row's
         * views.
         */
        override fun convert(holder: BaseViewHolder, item: Item) {
            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.tv_content, item.content)
            holder.setImageResource(R.id.iv_title_bg, item.icon)
        }

    }

    /**
     * Plain holder for one row; its fields are only read by the adapter.
     */
    class Item(var title: String, var content: String, var icon: Int)
}
