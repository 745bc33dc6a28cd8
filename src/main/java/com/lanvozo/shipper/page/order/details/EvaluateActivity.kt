/*
 * Lets a shipper rate an order on several dimensions, or view a rating already given. The view
 * model's isView flag picks the mode: read-only mode loads the saved evaluation, while edit mode
 * loads dimension definitions and adds a submit action to the toolbar. Each dimension is one
 * inflated row with a star control and a horizontal tag list driven by EvaluateAdapter. Its
 * selectIndex set records the chosen tags. On submit, the rows are read back in view order into a
 * list of maps sent through EvaluateVM.save. Leaving edit mode goes through Evdialog for
 * confirmation.
 */
package com.lanvozo.shipper.page.order.details

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.bean.EvaluateStrBean
import com.lanvozo.shipper.bean.StarContented
import com.lanvozo.shipper.bean.WebViewRefresh
import com.lanvozo.shipper.bean.WholeOrderRefresh
import com.lanvozo.shipper.customview.EvaluateView
import com.lanvozo.shipper.customview.SimpleSpacingItemDecoration
import com.lanvozo.shipper.databinding.ActivityEvaluteBinding
import com.lanvozo.shipper.databinding.DialogEvaluateBinding
import com.lanvozo.shipper.databinding.ItemEvaluteSelectBinding
import com.lanvozo.shipper.page.order.details.vm.EvaluateVM
import com.lanvozo.shipper.utils.FragmentViewBindingDelegate
import com.lanvozo.shipper.utils.clickWithTrigger
import org.greenrobot.eventbus.EventBus

class EvaluateActivity : JBaseActivity() {

