/*
 * Shows the receipt images for one order and lets the user add, remove, upload and submit them, or
 * only view them. On create it reads the intent extras, sets up the screen for the current mode,
 * registers observers on OrderVM and then requests the saved receipt list. Images picked in
 * ImgWayDialog are uploaded first, and the returned URLs are merged into the grid by
 * calculateData, which keeps at most six images plus a trailing add tile in edit mode. Saving
 * sends the image URLs; on success the screen switches to view mode and finish reports RESULT_OK.
 * The mode field `type` is shared by setStateByType, calculateData and the adapter's canEdit flag.
 */
package com.lanvozo.shipper.page.order.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.ImgInfo
import com.lanvozo.shipper.bean.ReceiptList
import com.lanvozo.shipper.bean.UploadBean
import com.lanvozo.shipper.databinding.ActivityUploadReceiptBinding
import com.lanvozo.shipper.page.order.details.vm.OrderVM
import com.lanvozo.shipper.utils.PictureSelectorUtils
import com.lanvozo.shipper.page.order.create.InfoPriceDialog.GridSpaceItemDecoration
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.clickWithTrigger

// 图片项类型: 1 为添加图标, 2 为图片
class UploadReceiptActivity : JBaseActivity() {
    private val viewBind by lazy(LazyThreadSafetyMode.NONE) {
        ActivityUploadReceiptBinding.inflate(layoutInflater)
    }

    /**
     * Cap on image tiles. The dialog's selection limit and calculateData's trimming both derive
     * from it.
     */
    private val maxImgNum = 6

    private lateinit var orderVM: OrderVM
    private var orderNumber = ""
    /**
     * Read from the "receiptState" extra, which start never puts, so a launch through start leaves
     * it 0. With 0, the Edit action is offered in view mode.
     */
    private var receiptState = 0

    // 数据是否改变
    var hasDataChange = false

    // 是否可以编辑 默认可编辑
    var type = TYPE_EDIT


