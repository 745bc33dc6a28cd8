/*
 * Screen for entering or editing one address: region, detailed address, contact name and phone.
 * Intent extras are read in initView, strategyByAddressType puts them into the view model's
 * addressBean, and loadContent copies that bean into the views. Input can also come from the map
 * picker, the phone's contacts, a speech request, OCR of a picked image or pasted text. These go
 * to view model requests whose LiveData results are handled in addObserver. On confirm, type 1
 * calls updateAddress on the view model, and the other types return an AddressBean to the caller
 * through setResult and finish.
 */
package com.lanvozo.shipper.page.order.create

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.loader.content.CursorLoader
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.bean.AddressBean
import com.lanvozo.shipper.bean.WholeAddress
import com.lanvozo.shipper.customview.MaxLengthLimitWatcher
import com.lanvozo.shipper.databinding.ActivityWholeCarAddressEditBinding
import com.lanvozo.shipper.page.order.create.vm.WholeAddressVM
import com.lanvozo.shipper.page.trivial.MapAddressActivity
import com.lanvozo.shipper.utils.GlideEngine
import com.lanvozo.shipper.utils.cameraAndImagesGranted
import com.lanvozo.shipper.utils.clearSpace
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.getLocalMediaPath
import com.lanvozo.shipper.utils.result.SimpResult
import com.lanvozo.shipper.utils.wake.MyCompressFileEngine
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.MessageDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.permissionx.guolindev.PermissionX

class WholeCarAddressEditActivity : JBaseActivity() {
    internal val viewBind by viewBinding<ActivityWholeCarAddressEditBinding>()

    /**
     * Assigned in onCreate before initView and addObserver run, because both read it at once;
     * touching it earlier throws for an uninitialised lateinit.
     */
    lateinit var wholeAddressVM: WholeAddressVM

    /**
     * Replaced in initView from the "addressType" extra, default 2. strategyByAddressType and
     * returnAddressResult branch on it.
     */
    var addressType = 2

    /**
     * Replaced in initView from the "orderType" extra, default 1. Values above 1 hide the OCR
     * area, and 4 also locks the street picker.
     */
    var orderType = 1

