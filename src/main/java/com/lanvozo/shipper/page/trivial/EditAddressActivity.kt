/*
 * Runs a form for creating or editing an address, with a region, street detail, contact person,
 * phone and two switches. The form can be prefilled from a parcelled "data" extra. The region
 * comes from a reused AddressPickDialog. When its show flag in contactAddressVM turns false, the
 * picked levels are gathered into the shared codes and names lists. Free text can come from
 * typing, the clipboard, speech, an OCR'd image or a map point. Each of these goes through
 * editAddressVM requests whose results are handed to callback classes. Confirm sends the fields
 * and the last region code to addOrUpdateCustomAddress.
 */
package com.lanvozo.shipper.page.trivial

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.loader.content.CursorLoader
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.bean.UnloadAddress
import com.lanvozo.shipper.bean.zero.AddressInfo
import com.lanvozo.shipper.databinding.ActivityEidtAddressBinding
import com.lanvozo.shipper.page.trivial.vm.ContactAddressVM
import com.lanvozo.shipper.page.trivial.vm.EditAddressVM
import com.lanvozo.shipper.utils.ClipBoardUtil
import com.lanvozo.shipper.utils.GlideEngine
import com.lanvozo.shipper.utils.cameraAndImagesGranted
import com.lanvozo.shipper.utils.clearSpace
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.getLocalMediaPath
import com.lanvozo.shipper.utils.result.SimpResult
import com.lanvozo.shipper.utils.wake.MyCompressFileEngine
import com.kongzue.dialogx.dialogs.MessageDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback

/**
 *
 * 新增货主地址
 */
class EditAddressActivity: JBaseActivity() {

    /**
     * Binding is resolved lazily and first touched by setContentView in onCreate, so views must
     * not be read before that call.
     */
    internal val viewBind by viewBinding<ActivityEidtAddressBinding>()

    /**
     * Both view models are assigned in onCreate before initView, initData and addObserver run;
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var editAddressVM: EditAddressVM
    lateinit var contactAddressVM: ContactAddressVM
    /**
     * One dialog instance serves every region pick, so its addressType is reset each time before
     * show.
     */
    private val addressPickDialog = AddressPickDialog()

    /**
     * A single listener instance is shared by the detail, person and phone fields.
     */
    private val textListener = AddressTextListener()

