/*
 * Connects Flutter method-channel calls to native Android screens. call() keeps the pending
 * MethodChannel.Result, re-serializes the arguments to JSON and starts an activity with one of the
 * request codes from the companion object. onActivityResult later answers that kept result with
 * JSON built from the returned Intent or from objects passed through BitDataManager. Addresses and
 * value-service data go out and come back under shared BitDataManager keys, so a put here and a
 * remove in onActivityResult must use the same key. "back_result_channel" sends no reply; it posts
 * a sticky TabIndex event and finishes the activity.
 */
package com.lanvozo.shipper.flutterdelegate

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.lanvozo.shipper.bean.TabIndex
import com.lanvozo.shipper.bean.UnloadAddress
import com.lanvozo.shipper.bean.zero.AddrValidateResult
import com.lanvozo.shipper.bean.zero.AddressInfo
import com.lanvozo.shipper.bean.zero.ServiceValueResult
import com.lanvozo.shipper.page.trivial.ContactAddressInfoActivity
import com.lanvozo.shipper.page.trivial.TrivialGoodsInfoActivity
import com.lanvozo.shipper.page.trivial.UnLoadAddressListActivity
import com.lanvozo.shipper.page.trivial.ValueServiceActivity
import com.lanvozo.shipper.page.trivial.vm.GoodsInfoVM
import com.lanvozo.shipper.page.trivial.vm.UnLoadAddressListVM
import com.lanvozo.shipper.utils.BitDataManager
import com.google.gson.reflect.TypeToken
import io.flutter.plugin.common.MethodChannel
import org.greenrobot.eventbus.EventBus

class AssignTrivialFlutterDelegate: BaseFlutterDelegate(), IMethodHandCmd {

    override fun spealMthodHandCmd(): IMethodHandCmd {
        return this
    }

    /**
     * 返回值是native对外提供的通信方式
     * 用户在flutter端通过指定的通讯管道发通信
     */
    override fun hand(): MutableList<String> {
        // Every name listed here needs a branch in call(). The when there has no else, so a listed
        // name without a branch is ignored and its result is never answered.
        return mutableListOf("native_fill_address", "native_select_address_book",
            "native_fill_goods_info", "native_fill_value_add", "back_result_channel")
    }

    override fun call(method: String, arguments: Any?, result: MethodChannel.Result) {
        // Storing the result before dispatch lets onActivityResult answer it later. A second call
        // before that answer replaces the first one's result.
        this.result = result
        // Null arguments give a null jsonStr. The address and value-add helpers then return at
        // once, and the stored result is left unanswered.
        val jsonStr = arguments?.let{ GsonUtils.toJson(it)  }
        when(method){
            "native_fill_address" -> {
                startFillAddressActivity(jsonStr)
            }
            "native_select_address_book" -> {
                startAddressBook(jsonStr)
            }
            "native_fill_goods_info" -> {
                val goodsInfo = GsonUtils.fromJson(jsonStr, GoodsInfoVM.GoodsInfo::class.java)
                startGoodsInfoActivity(goodsInfo)
            }
            "native_fill_value_add" -> {
                startValueAddActivity(jsonStr)
            }
            "back_result_channel" -> {
                // The arguments must be a map whose "refresh" entry is a Boolean, or the cast
                // throws. When refresh is false, nothing is sent back.
                val m = arguments as Map<*,*>
                val isRefresh = m["refresh"] as Boolean
                if(isRefresh){
                    // 数据更新完成，发送粘性事件切换tab
                    EventBus.getDefault().postSticky(TabIndex(2,"assgin"))
                    // 结束当前Flutter的Activity
                    getActivity().finish()
                }
            }
        }
    }

    /**
     * Opens UnLoadAddressListActivity in selection mode. The chosen request code tells
     * onActivityResult that an address-book selection is returning.
     */
    private fun startAddressBook(jsonStr: String?) {
        jsonStr.let { js ->
            if(js == null || js.isEmpty()){
                return
            }
            val mapType = object : TypeToken<Map<String, Any>>() {}
            val map = GsonUtils.fromJson<Map<String, Any?>>(js,mapType.rawType)
            // Gson parses untyped JSON numbers as Double, so a value sent as 2 arrives as 2.0 and
            // toInt() turns it back into 2. A missing key makes the cast throw.
            val addressType = (map["addressType"] as Double).toInt() //1:发货点，2：卸货点
            val specialLineType = (map["specialLineType"] as Double).toInt()
            val mSendCarGoIndex = (map["mSendCarGoIndex"] as Double).toInt()
            val targetCusCode = map["targetCusCode"] as? String //对方账号

            // For addressType 1 no start address is sent. For any other type, the start address
            // from the map is decoded and forwarded as address_param together with
            // mSendCarGoIndex.
            val starAddress = if(addressType != 1){
                // Serializing the nested map and parsing it again turns Gson's generic map into an
                // AddressInfo.
                val addressJson = GsonUtils.toJson(map["startAddress"])
                GsonUtils.fromJson(addressJson, AddressInfo::class.java)
            }else{
                null
            }
            val intent = Intent()
            intent.setClass(getActivity(), UnLoadAddressListActivity::class.java)
            intent.putExtra("select_address", true)
            intent.putExtra("targetCusCode", targetCusCode)
            // 此处是专线直达的处理，专线标识，0：非专线，1：整车专线；2：零担专线
            intent.putExtra("specialLineType", specialLineType)

           if(starAddress != null){
                val params =  UnLoadAddressListVM.AddressParams()
                params.fromAddressInfo(starAddress)
                intent.putExtra("address_param", params.toJsonString())
                intent.putExtra("mSendCarGoIndex", mSendCarGoIndex)
            }
            // addressType 1 maps to 21 (SELECT_START_ADDRESS_CODE), and any other value maps to 22
            // (SELECT_END_ADDRESS_CODE).
            getActivity().startActivityForResult(intent, if(addressType == 1) SELECT_START_ADDRESS_CODE else SELECT_END_ADDRESS_CODE)
        }
    }

