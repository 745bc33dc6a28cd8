/*
 * Runs a form for one contact address: the shipping address when addressType is 2 and the
 * receiving address otherwise, with type 3 also offering a choice between two delivery modes. An
 * address can be filled by typing, by a region picker dialog, by picking a point on a map, or from
 * pasted text, speech or a photo that ContactAddressVM turns into a parsed address. Each parsed or
 * picked address is then checked, either locally against the current line's province and city or
 * by a validate request in the view model. An accepted result is merged into the view model and
 * drawn again by loadContent. Field edits flow back into the view model through text watchers, and
 * on confirm a copy of the address is put into BitDataManager under the send or unload key that
 * initView reads when this screen opens.
 */
package com.lanvozo.shipper.page.trivial

import android.Manifest
import android.app.Activity
import android.content.Context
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
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.base.vm.TosRemoteDataCall
import com.lanvozo.shipper.base.vm.obtainSccessData
import com.lanvozo.shipper.bean.zero.AddrValidateResult
import com.lanvozo.shipper.bean.zero.AddressInfo
import com.lanvozo.shipper.bean.zero.PopularCity
import com.lanvozo.shipper.bean.zero.SmartAddr
import com.lanvozo.shipper.bean.zero.SpeechConfig
import com.lanvozo.shipper.databinding.ActivityContactAddressInfoBinding
import com.lanvozo.shipper.page.trivial.vm.ContactAddressVM
import com.lanvozo.shipper.utils.BitDataManager
import com.lanvozo.shipper.utils.ClipBoardUtil
import com.lanvozo.shipper.utils.GlideEngine
import com.lanvozo.shipper.utils.cameraAndImagesGranted
import com.lanvozo.shipper.utils.clearSpace
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.getLocalMediaPath
import com.lanvozo.shipper.utils.result.SimpResult
import com.lanvozo.shipper.utils.wake.MyCompressFileEngine
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback

/**
 * Keeps the address type and line codes from the launching intent for its whole life, and those
 * values decide which validation path each parsed address takes.
 */
class ContactAddressInfoActivity : JBaseActivity() {
    /**
     * Inflated on first use, which is setContentView in onCreate, so every later view access
     * reuses the same binding.
     */
    private val viewBind: ActivityContactAddressInfoBinding by lazy(LazyThreadSafetyMode.NONE) {
    ActivityContactAddressInfoBinding.inflate(
      layoutInflater
    )
  }

  lateinit var contactAddressVM: ContactAddressVM

  /**
   * 2 means the shipping address and other values are treated as receiving. 3 also enables the
   * delivery mode block and loads the unload address from BitDataManager. The value is passed on
   * to the picker dialog and to the validation requests.
   */
  var addressType: Int = 2

    var targetCusCode: String = ""
    var specialLineCode: String = ""

  /**
   * Read from the intent in initView, -1 when absent. A value of 1 accepts parsed addresses
   * without server validation, makes the detailed address required on confirm, and sends the
   * literal "code" to requestCheckDelivery in place of specialLineCode.
   */
  var specialLineType: Int = -1
    private set(value) {
      field = value
    }

