/*
 * Shows the details of one cargo source: route and times, cargo, vehicle, customer, receipt,
 * freight offer, bond or information fee, insurance and order data. It reads a CargoSourceDetailVM
 * scoped to the host activity, so every new value of its grabSourceDetail LiveData reruns fillUI.
 * fillUI rewrites each section's text, visibility and click handlers from one GrabSourceDetail.
 * Edit actions and refreshes are passed to the host activity, which must be a SnatchDetailActivity
 * for the edit buttons to work. The binding is created in onCreateView before onViewCreated
 * registers the observer, and an exception while filling is logged and leaves the later sections
 * unchanged.
 */
package com.lanvozo.shipper.page.order.details.snatch

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.adapter.FreightListAdapter
import com.lanvozo.shipper.adapter.FromType
import com.lanvozo.shipper.adapter.SnatchAddressAdapter
import com.lanvozo.shipper.base.JBaseFragment
import com.lanvozo.shipper.bean.CargoSourceState
import com.lanvozo.shipper.bean.GrabSourceDetail
import com.lanvozo.shipper.databinding.FragmentSnatchBasicInfoBinding
import com.lanvozo.shipper.dialog.GasStationOperationDialog
import com.lanvozo.shipper.extension.subZeroAndDot
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.lanvozo.shipper.page.order.details.vm.CargoSourceDetailVM
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.page.vm.UdeskVM
import com.lanvozo.shipper.utils.ClipBoardUtil
import com.lanvozo.shipper.utils.DistanceChangeUtil
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.result.SimpResult
import com.lanvozo.shipper.webdelegate.HomeDelegateWebView
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

/**
 * Has no own state besides the binding and the shared view model; all content comes from the
 * GrabSourceDetail passed to fillUI.
 */
class FragmentSnatchBasicInfo : JBaseFragment() {
    /**
     * Log tag, used only when fillUI throws.
     */
    val TAG = "FragmentSnatchBasicInfo"

    /**
     * Set in onCreateView; fillUI reads it, so it must not run before the view exists.
     */
    private lateinit var viewBind: FragmentSnatchBasicInfoBinding

    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance that the host
     * activity and any sibling fragment get.
     */
    private lateinit var mCargoSourceDetailVM: CargoSourceDetailVM

    companion object {
        /**
         * Takes no arguments; all content arrives later through the shared view model.
         */
        fun newInstance(): FragmentSnatchBasicInfo {
            return FragmentSnatchBasicInfo()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent and not attached; the fragment manager attaches the returned
        // root view.
        viewBind = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_snatch_basic_info,
            null,
            false
        )
        // Lets LiveData used in the layout's bindings follow the view's lifecycle, not the
        // fragment's.
        viewBind.lifecycleOwner = viewLifecycleOwner
        return viewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireActivity() is used, so this fragment must be attached to an activity when its
        // view is created.
        mCargoSourceDetailVM = ViewModelProvider(requireActivity()).get(CargoSourceDetailVM::class.java)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so fillUI
        // never touches a dead binding.
        mCargoSourceDetailVM.grabSourceDetail.observe(viewLifecycleOwner) {
            it.handWithToast { data->
                try {
                    // fillUI is called with the payload handed over by handWithToast; on a new
                    // emission the whole page is filled again.
                    fillUI(data)
                }catch (e: Exception){
                    // Any exception, for example from a null basicInfo hitting a !! below, is only
                    // logged; sections set before the failure keep their new values and later ones
                    // keep their old ones.
                    Log.d(TAG, "fillUI with exception = ${e}")
                }
            }
        }
    }

