/*
 * Starts the label request and the Bluetooth search together in onCreate. The label fills the
 * on-screen preview and labelPrintEntity, while found devices pass through addDevice into devices
 * and the list adapter. Choosing a printer only records its address in bloothAddress and switches
 * layouts; the port is opened when printing starts, on a single background thread that checks
 * printer status and sends one CPCL page per copy. showState and addDevice switch between noneLay,
 * connectLay and startLay, which show no printer, the device list and the ready panel.
 */
package com.lanvozo.shipper.page.order.details

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.bean.LabelPrintEntity
import com.lanvozo.shipper.databinding.ActivityBloothSearchBinding
import com.lanvozo.shipper.page.order.details.vm.OrderVM
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.utils.clickWithTrigger
import cpcl.PrinterHelper
import java.util.LinkedList
import java.util.concurrent.Executors

/**
 * 打印标签: loads the label of a less-than-truckload order ("orderNumber" extra), lists the
 * Bluetooth printers (paired ones first) and prints the chosen number of labels as CPCL pages.
 */
@SuppressLint("MissingPermission")
class BloothSearchActivity : JBaseActivity() {

    private val viewBind by lazy(LazyThreadSafetyMode.NONE) { ActivityBloothSearchBinding.inflate(layoutInflater) }
    private lateinit var mOrderVM: OrderVM
    /**
     * The adapter is built over this same list and is told of every change with
     * notifyDataSetChanged, so a clicked position indexes devices directly.
     */
    private val devices = LinkedList<BluetoothDevice>()
    private val adapter = BloothSearchAdapter(devices)
    /**
     * The device last tapped in the list. It becomes the printer only when the confirm button is
     * pressed.
     */
    private var selected: BluetoothDevice? = null
    /**
     * Address of the printer in use; null means none has been chosen yet. While it is null,
     * addDevice may pick the first bonded device automatically and startPrint refuses to print.
     */
    private var bloothAddress: String? = null
    /**
     * Set only when the label response arrives; printing refuses while it is null.
     */
    private var labelPrintEntity: LabelPrintEntity? = null
    /**
     * A single worker thread runs print jobs from repeated taps one after another, so two jobs
     * never drive the printer at the same time.
     */
    private val printer = Executors.newSingleThreadExecutor()