    /**
     * Selected delivery mode for type 3: -1 for none, else 0 or 1 as the tab index. The setter
     * keeps layoutSonghuo and the selected tab in step with the value, and any other value is
     * stored without touching the views. The index is returned to the caller in the result intent.
     */
    var mSendCarGoIndex = -1
        set(value) {
            field = value
            if (mSendCarGoIndex == -1) {
                viewBind.layoutSonghuo.visibility = View.GONE
            } else {
                when (mSendCarGoIndex) {
                    0 -> {
                        viewBind.layoutSonghuo.visibility = View.VISIBLE
                        viewBind.tabLayout.selectTab(viewBind.tabLayout.getTabAt(0))
                    }
                    1 -> {
                        viewBind.layoutSonghuo.visibility = View.VISIBLE
                        viewBind.tabLayout.selectTab(viewBind.tabLayout.getTabAt(1))
                    }
                }
            }
        }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(viewBind.root)
    // The view model is scoped to this activity, so its state survives configuration changes while
    // the views are rebuilt by initView and loadContent.
    contactAddressVM = ViewModelProvider(this)[ContactAddressVM::class.java]
    initView()
    addObserver()
  }

  private fun initView() {
    // Missing extras fall back to the shipping type, no special line and empty codes, which is
    // what the start helper produces because it passes only addressType.
    addressType = intent.getIntExtra("addressType", 2)
    specialLineType = intent.getIntExtra("specialLineType", -1)
    targetCusCode = intent.getStringExtra("targetCusCode").orEmpty()
    specialLineCode = intent.getStringExtra("specialLineCode").orEmpty()
    // The title reads shipping address for type 2 and receiving address for any other type, and
    // the notice checkbox is hidden only for shipping.
    jmToolBar.setTitle(if (addressType == 2) "发货地址" else "收货地址")
    viewBind.cbNotice.visibility =
      if (addressType == 2) View.GONE else View.VISIBLE
    if (addressType == 3) {
      // The setter on the next line overrides this: an absent extra stores -1, which hides the
      // block again, and then the mode is asked for through the dialog.
      viewBind.layoutSonghuo.visibility = View.VISIBLE
      mSendCarGoIndex = intent.getIntExtra("mSendCarGoIndex", -1)
      if (mSendCarGoIndex == -1) {
        showSelectSendChannelDialog()
      }
    } else {
      viewBind.layoutSonghuo.visibility = View.GONE
    }

    // With a special line, shipping hides the tip and receiving shows a note that delivery needs a
    // detailed address. Without a line, the tip is shown with the text it already has.
    if (specialLineType != -1) {
      if (addressType == 2) {
        viewBind.tvTips.visibility = View.GONE
      } else {
        viewBind.tvTips.visibility = View.VISIBLE
        viewBind.tvTips.text = "如果选择为送货时需填写详细地址"
      }
    } else {
      viewBind.tvTips.visibility = View.VISIBLE
    }

    viewBind.ivPosition.clickWithTrigger {
      PermissionX.init(this@ContactAddressInfoActivity)
        .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
        .explainReasonBeforeRequest()
        .setDialogTintColor(
          Color.parseColor(resources.getString(R.string.permission_notice_button_text_color)),
          Color.parseColor(resources.getString(R.string.permission_notice_button_text_color))
        )
        .onExplainRequestReason { scope, deniedList ->
          scope.showRequestReasonDialog(deniedList, resources.getString(R.string.permission_notice_string_find_location_address), resources.getString(R.string.permission_notice_agree), resources.getString(R.string.permission_notice_deny))
        }
        .request { allGranted, _, _ ->
          if (allGranted) {
            // The view model's last-level region code is passed to the map as its search keywords,
            // and the pick comes back through onActivityResult with request code 100.
            val intent = Intent(this@ContactAddressInfoActivity, MapAddressActivity::class.java)
            intent.putExtra("keywords", contactAddressVM.getLastLevelCode())
            startActivityForResult(intent, 100)
          }
        }
    }

    viewBind.tvStreet.clickWithTrigger {
      // Setting the flag to true before the picker opens means the addressDialogShow observer
      // redraws tvStreet from buildInfo only when the flag later turns false.
      contactAddressVM.addressDialogShow.value = true
      // The picker receives the same type and line codes that this screen uses for validation.
      val addressPickDialog = AddressPickDialog()
      addressPickDialog.addressType = addressType
      addressPickDialog.targetCusCode = targetCusCode
            addressPickDialog.specialLineType = specialLineType
            addressPickDialog.specialLineCode = specialLineCode
      addressPickDialog.show(supportFragmentManager, "address")
    }

    viewBind.ivMike.clickWithTrigger {
      PermissionX.init(this@ContactAddressInfoActivity)
        .permissions(Manifest.permission.RECORD_AUDIO)
        .explainReasonBeforeRequest()
        .setDialogTintColor(
          Color.parseColor(resources.getString(R.string.permission_notice_button_text_color)),
          Color.parseColor(resources.getString(R.string.permission_notice_button_text_color))
        )
        .onExplainRequestReason { scope, deniedList ->
          scope.showRequestReasonDialog(deniedList, resources.getString(R.string.permission_notice_string_record_audio), resources.getString(R.string.permission_notice_agree), resources.getString(R.string.permission_notice_deny))
        }
        .request(object : RequestCallback {
          override fun onResult(
            allGranted: Boolean,
            grantedList: MutableList<String>,
            deniedList: MutableList<String>
          ) {
            if (allGranted) {
              // Only the config is requested here. The speechConfig observer opens the recognition
              // dialog once a token arrives.
              contactAddressVM.requestSpeechConfig()
            }
          }
        })
    }

    // These three fields share one watcher, so an edit in any of them copies all three current
    // texts into the view model.
    viewBind.etAddressDetail.addTextChangedListener(textListener)
    viewBind.etPerson.addTextChangedListener(textListener)
    viewBind.etPhone.addTextChangedListener(textListener)
    viewBind.etAddress.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
      ) {
      }

      override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
      ) {
      }

      override fun afterTextChanged(s: Editable?) {
        // Recognition is enabled only while the paste field holds text. startSmartAddress and the
        // delete button also pass through this watcher.
        viewBind.tvIdentify.isEnabled = s?.toString()?.isNotEmpty() == true
      }
    })

    viewBind.tvConfirm.clickWithTrigger {
      returnAddressResult()
    }

    viewBind.ivDelete.clickWithTrigger {
      viewBind.etAddress.setText("")
    }

    viewBind.tvIdentify.clickWithTrigger {
      if (viewBind.etAddress.text.toString().isNotEmpty()) {
        // The parsed output arrives through the smartAddr observer.
        contactAddressVM.requestConvertAddr(
          viewBind.etAddress.text.toString()
        )
      } else {
        ToastUtils.showShort("请输入需要识别的信息")
      }
    }

    viewBind.tvClear.clickWithTrigger {
      // The view model is cleared first so that loadContent redraws the fields from the emptied
      // address.
      contactAddressVM.clearInfo()
      loadContent()
    }

    viewBind.ivContact.clickWithTrigger {
      chooseContactInfo()
    }

    viewBind.ivImg.clickWithTrigger {
      val permissionList = mutableListOf<String>()
      permissionList.add(Manifest.permission.CAMERA)
      // From Android 13 the broad storage permissions are replaced by the per-media read
      // permissions. Camera and images are enough to open the picker.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        permissionList.add(Manifest.permission.READ_MEDIA_IMAGES)
        permissionList.add(Manifest.permission.READ_MEDIA_AUDIO)
        permissionList.add(Manifest.permission.READ_MEDIA_VIDEO)
      } else {
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
      }
      PermissionX.init(this@ContactAddressInfoActivity)
        .permissions(permissionList)
        .explainReasonBeforeRequest()
        .setDialogTintColor(
          Color.parseColor(resources.getString(R.string.permission_notice_button_text_color)),
          Color.parseColor(resources.getString(R.string.permission_notice_button_text_color))
        )
        .onExplainRequestReason { scope, deniedList ->
          scope.showRequestReasonDialog(deniedList, resources.getString(R.string.permission_notice_string_camera_write), resources.getString(R.string.permission_notice_agree), resources.getString(R.string.permission_notice_deny))
        }
        .request(object : RequestCallback {
          override fun onResult(
            allGranted: Boolean,
            grantedList: MutableList<String>,
            deniedList: MutableList<String>
          ) {
            if (cameraAndImagesGranted(allGranted, grantedList)) {
              startChooseImg()
            }
          }
        })
    }

    // Checkbox state is mirrored into the view model at once. loadContent setting isChecked also
    // fires these listeners.
    viewBind.cbNotice.setOnCheckedChangeListener { buttonView, isChecked ->
      contactAddressVM.notice = isChecked
    }

    viewBind.cbSave.setOnCheckedChangeListener { buttonView, isChecked ->
      contactAddressVM.saveAddress = isChecked
    }

    // sendAddress ends up as the address that prefills the form: the stored send address for type
    // 2, the stored unload address for type 3, or null.
    var sendAddress: AddressInfo? = null
    when (addressType) {
      2 -> {
        if (BitDataManager.getInstance()
            .hasKey(SEND_ADDRESS_INFO)
        ) {
          // The value is read through remove, and returnAddressResult puts a new copy back under
          // the same key on confirm.
          sendAddress =
            BitDataManager.getInstance()
              .remove(SEND_ADDRESS_INFO) as AddressInfo
          contactAddressVM.sendAddressInfo = sendAddress
        }
      }

      // Type 3 sets the send address only as context for validation and specialAddressInfoMatch,
      // while the form is prefilled from the unload address. If no unload address is stored,
      // initContactInfo gets null even when a send address was found.
      3 -> {
        if (BitDataManager.getInstance()
            .hasKey(SEND_ADDRESS_INFO)
        ) {
          val addressInfo =
            BitDataManager.getInstance()
              .remove(SEND_ADDRESS_INFO) as AddressInfo
          contactAddressVM.sendAddressInfo = addressInfo
        }

        if (BitDataManager.getInstance()
            .hasKey(UNLOAD_ADDRESS_INFO)
        ) {
          val unloaddAddressInfo =
            BitDataManager.getInstance()
              .remove(UNLOAD_ADDRESS_INFO) as AddressInfo
          contactAddressVM.unloaddAddressInfo = unloaddAddressInfo
          sendAddress = unloaddAddressInfo
        }
      }
    }
    contactAddressVM.initContactInfo(sendAddress)

    viewBind.viewPingzhang.clickWithTrigger {
      // The first argument asks about the other mode, counted from 1: index 0 gives (0 xor 1) + 1
      // = 2 and index 1 gives (1 xor 1) + 1 = 1. A true answer flips the index, and the setter
      // then switches the tab. A false answer or a failed request opens showModifyTips.
      val remoteData =
        contactAddressVM.requestCheckDelivery(
            (mSendCarGoIndex xor 1) + 1,
          targetCusCode,
            if (specialLineType == 1) "code" else specialLineCode
        )
      remoteData.observe(this@ContactAddressInfoActivity) { remoteData ->
        remoteData.hand(object : TosRemoteDataCall<Boolean?>() {
          override fun successCall(data: Boolean?) {
            if (data == true) {
              mSendCarGoIndex = mSendCarGoIndex xor 1
            } else {
                        showModifyTips()
            }
          }

          override fun failCall(throwable: Throwable) {
            super.failCall(throwable)
                    showModifyTips()
          }
        })
      }
    }
    // Draws the fields from the view model after the stored address has been loaded.
    loadContent()
  }

    /**
     * Asks before switching mode. Confirming dismisses the dialog, wipes the address in the view
     * model and the paste field, redraws the empty form, and then flips mSendCarGoIndex between 0
     * and 1.
     */
    internal fun showModifyTips() {
        val dialog = ModifySendChannelDialog()
        dialog.callBack = object : CallBack<Any?> {
            override fun call(t: Any?) {
                dialog.dismiss()
                contactAddressVM.clearInfo()
                viewBind.etAddress.setText("")
                loadContent()
                mSendCarGoIndex = mSendCarGoIndex xor 1
            }

        }
        dialog.show(supportFragmentManager, "")
    }

  /**
   * Kept as a property so the same instance is registered on all three fields in initView. It
   * ignores which field changed and reads all three.
   */
  private val textListener = object : TextWatcher {
    override fun beforeTextChanged(
      s: CharSequence?,
      start: Int,
      count: Int,
      after: Int
    ) {
    }

    override fun onTextChanged(
      s: CharSequence?,
      start: Int,
      before: Int,
      count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
      // loadContent fills these fields with setText, so each redraw also pushes the loaded values
      // back into the view model through here.
      contactAddressVM.detailInfo = viewBind.etAddressDetail.text.toString()
      contactAddressVM.contactName = viewBind.etPerson.text.toString()
      contactAddressVM.contactPhone = viewBind.etPhone.text.toString()
    }
  }

    /**
     * Shown when type 3 opens without a mode extra.
     */
    private fun showSelectSendChannelDialog() {
        val dialog = SelectSendChannelDialog()
        dialog.callback = object : CallBack<Int> {
            // The dialog hands back the picked index, which runs the mSendCarGoIndex setter.
            override fun call(t: Int) {
                mSendCarGoIndex = t
            }
        }
        dialog.show(supportFragmentManager, "")
    }

  private fun addObserver() {
    // Only a false value redraws the street line, so the true set when the picker opens leaves the
    // old text in place.
    contactAddressVM.addressDialogShow.observe(this) {
      if (!it) {
        viewBind.tvStreet.text = contactAddressVM.buildInfo
      }
    }
    contactAddressVM.speechConfig.observe(this) {
      it.hand(object : RemoteDataCall<SpeechConfig> {
        override fun successCall(data: SpeechConfig) {
          // An empty token is treated as a failed start, just like a failed request.
          if (data.accessToken.isEmpty()) {
            ToastUtils.showShort("语音初始化失败")
          } else {
            val speechRecognitionDialog = SpeechRecognitionDialog()
            speechRecognitionDialog.app_key = data.appKey
            speechRecognitionDialog.token = data.accessToken
            speechRecognitionDialog.callback = object : CallBack<String> {
              override fun call(t: String) {
                // Recognised text goes through speechResult, and that observer passes it to
                // startSmartAddress.
                contactAddressVM.speechResult.value = t
              }

            }
            speechRecognitionDialog.show(
              supportFragmentManager,
              "speech"
            )
          }
        }

        override fun failCall(throwable: Throwable) {
          super.failCall(throwable)
          ToastUtils.showShort("语音初始化失败")
        }
      })
    }

    contactAddressVM.speechResult.observe(this) {
      startSmartAddress(it)
    }

    // Handles the parse from requestConvertAddr, and a result without a district code is rejected.
    // Checks run in a fixed order. A special line code is matched locally by province and city.
    // specialLineType 1 is accepted at once. A target customer goes to the assigned-address check.
    // Anything else goes to requestValidateZeroAddress. isIntelligent is 1 on this path and 2 on
    // the map path.
    contactAddressVM.smartAddr.observe(this) {
      it.hand(
        successCall = {
          if (it.districtCode?.isNotEmpty() == true) {
            if (specialLineCode.isNotEmpty()) {
              specialAddressInfoMatch(smartAddr = it, validateType = 1)
              return@hand
            }

            if (specialLineType == 1) {
              contactAddressVM.validateType = 1
              contactAddressVM.addrAssginValidateResult.value = obtainSccessData(true)
              return@hand
            }
            if (targetCusCode.isNotEmpty()) {
              // The !! on districtCode is covered by the non-empty check above. addressType is
              // recoded for the request: shipping 2 becomes 1 and every other type becomes 2.
              contactAddressVM.requestValidateAssignAddress(
                provinceCode = it.provinceCode,
                cityCode = it.cityCode,
                areaCode = it.districtCode!!,
                streetCode = it.streetCode.orEmpty(),
                customerCode = targetCusCode,
                matchAreaCode = it.districtCode!!,
                mSendCarGoIndex = mSendCarGoIndex,
                addressType = if (addressType == 2) 1 else 2,
                  isIntelligent = 1
              )
            } else {
              // The send address's line type and match codes go along with the request, falling
              // back to -1 and empty strings when no send address is held.
              contactAddressVM.requestValidateZeroAddress(
                it.districtCode!!,
                it.streetCode,
                addressType,
                contactAddressVM.sendAddressInfo?.lineType ?: -1,
                  isIntelligent = 1,
                contactAddressVM.sendAddressInfo?.matchProvinceCode.orEmpty(),
                contactAddressVM.sendAddressInfo?.matchCityCode.orEmpty(),
                contactAddressVM.sendAddressInfo?.matchAreaCode.orEmpty(),
                contactAddressVM.sendAddressInfo?.matchStreetCode.orEmpty(),
                contactAddressVM.sendAddressInfo?.distributionAreaCode.orEmpty()
              )
            }
          } else {
            ToastUtils.showShort("请输入正确的地址信息")
          }
        }
      )
    }

    // Follows the same decision order as smartAddr for a PopularCity result. An empty
    // matchAreaCode is rejected, and matchTownCode takes the place of the street code.
    contactAddressVM.gaodeAddress.observe(this) {
      it.hand(
        successCall = {
          if (it.matchAreaCode.isEmpty()) {
            ToastUtils.showShort("选择地址不正确")
          } else {
            if (specialLineCode.isNotEmpty()) {
              specialAddressInfoMatch(popularCity = it, validateType = 2)
              return@hand
            }

            if (specialLineType == 1) {
              contactAddressVM.validateType = 2
              contactAddressVM.addrAssginValidateResult.value = obtainSccessData(true)
              return@hand
            }

            if (targetCusCode.isNotEmpty()) {
              contactAddressVM.requestValidateAssignAddress(
                provinceCode = it.matchProvinceCode,
                cityCode = it.matchCityCode,
                areaCode = it.matchAreaCode,
                streetCode = it.matchTownCode.orEmpty(),
                customerCode = targetCusCode,
                matchAreaCode = it.matchAreaCode,
                mSendCarGoIndex = mSendCarGoIndex,
                addressType = if (addressType == 2) 1 else 2,
                  isIntelligent = 2
              )
            } else {
              contactAddressVM.requestValidateZeroAddress(
                it.matchAreaCode,
                it.matchTownCode,
                addressType,
                  lineType = contactAddressVM.sendAddressInfo?.lineType ?: -1,
                  isIntelligent = 2,
                contactAddressVM.sendAddressInfo?.matchProvinceCode.orEmpty(),
                contactAddressVM.sendAddressInfo?.matchCityCode.orEmpty(),
                contactAddressVM.sendAddressInfo?.matchAreaCode.orEmpty(),
                contactAddressVM.sendAddressInfo?.matchStreetCode.orEmpty(),
                contactAddressVM.sendAddressInfo?.distributionAreaCode.orEmpty()
              )
            }
          }
        }
      )
    }

    // Server validation result: only canUse lets the address into the form.
    contactAddressVM.addrValidateResult.observe(this) {
      it.hand(
        successCall = {
          if (it.canUse) {
            fillValidateResult(it)
          } else {
            ToastUtils.showShort("该地址线路不匹配")
          }
        }
      )
    }
    // Posted by the assigned-address check and also locally by the special line paths. A true
    // value becomes a locally built AddrValidateResult so it passes through the same
    // fillValidateResult step.
    contactAddressVM.addrAssginValidateResult.observe(this) {
      it.hand(
        successCall = {
          if (it) {
              fillValidateResult(
                  AddrValidateResult(
                      "",
                      "",
                      true,
                      2
                  )
              )
          } else {
            ToastUtils.showShort("该地址线路不匹配")
          }
        }
      )
    }
    // Text recognised from the chosen photo is handled the same way as pasted text.
    contactAddressVM.ocResult.observe(this) {
      it.hand(
        successCall = {
          startSmartAddress(it.parsedInfo)
        }
      )
    }
  }

    /**
     * Checks a parsed or picked address against the current line address for this type, using only
     * the province and city codes. popularCity wins over smartAddr when both are given. On a
     * match, the area and city fields of the held AddressInfo are overwritten in place,
     * validateType records the source (1 for text, 2 for map) and true is posted. On a mismatch,
     * only a message dialog appears. Types other than 2 and 3 do nothing.
     */
    private fun specialAddressInfoMatch(
        popularCity: PopularCity? = null,
        smartAddr: SmartAddr? = null,
        validateType: Int = 1
    ) {
        val provinceCode = popularCity?.matchProvinceCode ?: smartAddr?.provinceCode.orEmpty()
        val cityCode = popularCity?.matchCityCode ?: smartAddr?.cityCode.orEmpty()
        val currentSendAddressInfo = contactAddressVM.sendAddressInfo
        val currentUnloaddAddressInfo = contactAddressVM.unloaddAddressInfo

        if (addressType == 2) {
            // For example, a pick in province P1 and city C1 matches a send address holding P1 and
            // C1, but a pick in P1 and city C2 shows the tips.
            if (currentSendAddressInfo?.matchProvinceCode == provinceCode && currentSendAddressInfo?.matchCityCode == cityCode) {
                //符合
                currentSendAddressInfo?.apply {
                    matchAreaCode = popularCity?.matchAreaCode ?: smartAddr?.districtCode.orEmpty()
                    matchArea = popularCity?.matchArea ?: smartAddr?.districtName.orEmpty()
                    matchCityCode = popularCity?.matchCityCode ?: smartAddr?.cityCode.orEmpty()
                    matchCity = popularCity?.matchCity ?: smartAddr?.cityName.orEmpty()
                }
                contactAddressVM.validateType = validateType
                contactAddressVM.addrAssginValidateResult.value = obtainSccessData(true)
            } else {
                // The argument picks the send or receive wording in the message.
                showSpecialAddressInfoTips("发")
            }
        }
        if (addressType == 3) {
            if (currentUnloaddAddressInfo?.matchProvinceCode == provinceCode && currentUnloaddAddressInfo?.matchCityCode == cityCode) {
                //符合
                currentUnloaddAddressInfo?.apply {
                    matchAreaCode = popularCity?.matchAreaCode ?: smartAddr?.districtCode.orEmpty()
                    matchArea = popularCity?.matchArea ?: smartAddr?.districtName.orEmpty()
                    matchCityCode = popularCity?.matchCityCode ?: smartAddr?.cityCode.orEmpty()
                    matchCity = popularCity?.matchCity ?: smartAddr?.cityName.orEmpty()
                }
                contactAddressVM.validateType = validateType
                contactAddressVM.addrAssginValidateResult.value = obtainSccessData(true)
            } else {
                showSpecialAddressInfoTips("收")
            }
        }
    }

    /**
     * Shows a notice with a single confirm button and changes no state itself.
     */
    private fun showSpecialAddressInfoTips(string: String) {
        MessageDialog.show(
            "提示",
            "当前地址与专线${string}货地址不匹配，请重新选择，点击确定或关闭弹窗清空当前所选地址信息",
            "确定"
        )
    }

    /**
     * Decides whether a validated address may replace what the form holds. When isContactInfoSame
     * reports no difference, only the detailed address text is synced. Otherwise, a map pick with
     * no province set, or a parsed text with no province and no detail, is applied at once. Every
     * other case asks first.
     */
    internal fun fillValidateResult(validateResult: AddrValidateResult) {
        if (!contactAddressVM.isContactInfoSame()) {
            if (contactAddressVM.validateType == 2 && contactAddressVM.provinceInfo == null) {
                refreshViewContent(validateResult)
            } else if (contactAddressVM.validateType == 1 && contactAddressVM.provinceInfo == null && contactAddressVM.detailInfo.isEmpty()) {
                refreshViewContent(validateResult)
            } else {
                // The buttons are crossed over. The OK slot carries the decline text and does
                // nothing, and the cancel slot carries the overwrite or yes text and applies the
                // result. For a map pick, the question names the region from
                // buildGaodeAddressString.
                MessageDialog.build().setTitle("提示")
                    .setMessage(
                        if (contactAddressVM.validateType == 1)
                            "地址信息与当前填写内容（姓名/电话/地址/详细地址）有不一致，是否覆盖？"
                        else
                            "您选择的地址属于${contactAddressVM.buildGaodeAddressString()}，是否切换？"
                    ).setOkButton(if (contactAddressVM.validateType == 1) "取消" else "否")
                    .setCancelButton(
                        if (contactAddressVM.validateType == 1) "覆盖" else "是",
                        object : OnDialogButtonClickListener<MessageDialog> {
                            override fun onClick(
                                baseDialog: MessageDialog?,
                                v: View?
                            ): Boolean {
                                refreshViewContent(validateResult = validateResult)
                                // Returning false lets DialogX dismiss the dialog after the click.
                                return false
                            }
                        }
                    ).show()
            }
        } else {
            contactAddressVM.detailInfo = viewBind.etAddressDetail.text.toString()
        }
    }

    /**
     * Putting the text in the paste field first also enables the recognise button through its
     * watcher, so the parse can be run again by hand.
     */
    internal fun startSmartAddress(info: String) {
    viewBind.etAddress.setText(info)
      contactAddressVM.requestConvertAddr(info)
  }

    /**
     * A null result only redraws the form. A non-null result is merged by coverAddrInfo before the
     * redraw.
     */
    private fun refreshViewContent(validateResult: AddrValidateResult?) {
    validateResult?.apply {
      contactAddressVM.coverAddrInfo(validateResult)
    }
    loadContent()
  }

    /**
     * Redraws every field from contactAddressVM.addressInfo. A null address clears the texts,
     * checks notice and unchecks save. Province, city, area and street are joined without
     * separators, so an empty street gives just the first three names. Each setText fires
     * textListener and each isChecked change fires the checkbox listeners, which write the same
     * values back into the view model.
     */
    internal fun loadContent() {
    val addressInfo = contactAddressVM.addressInfo
    viewBind.tvStreet.text = StringBuilder().apply {
      append(addressInfo?.matchProvince.orEmpty())
      append(addressInfo?.matchCity.orEmpty())
      append(addressInfo?.matchArea.orEmpty())
      append(addressInfo?.matchStreet.orEmpty())
    }.toString()
    viewBind.etAddressDetail.setText(addressInfo?.detailedAddress)
    viewBind.etPerson.setText(addressInfo?.contactName)
    viewBind.etPhone.setText(addressInfo?.contactPhone?.clearSpace())
      viewBind.cbNotice.isChecked = addressInfo?.notice ?: true
      viewBind.cbSave.isChecked = addressInfo?.saveAddress ?: false
  }

    internal fun startChooseImg() {
    // Opens a single-choice image gallery with a camera tile, no GIFs and the custom compress
    // engine. The pick comes back through onActivityResult with request code 188.
    PictureSelector.create(this)
      .openGallery(SelectMimeType.ofImage())
      .setImageEngine(GlideEngine.createGlideEngine())
      .setSelectionMode(SelectModeConfig.SINGLE)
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
   * Checks run in order and stop at the first failure: a region on the street line, then both name
   * and phone, then a detailed address when specialLineType is 1. Saving to the address book is a
   * separate request made only when the save box is checked, and the screen closes without waiting
   * for it.
   */
  private fun returnAddressResult() {
    if (viewBind.tvStreet.text.isEmpty()) {
      ToastUtils.showShort("请选择省市区")
      return
    }
    if (contactAddressVM.contactName.isEmpty() || contactAddressVM.contactPhone.isEmpty()) {
      ToastUtils.showShort("请填写联系人信息")
      return
    }
    if (specialLineType == 1 && contactAddressVM.detailInfo.isEmpty()) {
      ToastUtils.showShort("请填写详细地址")
      return
    }
    if (viewBind.cbSave.isChecked) {
      contactAddressVM.requestAddZeroAddress(
        notice = viewBind.cbNotice.isChecked
      )
    }

        // Type 2 stores under SEND_ADDRESS_INFO, and types other than 1 and 2 store under
        // UNLOAD_ADDRESS_INFO. These are the keys initView reads when this screen opens again.
        BitDataManager.getInstance()
            .putData(
                if (addressType == 1) "" else if (addressType == 2) SEND_ADDRESS_INFO else UNLOAD_ADDRESS_INFO,
                contactAddressVM.getAddressInfoByType(addressType)?.copy()
            )
        val resultIntent = Intent()
        // The caller gets the delivery mode back in the intent, while the address itself travels
        // through BitDataManager.
        resultIntent.putExtra("mSendCarGoIndex", mSendCarGoIndex)
        setResult(Activity.RESULT_OK, resultIntent)
    finish()
  }

    /**
     * Both the contacts and phone state permissions must be granted before the contact picker
     * opens.
     */
    private fun chooseContactInfo() {
    PermissionX.init(this@ContactAddressInfoActivity)
      .permissions(
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.READ_PHONE_STATE
      )
      .explainReasonBeforeRequest()
      .setDialogTintColor(
        Color.parseColor(resources.getString(R.string.permission_notice_button_text_color)),
        Color.parseColor(resources.getString(R.string.permission_notice_button_text_color))
      )
      .onExplainRequestReason { scope, deniedList ->
        scope.showRequestReasonDialog(deniedList, resources.getString(R.string.permission_notice_string_phone_record), resources.getString(R.string.permission_notice_agree), resources.getString(R.string.permission_notice_deny))
      }
      .request(object : RequestCallback {
        override fun onResult(
          allGranted: Boolean,
          grantedList: MutableList<String>,
          deniedList: MutableList<String>
        ) {
          if (allGranted) {
            //选择联系人
                    val intent = Intent(Intent.ACTION_PICK).apply {
              type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            }
                    // SimpResult delivers the pick to this lambda rather than to onActivityResult.
                    // The name and the number, passed through clearSpace, are written into the
                    // fields, and a null value leaves its field unchanged.
                    SimpResult.getInstance().startActivityForResult(this@ContactAddressInfoActivity, intent) { code, data ->
              if (Activity.RESULT_OK == code) {
                if (data != null) {
                  data.data?.let {
                    val contactInfo = getPhoneContacts(it)
                    contactInfo[0]?.apply {
                      viewBind.etPerson.setText(this)
                    }
                    contactInfo[1]?.apply {
                      viewBind.etPhone.setText(this.clearSpace())
                    }
                  }
                }
              }
            }
          }
        }
      })
  }

  /**
   * Returns a two-slot array with the name at 0 and the number at 1, read from the first row of
   * the picked contact URI. loadInBackground runs the query on the calling thread. No row, a
   * missing column or any thrown error leaves the slots null because the catch swallows
   * everything, and the cursor is closed in every case.
   */
  fun getPhoneContacts(uri: Uri): Array<String?> {
    val contact = arrayOfNulls<String>(2)
    var cursor: Cursor? = null
    try {
      // display_name and data1 are the raw column names behind ContactsContract's display name and
      // phone number constants.
      cursor = CursorLoader(
        this,
        uri,
        arrayOf("display_name", "data1"),
        null,
        null,
        null
      ).loadInBackground()
      //取得电话本中开始一项的光标
      if (cursor!!.moveToFirst()) {
        //取得联系人姓名
        val nameFieldColumnIndex = cursor.getColumnIndex("display_name")
        contact[0] = cursor.getString(nameFieldColumnIndex)
        //取得电话号码
        val numberFieldColumnIndex = cursor.getColumnIndex("data1")
        contact[1] = cursor.getString(numberFieldColumnIndex)
      }
    } catch (e: Throwable) {
    } finally {
      cursor?.close()
    }
    return contact
  }

  /**
   * Each time the screen resumes, non-empty clipboard text is offered for parsing. The clipboard
   * is cleared before asking, so the same text is not offered again on the next resume, whatever
   * the answer.
   */
  override fun onResume() {
    super.onResume()
    // post defers the clipboard read to a later pass of the main thread, after onResume has
    // returned.
    window.decorView.post {
      //获取剪切板内容
      val address = ClipBoardUtil.paste(this)
      if (address.isNotEmpty()) {
        //清空剪切板
        ClipBoardUtil.clear(this)
        MessageDialog.build()
          .setTitle("提示")
          .setMessage("是否确认粘贴内容？")
          .setOkButton("是") { _, v ->
            startSmartAddress(address)
            // false lets the dialog close after the parse has started.
            false
          }.setCancelButton("否")
          .show()
      }
    }
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only the first selected item is used, which fits the single-choice gallery.
    if (resultCode == RESULT_OK && requestCode == 188) {
      val localMedia = PictureSelector.obtainSelectorList(data)
      contactAddressVM.requestOCResult(localMedia[0].getLocalMediaPath())
    } else if (requestCode == 100) {
      data?.let {
        val mRegeocode = it.getParcelableExtra<PoiItem>("mRegeocode")
        mRegeocode?.apply {
          // Longitude goes first, then latitude, both as strings. The detail becomes snippet, a
          // space, then title, so "No. 5 Road" and "Tower" give "No. 5 Road Tower". It reaches
          // only the view model, so the field shows it after the next loadContent.
          contactAddressVM.requestAddressDetail(
            latLonPoint.longitude.toString(),
            latLonPoint.latitude.toString()
          )
          contactAddressVM.detailInfo = snippet + " " + title
        }
      }
    }
  }

  companion object {
    /**
     * Keys shared by initView and returnAddressResult for passing an AddressInfo through
     * BitDataManager.
     */
    const val SEND_ADDRESS_INFO = "send_address_info"
    const val UNLOAD_ADDRESS_INFO = "unload_address_info"

    @JvmStatic
    fun start(context: Context, addressType: Int) {
      val intent = Intent(context, ContactAddressInfoActivity::class.java)
      intent.putExtra("addressType", addressType)
      context.startActivity(intent)
    }
  }
}