    /**
     * Fills every section in order; each optional block is shown or set to GONE, so a second call
     * with different data does not leave stale sections visible.
     */
    fun fillUI(data: GrabSourceDetail){

        // A canceled source hides all three edit buttons; in any other state they are shown and
        // bound to the host activity.
        if (data.basicInfo?.cargoSourceState == CargoSourceState.CANCELED.state){
            viewBind.tvEditAddress.visibility = View.GONE
            viewBind.tvEditCargo.visibility = View.GONE
            viewBind.tvEditFreight.visibility = View.GONE
        }else{
            viewBind.tvEditAddress.visibility = View.VISIBLE
            viewBind.tvEditCargo.visibility = View.VISIBLE
            viewBind.tvEditFreight.visibility = View.VISIBLE

            // The cast throws ClassCastException at click time if the host is not a
            // SnatchDetailActivity.
            viewBind.tvEditAddress.clickWithTrigger {
                (requireActivity() as SnatchDetailActivity).onEditAddress()
            }
            viewBind.tvEditCargo.clickWithTrigger {
                (requireActivity() as SnatchDetailActivity).onEditCargo()
            }
            viewBind.tvEditFreight.clickWithTrigger {
                (requireActivity() as SnatchDetailActivity).onEditFreight()
            }
        }
        // Copies the cargo source number to the clipboard; the toast is shown whatever the copy
        // returns.
        viewBind.tvCopyCargoNumber.clickWithTrigger {
            ClipBoardUtil.clicpSetData(context,data.basicInfo?.cargoSourceNumber)
            ToastUtils.showShort("复制成功")
        }

        //点击联系客服
        viewBind.llService.clickWithTrigger {
            // Each click starts a new request for the support parameters and observes its result;
            // on success a web page is opened with the URL that UdeskVM.url builds from those
            // parameters.
            UdeskVM.getUdeskVM(this).getUdeskParam(mapOf("orderNumber" to data.basicInfo!!.cargoSourceNumber,
                "pageSource" to "货源详情")).observe(viewLifecycleOwner){
                it.handWithToast { param ->
                    WebViewActivity.getIntent(requireContext(), WebViewParam().apply {
                        setUrl(UdeskVM.url(param))
                    }).let {  intent ->  startActivity(intent) }
                }
            }
        }

        // Without loading info the whole address block is hidden and its times, distance and list
        // are not touched.
        if(data.loadIngInfo!=null){
            viewBind.llAddressContainer.visibility = View.VISIBLE
            // departureTime is epoch milliseconds, since it goes straight into Date(long).
            viewBind.tvDepartureTime.text = "装: ${TimeUtils.date2String(Date(data.loadIngInfo.departureTime), "MM月dd日 HH:mm前")}"
            // An arrivalTime of 0 or less leaves the unload line as the prefix only, with no date.
            viewBind.tvArrivalTime.text = "卸: ${if (data.loadIngInfo.arrivalTime > 0) TimeUtils.date2String(Date(data.loadIngInfo.arrivalTime), "MM月dd日 HH:mm前") else ""}"
            // The distance is converted by DistanceChangeUtil, then passed through subZeroAndDot
            // before "km" is appended.
            viewBind.tvLoadingInfo.text = "${data.loadIngInfo.loadingType}，预估运输里程${DistanceChangeUtil().changeDistance(data.loadIngInfo.distance).subZeroAndDot()}km"
            // An empty address list hides the RecyclerView and keeps the outer container visible.
            if(data.loadIngInfo.addressList.isNotEmpty()){
                viewBind.rvAddress.visibility = View.VISIBLE
                viewBind.rvAddress.layoutManager = LinearLayoutManager(context)
                viewBind.rvAddress.adapter = SnatchAddressAdapter(data.loadIngInfo.addressList.toMutableList())
                // 列表高度撑开到全部内容
                viewBind.rvAddress.postDelayed({
                    // After 200 ms the list has laid out its rows, so computeVerticalScrollRange
                    // returns the full content height; that height is set on the list so every
                    // address shows without scrolling inside it.
                    viewBind.rvAddress.layoutParams.apply {  height = viewBind.rvAddress.computeVerticalScrollRange()
                        viewBind.rvAddress.layoutParams = this
                    }
                }, 200)
            }else{
                viewBind.rvAddress.visibility = View.GONE
            }
        }else{
            viewBind.llAddressContainer.visibility = View.GONE
        }
        // The cargo line is built from the name plus optional weight and volume, joined with " |
        // ".
        val infoBuilder = StringBuilder(data.basicInfo!!.cargoSourceName)
        if (!TextUtils.isEmpty(data.basicInfo.weight)) {
            infoBuilder.append(" | ${data.basicInfo.weight.subZeroAndDot()}吨")
        }
        // Volume is skipped only when it is empty or the exact string "0.0"; because this is a
        // string comparison, "0" or "0.00" would still be shown.
        if (!TextUtils.isEmpty(data.basicInfo.volume) && "0.0" != data.basicInfo.volume) {
            infoBuilder.append(" | ${data.basicInfo.volume.subZeroAndDot()}方")
        }
        viewBind.tvCargoInfo.text = infoBuilder

        // The package row is shown only when packageType is not empty.
        if (!TextUtils.isEmpty(data.basicInfo.packageType)){
            viewBind.llPackageContainer.visibility=View.VISIBLE
            viewBind.tvPackageType.text=data.basicInfo.packageType
        }else{
            viewBind.llPackageContainer.visibility=View.GONE
        }

        // vehicleType always starts the line; a length is added only when present.
        val carBuilder = StringBuilder(data.basicInfo.vehicleType)
        if (!TextUtils.isEmpty(data.basicInfo.vehicleLength)) {
            carBuilder.append(" | ${data.basicInfo.vehicleLength.subZeroAndDot()}米")
        }
        viewBind.tvCarInfo.text = carBuilder


        // Customer name and internal order id rows each hide themselves when their field is empty.
        if (!TextUtils.isEmpty(data.basicInfo.customerName)) {
            viewBind.llCustomerNameContainer.visibility = View.VISIBLE
            viewBind.tvCustomerName.text = data.basicInfo.customerName
        } else {
            viewBind.llCustomerNameContainer.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(data.basicInfo.sourceId)) {
            viewBind.llInnerOrderContainer.visibility = View.VISIBLE
            viewBind.tvInnerOrder.text = data.basicInfo.sourceId
        } else {
            viewBind.llInnerOrderContainer.visibility = View.GONE
        }
        // needReceipt of 1 gives "是", or "是，" followed by the remark when receiptRemark is not
        // empty; any other value gives "否".
        viewBind.tvNeedReceipt.text = if (data.basicInfo.needReceipt == 1) if (
            TextUtils.isEmpty(
                data.basicInfo.receiptRemark
            )
        ) "是" else "是，" + data.basicInfo.receiptRemark else "否"
        if (!TextUtils.isEmpty(data.basicInfo.cargoSourceRemark)) {
            viewBind.llCargoRemark.visibility = View.VISIBLE
            viewBind.tvCargoRemark.text = data.basicInfo.cargoSourceRemark
            // Tapping the remark shows its full text in a long toast.
            viewBind.tvCargoRemark.clickWithTrigger{
                ToastUtils.showLong(data.basicInfo.cargoSourceRemark)
            }
        } else {
            viewBind.llCargoRemark.visibility = View.GONE
        }

        // The freight block depends on myOffer; without it the tag, the list and the empty hint
        // are all hidden together.
        if(data.myOffer!=null){
            viewBind.llFreightContainer.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(data.myOffer.paymentMethodStr)) {
                viewBind.tvFreightTag.visibility = View.VISIBLE
                viewBind.tvFreightTag.text = data.myOffer.paymentMethodStr
            } else {
                viewBind.tvFreightTag.visibility = View.GONE
            }

            // A null or empty freightDetailList shows the "no freight" hint instead of the list.
            if(data.myOffer.freightDetailList.isNullOrEmpty()){
                viewBind.llNoFreight.visibility=View.VISIBLE
                viewBind.rvFreight.visibility=View.GONE
            }else{
                viewBind.llNoFreight.visibility=View.GONE
                viewBind.rvFreight.visibility=View.VISIBLE
                viewBind.rvFreight.layoutManager = LinearLayoutManager(requireContext())
                // The adapter gets the whole offer, the masked service money from buttonInfo and
                // the SOURCE_DETAIL origin; its gas-station callback opens the dialog below.
                viewBind.rvFreight.adapter = FreightListAdapter(data.myOffer, data.buttonInfo?.desensitizationServiceMoney, FromType.SOURCE_DETAIL, object : FreightListAdapter.OnGasStationClickListener{
                    override fun onGasStationClick() {
                        // The dialog is shown on childFragmentManager, so it belongs to this
                        // fragment rather than to the activity.
                        GasStationOperationDialog(data.basicInfo.cargoSourceNumber, data.myOffer).show(childFragmentManager, "gasStationOperationDialog")
                    }
                })
            }
        }else{
            viewBind.llFreightContainer.visibility = View.GONE
        }