    /**
     * Hands the current start and end addresses to ContactAddressInfoActivity through
     * BitDataManager and passes the remaining settings as extras.
     */
    private fun startFillAddressActivity(jsonStr: String?) {
        jsonStr.let { js ->
            if(js == null || js.isEmpty()){
                return
            }
            val mapType = object : TypeToken<Map<String, Any>>() {}
            val map = GsonUtils.fromJson<Map<String, Any?>>(js,mapType.rawType)
            val addressType = (map["addressType"] as Double).toInt() //1:发货点，2：卸货点
            val specialLineType = (map["specialLineType"] as Double).toInt()
            val mSendCarGoIndex = (map["mSendCarGoIndex"] as Double).toInt()
            val targetCusCode = map["targetCusCode"] as? String //对方账号
            val specialLineCode = map["specialLineCode"] as? String //专线code
            val starAddressJson = GsonUtils.toJson(map["startAddress"])
            val starAddress = GsonUtils.fromJson(starAddressJson, AddressInfo::class.java)
            val endAddressJson = GsonUtils.toJson(map["endAddress"])
            val endAddress = GsonUtils.fromJson(endAddressJson, AddressInfo::class.java)

            // 注意此处操作 的枚举
            starAddress?.let { BitDataManager.getInstance().putData(ContactAddressInfoActivity.SEND_ADDRESS_INFO, it) }
            endAddress?.let { BitDataManager.getInstance().putData(ContactAddressInfoActivity.UNLOAD_ADDRESS_INFO, it) }

            val intent = Intent()
            //0：非专线，1：整车专线；2：零担专线
            intent.setClass(getActivity(), ContactAddressInfoActivity::class.java)
            // Flutter's numbering is shifted up by one to match the target's scheme. For example,
            // 1 (shipping point) becomes 2 and 2 (unloading point) becomes 3.
            intent.putExtra("addressType", addressType + 1) // 1：寻址；2：发货点，3：卸货点
            intent.putExtra("specialLineType", specialLineType)
            intent.putExtra("mSendCarGoIndex", mSendCarGoIndex)
            intent.putExtra("targetCusCode", targetCusCode) // 配装才有目标id
            intent.putExtra("specialLineCode", specialLineCode)
            // addressType 1 gives FILL_START_ADDRESS_CODE (19), and any other value gives
            // FILL_END_ADDRESS_CODE (20).
            getActivity().startActivityForResult(intent, if(addressType == 1) FILL_START_ADDRESS_CODE else FILL_END_ADDRESS_CODE)
        }
    }

    /**
     * The goods info is attached as a Parcelable extra only when it parsed to a non-null value.
     * The reply reads it back from the same "GoodsInfo" extra.
     */
    private fun startGoodsInfoActivity(goodsInfo: GoodsInfoVM.GoodsInfo?) {
        val intent = Intent()
        if (goodsInfo != null)
            intent.putExtra("GoodsInfo", goodsInfo)

        intent.setClass(getActivity(), TrivialGoodsInfoActivity::class.java)
        getActivity().startActivityForResult(intent, GOODS_INFO_CODE)
    }


