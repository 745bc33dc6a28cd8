/*
 * Collects one cargo entry (name, packaging type, piece count, weight, volume, surcharge, person
 * name and order number) and hands it back to the caller as a GoodsInfoVM.GoodsInfo result under
 * the "GoodsInfo" key. onCreate builds the view model, then initValue asks GoodsInfoVM for the
 * cargo-name and packaging lists and pre-fills fields from any incoming GoodsInfo, and initView
 * wires the two selectable grids, input filters and text watchers. Almost every edit re-runs
 * generatorGoodsInfo so the confirm button is enabled only while a complete entry exists. Two
 * flags shared between watchers decide whether a volume edit wipes the length/width/height fields
 * and whether a name edit drops the grid selection. On confirm, the name is checked against a
 * prohibited-word lookup before the result is set and the screen finishes.
 */
package com.lanvozo.shipper.page.trivial

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.trivial.adapter.MoreAdapter
import com.lanvozo.shipper.activity.trivial.adapter.MultiItem
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.zero.ListByCodeEntity
import com.lanvozo.shipper.bean.zero.ProhibitedBean
import com.lanvozo.shipper.bean.zero.ZeroLoadCargoBean
import com.lanvozo.shipper.databinding.ActivityTrivialGoodsInfoBinding
import com.lanvozo.shipper.page.trivial.vm.GoodsInfoVM
import com.lanvozo.shipper.utils.DecimalDigitsInputFilter
import com.lanvozo.shipper.utils.InputFilterMinMax
import com.lanvozo.shipper.utils.PatternInputFilter
import com.lanvozo.shipper.utils.addFiled
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.toScale
import java.math.BigDecimal
import java.util.regex.Pattern