        // compareTo ignores scale, so both 0 and 0.00 count as zero and hide the block; equals
        // would treat 0.00 as nonzero.
        if (data.performanceBond?.performanceBondAmount != null && data.performanceBond?.performanceBondAmount!!.compareTo(BigDecimal("0")) !=0){
            // 1: 履约金, 2: 信息费
            when(data.performanceBond?.type){
                1 -> {
                    viewBind.llPerformanceBondContainer.visibility = View.VISIBLE
                    viewBind.tvPerformanceName.text = "履约金"
                    viewBind.tvPerformanceBondAmount.text =  data.performanceBond.performanceBondAmount.toString().subZeroAndDot() +"元"

                    // The first 11 characters, "司机支付，您签收退司机", are grey; from index 11, the three
                    // spaces and "规则说明 >" are blue. Changing the text means changing the split
                    // index.
                    val annotationRule : CharSequence = "司机支付，您签收退司机   规则说明 >"
                    val style = SpannableString(annotationRule)
                    val fontColor= Color.parseColor("#666666")
                    style.setSpan(
                        ForegroundColorSpan(fontColor),
                        0, 11,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    val otherColor= Color.parseColor("#2F70F3")
                    // The second span runs to style.length, so the end is always right if only the
                    // tail of the text changes.
                    style.setSpan(
                        ForegroundColorSpan(otherColor),
                        11, style.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    viewBind.tvPerformanceAgreement.text = style
                    // Opens the bond rules page in WebViewActivity using the HomeDelegateWebView
                    // fragment.
                    viewBind.tvPerformanceAgreement.clickWithTrigger{
                        val context: Context = requireActivity()
                        val param = WebViewParam()
                        param.setDefaultTitle("履约金规则")
                        param.setUrl("https://h5.freight.example/#/doc/LYJGZHZ")
                        param.setMDelegateWebViewFragmentClassName(HomeDelegateWebView::class.java.getName())
                        val intent = WebViewActivity.getIntent(context, param)

                        startActivity(intent)
                    }

                    viewBind.tvEditMoney.clickWithTrigger {
                        // Opens the Flutter page for changing the amount, passing the source
                        // number, type 1 and the current amount as a plain string.
                        WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/whole_deliver/change_performance_or_informationFee/change_performance_or_information_page").addParam(Bundle().apply {
                            putString("sourceNumber",data.basicInfo.cargoSourceNumber)
                            putInt("type",1)
                            putString("currentPrice",data.performanceBond.performanceBondAmount.toString())
                        })
                            .build(requireContext()).let { intent ->
                                SimpResult.getInstance().startActivityForResult(requireActivity(), intent){ resultCode, data ->
                                    if (resultCode == Activity.RESULT_OK){
                                        // A RESULT_OK from that page makes the host reload only if
                                        // it is a SnatchDetailActivity; other hosts are left
                                        // alone.
                                        if (requireActivity() is SnatchDetailActivity){
                                            (requireActivity() as SnatchDetailActivity).autoRefresh()
                                        }
                                    }
                                }
                            }
                    }
                }
                2 -> {
                    viewBind.llPerformanceBondContainer.visibility = View.VISIBLE
                    viewBind.tvPerformanceName.text = "信息费"
                    viewBind.tvPerformanceBondAmount.text =  data.performanceBond.performanceBondAmount.toString().subZeroAndDot() +"元"

                    // Here the grey part is 12 characters, "司机支付，司机发车转给您", so the split moves to
                    // index 12.
                    val annotationRule : CharSequence = "司机支付，司机发车转给您   规则说明 >"
                    val style = SpannableString(annotationRule)
                    val fontColor= Color.parseColor("#666666")
                    style.setSpan(
                        ForegroundColorSpan(fontColor),
                        0, 12,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    val otherColor= Color.parseColor("#2F70F3")
                    style.setSpan(
                        ForegroundColorSpan(otherColor),
                        12, style.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    viewBind.tvPerformanceAgreement.text = style
                    viewBind.tvPerformanceAgreement.clickWithTrigger{
                        val context: Context = requireActivity()
                        val param = WebViewParam()
                        param.setDefaultTitle("信息费规则")
                        param.setUrl("https://h5.freight.example/#/doc/XXFGZHZ")
                        param.setMDelegateWebViewFragmentClassName(HomeDelegateWebView::class.java.getName())
                        val intent = WebViewActivity.getIntent(context, param)

                        startActivity(intent)
                    }

                    // Same flow as the bond edit, but with type 2 so the Flutter page edits the
                    // information fee.
                    viewBind.tvEditMoney.clickWithTrigger {
                        WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/whole_deliver/change_performance_or_informationFee/change_performance_or_information_page").addParam(Bundle().apply {
                            putString("sourceNumber",data.basicInfo.cargoSourceNumber)
                            putInt("type",2)
                            putString("currentPrice",data.performanceBond.performanceBondAmount.toString())
                        })
                            .build(requireContext()).let { intent ->
                                SimpResult.getInstance().startActivityForResult(requireActivity(), intent){ resultCode, data ->
                                    if (resultCode == Activity.RESULT_OK){
                                        if (requireActivity() is SnatchDetailActivity){
                                            (requireActivity() as SnatchDetailActivity).autoRefresh()
                                        }
                                    }
                                }
                            }
                    }

                }
                else -> {
                    // Other type values hide the block even when the amount is nonzero.
                    viewBind.llPerformanceBondContainer.visibility = View.GONE
                }

            }

        }else{
            viewBind.llPerformanceBondContainer.visibility = View.GONE
        }