    /**
     * One watcher shared by the person and phone fields.
     */
    private val textListener = TextListener()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)

        // ViewModelProvider returns the same WholeAddressVM instance across configuration changes
        // of this activity, so state set on it survives a rotation.
        wholeAddressVM = ViewModelProvider(this)[WholeAddressVM::class.java]
        initView()
        addObserver()
    }


    /**
     * Sets the title and seeds wholeAddressVM.addressBean from the intent; loadContent, called at
     * the end of initView, depends on this having run first.
     */
    private fun strategyByAddressType(addressType: Int){
        when (addressType) {
            1 -> {
                jmToolBar.setTitle("添加地址")
                viewBind.constraintSelectSub.visibility = View.GONE
                // With type 1 and no WholeAddress extra, the screen stays in add mode and
                // addressBean is left as the view model holds it.
                val wholeAddressBean: WholeAddress? =
                    intent.getParcelableExtra<WholeAddress>(WholeCarAddressEditActivity.WholeAddress_INFO)
                if (wholeAddressBean != null) {
                    jmToolBar.setTitle("编辑地址")
                    val tvDelete = TextView(this)
                    tvDelete.text = "删除"
                    tvDelete.setTextColor(ContextCompat.getColor(this, R.color.yellow_ff9d00))
                    tvDelete.textSize = 14F
                    tvDelete.clickWithTrigger {
                        MessageDialog("确认删除", "确定删除地址吗?", "确定", "取消")
                            .setOkButton { _: MessageDialog?, _: View? ->
                                wholeAddressVM.deleteAddressBook(wholeAddressBean.addressBookCode)
                                // In DialogX, returning false from the button listener lets the
                                // dialog close after the click.
                                false
                            }.setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT).show()
                    }
                    jmToolBar.addAction(tvDelete)
                    viewBind.tvConfirm.text = "保存"
                    // The WholeAddress is converted into an AddressBean so loadContent can render
                    // it. Province, city and district are joined with dashes into city, for
                    // example "P-C-D", and districtCode becomes adCode.
                    wholeAddressVM.addressBean = AddressBean().apply {
                        this.city =
                            "${wholeAddressBean.province}-${wholeAddressBean.city}-${wholeAddressBean.district}"
                        this.address = wholeAddressBean.detailedAddress
                        this.contact = wholeAddressBean.contactName
                        this.phone = wholeAddressBean.contactPhone
                        this.adCode = wholeAddressBean.districtCode
                    }
                    viewBind.constraintOcr.visibility = View.GONE
                }
            }
            2 -> {
                jmToolBar.setTitle("添加地址")
                viewBind.constraintSelectSub.visibility = View.VISIBLE
                // Types 2 and 3 behave identically: the caller's AddressBean, possibly null,
                // becomes the starting state.
                wholeAddressVM.addressBean = intent.getParcelableExtra<AddressBean>(ADDRESS_INFO)
            }
            3 -> {
                jmToolBar.setTitle("添加地址")
                viewBind.constraintSelectSub.visibility = View.VISIBLE
                wholeAddressVM.addressBean = intent.getParcelableExtra<AddressBean>(ADDRESS_INFO)
            }
        }
    }


    private fun initView() {
        // getIntExtra already falls back to 2. The elvis only covers a null intent.
        addressType = intent?.getIntExtra("addressType", 2) ?: 2
        orderType = intent?.getIntExtra("orderType", 1) ?: 1

        strategyByAddressType(addressType)

        viewBind.ivPosition.clickWithTrigger {
            PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .explainReasonBeforeRequest().setDialogTintColor(
                    Color.parseColor(resources.getString(R.string.permission_notice_button_text_color)),
                    Color.parseColor(resources.getString(R.string.permission_notice_button_text_color))
                )
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList, resources.getString(
                            R.string.permission_notice_string_find_location_address
                        ),
                        resources.getString(R.string.permission_notice_agree),
                        resources.getString(R.string.permission_notice_deny)
                    )
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        // The map search keyword is the first six characters of selectCode, or
                        // empty when the code is shorter. For example "1234567" gives "123456",
                        // and "1234" gives "".
                        val city = wholeAddressVM.selectCode
                        val keyword =
                            if (city.isNotEmpty() && city.length >= 6) city.substring(0, 6) else ""


                        // Request code 100 is matched in onActivityResult, which reads the chosen
                        // PoiItem.
                        startActivityForResult(
                            Intent(
                                this@WholeCarAddressEditActivity,
                                MapAddressActivity::class.java
                            ).apply {
                                putExtra("keywords", keyword)
                            }, 100
                        )
                    }
                }
        }
        if (orderType > 1) {
            viewBind.constraintOcr.visibility = View.GONE
        }
        if (orderType == 4) {
            viewBind.tvStreet.setTextColor(Color.parseColor("#CCCCCC"))
            viewBind.ivPosition.visibility = View.GONE

        }

        viewBind.tvStreet.clickWithTrigger {
            if (orderType != 4)
                // With orderType 4 the region cannot be changed here, matching the greyed street
                // text set above.
                WholeAddressPickDialog().show(supportFragmentManager, "address")
        }
        viewBind.ivMike.clickWithTrigger {
            PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .explainReasonBeforeRequest().setDialogTintColor(
                    Color.parseColor(resources.getString(R.string.permission_notice_button_text_color)),
                    Color.parseColor(resources.getString(R.string.permission_notice_button_text_color))
                )
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        resources.getString(R.string.permission_notice_string_record_audio),
                        resources.getString(R.string.permission_notice_agree),
                        resources.getString(R.string.permission_notice_deny)
                    )
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        // Only the request is made here; its config arrives through the
                        // speechConfig observer.
                        wholeAddressVM.requestSpeechConfig()
                    }
                }
        }
        // Caps the detailed address at 50 characters.
        MaxLengthLimitWatcher(50, viewBind.etAddressDetail)// 请编辑完整地址,限制字数50个
        viewBind.etPerson.addTextChangedListener(textListener)
        viewBind.etPhone.addTextChangedListener(textListener)
        viewBind.etAddressDetail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Strips any newline, including pasted ones, so the detail stays on one line. The
            // setText call re-enters this method, but the new text has no newline, so it does not
            // loop. setSelection moves the cursor to the end, which setText would otherwise reset.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().contains("\n")) {
                    val realStrings = s.toString().replace("\n", "")
                    viewBind.etAddressDetail.setText(realStrings)
                    viewBind.etAddressDetail.setSelection(realStrings.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Gaining focus shows the recognise, delete, image and mic controls. Losing focus hides
        // them only when the field is blank.
        viewBind.etAddress.setOnFocusChangeListener { _, hasFocus ->
            canShow(hasFocus)
        }
        viewBind.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only reveals the controls when text is present. Hiding them is left to canShow on
            // focus loss, so clearing the text while focused keeps them visible but disables
            // tvIdentify.
            override fun afterTextChanged(s: Editable?) {
                viewBind.tvIdentify.isEnabled = s?.isNotEmpty() == true
                if (s?.isNotEmpty() == true) {
                    viewBind.tvIdentify.visibility = View.VISIBLE
                    viewBind.tvIdentifyCopy.visibility = View.GONE
                    viewBind.ivDelete.visibility = View.VISIBLE
                    viewBind.ivImg.visibility = View.VISIBLE
                    viewBind.ivMike.visibility = View.VISIBLE
                }
            }

        })

        viewBind.tvConfirm.clickWithTrigger { returnAddressResult() }
        viewBind.ivDelete.clickWithTrigger {
            // Setting empty text runs afterTextChanged above, which disables tvIdentify.
            viewBind.etAddress.setText("")

        }
        viewBind.tvIdentify.clickWithTrigger {
            if (viewBind.etAddress.text?.isNotEmpty() == true) {
                wholeAddressVM.requestConvertAddr(viewBind.etAddress.text.toString())
            } else {
                ToastUtils.showShort("请输入需要识别的信息")
            }
        }

        viewBind.tvClear.clickWithTrigger {
            // Re-renders from the view model after clearing, so the views show whatever clearInfo
            // left in addressBean.
            wholeAddressVM.clearInfo()
            loadContent()
        }
        viewBind.ivContact.clickWithTrigger {
            chooseContactInfo()
        }

        viewBind.ivImg.clickWithTrigger {
            val checkPermissionList =
                arrayListOf(
                    "android.permission.CAMERA"
                )
            // From API 33 (TIRAMISU), media read permissions replace the storage permissions, so
            // the list differs by SDK level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                checkPermissionList.add("android.permission.READ_MEDIA_IMAGES")
                checkPermissionList.add("android.permission.READ_MEDIA_AUDIO")
                checkPermissionList.add("android.permission.READ_MEDIA_VIDEO")

            } else {
                checkPermissionList.add("android.permission.WRITE_EXTERNAL_STORAGE")
                checkPermissionList.add("android.permission.READ_EXTERNAL_STORAGE")
            }
            PermissionX.init(this)
                .permissions(checkPermissionList)
                .explainReasonBeforeRequest().setDialogTintColor(
                    Color.parseColor(resources.getString(R.string.permission_notice_button_text_color)),
                    Color.parseColor(resources.getString(R.string.permission_notice_button_text_color))
                )
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        resources.getString(R.string.permission_notice_string_camera_write),
                        resources.getString(R.string.permission_notice_agree),
                        resources.getString(R.string.permission_notice_deny)
                    )
                }
                .request { allGranted, grantedList, _ ->
                    if (cameraAndImagesGranted(allGranted, grantedList)) {
                        startChooseImg()
                    }
                }
        }
        // loadContent sets isChecked after this listener is attached, so a changed state there
        // also updates saveAddress.
        viewBind.cbSave.setOnCheckedChangeListener { _, isChecked ->
            wholeAddressVM.saveAddress = isChecked
        }
        loadContent()
    }

    /**
     * Toggles the same four controls between shown and hidden. tvIdentifyCopy is always in the
     * opposite state to tvIdentify.
     */
    private fun canShow(canShow: Boolean) {
        if (canShow) {
            viewBind.tvIdentify.visibility = View.VISIBLE
            viewBind.tvIdentifyCopy.visibility = View.GONE
            viewBind.ivDelete.visibility = View.VISIBLE
            viewBind.ivImg.visibility = View.VISIBLE
            viewBind.ivMike.visibility = View.VISIBLE
        } else {
            if (viewBind.etAddress.text.toString().isNullOrBlank()) {
                viewBind.tvIdentify.visibility = View.GONE
                viewBind.tvIdentifyCopy.visibility = View.VISIBLE
                viewBind.ivDelete.visibility = View.GONE
                viewBind.ivImg.visibility = View.GONE
                viewBind.ivMike.visibility = View.GONE
            }
        }
    }


    /**
     * Each observer is bound to this activity's lifecycle. The result handlers receive the
     * activity so they can update its views.
     */
    private fun addObserver() {
        wholeAddressVM.deleteResult.observe(this) { data ->
            data.handWithToast(DeleteResultHandler(this))
        }
        wholeAddressVM.speechConfig.observe(this) {
            it.hand(SpeechConfigCall(this))
        }
        wholeAddressVM.smartAddr.observe(this) { data ->
            data.hand(null, SmartAddrHandler(this))
        }
        wholeAddressVM.ocResult.observe(this) { data ->
            data.hand(null, OcResultHandler(this))
        }
        wholeAddressVM.gaodeAddress.observe(this) { data ->
            data.hand(null, GaodeAddressHandler(this))
        }
        wholeAddressVM.selectAddress.observe(this) {
            viewBind.tvStreet.text = it
        }

        // Recognised speech is treated like pasted text: it fills the input and is sent for
        // conversion.
        wholeAddressVM.speechResult.observe(this) {
            startSmartAddress(it)
        }

    }

    /**
     * Internal so handlers outside the activity can push text into the input and request a
     * conversion.
     */
    internal fun startSmartAddress(info: String) {
        viewBind.etAddress.setText(info)
        wholeAddressVM.requestConvertAddr(info)
    }


    /**
     * Null fields show as empty text. selectCode takes adCode and fullCode joins the province,
     * city and district codes with dashes. Setting selectAddress also updates tvStreet through its
     * observer.
     */
    private fun loadContent() {
        val bean = wholeAddressVM.addressBean
        viewBind.tvStreet.text = bean?.city ?: ""
        viewBind.etAddressDetail.setText(bean?.address ?: "")
        viewBind.etPerson.setText(bean?.contact ?: "")
        viewBind.etPhone.setText(bean?.phone ?: "")
        wholeAddressVM.fullCode = "${bean?.provinceCode}-${bean?.cityCode}-${bean?.adCode}"
        wholeAddressVM.selectCode = wholeAddressVM.addressBean?.adCode ?: ""
        wholeAddressVM.selectAddress.value = bean?.city ?: ""
        viewBind.cbSave.isChecked = bean?.needSave ?: false
    }


    /**
     * Request code 188 is matched in onActivityResult, where the first selected item is sent for
     * OCR.
     */
    private fun startChooseImg() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(1)
            .isPreviewImage(true)
            .isPreviewVideo(true)
            .setImageSpanCount(4)
            .isDisplayCamera(true)
            .isGif(false)
            .isOpenClickSound(false)
            .setCompressEngine(MyCompressFileEngine())
            .forResult(188)
    }

    /**
     * An empty region text blocks saving with a toast, so the street text acts as the
     * region-selected check.
     */
    private fun returnAddressResult() {

        val street = viewBind.tvStreet.text
        if (street.isNullOrEmpty()) {
            ToastUtils.showShort("请选择省市区")
        } else {
            // realStrings is used only on the update path. The returned bean takes the raw detail
            // text.
            val realStrings = viewBind.etAddressDetail.text.toString().replace("\n", "").trim()
            if (addressType == 1) {
                val wholeAddressBean: WholeAddress? =
                    intent.getParcelableExtra<WholeAddress>(WholeCarAddressEditActivity.WholeAddress_INFO)
                // A null code is passed through when the screen was opened without a WholeAddress.
                val id: String? = wholeAddressBean?.addressBookCode
                wholeAddressVM.updateAddress(
                    realStrings,
                    viewBind.etPerson.text.toString(),
                    viewBind.etPhone.text.toString(),
                    wholeAddressVM.selectCode, id
                ).observe(this) { data ->
                    data.handWithToast(ReturnAddressHandler(id, this))
                }
            } else {
                // The existing bean is modified in place when present, keeping fields this screen
                // does not edit.
                val address = wholeAddressVM.addressBean ?: AddressBean()
                // fullCode is split on dashes, and index 0 and 1 become the province and city
                // codes. For example "P-C-D" gives provinceCode "P" and cityCode "C". A missing
                // index keeps the bean's existing value.
                val fullCodes = if (wholeAddressVM.fullCode.isEmpty()) {
                    listOf()
                } else {
                    wholeAddressVM.fullCode.split("-")
                }
                address.city = viewBind.tvStreet.text.toString()
                address.address = viewBind.etAddressDetail.text.toString()
                address.contact = viewBind.etPerson.text.toString()
                address.phone = viewBind.etPhone.text.toString()
                address.adCode = wholeAddressVM.selectCode
                address.provinceCode = fullCodes.getOrNull(0) ?: address.provinceCode
                address.cityCode = fullCodes.getOrNull(1) ?: address.cityCode
                address.needSave = viewBind.cbSave.isChecked

                val result = Intent()
                result.putExtra(ADDRESS_INFO, address)
                // The caller reads the bean back under ADDRESS_INFO.
                setResult(RESULT_OK, result)
                this.finish()
            }
        }
    }

    /**
     * 选择手机联系人
     *
     */
    private fun chooseContactInfo() {
        // Picking a contact is gated on both permissions being granted; if either is refused,
        // nothing opens.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE
            )
            .explainReasonBeforeRequest().setDialogTintColor(
                Color.parseColor(resources.getString(R.string.permission_notice_button_text_color)),
                Color.parseColor(resources.getString(R.string.permission_notice_button_text_color))
            )
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList, resources.getString(
                        R.string.permission_notice_string_phone_record
                    ),
                    resources.getString(R.string.permission_notice_agree),
                    resources.getString(R.string.permission_notice_deny)
                )
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    val intent = Intent(Intent.ACTION_PICK).apply {
                        // The phone-data MIME type makes the picker return a single phone entry
                        // rather than a whole contact.
                        type = "vnd.android.cursor.dir/phone_v2"
                    }
                    SimpResult.getInstance().startActivityForResult(this@WholeCarAddressEditActivity,
                        intent
                    ) { resultCode: Int, result: Intent? ->
                        if (resultCode == Activity.RESULT_OK) {
                            if (result != null) {
                                // Without a data URI there is nothing to query, so the callback
                                // stops.
                                val uri = result.data ?: return@startActivityForResult
                                val strings = getPhoneContacts(uri)
                                // Index 0 holds the name and index 1 the number. A null entry
                                // leaves that field unchanged.
                                strings[0]?.let {
                                    viewBind.etPerson.setText(it)
                                }
                                strings[1]?.let {
                                    // The number passes through clearSpace before it is shown.
                                    viewBind.etPhone.setText(clearSpace(it))
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * 得到手机通讯录联系人信息
     */
    @SuppressLint("Range")
    fun getPhoneContacts(uri: Uri): Array<String?> {
        // Index 0 holds the display name and index 1 the number. Both stay null if no row is
        // found.
        val contact = arrayOfNulls<String>(2)
        var cursor: Cursor? = null
        // Any exception inside, such as a missing column giving index -1, is swallowed, and
        // whatever was filled so far is returned.
        kotlin.runCatching {
            // For phone data rows, the data1 column holds the number.
            cursor = CursorLoader(
                this,
                uri, arrayOf("display_name", "data1"), null, null, null
            ).loadInBackground()
            if (cursor == null) {
                // Returns straight out of the function, since runCatching is inline. No cursor
                // exists, so there is nothing to close.
                return contact
            }
            if (cursor!!.moveToFirst()) {
                //取得联系人姓名
                val nameFieldColumnIndex = cursor!!.getColumnIndex("display_name")
                contact[0] = cursor!!.getString(nameFieldColumnIndex)

                //取得电话号码
                val numberFieldColumnIndex = cursor!!.getColumnIndex("data1")
                contact[1] = cursor!!.getString(numberFieldColumnIndex)
            }
        }
        // Closed after runCatching, so the cursor is released even when reading failed.
        cursor?.close()
        return contact
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first item of the selection list is read.
        if (resultCode == RESULT_OK && requestCode == 188) {
            val list = PictureSelector.obtainSelectorList(data)
            val localMediaPath = list[0].getLocalMediaPath()
            wholeAddressVM.requestOCResult(localMediaPath)
        } else if (requestCode == 100 && data != null) {
            val regeocode = data.getParcelableExtra<PoiItem>("mRegeocode")
            regeocode?.let {
                // Longitude is passed before latitude.
                wholeAddressVM.requestAddressDetail(
                    regeocode.latLonPoint.longitude.toString(),
                    regeocode.latLonPoint.latitude.toString()
                )
                // The detail field is prefilled as "snippet title", separated by a space.
                viewBind.etAddressDetail.setText("${regeocode.snippet} ${regeocode.title}")
            }
        }
    }


    companion object {
        const val ADDRESS_INFO = "addressBean"
        const val WholeAddress_INFO = "WholeAddress_INFO"

        @JvmStatic
        fun wholeCarAddressEditIndent(
            context: Context,
            addressType: Int,
            addressBean: AddressBean? = null,
            orderType: Int = 1
        ): Intent {
            return Intent(context, WholeCarAddressEditActivity::class.java).apply {
                putExtra("addressType", addressType)
                putExtra("orderType", orderType)
                putExtra(
                    ADDRESS_INFO,
                    addressBean
                )
            }
        }

        @JvmStatic
        fun start(context: Context, addressType: Int, addressBean: AddressBean? = null) {
            context.startActivity(
                wholeCarAddressEditIndent(context, addressType, addressBean)
            )
        }
    }
}
