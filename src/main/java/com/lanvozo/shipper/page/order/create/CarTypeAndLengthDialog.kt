/*
 * A bottom dialog for picking car lengths and car types, each in a grid that allows up to three
 * selections. It shares the activity-scoped CreateWholeVM with its host: initData reads the lists
 * and previous selections from it, and confirm writes the new selections back. Selecting the "面包车"
 * type greys out and unchecks every length above 6.2. createWholeVM must be assigned before
 * initData runs, because initData reads it.
 */
package com.lanvozo.shipper.page.order.create

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.MultipleAndMore
import com.lanvozo.shipper.databinding.DialogCarTypeLengthBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.page.order.create.vm.CreateWholeVM
import com.lanvozo.shipper.page.trivial.SpaceItemDecoration
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.viewBinding
import java.math.BigDecimal

class CarTypeAndLengthDialog : BaseBottomView() {

    /**
     * Gives every cell a right gap of horizontal and gives cells a top gap of vertical unless they
     * sit in the first row; here both come from 15dp.
     */
    class GridSpaceItemDecoration(private val horizontal:Int = 20, private val vertical:Int = 20): SpaceItemDecoration(horizontal,vertical) {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {

            val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
            val position = parent.getChildLayoutPosition(view)
            // Gives the row index. With spanCount 4 and single-span items, position 5 falls in
            // group 1, so it gets a top gap.
            val itemSpanIndex = (parent.layoutManager as GridLayoutManager).spanSizeLookup.getSpanGroupIndex(position, spanCount)
            // Only rows after the first get a top gap
            if (itemSpanIndex > 0) outRect.set(0, vertical, horizontal, 0)
            else outRect.set(0, 0, horizontal, 0)
        }
    }

    override fun getLayoutId() = R.layout.dialog_car_type_length

    private val viewBind by viewBinding(DialogCarTypeLengthBinding::bind)

    private val lengthAdapter = MultipleAndMoreAdapter<MultipleAndMore>()
    private val typeAdapter = MultipleAndMoreAdapter<MultipleAndMore>()

    private var carLengthList = mutableListOf<MultipleAndMore>()
    private var carTypeList = mutableListOf<MultipleAndMore>()

    private lateinit var createWholeVM: CreateWholeVM

    override fun doAfterCreateView() {
        // Scoped to the activity, so this dialog and its host see the same VM instance.
        createWholeVM = ViewModelProvider(requireActivity()).get(CreateWholeVM::class.java)
        initData()
        val space = SizeUtils.dp2px(15f)
        viewBind.carLength.addItemDecoration(GridSpaceItemDecoration(space, space))
        viewBind.carLength.setAdapter(lengthAdapter.apply { maxSelected = 3 })
        lengthAdapter.calculateData(carLengthList)
        // Shows the warning only for a non-empty weight above 34. If saveGoodsInfo is null,
        // visibility is left as the layout sets it.
        createWholeVM.saveGoodsInfo.value?.let {
            if (it.weight.isNotEmpty() && it.weight.toDouble() > 34) {
                viewBind.tvCargoWarnTip.visibility = View.VISIBLE
            } else {
                viewBind.tvCargoWarnTip.visibility = View.GONE
            }
        }
        viewBind.carType.addItemDecoration(GridSpaceItemDecoration(space, space))
        viewBind.carType.setAdapter(typeAdapter.apply { maxSelected = 3 })
        typeAdapter.calculateData(carTypeList)
        typeAdapter.onItemSelectedListener = object : ItemSelectedListener {
            override fun onItemSelected(position: Int, isChecked: Boolean) {
                val item = typeAdapter.getItem(position)
                // Only this exact label affects lengths; toggling other types leaves the length
                // grid alone.
                if (item.showText == "面包车") {
                    if (isChecked) {
                        lengthAdapter.data.onEach {
                            // Length labels must parse as numbers. For example, "6.8" is unchecked
                            // and greyed, while "4.2" stays usable. Deselecting the type removes
                            // the grey but does not re-check anything.
                            if (BigDecimal(it.showText).toDouble() > 6.2) {
                                it.checked = false
                                it.putGrey = true
                            } else {
                                it.putGrey = false
                            }
                        }
                    } else {
                        lengthAdapter.data.onEach {
                            it.putGrey = false
                        }
                    }
                    lengthAdapter.notifyDataSetChanged()
                }
            }

        }
        viewBind.tvCancel.clickWithTrigger {
            dismiss()
        }
        viewBind.tvConfirm.clickWithTrigger {

            // Reads the checked flags set on the items the adapters were fed; the flags are not
            // taken from the adapters' own data.
            val selectCarTypeList = carTypeList.filter { it.checked }.toMutableList()
            val selectCarLengthList = carLengthList.filter { it.checked }.toMutableList()

            // Length is validated first, so when both are empty only the length toast appears.
            if (selectCarLengthList.isEmpty()) {
                ToastUtils.showShort("请选择车长")
                return@clickWithTrigger
            }
            if (selectCarTypeList.isEmpty()) {
                ToastUtils.showShort("请选择车型")
                return@clickWithTrigger
            }
            // Marks the choice as manual. The lengths are set through .value, while the types are
            // a plain field.
            createWholeVM.isFromRecommendCarInfo = false
            createWholeVM.selectCarTypeList = selectCarTypeList
            createWholeVM.selectCarLengthList.value = selectCarLengthList
            dismiss()
        }
    }

    private fun initData() {
        carLengthList = createWholeVM.carLengthList.value ?: mutableListOf()
        carTypeList = createWholeVM.carTypeList
        // Previous selections are matched by showText, not by object identity.
        val selectedLength = createWholeVM.selectCarLengthList.value?.map { it.showText } ?: mutableListOf()
        val selectedTypes = createWholeVM.selectCarTypeList.map { it.showText }.toMutableList().apply {
            // When no type was chosen before, "不限" starts checked.
            if (isEmpty()) {
                add("不限")
            }
        }
        // onEach mutates the VM's own elements; toMutableList copies only the list container, so
        // the checked flags are shared with CreateWholeVM.
        carLengthList = carLengthList.onEach {
            it.checked = selectedLength.contains(it.showText)
        }.toMutableList()
        carTypeList = carTypeList.onEach {
            it.checked = selectedTypes.contains(it.showText)
        }.toMutableList()
    }
}