        val premiumInfoList=data.premiumInfo

        // A null or empty premium list hides the insurance block.
        if (premiumInfoList==null|| premiumInfoList.isEmpty()){
            viewBind.llInsureContainer.visibility = View.GONE

        }else{
            viewBind.llInsureContainer.visibility = View.VISIBLE

            // The total starts at zero, so a list whose items all have a null claimWorth shows "0"
            // and then whatever subZeroAndDot makes of it.
            var totalClaimWorth: BigDecimal? = BigDecimal(0)
            var payerType: Int? = null
            var isMinorCargoLoss = false
            var view: View
            // Old rows are removed first so a repeated fillUI does not add duplicate insurance
            // rows.
            viewBind.linearInsuranceDetails.removeAllViews()
            // 保单类型: 10 货无忧, 20 运无忧, 30 小额保(不计入总额)
            for (premiumInfo in premiumInfoList){
                // One type-30 policy is enough to add the fixed small-loss suffix to the total.
                if (premiumInfo.policyType == 30){
                    isMinorCargoLoss = true
                }
                // Assigned on every pass, so only the last policy's payerType decides the
                // visibility of tvPayerType.
                payerType = premiumInfo.payerType
                // Type-30 amounts are left out of the total. Example: 10 at 200000 and 30 at 20000
                // gives a total of 200000.
                premiumInfo.claimWorth?.let {
                    if (premiumInfo.policyType != 30){
                        totalClaimWorth = totalClaimWorth!! +it
                    }
                }

                // Only policies with a claimWorth get a row; a policy of type 30 still gets its
                // own row even though it is not in the total.
                if (premiumInfo.claimWorth != null){
                    view = LayoutInflater.from(context).inflate(R.layout.item_insurance_details, null)

                    val tvInsuranceName = view.findViewById<TextView>(R.id.tvInsuranceName)
                    val tvInsuranceNum = view.findViewById<TextView>(R.id.tvInsuranceNum)

                    // claimWorth is in yuan and is shown in units of ten thousand. 12345 / 10000 =
                    // 1.2345, rounded HALF_UP to 1.23. Dividing by 10000 always terminates, so
                    // divide without a rounding mode does not throw.
                    tvInsuranceNum.text = "${premiumInfo.claimWorth!!.divide(BigDecimal(10000)).setScale(2, RoundingMode.HALF_UP).toString().subZeroAndDot()}万"
                    when(premiumInfo.policyType){
                        10 ->{
                            tvInsuranceName.text = "货无忧"
                        }
                        20 ->{
                            tvInsuranceName.text = "运无忧"
                        }
                        30 ->{
                            tvInsuranceName.text = "小额保"
                        }
                    }
                    viewBind.linearInsuranceDetails.addView(view)
                }
            }


            // 付款方类型为 12 时显示
            if (payerType != 12){
                // INVISIBLE keeps the view's space so the layout does not shift when the payer
                // label is hidden.
                viewBind.tvPayerType.visibility = View.INVISIBLE
            }else{
                viewBind.tvPayerType.visibility = View.VISIBLE
            }
            // Same conversion as the rows. With the example above, 200000 gives "20.00" before
            // subZeroAndDot, then "万" and "+2万小额货损" because a type-30 policy was present.
            viewBind.tvClaimWorth.text = "${totalClaimWorth!!.divide(BigDecimal(10000)).setScale(2, RoundingMode.HALF_UP).toString().subZeroAndDot()}万${if (isMinorCargoLoss) "+2万小额货损" else ""}"
        }

        viewBind.tvCargoNumber.text = "${data.basicInfo.cargoSourceNumber}"
        // createTime is epoch milliseconds, shown as full date and time.
        viewBind.tvCargoCreateTime.text = "${TimeUtils.date2String(Date(data.basicInfo.createTime), "yyyy-MM-dd HH:mm:ss")}"
        viewBind.tvCargoShipperName.text = "${data.basicInfo.shipperName}"
        // The dispatcher row hides itself when dispatcherName is empty, like the other optional
        // rows above.
        if (!TextUtils.isEmpty(data.basicInfo.dispatcherName)) {
            viewBind.llDispatcherContainer.visibility = View.VISIBLE
            viewBind.tvDispatcherName.text = data.basicInfo.dispatcherName
        } else {
            viewBind.llDispatcherContainer.visibility = View.GONE
        }
    }


}