class TrivialGoodsInfoActivity : JBaseActivity() {
    /**
     * NONE mode skips locking; the binding is first touched by setContentView in onCreate, on the
     * main thread.
     */
    internal val viewBind by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTrivialGoodsInfoBinding.inflate(layoutInflater)
    }

    internal lateinit var mGoodsInfoVM: GoodsInfoVM
    lateinit var mSelectableAdapter: MoreAdapter
    lateinit var mTypeAdapter: MoreAdapter
    /**
     * Entry passed in for editing; stays null when a new entry is being created.
     */
    var mGoodsInfo: GoodsInfoVM.GoodsInfo? = null
    /**
     * When true, any change to the volume field clears the three dimension fields; it is set by
     * touching the volume field or its +/- buttons, and cleared by changeVolumeIfNeed.
     */
    var volume_detail_clean = false
    /**
     * Set just before a grid click writes into the name field, so the name watcher keeps that grid
     * selection for this one change.
     */
    var changeFromRcycleView = false
    /**
     * Upper bound for a volume derived from dimensions, equal to the 100 limit on the volume
     * field.
     */
    val max_vol = BigDecimal("100")
    val handler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        mGoodsInfoVM = defaultViewModelProviderFactory.create(GoodsInfoVM::class.java)
        // initValue runs first, so its setText calls happen before initView attaches the watchers
        // and do not trigger them; its LiveData observers deliver only once the activity is
        // started, after both adapters exist.
        initValue()
        initView()

    }

    private fun initView() {
        jmToolBar.setTitle("货物信息")
        viewBind.nameList.addItemDecoration(NEWSpaceItemDecoration())
        // The cast requires the layout to declare a GridLayoutManager on nameList.
        val layoutManager = viewBind.nameList.layoutManager as GridLayoutManager
        // Cargo-name suggestions; clicking one highlights it and copies its name into the name
        // field.
        mSelectableAdapter = object : MoreAdapter(R.layout.item_corners_text) {
            override fun convertItem(holder: BaseViewHolder, item: Any) {
                holder.setText(R.id.tv_content, (item as ZeroLoadCargoBean).name)
                //如果是当前选中的条目
                if (catchSelectedPosition == holder.adapterPosition) {
                    holder.setBackgroundResource(
                        R.id.tv_content,
                        R.drawable.shape_radius_20_ff9b00,
                    ).setTextColorRes(R.id.tv_content, R.color.white)
                } else {
                    holder.setBackgroundResource(
                        R.id.tv_content,
                        R.drawable.shape_radius_20_f9f9f9,
                    ).setTextColorRes(R.id.tv_content, R.color.text_black_666)
                }

                holder.itemView.clickWithTrigger {
                    // Only the previous and new positions are redrawn; a negative previous value
                    // means nothing was selected yet.
                    val oldCatchSelectedPosition = catchSelectedPosition
                    catchSelectedPosition = holder.adapterPosition
                    if (oldCatchSelectedPosition >= 0) {
                        notifyItemChanged(oldCatchSelectedPosition)
                    }
                    notifyItemChanged(catchSelectedPosition)
                    // Must be set before setText, because setText fires the name watcher
                    // synchronously.
                    changeFromRcycleView = true
                    viewBind.etName.setText(item.name)
                }
            }

        }
        viewBind.nameList.adapter = mSelectableAdapter
        // The item at moreItemIndex fills the rest of the row, e.g. spanCount 4 and moreItemIndex
        // 2 give it 4 - 2 = 2 spans; every other item takes one span.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (position == mSelectableAdapter.moreItemIndex) {
                    return layoutManager.spanCount - mSelectableAdapter.moreItemIndex
                }
                return 1
            }
        }
        // Packaging types; the selected one becomes GoodsInfo's type, so choosing one can complete
        // the entry.
        mTypeAdapter = object : MoreAdapter(R.layout.item_corners_text) {

            init {
                // -1 matches no adapter position.
                moreItemIndex = -1
            }

            override fun convertItem(holder: BaseViewHolder, item: Any) {
                holder.setText(R.id.tv_content, (item as ListByCodeEntity).text)
                //如果是当前选中的条目
                if (catchSelectedPosition == holder.adapterPosition) {
                    holder.setBackgroundResource(
                        R.id.tv_content,
                        R.drawable.shape_radius_20_ff9b00,
                    ).setTextColorRes(R.id.tv_content, R.color.white)
                } else {
                    holder.setBackgroundResource(
                        R.id.tv_content,
                        R.drawable.shape_radius_20_f9f9f9,
                    ).setTextColorRes(R.id.tv_content, R.color.text_black_666)
                }

                holder.itemView.clickWithTrigger {
                    val oldCatchSelectedPosition = catchSelectedPosition
                    catchSelectedPosition = holder.adapterPosition
                    if (oldCatchSelectedPosition >= 0) {
                        notifyItemChanged(oldCatchSelectedPosition)
                    }
                    notifyItemChanged(catchSelectedPosition)
                    viewBind.btnConfig.isEnabled = generatorGoodsInfo() != null
                }
            }

        }
        viewBind.typeList.addItemDecoration(SpaceItemDecoration())
        viewBind.typeList.adapter = mTypeAdapter
        viewBind.etNum.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBind.btnConfig.isEnabled = generatorGoodsInfo() != null
            }
        })

        // Warns only and returns null, so the typed text is kept; the limit itself is enforced by
        // the next filter. The check appends source to dest, e.g. "9999" plus "9" gives 99999 >
        // 10000, and runCatching ignores text that is not a number, such as an empty string.
        viewBind.etNum.addFiled { source, start, end, dest, dstart, dend ->
            runCatching {
                if (("" + dest + source).toDouble() > 10000.0)
                    ToastUtils.showShort("最大" + 10000.0.toString())
            }
            null
        }
        viewBind.etNum.addFiled(InputFilterMinMax(0.0, 10000.0))
        // The surcharge field is limited to 0..10000 with at most two decimal places.
        viewBind.layoutInclude.editAttachMoney.addFiled(InputFilterMinMax(0.0, 10000.0))//附加费输入范围
        viewBind.layoutInclude.editAttachMoney.addFiled(DecimalDigitsInputFilter(2))//输入小数位数


        viewBind.etWeight.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBind.btnConfig.isEnabled = generatorGoodsInfo() != null
            }
        })
        // Same warning pattern as the count field, with a 30000 limit.
        viewBind.etWeight.addFiled { source, start, end, dest, dstart, dend ->
            runCatching {
                if (("" + dest + source).toDouble() > 30000.0)
                    ToastUtils.showShort("最大" + "30000")
            }
            null
        }
        viewBind.etWeight.addFiled(InputFilterMinMax(0.0, 30000.0))
        viewBind.etWeight.addFiled(DecimalDigitsInputFilter(2))//输入小数位数
        viewBind.etVolume.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBind.btnConfig.isEnabled = generatorGoodsInfo() != null
                if (volume_detail_clean) {
                    cleanVolumeDetails()
                }
            }
        })
        viewBind.etVolume.addFiled { source, start, end, dest, dstart, dend ->
            runCatching {
                if (("" + dest + source).toDouble() > 100.0)
                    ToastUtils.showShort("最大" + 100.0.toString())
            }
            null
        }
        viewBind.etVolume.addFiled(DecimalDigitsInputFilter(2))//输入小数位数
        viewBind.etVolume.addFiled(InputFilterMinMax(0.0, 100.0))
        // Returns false so the field still handles the touch normally; the flag only marks that
        // the user is editing volume directly.
        viewBind.etVolume.setOnTouchListener { v, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                volume_detail_clean = true
            }
            return@setOnTouchListener false
        }
        viewBind.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBind.btnConfig.isEnabled = generatorGoodsInfo() != null
                // 如果不是来自recyclerview的改变，就将recyclerview的选中状态取消
                if (!changeFromRcycleView && mSelectableAdapter.getSelecedRealPostion() != -1) {
                    mSelectableAdapter.setSelectPostion(-1)
                    mSelectableAdapter.notifyDataSetChanged()
                }
                // Reset after every change, so only the single setText made by a grid click is
                // exempt.
                changeFromRcycleView = false
            }
        })
        val mPattern = Pattern.compile("^[\\u4e00-\\u9fa5]+\$")
        viewBind.etName.addFiled(PatternInputFilter(mPattern))


        viewBind.btnConfig.clickWithTrigger {
            // Handled here with a toast, because generatorGoodsInfo would otherwise return null
            // silently.
            if (viewBind.etName.text.toString().trim().isEmpty()) {
                ToastUtils.showShort("货物名称不能为空")
                return@clickWithTrigger
            }
            val goodInfo = generatorGoodsInfo()
            // An incomplete entry makes the click do nothing.
            goodInfo?.run {

                val prohibitedBean = mGoodsInfoVM.prohibited(this.cargoName)
                prohibitedBean.observe(this@TrivialGoodsInfoActivity) { remotedata ->
                    remotedata.hand(object : RemoteDataCall<ProhibitedBean> {
                        override fun loadingCall() {
                            super.loadingCall()
                            showLoading()
                        }

                        override fun successCall(data: ProhibitedBean) {
                            dismissLoading()
                            // A name containing a prohibited word is rejected and the screen stays
                            // open.
                            if (data.containState) {
                                ToastUtils.showShort("货物名称不能包含${data.prohibitedWord}")
                                return
                            }

                            //保存货物名称
                            mGoodsInfoVM.saveZeroLoadCargoName(cargoName)
                            // Same key that initValue reads, so the caller can pass this result
                            // back in for editing.
                            val result = Intent()
                            result.putExtra("GoodsInfo", goodInfo)
                            setResult(Activity.RESULT_OK, result)
                            finish()
                        }

                        override fun failCall(throwable: Throwable) {
                            super.failCall(throwable)
                            dismissLoading()
                        }
                    })
                }

            }
        }
        viewBind.ivNumLess.clickWithTrigger {
            sub(viewBind.etNum)
        }
        viewBind.ivNumAdd.clickWithTrigger {
            add(viewBind.etNum, 10000f)
        }
        viewBind.ivWeightLess.clickWithTrigger {
            // Weight steps by 100 instead of 1.
            sub(viewBind.etWeight, 100)
        }
        viewBind.ivWeightAdd.clickWithTrigger {
            add(viewBind.etWeight, 30000f, 100)
        }
        viewBind.ivVolumeLess.clickWithTrigger {
            // Stepping volume by hand makes the dimension fields stale, so they are cleared on the
            // resulting change.
            volume_detail_clean = true
            sub(viewBind.etVolume)
        }
        viewBind.ivVolumeAdd.clickWithTrigger {
            volume_detail_clean = true
            add(viewBind.etVolume, 100f)

        }
        viewBind.etLength.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each dimension watcher passes its own new text together with the current text of the
            // other two fields.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                changeVolumeIfNeed(
                    s.toString(),
                    viewBind.etWidth.text.toString(),
                    viewBind.etHeight.text.toString()
                )
            }
        })
        viewBind.etLength.addFiled(InputFilterMinMax(0.0, 1000.0))
        viewBind.etWidth.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                changeVolumeIfNeed(
                    viewBind.etLength.text.toString(),
                    s.toString(),
                    viewBind.etHeight.text.toString()
                )
            }
        })
        viewBind.etWidth.addFiled(InputFilterMinMax(0.0, 1000.0))

        viewBind.etHeight.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                changeVolumeIfNeed(
                    viewBind.etLength.text.toString(),
                    viewBind.etWidth.text.toString(),
                    s.toString()
                )
            }
        })

        viewBind.etHeight.addFiled(InputFilterMinMax(0.0, 1000.0))
        viewBind.layoutInclude.tvAttachMoneyHelp.clickWithTrigger {
            AttachMoneyDialog().show(supportFragmentManager, "")
        }
    }

    /**
     * Derives volume as length × width × height / 1000000 once all three fields are filled, e.g.
     * 120 × 80 × 50 = 480000 gives 0.48; 500 × 500 × 500 gives 125, which is capped to 100.
     */
    private fun changeVolumeIfNeed(length: String, width: String, height: String) {
        if (length.isEmpty())
            return
        if (width.isEmpty())
            return
        if (height.isEmpty())
            return
        // Cleared before writing the volume, so the volume watcher does not wipe the dimensions
        // that produced it.
        volume_detail_clean = false

        // Text that is not a number, such as ".", counts as zero.
        var vl = length.toBigDecimalOrNull() ?: BigDecimal.ZERO
        var vw = width.toBigDecimalOrNull() ?: BigDecimal.ZERO
        var vh = height.toBigDecimalOrNull() ?: BigDecimal.ZERO
        // Dividing by a power of ten always terminates, so divide without a scale does not throw
        // here.
        val volume = vl.multiply(vw).multiply(vh).divide(BigDecimal(1000000))
        val newValueTmp = volume.toScale(2).stripTrailingZeros()
        val newValue = if (newValueTmp > max_vol) {
            max_vol
        } else
            newValueTmp
        // toPlainString keeps stripped values readable: 20.00 strips to 2E+1 but prints as "20".
        viewBind.etVolume.setText(newValue.toPlainString())
    }

    private fun cleanVolumeDetails() {
        viewBind.etLength.setText("")
        viewBind.etWidth.setText("")
        viewBind.etHeight.setText("")
    }

    /**
     * Decrements by step but never below 0, showing a toast when the result would be negative; an
     * empty field is left unchanged.
     */
    private fun sub(editText: EditText, step: Int = 1) {
        if (editText.getText().isEmpty()) {
            return
        }
        val s = editText.getText().toString().toFloatOrNull() ?: 0f
        var res = s - step
        if (res < 0) {
            ToastUtils.showShort("最小" + "0")
        }
        res = Math.max(0f, res)
        // Only an exact TYPE_CLASS_NUMBER input type gets an integer string; any other type,
        // including decimal flags, gets Float text such as "50.0".
        if (editText.inputType == InputType.TYPE_CLASS_NUMBER) {
            editText.setText(res.toInt().toString())
        } else {
            editText.setText(res.toString())

        }
    }

    /**
     * Empty or unparsable text counts as 0, so + on an empty field gives 1; the result is clamped
     * to 0..maxInput, e.g. 99.5 + 1 warns and becomes 100.0.
     */
    private fun add(editText: EditText, maxInput: Float, step: Int = 1) {
        val s = editText.getText().toString().toFloatOrNull() ?: 0f
        var res = s + step
        if (res > maxInput) {
            ToastUtils.showShort("最大" + maxInput)
        }
        res = Math.min(Math.max(0f, res), maxInput)
        if (editText.inputType == InputType.TYPE_CLASS_NUMBER) {
            editText.setText(res.toInt().toString())
        } else {
            editText.setText(res.toString())

        }
    }

    /**
     * Returns null unless count, weight and volume are non-zero, the name is non-empty and a
     * packaging type is selected; empty person name and order number become null, and a surcharge
     * that does not parse becomes null.
     */
    fun generatorGoodsInfo(): GoodsInfoVM.GoodsInfo? {
        val num = viewBind.etNum.text.toString().toIntOrNull() ?: 0
        val weight = viewBind.etWeight.text.toString().toDoubleOrNull() ?: 0.0
        val volume = viewBind.etVolume.text.toString().toDoubleOrNull() ?: 0.0
        if (num == 0 || weight == 0.0 || volume == 0.0) {
            return null
        }
        val name = viewBind.etName.text.toString()
        val typePostion = mTypeAdapter.getSelecedRealPostion()
        if (name.isEmpty()) return null
        if (typePostion == -1) return null
        // Also enables the button as a side effect whenever a complete entry is built.
        viewBind.btnConfig.isEnabled = true
        // Adapter data holds MultiItem wrappers, so the entity is unwrapped from any.
        val packageMethodBean =
            (mTypeAdapter.data[mTypeAdapter.getSelecedRealPostion()] as MultiItem).any as
                ListByCodeEntity
        val type = packageMethodBean.text
        return GoodsInfoVM.GoodsInfo(
            name,
            type,
            weight,
            volume,
            num,
            viewBind.layoutInclude.editAttachMoney.text.toString().toDoubleOrNull(),
            viewBind.etPersonName.text.toString().run {
                if (isEmpty()) null else this
            },
            viewBind.etOrderNumber.text.toString().run {
                if (isEmpty()) null else this
            }
        )
    }

    private fun initValue() {
        // Null when the caller opened the screen without an existing entry.
        mGoodsInfo = intent.getParcelableExtra("GoodsInfo")
        mGoodsInfoVM.zeroLoadCargo()
        mGoodsInfoVM.zeroLoadPack()
        mGoodsInfoVM.mZeroLoadCargoBeanLD.observe(this) { data ->
            data.handWithToast { list ->
                mSelectableAdapter.setNewInstance(list.map {
                    MultiItem(any = it)
                }.toMutableList())
                // Re-applies the incoming name after the list arrives; with no grid selection yet,
                // the name watcher leaves the list unchanged.
                mGoodsInfo?.run {
                    viewBind.etName.setText(cargoName)
                }
            }
        }
        // 观察打包方式liveData
        mGoodsInfoVM.mzeroLoadPackBeanLD.observe(this) { data ->
            data.handWithToast { list ->
                mTypeAdapter.setNewInstance(list.map {
                    MultiItem(any = it)
                }.toMutableList())
                mGoodsInfo?.run {
                    // The incoming packaging is matched by display text; if nothing matches, no
                    // type is selected and the button stays disabled.
                    val position = list.indexOfFirst { it.text == packageMethod }
                    if (position != -1) {
                        mTypeAdapter.setSelectPostion(position)
                        mTypeAdapter.notifyDataSetChanged()
                    }
                    viewBind.btnConfig.isEnabled = generatorGoodsInfo() != null
                }
            }
        }

        mGoodsInfo?.run {
            // Numbers are written with Kotlin's default formatting, e.g. a weight of 12 appears as
            // "12.0".
            viewBind.etNum.setText("$number")
            viewBind.etWeight.setText("$weight")
            viewBind.etVolume.setText("$volume")
            viewBind.etPersonName.setText(customName ?: "")
            attachMoney?.run {
                viewBind.layoutInclude.editAttachMoney.setText(
                    String.format(
                        "%.2f",
                        attachMoney
                    )
                )
            }
            viewBind.etOrderNumber.setText((zeroLoadUnionOrderNumber ?: ""))
            viewBind.etName.setText(cargoName)
        }
    }
}