    /**
     * codes and names are null until setAddressInfo runs, and each is filtered separately there.
     * The last code becomes cityId on confirm and the map search keyword.
     */
    var codes: MutableList<String>? = null
    var names: MutableList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        // ViewModelProvider(this) scopes both view models to this activity, so they outlive
        // configuration changes.
        editAddressVM = ViewModelProvider(this)[EditAddressVM::class.java]
        contactAddressVM = ViewModelProvider(this)[ContactAddressVM::class.java]
        initView()
        // initData runs after initView, so its setText calls already fire the text listeners
        // registered there.
        initData()
        addObserver()
    }

    private fun initData() {
        // With no "data" extra nothing is prefilled, and editAddressVM.id is left untouched.
        val data = intent.getParcelableExtra<UnloadAddress>("data")
        data?.let {
            // Levels are passed in the order province, city, area, town, the same order the picker
            // observer builds.
            setAddressInfo(mutableListOf(
                it.matchProvinceCode,
                it.matchCityCode,
                it.matchAreaCode,
                it.matchTownCode
            ), mutableListOf(
                it.matchProvince,
                it.matchCity,
                it.matchArea,
                it.matchTown
            ))
            // The town fields map onto the street fields of AddressInfo.
            contactAddressVM.sendAddressInfo = AddressInfo(
                matchProvinceCode =  it.matchProvinceCode,
                matchProvince =  it.matchProvince,
                matchCityCode = it.matchCityCode,
                matchCity = it.matchCity,
                matchAreaCode = it.matchAreaCode,
                matchArea = it.matchArea,
                matchStreetCode = it.matchTownCode,
                matchStreet = it.matchTown
            )
            viewBind.etAddressDetail.setText(it.detailedAddress)
            viewBind.etPerson.setText(it.contactName)
            viewBind.etPhone.setText(it.contactPhone)
            // Only a value of 1 turns a switch on; confirm writes 2 for off.
            viewBind.defSw.isChecked = it.defaultFlag == 1
            viewBind.noticeSw.isChecked = it.notifyConsignee == 1

            // This is the only place the activity sets editAddressVM.id.
            editAddressVM.id = it.id
        }
    }

    private fun initView() {
        jmToolBar.setTitle("新增地址")
        viewBind.ivPosition.clickWithTrigger {
            // parseColor throws IllegalArgumentException if the resource string is not a valid
            // color.
            val dialogTintColor =
                Color.parseColor(resources.getString(R.string.permission_notice_button_text_color))
            // Only a full grant of fine location opens MapAddressActivity under request code 100,
            // whose result is read in onActivityResult.
            PermissionX.init(this).permissions(
                Manifest.permission.ACCESS_FINE_LOCATION
            ).explainReasonBeforeRequest().setDialogTintColor(dialogTintColor, dialogTintColor)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList, resources.getString(
                            R.string.permission_notice_string_find_location_address
                        ), resources.getString(R.string.permission_notice_agree),
                        resources.getString(R.string.permission_notice_deny)
                )
            }.request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    startActivityForResult(Intent(
                        this,
                        MapAddressActivity::class.java
                    ).apply {
                        // Example: after a province, city and area pick, codes has three entries
                        // and the area code is sent; with no pick, an empty keyword is sent.
                        putExtra("keywords", codes?.lastOrNull() ?: "")
                    }, 100)
                }
            }
        }
        viewBind.tvStreet.clickWithTrigger {
            // The flag is set true before showing, because the observer in addObserver rebuilds
            // the region only when it later becomes false.
            contactAddressVM.addressDialogShow.value = true
            addressPickDialog.addressType = 2
            addressPickDialog.show(supportFragmentManager, "address")
        }

        viewBind.ivMike.clickWithTrigger {
            val dialogTintColor =
                Color.parseColor(resources.getString(R.string.permission_notice_button_text_color))
            // The grant outcome is passed to RecordAudioCallback, which receives this activity.
            PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .explainReasonBeforeRequest()
                .setDialogTintColor(dialogTintColor, dialogTintColor)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList, this.resources.getString(
                            R.string.permission_notice_string_record_audio
                        ), this.resources.getString(R.string.permission_notice_agree),
                        this.resources.getString(R.string.permission_notice_deny)
                    )
                }.request(RecordAudioCallback(this))
        }

        viewBind.etAddressDetail.addTextChangedListener(textListener)
        viewBind.etPerson.addTextChangedListener(textListener)
        viewBind.etPhone.addTextChangedListener(textListener)
        // Focus changes on the address field drive canShow, which shows or hides the recognition
        // tools.
        viewBind.etAddress.setOnFocusChangeListener { _, hasFocus ->
            canShow(hasFocus)
        }
        viewBind.etAddress.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // tvIdentify is enabled exactly when the text is non-empty, but the tools are only
            // ever revealed here. Hiding them is left to canShow on focus loss.
            override fun afterTextChanged(s: Editable?) {
                viewBind.tvIdentify.isEnabled = s != null && s.toString().isNotEmpty()
                if (s != null && s.toString().isNotEmpty()){
                    viewBind.tvIdentify.visibility = View.VISIBLE
                    viewBind.tvIdentifyCopy.visibility = View.GONE
                    viewBind.ivDelete.visibility = View.VISIBLE
                    viewBind.ivImg.visibility = View.VISIBLE
                    viewBind.ivMike.visibility = View.VISIBLE
                }

            }
        })
        viewBind.ivDelete.clickWithTrigger {
            // Clearing the field runs afterTextChanged, which disables tvIdentify.
            viewBind.etAddress.setText("")
        }
        viewBind.tvIdentify.clickWithTrigger {
            // Recognition is requested only for non-empty text; its outcome arrives through the
            // smartAddr observer.
            if (viewBind.etAddress.text.toString().isNotEmpty()){
                editAddressVM.requestConvertAddr(viewBind.etAddress.text.toString())
            }else{
                ToastUtils.showShort("请输入需要识别的信息")
            }
        }
        viewBind.ivContact.clickWithTrigger {
            chooseContactInfo()
        }
        viewBind.ivImg.clickWithTrigger {
            val dialogTintColor =
                Color.parseColor(resources.getString(R.string.permission_notice_button_text_color))
            val permissionList = ArrayList<String>()
            permissionList.add(Manifest.permission.CAMERA)
            // From Android 13 (TIRAMISU) storage access is requested as per-media permissions
            // instead of read and write external storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                permissionList.add(Manifest.permission.READ_MEDIA_IMAGES)
                permissionList.add(Manifest.permission.READ_MEDIA_AUDIO)
                permissionList.add(Manifest.permission.READ_MEDIA_VIDEO)
            }else{
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            PermissionX.init(this)
                .permissions(permissionList)
                .explainReasonBeforeRequest()
                .setDialogTintColor(dialogTintColor, dialogTintColor)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList, this.resources.getString(
                            R.string.permission_notice_string_camera_write
                        ), this.resources.getString(R.string.permission_notice_agree),
                        this.resources.getString(R.string.permission_notice_deny)
                    )
                }.request(object : RequestCallback{
                    override fun onResult(
                        allGranted: Boolean,
                        grantedList: List<String>,
                        deniedList: List<String>
                    ) {
                        // Camera and images are enough; a denied audio or video access does not
                        // block the picker.
                        if (cameraAndImagesGranted(allGranted, grantedList)){
                           startChooseImg()
                        }
                    }
                })
        }
        viewBind.tvConfirm.clickWithTrigger {
            if (checkParam()) {
                val userName = viewBind.etPerson.text.toString().trim()
                val userMobile = viewBind.etPhone.text.toString().trim()
                // Both lists are set only by setAddressInfo; if no region was ever picked or
                // passed in, or an all-empty pick left codes empty, the user is asked to pick one.
                if (codes.isNullOrEmpty() || names == null) {
                    ToastUtils.showShort("请选择省市区")
                    return@clickWithTrigger
                }
                // Example: names ["A","B","C"] give city "A-B-C", and cityId is the last entry of
                // codes.
                val area = names!!.joinToString("-")
                val param = editAddressVM.addOrUpdateCustomAddress(
                    contactName = userName,
                    contactPhone = userMobile,
                    city =  area,
                    cityId = codes!!.last(),
                    detailedAddress = viewBind.etAddressDetail.text.toString().trim(),
                    defaultFlag = if (viewBind.defSw.isChecked) 1 else 2,
                    notifyConsignee = if (viewBind.noticeSw.isChecked) 1 else 2
                    )
                // Each tap creates a new LiveData and a new observer on it; the response is handed
                // to ConfirmCallback.
                param.observe(this){
                    it.hand(ConfirmCallback(this))
                }
            }
        }
    }

    /**
     * Shows the recognition tools while the address field has focus,
     * hides them when it loses focus and is blank.
     * @param canShow Boolean
     */
    private fun canShow(canShow: Boolean){
        // Gaining focus always reveals the identify, delete, image and mic controls and hides
        // tvIdentifyCopy.
        if (canShow){
            viewBind.tvIdentify.visibility = View.VISIBLE
            viewBind.tvIdentifyCopy.visibility = View.GONE
            viewBind.ivDelete.visibility = View.VISIBLE
            viewBind.ivImg.visibility = View.VISIBLE
            viewBind.ivMike.visibility = View.VISIBLE
        }else{
            // On focus loss the tools are hidden only when the field is blank, so typed text keeps
            // them visible.
            if (viewBind.etAddress.text.toString().isBlank()){
                viewBind.tvIdentify.visibility = View.GONE
                viewBind.tvIdentifyCopy.visibility = View.VISIBLE
                viewBind.ivDelete.visibility = View.GONE
                viewBind.ivImg.visibility = View.GONE
                viewBind.ivMike.visibility = View.GONE
            }
        }
    }

    /**
     *
     * @param codes MutableList<String>
     * @param names MutableList<String>
     */
    internal fun setAddressInfo(codes: MutableList<String>, names: MutableList<String>){
        // Filtering mutates the passed lists in place, and those same list objects are then
        // stored. tvStreet shows the names joined with no separator.
        removeIfEmpty(codes)
        removeIfEmpty(names)
        viewBind.tvStreet.text = names.joinToString("")
        this.codes = codes
        this.names = names
    }


    /**
     * Drops entries that are empty or equal "not-sure", e.g. ["A","not-sure",""] becomes ["A"]. A
     * whitespace-only entry such as " " is kept. Removal goes through the iterator, which avoids
     * ConcurrentModificationException.
     */
    private fun removeIfEmpty(list: MutableList<String>){
        val iterator = list.iterator()
        while (iterator.hasNext()){
            val item = iterator.next()
            if (item.isEmpty() || item == "not-sure"){
                iterator.remove()
            }
        }
    }


    private fun addObserver() {
        // The dialog and this activity talk through this LiveData. On false, the levels that are
        // non-null are appended in province, city, area, street order. Example: with no street
        // picked, three codes and three names remain.
        contactAddressVM.addressDialogShow.observe(this){
            if (!it){
                val codes: MutableList<String> = mutableListOf()
                val names: MutableList<String> = mutableListOf()
                contactAddressVM.provinceInfo?.let { province ->
                    codes.add(province.cityCode)
                    names.add(province.cityName)
                }
                contactAddressVM.cityInfo?.let { city ->
                    codes.add(city.cityCode)
                    names.add(city.cityName)
                }
                contactAddressVM.areaInfo?.let { area ->
                    codes.add(area.cityCode)
                    names.add(area.cityName)
                }
                contactAddressVM.streetInfo?.let { street ->
                    codes.add(street.cityCode)
                    names.add(street.cityName)
                }
                setAddressInfo(codes, names)
            }
        }
        // Recognised speech is put into the address field and sent for conversion like pasted
        // text.
        editAddressVM.speechResult.observe(this) {
            startSmartAddress(it)
        }
        editAddressVM.smartAddr.observe(this){
            // Conversion results go to SmartAddrCallback through handWithToast.
            it.handWithToast(SmartAddrCallback(this))
        }
    }

    /**
     * The method is internal so callers in the same module can reach it. setText fires the address
     * watcher, which reveals the tools, before the conversion request is made.
     */
    internal fun startSmartAddress(text: String){
        viewBind.etAddress.setText(text)
        editAddressVM.requestConvertAddr(text)
    }


    private fun checkParam(): Boolean{
        return true
    }

    private fun startChooseImg(){
        // Opens a single-selection image gallery with the camera tile, and compresses picks
        // through MyCompressFileEngine. Results come back under request code 188 in
        // onActivityResult.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            // single selection
            .setSelectionMode(1)
            .isPreviewImage(true)
            .isPreviewVideo(true)
            .isDisplayCamera(true)
            .setImageSpanCount(4)
            .isGif(false)
            .isOpenClickSound(false)
            .setCompressEngine(MyCompressFileEngine())
            .forResult(188)
    }

    /**
     * Both contacts and phone state must be granted before a phone entry can be picked.
     */
    private fun chooseContactInfo(){
        val dialogTintColor =
            Color.parseColor(resources.getString(R.string.permission_notice_button_text_color))
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE
            )
            .explainReasonBeforeRequest()
            .setDialogTintColor(dialogTintColor, dialogTintColor)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList, this.resources.getString(
                        R.string.permission_notice_string_phone_record
                    ), this.resources.getString(R.string.permission_notice_agree),
                    this.resources.getString(R.string.permission_notice_deny)
                )
            }.request(object : RequestCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: MutableList<String>,
                    deniedList: MutableList<String>
                ) {
                    if (allGranted) {
                        val i = Intent(Intent.ACTION_PICK)
                        i.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                        // The pick outcome comes back in the lambda given to SimpResult, and it is
                        // used only when the result is RESULT_OK and both data and its uri are
                        // non-null.
                        SimpResult.getInstance().startActivityForResult(
                            this@EditAddressActivity, i
                        ) { resultCode, data ->
                            if (resultCode == Activity.RESULT_OK && data != null) {
                                val uri = data.data
                                if (uri != null) {
                                    val contacts = getPhoneContacts(uri)
                                    // Either entry may be null, so each is set only if present;
                                    // the number is first passed through clearSpace.
                                    contacts[0]?.let { viewBind.etPerson.setText(it) }
                                    contacts[1]?.let{
                                        viewBind.etPhone.setText(clearSpace(it))
                                    }
                                }
                            }
                        }
                    }
                }

            })
    }

    /**
     * getColumnIndex can return -1, which the Range lint flags. The loader query runs
     * synchronously on the calling thread, and runCatching swallows any failure, leaving null
     * entries.
     */
    @SuppressLint("Range")
    fun getPhoneContacts(uri: Uri): Array<String?> {
        val contact = arrayOfNulls<String>(2)
        var contactCursor: Cursor? = null
        kotlin.runCatching {
            val loaderManager = CursorLoader(
                this,
                uri, arrayOf(
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER
                ), null, null, null
            )
            contactCursor = loaderManager.loadInBackground()
            val cursor = contactCursor!!
            // Only the first row is read; an empty cursor leaves both entries null.
            if (cursor.moveToFirst()) {
                contact[0] =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                contact[1] =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
            }
        }

        // Closing sits outside runCatching, so a cursor that was obtained is closed even if
        // reading it threw.
        contactCursor?.close()
        return contact
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the clipboard read until after onResume has returned.
        window.decorView.post {
            val paste = ClipBoardUtil.paste(this)
            if (paste.isNotEmpty()) {
                // The clipboard is cleared so the same content is not offered again on the next
                // resume.
                ClipBoardUtil.clear(this)
                MessageDialog.build().setTitle("提示")
                    .setMessage("是否确认粘贴内容？")
                    .setOkButton("是") { _, _ ->
                        startSmartAddress(paste)
                        // Returning false lets DialogX close the dialog after the paste starts.
                        false
                    }.setCancelButton("否").show()
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first selected image is sent for OCR, and its result goes to OcrResultCallback.
        if (resultCode == RESULT_OK && requestCode == 188) {
            val selectList = PictureSelector.obtainSelectorList(data)
            //获取所选图片的本地路径
            val localMediaPath = getLocalMediaPath(selectList[0])
            editAddressVM.requestOCResult(localMediaPath).observe(this){
                it.hand(null, OcrResultCallback(this))
            }
        }else if (requestCode == 100 && data != null){
            var address = ""
            val poiItem = data.getParcelableExtra<PoiItem>("mRegeocode")
            poiItem?.let {
                // The address is the POI snippet and title joined by one space, e.g. "X Road" and
                // "Y Tower" give "X Road Y Tower".
                address = "${it.snippet } ${it.title}"
            }
            poiItem?.let {
                // Longitude is passed before latitude, both as strings. The reply and the composed
                // address go to AddressDetailCallback.
                editAddressVM.requestAddressDetail(it.latLonPoint.longitude.toString(),it.latLonPoint.latitude.toString()).observe(this){
                    it.handWithToast(AddressDetailCallback(this, address))
                }
            }
        }
    }
}