    /**
     * Gets discovery results for as long as it is registered, from onCreate to onDestroy. Every
     * found device goes through the duplicate check in addDevice.
     */
    private val foundReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)?.let { addDevice(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        setPageName("打印标签")
        mOrderVM = ViewModelProvider(this)[OrderVM::class.java]
        viewBind.connectStatus.text = "设备未连接"
        viewBind.blueList.layoutManager = LinearLayoutManager(this)
        viewBind.blueList.adapter = adapter
        // Tapping a row only marks it; pairing and making it the printer happen in the btlConfig
        // handler.
        adapter.setOnItemClickListener { _, _, position ->
            selected = devices[position]
            adapter.choiceItem(devices[position].address)
        }
        viewBind.btlConfig.clickWithTrigger {
            val device = selected ?: return@clickWithTrigger ToastUtils.showShort("请选择需要打印的打印机")
            // createBond only starts pairing, and useDevice runs straight away with the device's
            // address.
            if (device.bondState != BluetoothDevice.BOND_BONDED) device.createBond()
            useDevice(device)
        }
        // Exit returns to the ready panel when a printer is already chosen, otherwise to the empty
        // panel; both hide the device list.
        viewBind.btlExit.clickWithTrigger { showState(start = bloothAddress != null) }
        // Opens the device list so another printer can be picked, and hides the ready panel.
        viewBind.switchLay.clickWithTrigger { viewBind.connectLay.visibility = View.VISIBLE; viewBind.startLay.visibility = View.GONE }
        viewBind.searchLay.clickWithTrigger { search() }
        viewBind.btlDesc.clickWithTrigger {
            startActivity(WebViewActivity.getIntent(this, WebViewParam().apply { url = BaseStringConstant.PRINT_MAKE_DESC }))
        }
        viewBind.btlStart.clickWithTrigger { startPrint() }
        // A null label is skipped, so the preview and labelPrintEntity keep their earlier state.
        mOrderVM.labelPrintEntity.observe(this) { it.handWithToast { label -> label?.let { l -> showLabel(l) } } }
        // The receiver is registered before search() starts discovery, so no ACTION_FOUND
        // broadcast from that search arrives unheard.
        registerReceiver(foundReceiver, IntentFilter(BluetoothDevice.ACTION_FOUND))
        // A missing orderNumber extra is sent as an empty string; the request is still made.
        mOrderVM.requestPrintLabel(intent.getStringExtra("orderNumber") ?: "")
        search()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(foundReceiver)
        // shutdownNow interrupts a running print job and discards any queued ones.
        printer.shutdownNow()
    }

    private fun showLabel(label: LabelPrintEntity) {
        // Kept for startPrint, which prints the same entity that the preview shows.
        labelPrintEntity = label
        viewBind.shipperName.text = label.shipperCompanyName
        viewBind.jmOrderCode.text = "聚盟单号：" + label.unionOrderNumber
        viewBind.fyOrderCode.text = label.zeroLoadOrderNumber
        viewBind.zzOrderCode.text = label.zeroLoadUnionOrderNumber
        viewBind.thingName.text = label.cargoName
        viewBind.thingSum.text = "设置打印份数（共" + label.number + "件货）"
        viewBind.servicePrintType.text = if (label.carrierLineServiceType == 1) "送货" else "自提"
        viewBind.produceType.text = if (label.serviceType == 1) "精准直达" else "直达无忧"
        viewBind.number.text = label.number
        viewBind.weight.text = label.weight
        viewBind.volume.text = label.volume
        viewBind.endAddress.text = label.toCity
        viewBind.endPeople.text = label.toContact
        // Keeps the text before the first space, so a date-time value shows only its date part;
        // text with no space stays whole.
        viewBind.endTime.text = label.inputOrderTime?.substringBefore(" ")
        // The QR is encoded from inviteCode at 60dp converted to pixels. A null code leaves the
        // image as the layout set it.
        label.inviteCode?.let { viewBind.qrCamera.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(it, SizeUtils.dp2px(60f))) }
    }

    /** 已配对的设备排在前面；首个已配对设备直接作为打印机 */
    private fun search() {
        val bluetooth = BluetoothAdapter.getDefaultAdapter()
        // Covers both a device with no Bluetooth adapter and an adapter that is switched off.
        if (bluetooth == null || !bluetooth.isEnabled) {
            ToastUtils.showShort("请打开蓝牙")
            showState(start = false)
            return
        }
        // Paired devices are added first, which may choose a printer at once through addDevice,
        // before any discovery result arrives through foundReceiver.
        bluetooth.bondedDevices.forEach { addDevice(it) }
        bluetooth.startDiscovery()
        // Checked only after the bonded devices are added. With none, the empty panel stays until
        // discovery reports a device.
        if (devices.isEmpty()) showState(start = false)
    }

    private fun addDevice(device: BluetoothDevice) {
        // Duplicates are found by address, because the bonded list and discovery can both report
        // the same device.
        if (devices.any { it.address == device.address }) return
        if (device.bondState == BluetoothDevice.BOND_BONDED) devices.addFirst(device) else devices.addLast(device)
        adapter.notifyDataSetChanged()
        // A device is picked automatically only while no printer is chosen and the head of the
        // list is bonded. If an unbonded A is found and then a bonded B, B moves to the front and
        // is used. Otherwise the device list is shown so the user can choose.
        if (bloothAddress == null && devices.first.bondState == BluetoothDevice.BOND_BONDED) useDevice(devices.first)
        else if (bloothAddress == null) {
            viewBind.noneLay.visibility = View.GONE
            viewBind.connectLay.visibility = View.VISIBLE
        }
    }

    private fun useDevice(device: BluetoothDevice) {
        // Only the address is stored here; the printer connection is opened later on the print
        // thread.
        bloothAddress = device.address
        viewBind.bloothAddress.text = (device.name ?: "未知设备") + "-" + device.address
        viewBind.content.text = "当前选择蓝牙名称：" + device.name + "\n蓝牙地址：" + device.address
        showState(start = true)
    }

    private fun showState(start: Boolean) {
        viewBind.connectStatus.text = if (start) "设备连接正常" else "设备未连接"
        viewBind.startLay.visibility = if (start) View.VISIBLE else View.GONE
        viewBind.noneLay.visibility = if (start) View.GONE else View.VISIBLE
        viewBind.connectLay.visibility = View.GONE
    }

    private fun startPrint() {
        // Empty or non-numeric input gives null, which is rejected along with zero and negative
        // counts.
        val count = viewBind.printNumber.text.toString().toIntOrNull()
        // The values are copied into locals, so the background job prints what was current at tap
        // time and the null checks smart-cast them.
        val address = bloothAddress
        val label = labelPrintEntity
        when {
            count == null || count <= 0 -> ToastUtils.showShort("请选择打印的份数")
            address == null -> ToastUtils.showShort("请选择已连接的打印机进行打印")
            label == null -> ToastUtils.showShort("获取打印数据失败，请退出重试")
            else -> printer.execute {
                try {
                    // An already open port is reused. Otherwise PortOpenBT must return 0, or the
                    // job ends with a toast.
                    if (!PrinterHelper.IsOpened() && PrinterHelper.PortOpenBT(address) != 0) {
                        runOnUiThread { ToastUtils.showShort("连接打印机失败，请重试") }
                        return@execute
                    }
                    // Statuses 1, 2 and 3 each end the job with their own toast before any page is
                    // sent; any other value goes on to print.
                    when (PrinterHelper.getstatus()) {
                        1 -> return@execute runOnUiThread { ToastUtils.showShort("打印机正在打印，请稍等") }
                        2 -> return@execute runOnUiThread { ToastUtils.showShort("打印机缺纸") }
                        3 -> return@execute runOnUiThread { ToastUtils.showShort("请将打印机盖关上") }
                    }
                    // Copies are numbered from 1 to count, and each page prints current/sum, so a
                    // count of 3 gives pages 1/3, 2/3 and 3/3. The progress text is updated after
                    // each page is sent.
                    for (i in 1..count) {
                        printLabel(label, i, count)
                        runOnUiThread { viewBind.printProcess.text = "$i/$count" }
                    }
                } catch (e: Exception) {
                    // An exception from any printer call stops the remaining copies and shows a
                    // single toast; pages already sent are not taken back.
                    runOnUiThread { ToastUtils.showShort("连接打印机错误，请重试") }
                }
            }
        }
    }

    /** One label as a CPCL page: frame, grid, texts and the invite-code QR. */
    private fun printLabel(label: LabelPrintEntity, current: Int, sum: Int) {
        // Each call sends one whole page, from printAreaSize through Form and Print, so every copy
        // repeats the full layout.
        PrinterHelper.printAreaSize("0", "0", "15", "400", "1")
        PrinterHelper.Speed("1")
        PrinterHelper.Box("5", "5", "600", "374", "1")
        // Each array holds the four coordinate strings for one Line call, which together form the
        // grid inside the Box frame.
        listOf(
            arrayOf("5", "65", "464", "65"), arrayOf("5", "120", "600", "120"), arrayOf("5", "185", "600", "185"),
            arrayOf("5", "250", "600", "250"), arrayOf("5", "320", "600", "320"), arrayOf("464", "6", "464", "120"),
            arrayOf("218", "65", "218", "120"), arrayOf("440", "120", "440", "250"), arrayOf("320", "185", "320", "250"),
            arrayOf("200", "185", "200", "250")
        ).forEach { PrinterHelper.Line(it[0], it[1], it[2], it[3], "1") }
        // text wraps PrintTextCPCL with a fixed set of trailing arguments and turns a null string
        // into an empty one.
        fun text(size: Int, x: String, y: String, s: String?) = PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, size, x, y, s ?: "", 1, false, 0)
        // cut returns s when it has at most max characters, otherwise its first keep characters
        // followed by more. A 20-character cargo name with 14, 14, "等" prints 14 characters then
        // 等, and null or empty gives "".
        fun cut(s: String?, max: Int, keep: Int, more: String) = if (s.isNullOrEmpty()) "" else if (s.length > max) s.substring(0, keep) + more else s
        text(24, "10", "10", cut(label.shipperCompanyName, 12, 12, ""))
        text(24, "400", "10", "$current/$sum")
        text(24, "10", "36", "聚盟单号：" + label.unionOrderNumber)
        PrinterHelper.PrintQR(PrinterHelper.BARCODE, "468", "12", "1", "3", label.inviteCode)
        PrinterHelper.Text(PrinterHelper.TEXT, "20", "0", "10", "70", "云达：")
        PrinterHelper.Text(PrinterHelper.TEXT, "18", "0", "28", "90", label.zeroLoadOrderNumber)
        PrinterHelper.Text(PrinterHelper.TEXT, "20", "0", "224", "70", "纸质单号：")
        PrinterHelper.Text(PrinterHelper.TEXT, "24", "0", "270", "90", label.zeroLoadUnionOrderNumber)
        text(16, "10", "130", "货名：")
        text(24, "50", "146", cut(label.cargoName, 14, 14, "等"))
        text(16, "448", "130", "服务方式：")
        text(24, "462", "150", if (label.carrierLineServiceType == 1) "送货" else "自提")
        text(16, "10", "195", "产品类型：")
        text(24, "60", "216", if (label.serviceType == 1) "精准直达" else "直达无忧")
        text(16, "210", "195", "件数：")
        text(24, "222", "216", label.number)
        text(16, "328", "195", "重量(kg)：")
        text(24, "346", "216", label.weight)
        text(16, "448", "195", "体积(方)：")
        text(24, "460", "216", label.volume)
        text(16, "10", "258", "目的地：")
        // The magnification is set to 2 for the emphasised line and back to 1 right after, so the
        // following text prints at normal size.
        PrinterHelper.SetBold("1")
        PrinterHelper.SetMag("2", "2")
        // Hyphens are removed from toCity before cutting, so the 18-character limit counts only
        // the place names; a 19-character result keeps 17 characters plus 等.
        PrinterHelper.Text(PrinterHelper.TEXT, "20", "0", "10", "280", cut(label.toCity?.replace("-", ""), 18, 17, "等"))
        PrinterHelper.SetMag("1", "1")
        text(16, "10", "336", "收货人：")
        PrinterHelper.SetBold("1")
        PrinterHelper.SetMag("2", "2")
        PrinterHelper.Text(PrinterHelper.TEXT, "20", "0", "100", "330", cut(label.toContact, 11, 11, "等"))
        PrinterHelper.SetMag("1", "1")
        // The same date-part trimming as in the on-screen preview.
        text(24, "440", "336", label.inputOrderTime?.substringBefore(" "))
        PrinterHelper.Form()
        PrinterHelper.Print()
    }
}
