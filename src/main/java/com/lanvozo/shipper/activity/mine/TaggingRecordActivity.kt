package com.lanvozo.shipper.activity.mine

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.mine.vm.TaggingRecordVM
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.entity.DriverSnapshoteEntity
import com.lanvozo.shipper.util.ToastUtils

/**
 * 司机打卡记录：查看司机打卡快照，点选一条填写回复（可带 "orderNumber" 只看该订单）
 */
class TaggingRecordActivity : JBaseActivity() {

    lateinit var mTaggingRecordVM: TaggingRecordVM
    private val adapter = SnapshotAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTaggingRecordVM = ViewModelProvider(this).get(TaggingRecordVM::class.java)
        setContentView(R.layout.activity_tagging_record)
        jmToolBar.setTitle("打卡记录")
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@TaggingRecordActivity)
            adapter = this@TaggingRecordActivity.adapter
        }
        adapter.setOnItemClickListener { _, _, position -> reply(adapter.data[position]) }
        mTaggingRecordVM.driverSnapshoteEntity.observe(this) {
            it.handWithToast { list -> adapter.setList(list) }
        }
        mTaggingRecordVM.replyResult.observe(this) {
            it.handWithToast {
                ToastUtils.showToast(this, "回复成功")
                mTaggingRecordVM.driverSnapshotPage(0, PAGE_SIZE)
            }
        }
        mTaggingRecordVM.driverSnapshotPage(0, PAGE_SIZE)
    }

    private fun reply(item: DriverSnapshoteEntity) {
        val input = EditText(this)
        input.hint = mTaggingRecordVM.listByCode.value?.joinToString("、") { it.text } ?: "请输入回复"
        AlertDialog.Builder(this)
            .setTitle("回复")
            .setView(input)
            .setPositiveButton("确定") { _, _ ->
                val text = input.text.toString().trim()
                if (text.isEmpty()) ToastUtils.showToast(this, "请输入回复")
                else mTaggingRecordVM.addReply(item.snapshotCode, text)
            }
            .setNegativeButton("取消", null)
            .show()
    }

    class SnapshotAdapter : BaseQuickAdapter<DriverSnapshoteEntity, BaseViewHolder>(R.layout.item_tagging_record) {
        override fun convert(holder: BaseViewHolder, item: DriverSnapshoteEntity) {
            holder.setText(R.id.tv_driver_name, "${item.driverName} ${item.driverCarNumber}")
                .setText(R.id.tv_time, item.createTime)
                .setText(R.id.tv_address, item.location)
                .setText(R.id.tv_content, item.snapshotText)
                .setText(R.id.tv_reply, item.replyContent ?: "")
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