    companion object {
        const val TYPE_EDIT = 1  // 可编辑 包括编辑和增加
        const val TYPE_SHOW = 2  // 只能查看


        fun start(context: Context, orderNumber: String, type: Int = TYPE_EDIT) {
            Intent(context, UploadReceiptActivity::class.java).apply {
                putExtra("orderNumber", orderNumber)
                putExtra("type", type)
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        // Built straight from the factory rather than through a ViewModelProvider, so every
        // onCreate makes a new instance.
        orderVM = defaultViewModelProviderFactory.create(OrderVM::class.java)
        // The extras must be read before initView, because setStateByType depends on type and
        // receiptState. Observers are registered before loadData issues the request.
        parasIntent()
        initView()
        addObserver()
        loadData()
    }

    private fun parasIntent() = intent.run {
        orderNumber = getStringExtra("orderNumber") ?: ""
        this@UploadReceiptActivity.type = getIntExtra("type", TYPE_EDIT)
        receiptState = getIntExtra("receiptState", 0)
    }

    private fun initView() {
        setStateByType()
        // The grid starts with a single add tile and no images.
        receiptAdapter.setList(mutableListOf(ImgInfo(1)))
        receiptAdapter.setOnItemClickListener { adapter, view, position ->
            val item = receiptAdapter.getItem(position)
            if (item.itemType == 1) {
                // The data includes the add tile, hence the +1. For example, 3 images plus the add
                // tile gives size 4, so 6 - 4 + 1 = 3 more may be picked.
                showImgWayDialog(maxImgNum - receiptAdapter.data.size + 1)
            } else {
                PictureSelectorUtils.openExternalPreview(this, item.picUrl)
            }
        }
        // If the list was full at six images it had no add tile. Removing one leaves five, so the
        // add tile is appended again.
        receiptAdapter.setOnItemChildClickListener { adapter, view, position ->
            receiptAdapter.removeAt(position)
            if (receiptAdapter.data.filter { it.itemType == 1 }
                    .isNullOrEmpty()) {
                receiptAdapter.addData(ImgInfo(1))
            }
        }
        viewBind.imgContent.layoutManager = GridLayoutManager(this, 2)
        viewBind.imgContent.addItemDecoration(GridSpaceItemDecoration(ScreenUtils.dip2px(this, 5f)))
        viewBind.imgContent.adapter = receiptAdapter
        viewBind.btnSave.clickWithTrigger {
            submitData()
        }
    }

    /**
     * Runs again whenever the mode changes. In view mode it adds an Edit action unless
     * receiptState is 1. That action switches to edit mode, clears the toolbar actions and calls
     * calculateData with an empty list to re-append the add tile.
     */
    fun setStateByType() {
        setTitle(if (type == TYPE_EDIT) "上传回单" else "查看回单")
        viewBind.btnSave.visibility = if (type == TYPE_EDIT) View.VISIBLE else View.GONE
        receiptAdapter.canEdit = type == TYPE_EDIT
        if (type == TYPE_SHOW && receiptState != 1) {
            jmToolBar.addAction(TextView(this).apply {
                text = "编辑"
                setTextColor(ContextCompat.getColor(this@UploadReceiptActivity, R.color.yellow_ff9d00))
                textSize = 16f
                clickWithTrigger {
                    type = TYPE_EDIT
                    setStateByType() // 更改状态
                    jmToolBar.clearActions()  // 清除ToolBar视图
                    calculateData(mutableListOf()) // 重新排序
                    receiptAdapter.notifyDataSetChanged()
                }
            })
        }
    }

    private val receiptAdapter = ReceiptAdapter()

    private fun addObserver() {
        orderVM.receiptList.observe(this) {
            it.hand(object : RemoteDataCall<ReceiptList> {
                override fun successCall(data: ReceiptList) {
                    dismissLoading()
                    // Saved receipts become image tiles (type 2) and are appended after any images
                    // already in the grid.
                    calculateData(data.list.map { detailsItem ->
                        ImgInfo(2).apply {
                            picUrl = detailsItem.pic
                        }
                    })
                }

                override fun loadingCall() {
                    super.loadingCall()
                    showLoading()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    ToastUtils.showShort(throwable.message)
                    dismissLoading()
                }
            })
        }

        orderVM.uploadFileResult.observe(this) {
            it.hand(object : RemoteDataCall<List<UploadBean>> {
                override fun successCall(data: List<UploadBean>) {
                    dismissLoading()
                    // Uploaded URLs are appended the same way. On failure only the loading
                    // indicator is dismissed, with no toast.
                    calculateData(data.map { detailsItem ->
                        ImgInfo(2).apply {
                            picUrl = detailsItem.url
                        }
                    })
                }

                override fun loadingCall() {
                    super.loadingCall()
                    showLoading()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                }
            })
        }

        orderVM.uploadReceiptResult.observe(this) {
            it.hand(object : RemoteDataCall<Any> {
                override fun successCall(data: Any) {
                    ToastUtils.showShort("回单提交成功")
                    dismissLoading()
                    // Switching to view mode before calling calculateData makes that call drop the
                    // add tile and hide the save button.
                    type = TYPE_SHOW
                    hasDataChange = true
                    setStateByType() // 更改toolBar上文字状态
                    calculateData(mutableListOf()) // 重新排序
                    receiptAdapter.notifyDataSetChanged()
                }

                override fun loadingCall() {
                    super.loadingCall()
                    showLoading()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    ToastUtils.showShort(throwable.message)
                    dismissLoading()
                }
            })
        }
    }


    private fun loadData() {
        orderVM.requestReceiptList(orderNumber)
    }

    private fun submitData() {
        // A grid holding only the add tile means no image has been chosen.
        if (receiptAdapter.data.size == 1 && receiptAdapter.data[0].itemType == 1) {
            ToastUtils.showShort("请选择回单")
            return
        }
        orderVM.requestUploadReceipt(
            orderNumber,
            receiptAdapter.data.filter { it.itemType != 1 }.map { it.picUrl })
    }


    private fun showImgWayDialog(maxSelect: Int) {
        val imgWayDialog = ImgWayDialog()
        imgWayDialog.title = "上传回单"
        imgWayDialog.maxSelect = maxSelect
        imgWayDialog.imgResultCallback = (object : ImgResultCallback {
            override fun onImgResult(imgList: List<String>) {
                orderVM.uploadReceiptFile(imgList)
            }
        })
        imgWayDialog.show(supportFragmentManager, "way")
    }


    // 将包含添加图标的集合按照规则排序
    fun calculateData(insertData: List<ImgInfo>) {
        // The add tile is only offered in edit mode.
        val addImg = if (type == TYPE_EDIT) ImgInfo(1) else null
        // Existing add tiles are stripped first so that at most one ends up at the end.
        var data: MutableList<ImgInfo> =
            receiptAdapter.data.filter { it.itemType != 1 }.toMutableList()
        data.addAll(insertData)
        if (data.size < maxImgNum) {
            addImg?.let { data.add(it) }
        } else {
            // At six or more images the list is trimmed to the first six and gets no add tile. For
            // example, 4 existing plus 3 new gives 7, and the grid keeps the first 6.
            data = data.subList(0, maxImgNum)
        }
        receiptAdapter.setList(data)
    }

    override fun finish() {
        if (hasDataChange) {
            // The result code is set only when a submit succeeded, so the caller can tell whether
            // to refresh.
            setResult(Activity.RESULT_OK)
        }
        super.finish()
    }
}