    /**
     * Lazy with no synchronization, so it must only be touched from the main thread, as onCreate
     * and the observers do.
     */
    internal val viewBind by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEvaluteBinding.inflate(layoutInflater)
    }
    lateinit var mEvaluateVM: EvaluateVM
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        mEvaluateVM = ViewModelProvider(this).get(EvaluateVM::class.java)
        jmToolBar.setTitle("评价")
        // isView equal to 1 means read-only: the selection area and hint are hidden and the
        // comment box is disabled, and no submit action is added.
        if (mEvaluateVM.isView==1) {
            viewBind.layoutEvaluteSelect.visibility = View.GONE
            viewBind.layoutEvalutedInfo.visibility = View.VISIBLE
            viewBind.tvHint.visibility = View.GONE
            viewBind.etContent.hint = ""
            viewBind.etContent.isEnabled = false
        }else{
            addAction()
        }
        initObser()
    }

    private fun addAction() {
        val view = LayoutInflater.from(this).inflate(R.layout.view_action_evaluate_submit, jmToolBar, false)
        view.clickWithTrigger {
            // Each child of layoutEvalute is one dimension row whose tag was set to its
            // EvaluateStrBean in the edit-mode fullDataView, so this loop relies on rows built by
            // that overload.
            val childCount = viewBind.layoutEvalute.childCount

            val map = mutableListOf<MutableMap<String, Any>>()
            for (i in 0 until childCount) {
                val childAt = viewBind.layoutEvalute.getChildAt(i)
                val bean: EvaluateStrBean = childAt.tag as EvaluateStrBean
                val selectIndex = (childAt.findViewById<RecyclerView>(R.id.recyclerView).adapter as EvaluateAdapter).selectIndex
                // Every dimension needs at least one selected tag; the first row with none aborts
                // the whole submit with a toast.
                if (selectIndex.isEmpty()) {
                    ToastUtils.showShort("请选择评价等级")
                    return@clickWithTrigger
                }
                // starCount is the zero-based star index plus one, so index 4 becomes 5. labelList
                // keeps only the adapter strings whose positions are in selectIndex.
                map.add(mutableMapOf<String, Any>("evaluatePoint" to bean.evaluatePoint, "starCount" to (childAt.findViewById<EvaluateView>(R.id.evaluateView).selectIndex+1), "labelList" to (childAt.findViewById<RecyclerView>(R.id.recyclerView).adapter as EvaluateAdapter).data.filterIndexed { index, s -> (childAt.findViewById<RecyclerView>(R.id.recyclerView).adapter as EvaluateAdapter).selectIndex.contains(index) }))
            }
            mEvaluateVM.save(
                    "specialLine",
                    "salesOrder",
                    mEvaluateVM.orderNumber,
                    viewBind.etContent.text.toString(),
                    map,
                    if (viewBind.sw.isChecked) 2 else 1
            ).observe(this@EvaluateActivity) {
                it.handWithToast {
                    // The event type depends on whether the order is a whole order; otherwise a
                    // WebViewRefresh carrying 4 is posted.
                    EventBus.getDefault().post(if (mEvaluateVM.isWhole) WholeOrderRefresh() else WebViewRefresh(4))
                    ToastUtils.showShort("提交成功")
                    setResult(32)
                    // Calls super.finish directly so a successful submit skips the
                    // leave-confirmation dialog in the overridden finish.
                    super.finish()
                }
            }
        }
        jmToolBar.addAction(view)
    }

    /**
     * In edit mode, back and finish calls only show Evdialog; the activity closes when the
     * dialog's finish button fires the callback.
     */
    override fun finish() {
        if (mEvaluateVM.isView==1) {
            super.finish()
        }else{
            val evdialog = Evdialog()
            evdialog.callBack = object : CallBack<Any?> {
                override fun call(t: Any?) {
                    super@EvaluateActivity.finish()
                }
            }
            evdialog.show(supportFragmentManager, "")
        }
    }

    private fun initObser() {
        if (mEvaluateVM.isView==1) {
            // Read-only mode fetches the saved evaluation by order number; edit mode fetches the
            // dimension definitions. Each result arrives through one of the two observers below.
            mEvaluateVM.getByOrderNumber(mEvaluateVM.orderNumber)
        }else{
            mEvaluateVM.getmEvaluateStrs()
        }

        mEvaluateVM.mEvaluateStrs.observe(this) {
            it.handWithToast {
                viewBind.layoutEvalute.removeAllViews()
                viewBind.tvTips.visibility=View.GONE
                var itemBind: ItemEvaluteSelectBinding? = null
                it.forEach {
                    // Passing true attaches the row to layoutEvalute during inflation, so no
                    // addView is needed here.
                    itemBind = ItemEvaluteSelectBinding.inflate(
                        LayoutInflater.from(this),
                        viewBind.layoutEvalute,
                        true
                    )
                    fullDataView(itemBind!!, it)
                }
                // itemBind ends as the last row, so only the final row loses its divider line.
                itemBind?.viewLine?.visibility=View.GONE
            }
        }
        mEvaluateVM.mEvaluateInfos.observe(this) {
            it.handWithToast {
                viewBind.layoutEvalute.removeAllViews()
                it.forEach {
                    // Header fields are overwritten on each pass, so with several infos the last
                    // one's name, time and content are shown.
                    viewBind.tvName.text = it.createUserName
                    viewBind.tvTime.text = it.createTime
                    viewBind.etContent.setText(it.filteredContent)
                    viewBind.tvTips.visibility = View.VISIBLE
                    // The content block is hidden when the filtered content is null or empty.
                    viewBind.llContent.visibility=if (it.filteredContent.isNullOrEmpty()) View.GONE else View.VISIBLE
                    var itemBind: ItemEvaluteSelectBinding?=null
                    it.starContentList.forEach {
                        itemBind = ItemEvaluteSelectBinding.inflate(layoutInflater,viewBind.layoutEvalute,false)
                        fullDataView(itemBind!!,it)
                        viewBind.layoutEvalute.addView(itemBind!!.root)
                    }
                    itemBind?.viewLine?.visibility=View.GONE
                }
            }
        }
    }

    /**
     * Read-only row: the star control is disabled and set to starCount minus one. Its adapter's
     * selectIndex stays empty, so every label is drawn unselected.
     */
    private fun fullDataView(itemBind: ItemEvaluteSelectBinding, data: StarContented) {
        itemBind.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        itemBind.recyclerView.addItemDecoration(SimpleSpacingItemDecoration(10))
        val adapter = EvaluateAdapter()
        itemBind.recyclerView.adapter = adapter
        itemBind.tvName.text = data.evaluatePoint
        adapter.setNewInstance(data.labelList.toMutableList())
        itemBind.evaluateView.callBack = (object : CallBack<Int> {
            override fun call(t: Int) {
                setStarStr(t, itemBind)
            }
        })
        itemBind.evaluateView.isEnabled=false
        itemBind.evaluateView.selectIndex=data.starCount-1
    }

    /**
     * Maps a zero-based star index (0 to 4) to a rating label. An index of -1 hides the label but
     * keeps its space, because it uses INVISIBLE.
     */
    private fun setStarStr(t: Int, itemBind: ItemEvaluteSelectBinding) {
        itemBind.tvEvaluate.visibility=View.VISIBLE
        when (t) {
            4 -> itemBind.tvEvaluate.text = "非常满意"
            3 -> itemBind.tvEvaluate.text = "满意"
            2 -> itemBind.tvEvaluate.text = "一般"
            1 -> itemBind.tvEvaluate.text = "差"
            0 -> itemBind.tvEvaluate.text = "很差"
            -1 -> itemBind.tvEvaluate.visibility=View.INVISIBLE
        }

    }

    /**
     * Edit row. The tag stores the bean for the submit loop. Choosing star index t replaces the
     * tag list with that star level's strings and resets the selection to position 0. Index 4
     * preselects five stars.
     */
    private fun fullDataView(itemBind: ItemEvaluteSelectBinding, data: EvaluateStrBean) {
        itemBind.root.tag = data
        itemBind.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        itemBind.recyclerView.addItemDecoration(SimpleSpacingItemDecoration(10))
        val mEvaluateAdapter = EvaluateAdapter()
        mEvaluateAdapter.setOnItemClickListener { adapter, view, position ->
            with(mEvaluateAdapter.selectIndex) {
                // Tapping a selected tag removes it only when another tag is still selected, so
                // the last remaining selection cannot be cleared by tapping.
                if (contains(position)&&size>1) {
                    remove(position)
                    mEvaluateAdapter.notifyItemChanged(position)
                } else {
                    add(position)
                    mEvaluateAdapter.notifyItemChanged(position)
                }
            }
        }
        itemBind.recyclerView.adapter = mEvaluateAdapter
        itemBind.tvName.text = data.evaluatePoint
        itemBind.evaluateView.callBack = (object : CallBack<Int> {
            override fun call(t: Int) {
                setStarStr(t, itemBind)
                with(mEvaluateAdapter.selectIndex){
                    clear()
                    add(0)
                }
                mEvaluateAdapter.setNewInstance(buildGroupEvaluteStrs(data, t))
            }
        })
        itemBind.evaluateView.selectIndex = 4
    }


    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Index 0 gives oneStarList and 4 gives fiveStarList. A negative index yields an empty list,
     * and the !! assumes index is never above 4.
     */
    private fun buildGroupEvaluteStrs(bean: EvaluateStrBean, index: Int): MutableList<String> {
        val map = mapOf(
                0 to bean.oneStarList,
                1 to bean.twoStarList,
                2 to bean.threeStarList,
                3 to bean.fourStarList,
                4 to bean.fiveStarList
        )
        return if (index >= 0) map[index]!!.toMutableList() else mutableListOf()
    }

    /**
     * selectIndex holds adapter positions rather than strings. convert highlights a tag's text
     * color and background when its position is in that list.
     */
    private class EvaluateAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_text) {
        val selectIndex = mutableListOf<Int>()
        override fun convert(holder: BaseViewHolder, item: String) {
            (holder.itemView as TextView).apply {
                text = item
                setTextColor(if (selectIndex.contains(holder.adapterPosition))Color.parseColor("#FF7A00") else Color.parseColor("#666666"))
                background = if (selectIndex.contains(holder.adapterPosition)) ContextCompat.getDrawable(
                        this@EvaluateAdapter.context,
                        R.mipmap.ic_evaluate_select
                ) else ContextCompat.getDrawable(this@EvaluateAdapter.context, R.mipmap.ic_evaluate_unselect)
            }
        }

    }


    class Evdialog : DialogFragment() {
        /**
         * The binding wraps requireView, so it is only usable after onCreateView has returned the
         * inflated layout.
         */
        private val viewBind by FragmentViewBindingDelegate(this, { f: Fragment -> DialogEvaluateBinding.bind(f.requireView()) }, null)
        var callBack: CallBack<Any?>? = null
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            var view = inflater.inflate(R.layout.dialog_evaluate, container, false)
            return view
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The confirm button only dismisses the dialog, leaving the user on the evaluation
            // screen.
            viewBind.btnSure.clickWithTrigger {
                dismiss()
            }
            viewBind.tvFinish.clickWithTrigger {
                // Invokes the activity's callback, which closes the activity through the base
                // finish.
                callBack?.call(null)
            }
        }

        override fun onStart() {
            super.onStart()
            val window: Window? = if (getDialog() != null) {
                dialog!!.getWindow()
            } else null
            if (window != null) {
                window!!.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                val layoutParams: WindowManager.LayoutParams = window!!.getAttributes()
                // Width is the screen width minus 90dp; on a 1080px screen at density 3 that is
                // 1080 − 270 = 810px.
                layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(90F)
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.setAttributes(layoutParams)
                // The transparent decor lets the dialog layout's own background define its visible
                // shape.
                window.getDecorView().setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }
}
