/*
 * Screen that lists the operation log of one cargo source. It is opened through start with a cargo
 * source number, loads that number into CargoSourceDetailVM, asks it for the log, and renders each
 * sourceLogList update into a RecyclerView. onCreate sets the content view, creates the view
 * model, registers the observer and only then sends the request.
 */
package com.lanvozo.shipper.page.order.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.bean.SourceLog
import com.lanvozo.shipper.databinding.ActivitySourceOrderRecordBinding
import com.lanvozo.shipper.page.order.details.vm.CargoSourceDetailVM

class SourceOrderRecordActivity : JBaseActivity() {
    companion object {
        /**
         * The extra key must match the one read in initView.
         */
        fun start(context: Context, cargoSourceNumber: String) {
            context.startActivity(Intent(context, SourceOrderRecordActivity::class.java).apply {
                putExtra("cargoSourceNumber", cargoSourceNumber)
            })
        }
    }

    /**
     * NONE does no locking, and the binding is first inflated when setContentView reads
     * viewBind.root.
     */
    private val viewBindDelegate = lazy(LazyThreadSafetyMode.NONE,
        SourceOrderRecordBindingInflater(this))
    private val viewBind get() = viewBindDelegate.value as ActivitySourceOrderRecordBinding
    private lateinit var mCargoSourceDetailVM: CargoSourceDetailVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        mCargoSourceDetailVM = defaultViewModelProviderFactory.create(CargoSourceDetailVM::class.java)
        jmToolBar.setTitle("货源日志")
        addObserver()
        initView()
    }

    private fun initView() {
        val cargoId = intent.getStringExtra("cargoSourceNumber")
        // Without the extra nothing is requested, so the list stays empty.
        cargoId?.apply {
            mCargoSourceDetailVM.initcargoSourceNumber(this)
            mCargoSourceDetailVM.requestQueryLog()
        }
        viewBind.recyclerview.layoutManager = LinearLayoutManager(this)
    }

    private fun addObserver() {
        mCargoSourceDetailVM.sourceLogList.observe(this){remoteData->
            remoteData.handWithToast {list->
                viewBind.recyclerview.adapter =object : BaseQuickAdapter<SourceLog, BaseViewHolder>(R.layout.item_source_order_record){
                    override fun convert(holder: BaseViewHolder, item: SourceLog) {
                        holder.setText(R.id.textView9, item.operateContent)
                            .setText(R.id.textView13, item.operateTime)
                            .setGone(R.id.line_bottom, holder.layoutPosition==data.size-1)
                    }

                }.apply {
                    setNewInstance(list.toMutableList())
                }
            }
        }
    }
}