    /**
     * Stores both addresses and the existing value-service result in BitDataManager, then opens
     * ValueServiceActivity in its trivial-assign mode.
     */
    private fun startValueAddActivity(jsonStr: String?) {
        jsonStr.let { js ->
            if(js == null || js.isEmpty()){
                return
            }
            val mapType = object : TypeToken<Map<String, Any>>() {}
            val map = GsonUtils.fromJson<Map<String, Any?>>(js,mapType.rawType)

            val starAddressJson = GsonUtils.toJson(map["startAddress"])
            val starAddress = GsonUtils.fromJson(starAddressJson, AddressInfo::class.java)
            val endAddressJson = GsonUtils.toJson(map["endAddress"])
            val endAddress = GsonUtils.fromJson(endAddressJson, AddressInfo::class.java)
            // 注意此处操作 的枚举
            starAddress?.let { BitDataManager.getInstance().putData(ContactAddressInfoActivity.SEND_ADDRESS_INFO, it) }
            endAddress?.let { BitDataManager.getInstance().putData(ContactAddressInfoActivity.UNLOAD_ADDRESS_INFO, it) }

            val serviceValueResultJson = GsonUtils.toJson(map["serviceValueResult"])
            val serviceValueResult = GsonUtils.fromJson(serviceValueResultJson, ServiceValueResult::class.java)

            val intent = Intent()
            // On RESULT_OK, onActivityResult removes this key and casts the entry to
            // ServiceValueResult. If nothing is stored there, the cast throws.
            serviceValueResult?.let { BitDataManager.getInstance().putData(ValueServiceActivity.VALUE_SERVICE_RESULT, it) }

            intent.setClass(getActivity(), ValueServiceActivity::class.java)
            //这里配单独增值服务有几个差异点
            intent.putExtra("isTrivialAssign", true)
            getActivity().startActivityForResult(intent, VALUE_ADD_CODE)
        }
    }

    /**
     * The six codes are distinct so that onActivityResult can tell which screen returned.
     */
    companion object{
        // 货物信息
        const val GOODS_INFO_CODE = 17
        // 增值服务
        const val VALUE_ADD_CODE = 18
        // 寻址
        const val FILL_START_ADDRESS_CODE = 19
        const val FILL_END_ADDRESS_CODE = 20
        //地址簿
        const val SELECT_START_ADDRESS_CODE = 21
        const val SELECT_END_ADDRESS_CODE = 22

    }

    /**
     * Only RESULT_OK produces a reply. A cancelled or failed screen leaves the stored result
     * unanswered.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                GOODS_INFO_CODE -> {
                    // Requires a returned Intent, because data!! throws on null. The GoodsInfo
                    // extra is serialized back to JSON for Flutter.
                    this.result?.success(GsonUtils.toJson(data!!.getParcelableExtra<GoodsInfoVM.GoodsInfo>("GoodsInfo")))
                }
                VALUE_ADD_CODE -> {
                    this.result?.let {
                        val serviceValueResult  = BitDataManager.getInstance().remove(ValueServiceActivity.VALUE_SERVICE_RESULT) as ServiceValueResult
                        it.success(GsonUtils.toJson(serviceValueResult))
                    }
                }
                FILL_START_ADDRESS_CODE -> {
                    // mSendCarGoIndex falls back to -1 when the returning screen does not set it.
                    val mSendCarGoIndex = data!!.getIntExtra("mSendCarGoIndex",-1)
                    // Takes the start address stored under SEND_ADDRESS_INFO and replies with it
                    // and the index as one JSON map.
                    val starAddress = BitDataManager.getInstance().remove(ContactAddressInfoActivity.SEND_ADDRESS_INFO) as AddressInfo
                    val fillAddressInfo = mutableMapOf<String, Any?>()
                    fillAddressInfo["mSendCarGoIndex"] = mSendCarGoIndex
                    fillAddressInfo["addressInfo"] = starAddress
                    this.result?.success(GsonUtils.toJson(fillAddressInfo))
                }
                FILL_END_ADDRESS_CODE -> {
                    val mSendCarGoIndex = data!!.getIntExtra("mSendCarGoIndex",-1)
                    // Same as the start case, except it reads the UNLOAD_ADDRESS_INFO key for the
                    // end address.
                    val starAddress = BitDataManager.getInstance().remove(ContactAddressInfoActivity.UNLOAD_ADDRESS_INFO) as AddressInfo
                    val fillAddressInfo = mutableMapOf<String, Any?>()
                    fillAddressInfo["mSendCarGoIndex"] = mSendCarGoIndex
                    fillAddressInfo["addressInfo"] = starAddress
                    this.result?.success(GsonUtils.toJson(fillAddressInfo))
                }
                // Start and end selections are answered the same way. The chosen UnloadAddress is
                // converted to AddressInfo, and its lineType, pickUpId and distributionAreaCode
                // are overwritten from the AddrValidateResult. The !! operators throw if either
                // extra is missing.
                SELECT_START_ADDRESS_CODE, SELECT_END_ADDRESS_CODE -> {
                    val map = mutableMapOf<String, Any?>()
                    val address = data!!.getParcelableExtra<UnloadAddress>("select_address")
                    val addrValidateResult = data!!.getParcelableExtra<AddrValidateResult>("addrValidateResult")
                    val startAddress = address!!.toAddressInfo()

                    map["addressInfo"] = startAddress.also {
                            it.lineType = addrValidateResult!!.lineType
                            it.pickUpId = addrValidateResult!!.pickUpId
                            it.distributionAreaCode = addrValidateResult!!.pickUpCode
                        }
                    // The selected tab index is returned under the mSendCarGoIndex key, with -1
                    // when it is absent.
                    map["mSendCarGoIndex"] =  data!!.getIntExtra("select_tab_index",-1)
                    this.result?.success(GsonUtils.toJson(map))

                }


            }
        }
    }
}
