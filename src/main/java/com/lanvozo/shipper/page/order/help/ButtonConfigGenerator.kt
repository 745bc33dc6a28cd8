/*
 * Builds the bottom action-button list for order and cargo-source detail screens. Each nested
 * class starts from a fixed, ordered list of BottomButtonConfig entries, each wired to a callback
 * from a factory owned by an activity. It then drops entries whose permission key is absent.
 * Entries are matched by their exact label text, so a label and its filter string must change
 * together. Each class also reports fixed state() and type() code arrays, which generator() never
 * reads. A null ButtonPermission keeps every button except those checked with a guard that also
 * hides on null.
 */
package com.lanvozo.shipper.page.order.help

import com.lanvozo.shipper.bean.ButtonPermission
import com.lanvozo.shipper.bean.CargoSourceBean
import com.lanvozo.shipper.page.order.details.OrderDetailActivity
import com.lanvozo.shipper.page.order.details.SourceDetailActivity

/**
 * Contract shared by every generator: generator() yields the buttons, while state() and type()
 * return the codes each implementation is tied to. Implementations hold nothing but their
 * constructor arguments, so the three methods can be called in any order and any number of times
 * with the same result.
 */
interface ButtonConfigGenerator {
    /**
     * Every implementation shown builds a new list on each call, from mutableListOf or from
     * filterNot(...).toMutableList(). The caller may therefore change the returned list without
     * affecting later calls.
     */
    fun generator(): MutableList<OrderDetailLayoutHelper.BottomButtonConfig>
    /**
     * Each implementation returns a new intArrayOf literal per call, so writing into the result
     * cannot change the codes a generator reports next time.
     */
    fun state(): IntArray
    /**
     * Several implementations report more than one code here, for example {12, 13, 22, 23}, so one
     * button list is reported for all four codes at once.
     */
    fun type(): IntArray

    /**
     * Order buttons for state 2 with types 12, 13, 22 and 23. Of the six entries, only 确认发车 is
     * built with the flag argument set to true. Four entries are gated by permission keys; 再来一单
     * and 联系客服 are never removed.
     */
    class ButtonConfigGenerator1(
        private val buttonConfigGeneratorFactory: OrderDetailActivity.ButtonConfigGeneratorFactory,
        private val buttonPermission: ButtonPermission?
    ) : ButtonConfigGenerator {
        /**
         * The full list is built first, then entries are removed one permission at a time.
         * filterNot keeps the remaining order, so the result is always a subsequence of the
         * initial list. Example: a permission set holding only orderManage_cancelOrder drops 修改运费,
         * 确认发车 and 申请付款, returning 取消订单, 再来一单, 联系客服.
         */
        override fun generator(): MutableList<OrderDetailLayoutHelper.BottomButtonConfig> {
            //按钮列表初始化
            var configs = mutableListOf(
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "确认发车",
                    true,
                    buttonConfigGeneratorFactory.confirmFacheRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "申请付款",
                    false,
                    buttonConfigGeneratorFactory.payRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "取消订单",
                    false,
                    buttonConfigGeneratorFactory.cancelRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "修改运费",
                    false,
                    buttonConfigGeneratorFactory.updatePriceRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "再来一单",
                    false,
                    buttonConfigGeneratorFactory.orderAgainRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "联系客服",
                    false,
                    buttonConfigGeneratorFactory.contactFyRunnable
                )
            )

            //按钮权限
            if(buttonPermission!=null){
                if(!buttonPermission.buttonPermission.contains("orderManage_orderInfo_editOrderFreight")){
                    // filterNot returns a read-only List, so toMutableList copies it back to match
                    // the return type, and configs is reassigned (hence var). The comparison is
                    // against the literal label, so renaming the label in the list above without
                    // changing it here would leave the button visible whatever the permissions.
                    configs = configs.filterNot { it.text == "修改运费" }.toMutableList()
                }

                // Each check targets a distinct label, so these four removals give the same result
                // in any order.
                if(!buttonPermission.buttonPermission.contains("orderManage_confirmLoading")){
                    configs = configs.filterNot { it.text == "确认发车" }.toMutableList()
                }

                if(!buttonPermission.buttonPermission.contains("orderManage_applyPayFreight")){
                    configs = configs.filterNot { it.text == "申请付款" }.toMutableList()
                }

                if(!buttonPermission.buttonPermission.contains("orderManage_cancelOrder")){
                    configs = configs.filterNot { it.text == "取消订单" }.toMutableList()
                }
            }

            // With a null buttonPermission, all six entries reach this return unfiltered.
            return configs
        }

        /**
         * ButtonConfigGenerator3 to 7 report the same type set; among these six classes only
         * state() tells them apart.
         */
        override fun type(): IntArray = intArrayOf(12, 13, 22, 23)

        /**
         * State 2 is also returned by ButtonConfigGenerator2 and ButtonConfigGenerator8, which
         * differ from this class in type().
         */
        override fun state(): IntArray = intArrayOf(2)
    }

    /**
     * Shorter state-2 list for types 11 and 21, with three entries. It has no 取消订单, 修改运费 or 再来一单,
     * so only the keys for 确认发车 and 申请付款 are checked.
     */
    class ButtonConfigGenerator2(
        private val buttonConfigGeneratorFactory: OrderDetailActivity.ButtonConfigGeneratorFactory,
        private val buttonPermission: ButtonPermission?
    ) : ButtonConfigGenerator {
        /**
         * Null permission returns all three entries. A permission object lacking both keys leaves
         * only 联系客服.
         */
        override fun generator(): MutableList<OrderDetailLayoutHelper.BottomButtonConfig> {
            //按钮列表初始化
            var configs = mutableListOf(
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "确认发车",
                    true,
                    buttonConfigGeneratorFactory.confirmFacheRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "申请付款",
                    false,
                    buttonConfigGeneratorFactory.payRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "联系客服",
                    false,
                    buttonConfigGeneratorFactory.contactFyRunnable
                )
            )

            //按钮权限
            if(buttonPermission!=null){
                // This is the same key used for 确认发车 in ButtonConfigGenerator1 and 8, so one grant
                // controls that button in all three lists.
                if(!buttonPermission.buttonPermission.contains("orderManage_confirmLoading")){
                    configs = configs.filterNot { it.text == "确认发车" }.toMutableList()
                }

                if(!buttonPermission.buttonPermission.contains("orderManage_applyPayFreight")){
                    configs = configs.filterNot { it.text == "申请付款" }.toMutableList()
                }
            }

            return configs
        }

        /**
         * Types 11 and 21 appear together again in ButtonConfigGenerator10, 11 and 14, and with 42
         * in ButtonConfigGenerator13, each with a different state.
         */
        override fun type(): IntArray = intArrayOf(11, 21)

        override fun state(): IntArray = intArrayOf(2)
    }

    /**
     * List for state -1 on the four-type set. It leads with 撤销, bound to unCancelRunnable and
     * built with the flag true, and only 修改运费 is permission-gated.
     */
    class ButtonConfigGenerator3(
        private val buttonConfigGeneratorFactory: OrderDetailActivity.ButtonConfigGeneratorFactory,
        private val buttonPermission: ButtonPermission?
    ) : ButtonConfigGenerator {
        /**
         * 撤销, 再来一单 and 联系客服 have no permission check, so at least these three are returned for any
         * permission object, including null.
         */
        override fun generator(): MutableList<OrderDetailLayoutHelper.BottomButtonConfig> {
            //按钮列表初始化
            var configs = mutableListOf(
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "撤销",
                    true,
                    buttonConfigGeneratorFactory.unCancelRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "再来一单",
                    false,
                    buttonConfigGeneratorFactory.orderAgainRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "修改运费",
                    false,
                    buttonConfigGeneratorFactory.updatePriceRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "联系客服",
                    false,
                    buttonConfigGeneratorFactory.contactFyRunnable
                )
            )

            //按钮权限
            if(buttonPermission!=null){
                if(!buttonPermission.buttonPermission.contains("orderManage_orderInfo_editOrderFreight")){
                    configs = configs.filterNot { it.text == "修改运费" }.toMutableList()
                }
            }

            return configs
        }

        override fun type(): IntArray = intArrayOf(12, 13, 22, 23)

        /**
         * -1 is the only negative state among these generators.
         */
        override fun state(): IntArray = intArrayOf(-1)
    }

    /**
     * State-3 list for the four-type set, led by 确认到达 bound to confirmDaodaRunnable. Four of its
     * six entries are gated.
     */
    class ButtonConfigGenerator4(
        private val buttonConfigGeneratorFactory: OrderDetailActivity.ButtonConfigGeneratorFactory,
        private val buttonPermission: ButtonPermission?
    ) : ButtonConfigGenerator {
        override fun generator(): MutableList<OrderDetailLayoutHelper.BottomButtonConfig> {
            //按钮列表初始化
            var configs = mutableListOf(
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "确认到达",
                    true,
                    buttonConfigGeneratorFactory.confirmDaodaRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "申请付款",
                    false,
                    buttonConfigGeneratorFactory.payRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "再来一单",
                    false,
                    buttonConfigGeneratorFactory.orderAgainRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "修改运费",
                    false,
                    buttonConfigGeneratorFactory.updatePriceRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "取消订单",
                    false,
                    buttonConfigGeneratorFactory.cancelRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "联系客服",
                    false,
                    buttonConfigGeneratorFactory.contactFyRunnable
                )
            )

            //按钮权限
            if(buttonPermission!=null){
                if(!buttonPermission.buttonPermission.contains("orderManage_orderInfo_editOrderFreight")){
                    configs = configs.filterNot { it.text == "修改运费" }.toMutableList()
                }

                // 确认到达 is gated by orderManage_confirmUnloading, the same key used for it in
                // ButtonConfigGenerator9 and 10.
                if(!buttonPermission.buttonPermission.contains("orderManage_confirmUnloading")){
                    configs = configs.filterNot { it.text == "确认到达" }.toMutableList()
                }

                if(!buttonPermission.buttonPermission.contains("orderManage_applyPayFreight")){
                    configs = configs.filterNot { it.text == "申请付款" }.toMutableList()
                }

                if(!buttonPermission.buttonPermission.contains("orderManage_cancelOrder")){
                    configs = configs.filterNot { it.text == "取消订单" }.toMutableList()
                }
            }

            // Example: permissions containing orderManage_applyPayFreight and
            // orderManage_cancelOrder but neither of the other two keys yield 申请付款, 再来一单, 取消订单,
            // 联系客服.
            return configs
        }

        override fun type(): IntArray = intArrayOf(12, 13, 22, 23)

        /**
         * Pairs with the state-3 classes for other types: ButtonConfigGenerator9 for 42 and
         * ButtonConfigGenerator10 for 11 and 21.
         */
        override fun state(): IntArray = intArrayOf(3)
    }

    /**
     * State-4 list for the four-type set, with seven entries led by 确认签收. 上传回单 is bound to
     * showHuidanRunnable, the same callback the state-5 lists attach to 查看回单.
     */
    class ButtonConfigGenerator5(
        private val buttonConfigGeneratorFactory: OrderDetailActivity.ButtonConfigGeneratorFactory,
        private val buttonPermission: ButtonPermission?
    ) : ButtonConfigGenerator {
        override fun generator(): MutableList<OrderDetailLayoutHelper.BottomButtonConfig> {
            //按钮列表初始化
            var configs = mutableListOf(
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "确认签收",
                    true,
                    buttonConfigGeneratorFactory.confirmReceiptRunnalbe
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "申请付款",
                    false,
                    buttonConfigGeneratorFactory.payRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "上传回单",
                    false,
                    buttonConfigGeneratorFactory.showHuidanRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "修改运费",
                    false,
                    buttonConfigGeneratorFactory.updatePriceRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "再来一单",
                    false,
                    buttonConfigGeneratorFactory.orderAgainRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "取消订单",
                    false,
                    buttonConfigGeneratorFactory.cancelRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "联系客服",
                    false,
                    buttonConfigGeneratorFactory.contactFyRunnable
                )
            )

            //按钮权限
            if(buttonPermission!=null){
                if(!buttonPermission.buttonPermission.contains("orderManage_orderInfo_editOrderFreight")){
                    configs = configs.filterNot { it.text == "修改运费" }.toMutableList()
                }

                // 确认签收 is gated by orderManage_auditReceipt, the key also used for it in
                // ButtonConfigGenerator11 and 12.
                if(!buttonPermission.buttonPermission.contains("orderManage_auditReceipt")){
                    configs = configs.filterNot { it.text == "确认签收" }.toMutableList()
                }

                if(!buttonPermission.buttonPermission.contains("orderManage_applyPayFreight")){
                    configs = configs.filterNot { it.text == "申请付款" }.toMutableList()
                }

                if(!buttonPermission.buttonPermission.contains("orderManage_cancelOrder")){
                    configs = configs.filterNot { it.text == "取消订单" }.toMutableList()
                }
            }

            // 上传回单, 再来一单 and 联系客服 are never filtered, so every call returns at least those three.
            return configs
        }

        override fun type(): IntArray = intArrayOf(12, 13, 22, 23)

        override fun state(): IntArray = intArrayOf(4)
    }

    /**
     * State-5 list for the four-type set, with eight entries led by 申请付款 (flag true). It includes
     * 撤销签收, bound to revokeReceipt.
     */
    class ButtonConfigGenerator6(
        private val buttonConfigGeneratorFactory: OrderDetailActivity.ButtonConfigGeneratorFactory,
        private val buttonPermission: ButtonPermission?
    ) : ButtonConfigGenerator {
        override fun generator(): MutableList<OrderDetailLayoutHelper.BottomButtonConfig> {
            //按钮列表初始化
            var configs = mutableListOf(
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "申请付款",
                    true,
                    buttonConfigGeneratorFactory.payRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "评价",
                    false,
                    buttonConfigGeneratorFactory.evaluateRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "查看回单",
                    false,
                    buttonConfigGeneratorFactory.showHuidanRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "修改运费",
                    false,
                    buttonConfigGeneratorFactory.updatePriceRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "撤销签收",
                    false,
                    buttonConfigGeneratorFactory.revokeReceipt
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "再来一单",
                    false,
                    buttonConfigGeneratorFactory.orderAgainRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "取消订单",
                    false,
                    buttonConfigGeneratorFactory.cancelRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "联系客服",
                    false,
                    buttonConfigGeneratorFactory.contactFyRunnable
                )
            )

            //按钮权限
            if(buttonPermission!=null){
                if(!buttonPermission.buttonPermission.contains("orderManage_orderInfo_editOrderFreight")){
                    configs = configs.filterNot { it.text == "修改运费" }.toMutableList()
                }

                if(!buttonPermission.buttonPermission.contains("orderManage_applyPayFreight")){
                    configs = configs.filterNot { it.text == "申请付款" }.toMutableList()
                }

                if(!buttonPermission.buttonPermission.contains("orderManage_cancelOrder")){
                    configs = configs.filterNot { it.text == "取消订单" }.toMutableList()
                }

                // 撤销签收 is gated by orderManage_bulkRevokeSign, as in ButtonConfigGenerator15. 评价,
                // 查看回单 and 再来一单 have no check.
                if(!buttonPermission.buttonPermission.contains("orderManage_bulkRevokeSign")){
                    configs = configs.filterNot { it.text == "撤销签收" }.toMutableList()
                }
            }

            // Example: permissions holding only orderManage_bulkRevokeSign remove 修改运费, 申请付款 and
            // 取消订单, leaving 评价, 查看回单, 撤销签收, 再来一单, 联系客服.
            return configs
        }

        override fun type(): IntArray = intArrayOf(12, 13, 22, 23)

        override fun state(): IntArray = intArrayOf(5)
    }

    /**
     * State-6 list for the four-type set. It takes no ButtonPermission, so its two entries are
     * returned unconditionally, and neither is built with the flag true.
     */
    class ButtonConfigGenerator7(
        private val buttonConfigGeneratorFactory: OrderDetailActivity.ButtonConfigGeneratorFactory
    ) : ButtonConfigGenerator {
        override fun generator(): MutableList<OrderDetailLayoutHelper.BottomButtonConfig> {
            //按钮列表初始化
            val configs = mutableListOf(
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "再来一单",
                    false,
                    buttonConfigGeneratorFactory.orderAgainRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "联系客服",
                    false,
                    buttonConfigGeneratorFactory.contactFyRunnable
                )
            )
            // Nothing reassigns the list, which is why configs is val here, unlike the filtered
            // generators.
            return configs
        }

        override fun type(): IntArray = intArrayOf(12, 13, 22, 23)

        /**
         * State 6 is also reported by ButtonConfigGenerator14 (types 11 and 21) and by
         * ButtonConfigGenerator16 and 17 (type 42).
         */
        override fun state(): IntArray = intArrayOf(6)
    }

    /**
     * State-2 list for type 42. It is ButtonConfigGenerator1's list without 申请付款 and 修改运费, so only
     * the 确认发车 and 取消订单 keys are consulted.
     */
    class ButtonConfigGenerator8(
        private val buttonConfigGeneratorFactory: OrderDetailActivity.ButtonConfigGeneratorFactory,
        private val buttonPermission: ButtonPermission?
    ) : ButtonConfigGenerator {
        override fun generator(): MutableList<OrderDetailLayoutHelper.BottomButtonConfig> {
            //按钮列表初始化
            var configs = mutableListOf(
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "确认发车",
                    true,
                    buttonConfigGeneratorFactory.confirmFacheRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "取消订单",
                    false,
                    buttonConfigGeneratorFactory.cancelRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "再来一单",
                    false,
                    buttonConfigGeneratorFactory.orderAgainRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "联系客服",
                    false,
                    buttonConfigGeneratorFactory.contactFyRunnable
                )
            )

            //按钮权限
            if(buttonPermission!=null){
                if(!buttonPermission.buttonPermission.contains("orderManage_confirmLoading")){
                    configs = configs.filterNot { it.text == "确认发车" }.toMutableList()
                }

                if(!buttonPermission.buttonPermission.contains("orderManage_cancelOrder")){
                    configs = configs.filterNot { it.text == "取消订单" }.toMutableList()
                }
            }

            // Null permission yields all four entries, and 再来一单 and 联系客服 survive every permission
            // set.
            return configs
        }

        /**
         * Type 42 is also reported by ButtonConfigGenerator9 (state 3), 12 (4), 13 and 15 (5), 16
         * and 17 (6), and by SourceButtonConfigGenerator4 (state 1).
         */
        override fun type(): IntArray = intArrayOf(42)

        override fun state(): IntArray= intArrayOf(2)
    }

    /**
     * State-3 list for type 42. It is one of two generators here with two entries built with the
     * flag true, 确认到达 and 查看磅单; the other is SourceButtonConfigGenerator4.
     */
    class ButtonConfigGenerator9(
        private val buttonConfigGeneratorFactory: OrderDetailActivity.ButtonConfigGeneratorFactory,
        private val buttonPermission: ButtonPermission?
    ) : ButtonConfigGenerator {
        override fun generator(): MutableList<OrderDetailLayoutHelper.BottomButtonConfig> {
            //按钮列表初始化
            var configs = mutableListOf(
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "确认到达",
                    true,
                    buttonConfigGeneratorFactory.confirmDaodaRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "查看磅单",
                    true,
                    buttonConfigGeneratorFactory.viewScaleListRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "申请付款",
                    false,
                    buttonConfigGeneratorFactory.payRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "再来一单",
                    false,
                    buttonConfigGeneratorFactory.orderAgainRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "取消订单",
                    false,
                    buttonConfigGeneratorFactory.cancelRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "联系客服",
                    false,
                    buttonConfigGeneratorFactory.contactFyRunnable
                )
            )

            //按钮权限
            if(buttonPermission!=null){
                // 查看磅单 has no permission check, so it is kept in every case, next to 再来一单 and
                // 联系客服.
                if(!buttonPermission.buttonPermission.contains("orderManage_confirmUnloading")){
                    configs = configs.filterNot { it.text == "确认到达" }.toMutableList()
                }

                if(!buttonPermission.buttonPermission.contains("orderManage_applyPayFreight")){
                    configs = configs.filterNot { it.text == "申请付款" }.toMutableList()
                }

                if(!buttonPermission.buttonPermission.contains("orderManage_cancelOrder")){
                    configs = configs.filterNot { it.text == "取消订单" }.toMutableList()
                }
            }

            // Example: permissions containing none of the three keys return 查看磅单, 再来一单, 联系客服.
            return configs
        }

        override fun type(): IntArray = intArrayOf(42)

        override fun state(): IntArray= intArrayOf(3)
    }

    /**
     * State-3 list for types 11 and 21. It has the same three-entry shape and gating as
     * ButtonConfigGenerator2, with 确认到达 and its unloading key in place of 确认发车 and the loading
     * key.
     */
    class ButtonConfigGenerator10(
        private val buttonConfigGeneratorFactory: OrderDetailActivity.ButtonConfigGeneratorFactory,
        private val buttonPermission: ButtonPermission?
    ) : ButtonConfigGenerator {
        override fun generator(): MutableList<OrderDetailLayoutHelper.BottomButtonConfig> {
            //按钮列表初始化
            var configs = mutableListOf(
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "确认到达",
                    true,
                    buttonConfigGeneratorFactory.confirmDaodaRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "申请付款",
                    false,
                    buttonConfigGeneratorFactory.payRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "联系客服",
                    false,
                    buttonConfigGeneratorFactory.contactFyRunnable
                )
            )

            //按钮权限
            if(buttonPermission!=null){
                if(!buttonPermission.buttonPermission.contains("orderManage_confirmUnloading")){
                    configs = configs.filterNot { it.text == "确认到达" }.toMutableList()
                }

                if(!buttonPermission.buttonPermission.contains("orderManage_applyPayFreight")){
                    configs = configs.filterNot { it.text == "申请付款" }.toMutableList()
                }
            }

            // Null permission returns all three; only 联系客服 is certain to be returned.
            return configs
        }

        override fun type(): IntArray = intArrayOf(11, 21)

        override fun state(): IntArray= intArrayOf(3)
    }

    /**
     * State-4 list for types 11 and 21: 确认签收, 申请付款, 上传回单 and 联系客服. Only the first two are gated,
     * by orderManage_auditReceipt and orderManage_applyPayFreight.
     */
    class ButtonConfigGenerator11(
        private val buttonConfigGeneratorFactory: OrderDetailActivity.ButtonConfigGeneratorFactory,
        private val buttonPermission: ButtonPermission?
    ) : ButtonConfigGenerator {
        override fun generator(): MutableList<OrderDetailLayoutHelper.BottomButtonConfig> {
            //按钮列表初始化
            var configs = mutableListOf(
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "确认签收",
                    true,
                    buttonConfigGeneratorFactory.confirmReceiptRunnalbe
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "申请付款",
                    false,
                    buttonConfigGeneratorFactory.payRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "上传回单",
                    false,
                    buttonConfigGeneratorFactory.showHuidanRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "联系客服",
                    false,
                    buttonConfigGeneratorFactory.contactFyRunnable
                )
            )

            //按钮权限
            if(buttonPermission!=null){
                if(!buttonPermission.buttonPermission.contains("orderManage_auditReceipt")){
                    configs = configs.filterNot { it.text == "确认签收" }.toMutableList()
                }

                if(!buttonPermission.buttonPermission.contains("orderManage_applyPayFreight")){
                    configs = configs.filterNot { it.text == "申请付款" }.toMutableList()
                }
            }

            // Example: permissions holding orderManage_applyPayFreight alone return 申请付款, 上传回单,
            // 联系客服.
            return configs
        }

        override fun type(): IntArray = intArrayOf(11, 21)

        override fun state(): IntArray= intArrayOf(4)
    }

    /**
     * State-4 list for type 42. Unlike ButtonConfigGenerator5 and 11, its 确认签收 entry is built with
     * the flag false, so no entry in this list has the flag true.
     */
    class ButtonConfigGenerator12(
        private val buttonConfigGeneratorFactory: OrderDetailActivity.ButtonConfigGeneratorFactory,
        private val buttonPermission: ButtonPermission?
    ) : ButtonConfigGenerator {
        override fun generator(): MutableList<OrderDetailLayoutHelper.BottomButtonConfig> {
            //按钮列表初始化
            var configs = mutableListOf(
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "确认签收",
                    false,
                    buttonConfigGeneratorFactory.confirmReceiptRunnalbe
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "申请付款",
                    false,
                    buttonConfigGeneratorFactory.payRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "上传回单",
                    false,
                    buttonConfigGeneratorFactory.showHuidanRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "再来一单",
                    false,
                    buttonConfigGeneratorFactory.orderAgainRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "取消订单",
                    false,
                    buttonConfigGeneratorFactory.cancelRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "联系客服",
                    false,
                    buttonConfigGeneratorFactory.contactFyRunnable
                )
            )

            //按钮权限
            if(buttonPermission!=null){
                if(!buttonPermission.buttonPermission.contains("orderManage_auditReceipt")){
                    configs = configs.filterNot { it.text == "确认签收" }.toMutableList()
                }

                if(!buttonPermission.buttonPermission.contains("orderManage_applyPayFreight")){
                    configs = configs.filterNot { it.text == "申请付款" }.toMutableList()
                }

                if(!buttonPermission.buttonPermission.contains("orderManage_cancelOrder")){
                    configs = configs.filterNot { it.text == "取消订单" }.toMutableList()
                }
            }

            // Example: a permission set holding only orderManage_auditReceipt removes 申请付款 and
            // 取消订单, returning 确认签收, 上传回单, 再来一单, 联系客服.
            return configs
        }

        override fun type(): IntArray = intArrayOf(42)

        override fun state(): IntArray= intArrayOf(4)
    }

    /**
     * State-5 list reported for types 11, 21 and 42. It is the only class here whose type set
     * mixes 42 with 11 and 21. Only 申请付款 is gated.
     */
    class ButtonConfigGenerator13(
        private val buttonConfigGeneratorFactory: OrderDetailActivity.ButtonConfigGeneratorFactory,
        private val buttonPermission: ButtonPermission?
    ) : ButtonConfigGenerator {
        override fun generator(): MutableList<OrderDetailLayoutHelper.BottomButtonConfig> {
            //按钮列表初始化
            var configs = mutableListOf(
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "申请付款",
                    true,
                    buttonConfigGeneratorFactory.payRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "评价",
                    false,
                    buttonConfigGeneratorFactory.evaluateRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "查看回单",
                    false,
                    buttonConfigGeneratorFactory.showHuidanRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "联系客服",
                    false,
                    buttonConfigGeneratorFactory.contactFyRunnable
                )
            )

            //按钮权限
            if(buttonPermission!=null){
                if(!buttonPermission.buttonPermission.contains("orderManage_applyPayFreight")){
                    configs = configs.filterNot { it.text == "申请付款" }.toMutableList()
                }
            }

            // Null permission, or one with orderManage_applyPayFreight, returns all four;
            // otherwise 评价, 查看回单, 联系客服 remain.
            return configs
        }

        /**
         * Because 42 is included, state 5 with type 42 is also the pair reported by
         * ButtonConfigGenerator15, which lists eight buttons instead of four.
         */
        override fun type(): IntArray = intArrayOf(11, 21,42)

        override fun state(): IntArray= intArrayOf(5)
    }

    /**
     * State-6 list for types 11 and 21 holding only 联系客服. It takes no ButtonPermission, so that
     * single entry is returned on every call.
     */
    class ButtonConfigGenerator14(
        private val buttonConfigGeneratorFactory: OrderDetailActivity.ButtonConfigGeneratorFactory
    ) : ButtonConfigGenerator {
        override fun generator(): MutableList<OrderDetailLayoutHelper.BottomButtonConfig> {
            //按钮列表初始化
            val configs = mutableListOf(
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "联系客服",
                    false,
                    buttonConfigGeneratorFactory.contactFyRunnable
                )
            )
            return configs
        }

        override fun type(): IntArray = intArrayOf(11, 21)

        override fun state(): IntArray= intArrayOf(6)
    }

    /**
     * State-5 list for type 42, with eight entries led by 申请付款 (flag true). It has 查看磅单 beside
     * 查看回单 and 评价, none of which are gated.
     */
    class ButtonConfigGenerator15(
        private val buttonConfigGeneratorFactory: OrderDetailActivity.ButtonConfigGeneratorFactory,
        private val buttonPermission: ButtonPermission?
    ) : ButtonConfigGenerator {
        override fun generator(): MutableList<OrderDetailLayoutHelper.BottomButtonConfig> {
            //按钮列表初始化
            var configs = mutableListOf(
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "申请付款",
                    true,
                    buttonConfigGeneratorFactory.payRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "查看磅单",
                    false,
                    buttonConfigGeneratorFactory.viewScaleListRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "查看回单",
                    false,
                    buttonConfigGeneratorFactory.showHuidanRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "评价",
                    false,
                    buttonConfigGeneratorFactory.evaluateRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "撤销签收",
                    false,
                    buttonConfigGeneratorFactory.revokeReceipt
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "再来一单",
                    false,
                    buttonConfigGeneratorFactory.orderAgainRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "取消订单",
                    false,
                    buttonConfigGeneratorFactory.cancelRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "联系客服",
                    false,
                    buttonConfigGeneratorFactory.contactFyRunnable
                )
            )
            //按钮权限
            if(buttonPermission!=null){
                if(!buttonPermission.buttonPermission.contains("orderManage_applyPayFreight")){
                    configs = configs.filterNot { it.text == "申请付款" }.toMutableList()
                }

                if(!buttonPermission.buttonPermission.contains("orderManage_cancelOrder")){
                    configs = configs.filterNot { it.text == "取消订单" }.toMutableList()
                }

                if(!buttonPermission.buttonPermission.contains("orderManage_bulkRevokeSign")){
                    configs = configs.filterNot { it.text == "撤销签收" }.toMutableList()
                }
            }
            // Null permission returns all eight entries. A permission object lacking all three
            // keys leaves 查看磅单, 查看回单, 评价, 再来一单, 联系客服.
            return configs
        }

        override fun state(): IntArray= intArrayOf(5)

        override fun type(): IntArray = intArrayOf(42)
    }

    /**
     * State-6 list for type 42 with only 再来一单 and 联系客服 and no permission input.
     * ButtonConfigGenerator17 reports the same state and type codes with a different list.
     */
    class ButtonConfigGenerator16(
        private val buttonConfigGeneratorFactory: OrderDetailActivity.ButtonConfigGeneratorFactory
    ) : ButtonConfigGenerator {
        override fun generator(): MutableList<OrderDetailLayoutHelper.BottomButtonConfig> {
            //按钮列表初始化
            val configs = mutableListOf(
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "再来一单",
                    false,
                    buttonConfigGeneratorFactory.orderAgainRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "联系客服",
                    false,
                    buttonConfigGeneratorFactory.contactFyRunnable
                )
            )
            return configs
        }

        override fun state(): IntArray= intArrayOf(6)

        override fun type(): IntArray = intArrayOf(42)
    }

    /**
     * State-6, type-42 list led by 撤销 (flag true), bound to unCancelRunnable as in
     * ButtonConfigGenerator3. It is returned without any permission filtering.
     */
    class ButtonConfigGenerator17(
        private val buttonConfigGeneratorFactory: OrderDetailActivity.ButtonConfigGeneratorFactory
    ) : ButtonConfigGenerator {
        override fun generator(): MutableList<OrderDetailLayoutHelper.BottomButtonConfig> {
            //按钮列表初始化
            val configs = mutableListOf(
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "撤销",
                    true,
                    buttonConfigGeneratorFactory.unCancelRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "联系客服",
                    false,
                    buttonConfigGeneratorFactory.contactFyRunnable
                )
            )
            return configs
        }

        override fun state(): IntArray= intArrayOf(6)

        override fun type(): IntArray = intArrayOf(42)
    }

    /**
     * Cargo-source list for type 10. Like the other Source classes, it takes its callbacks from
     * SourceDetailActivity.SourceButtonConfigGeneratorFactory rather than the order factory.
     */
    class SourceButtonConfigGenerator1(//source status == 1
        private val buttonConfigGeneratorFactory: SourceDetailActivity.SourceButtonConfigGeneratorFactory,
        private val buttonPermission: ButtonPermission?
    ) :
        ButtonConfigGenerator {
        /**
         * Returns either the single 取消订单 entry or an empty list. The empty list comes back when a
         * permission object is present without cargoSourceManage_cancelCargoSource, so callers
         * must handle zero buttons.
         */
        override fun generator(): MutableList<OrderDetailLayoutHelper.BottomButtonConfig> {
            var configs = mutableListOf(
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "取消订单",
                    false,
                    buttonConfigGeneratorFactory.cancelRunnable
                )
            )

            if(buttonPermission!=null){
                if(!buttonPermission.buttonPermission.contains("cargoSourceManage_cancelCargoSource")){
                    configs = configs.filterNot { it.text == "取消订单" }.toMutableList()
                }
            }

            return configs
        }

        /**
         * Every Source class reports state 1; they are distinguished only by type: 10, 30, 20, 21
         * and 42.
         */
        override fun state(): IntArray = intArrayOf(1)

        override fun type() = intArrayOf(10)
    }

    /**
     * Cargo-source list for type 30 with four entries, none built with the flag true.
     */
    class SourceButtonConfigGenerator2(//source status == 1
        private val buttonConfigGeneratorFactory: SourceDetailActivity.SourceButtonConfigGeneratorFactory,
        private val buttonPermission: ButtonPermission?
    ): ButtonConfigGenerator {
        override fun generator(): MutableList<OrderDetailLayoutHelper.BottomButtonConfig> {
            var configs = mutableListOf(
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "修改报价",
                    false,
                    buttonConfigGeneratorFactory.modifyRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "重新指派",
                    false,
                    buttonConfigGeneratorFactory.modifyDriverRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "取消订单",
                    false,
                    buttonConfigGeneratorFactory.cancelRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "再来一单",
                    false,
                    buttonConfigGeneratorFactory.orderAgainRunnable
                )
            )

            //无权限数据时同样隐藏
            if(buttonPermission==null || !buttonPermission.buttonPermission.contains("cargoSourceManage_assignDriver_qd")){
                // Unlike the two checks below, this one also runs when buttonPermission is null.
                // 重新指派 therefore needs an explicit cargoSourceManage_assignDriver_qd grant, while
                // 修改报价 and 取消订单 stay visible by default.
                configs = configs.filterNot { it.text == "重新指派" }.toMutableList()
            }

            if(buttonPermission!=null){
                if(!buttonPermission.buttonPermission.contains("cargoSourceManage_cancelCargoSource")){
                    configs = configs.filterNot { it.text == "取消订单" }.toMutableList()
                }

                if(!buttonPermission.buttonPermission.contains("cargoSourceManage_modifyCargoSource")){
                    configs = configs.filterNot { it.text == "修改报价" }.toMutableList()
                }
            }

            // Example: null permission returns 修改报价, 取消订单, 再来一单. Permissions holding only the
            // assign key return 重新指派, 再来一单.
            return configs
        }

        override fun state() = intArrayOf(1)

        override fun type() = intArrayOf(30)

    }

    /**
     * Cargo-source list for type 20 that also reads a CargoSourceBean. Depending on the bean's
     * order type and bond, it returns either a fixed two-button list or a permission-filtered
     * standard list.
     */
    class SourceButtonConfigGenerator3(//source status == 1
        private val buttonConfigGeneratorFactory: SourceDetailActivity.SourceButtonConfigGeneratorFactory,
        private val buttonPermission: ButtonPermission?,
        private val cargoSourceBean: CargoSourceBean
    ) : ButtonConfigGenerator {
        override fun generator(): MutableList<OrderDetailLayoutHelper.BottomButtonConfig> {

            // The short list is possible only when SourceDetailActivity.orderType of
            // cargoSourceType equals 2 and performanceBond is non-null. Otherwise control falls
            // through to the standard list below.
            if (SourceDetailActivity.orderType(cargoSourceBean.cargoSourceType) == 2&& cargoSourceBean.performanceBond!=null) {
                val bond = cargoSourceBean.performanceBond

                //保证金已有截止时间：联系司机,再来一单
                if(!bond?.deadTime.isNullOrEmpty()){
                    // This early return skips every permission check, so 联系司机 and 再来一单 appear even
                    // when buttonPermission is null or lacks every key. A null or empty deadTime
                    // falls through to the standard list instead.
                    return mutableListOf(
                        OrderDetailLayoutHelper.BottomButtonConfig(
                            "联系司机",
                            true,
                            buttonConfigGeneratorFactory.orderCallDriverRunnable
                        ),
                        OrderDetailLayoutHelper.BottomButtonConfig(
                            "再来一单",
                            false,
                            buttonConfigGeneratorFactory.orderAgainRunnable
                        )
                    )
                }

            }

            // 取消货源 reuses cancelRunnable, the callback the other Source lists attach to 取消订单 or
            // 取消货源.
            var configs = mutableListOf(
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "指派司机",
                    true,
                    buttonConfigGeneratorFactory.snatchOrdersResultRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "修改报价",
                    false,
                    buttonConfigGeneratorFactory.modifyRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "取消货源",
                    false,
                    buttonConfigGeneratorFactory.cancelRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "再来一单",
                    false,
                    buttonConfigGeneratorFactory.orderAgainRunnable
                )
            )

            //无权限数据时同样隐藏
            if(buttonPermission==null || !buttonPermission.buttonPermission.contains("cargoSourceManage_assignDriver_qd")){
                // With the same key and null handling as SourceButtonConfigGenerator2, 指派司机, the
                // only entry flagged true, is present only when that key is granted.
                configs = configs.filterNot { it.text == "指派司机" }.toMutableList()
            }

            if(buttonPermission!=null){
                if(!buttonPermission.buttonPermission.contains("cargoSourceManage_cancelCargoSource")){
                    configs = configs.filterNot { it.text == "取消货源" }.toMutableList()
                }

                if(!buttonPermission.buttonPermission.contains("cargoSourceManage_modifyCargoSource")){
                    configs = configs.filterNot { it.text == "修改报价" }.toMutableList()
                }
            }

            // Example: null permission returns 修改报价, 取消货源, 再来一单. A permission object with all
            // three keys returns all four entries in their listed order.
            return configs
        }

        override fun state() = intArrayOf(1)
        override fun type() = intArrayOf(20)
    }

    /**
     * Cargo-source list for type 21, led by 指派经纪人 (flag true) bound to selectAgent. Its 再来一单 uses
     * orderAgainPlatFromRunnable rather than orderAgainRunnable.
     */
    class SourceButtonConfigGenerator5(//source status == 1
        private val buttonConfigGeneratorFactory: SourceDetailActivity.SourceButtonConfigGeneratorFactory,
        private val buttonPermission: ButtonPermission?
    ) : ButtonConfigGenerator {
        override fun generator(): MutableList<OrderDetailLayoutHelper.BottomButtonConfig> {

            var configs = mutableListOf(
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "指派经纪人",
                    true,
                    buttonConfigGeneratorFactory.selectAgent
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "修改报价",
                    false,
                    buttonConfigGeneratorFactory.modifyRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "取消货源",
                    false,
                    buttonConfigGeneratorFactory.cancelRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "再来一单",
                    false,
                    buttonConfigGeneratorFactory.orderAgainPlatFromRunnable
                )
            )

            if(buttonPermission!=null){
                if(!buttonPermission.buttonPermission.contains("cargoSourceManage_cancelCargoSource")){
                    configs = configs.filterNot { it.text == "取消货源" }.toMutableList()
                }

                // 修改报价 here is gated by orderManage_orderInfo_editOrderFreight, the key the order
                // generators use for 修改运费. SourceButtonConfigGenerator2 and 3 gate 修改报价 with
                // cargoSourceManage_modifyCargoSource instead.
                if(!buttonPermission.buttonPermission.contains("orderManage_orderInfo_editOrderFreight")){
                    configs = configs.filterNot { it.text == "修改报价" }.toMutableList()
                }
            }

            // 指派经纪人 and 再来一单 are never filtered, so every call returns at least two entries.
            return configs
        }

        override fun state() = intArrayOf(1)
        override fun type() = intArrayOf(21)
    }

    /**
     * Cargo-source list for type 42 with eight entries. Its keys start with sourceCodeDispatch_,
     * and one cancel key controls three buttons.
     */
    class SourceButtonConfigGenerator4(//source status == 1
        private val buttonConfigGeneratorFactory: SourceDetailActivity.SourceButtonConfigGeneratorFactory,
        private val buttonPermission: ButtonPermission?
    ) :
        ButtonConfigGenerator {
        override fun generator(): MutableList<OrderDetailLayoutHelper.BottomButtonConfig> {
            // 打开货源 and 修改运费 are both built with the flag true; the remaining six use false.
            var configs = mutableListOf(
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "打开货源",
                    true,
                    buttonConfigGeneratorFactory.openBulkSourceRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "修改运费",
                    true,
                    buttonConfigGeneratorFactory.modifySourceRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "推送司机",
                    false,
                    buttonConfigGeneratorFactory.pushDriverRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "查看货源码",
                    false,
                    buttonConfigGeneratorFactory.checkSourceCodeRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "联系客服",
                    false,
                    buttonConfigGeneratorFactory.contactFyRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "再来一单",
                    false,
                    buttonConfigGeneratorFactory.sourceAgainRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "取消货源",
                    false,
                    buttonConfigGeneratorFactory.cancelRunnable
                ),
                OrderDetailLayoutHelper.BottomButtonConfig(
                    "关闭货源",
                    false,
                    buttonConfigGeneratorFactory.closeBulkSourceRunnable
                )
            )

            //无权限数据时同样隐藏
            if(buttonPermission==null || !buttonPermission.buttonPermission.contains("sourceCodeDispatch_sourceCode")){
                // This check and the next also hide on null, which makes 查看货源码 and 推送司机 opt-in.
                // With null permission both are removed and the other six stay.
                configs = configs.filterNot { it.text == "查看货源码" }.toMutableList()
            }

            //无权限数据时同样隐藏
            if(buttonPermission==null || !buttonPermission.buttonPermission.contains("sourceCodeDispatch_assignDriver")){
                configs = configs.filterNot { it.text == "推送司机" }.toMutableList()
            }

            if(buttonPermission!=null){
                if(!buttonPermission.buttonPermission.contains("sourceCodeDispatch_modifyCargoSource")){
                    configs = configs.filterNot { it.text == "修改运费" }.toMutableList()
                }

                if(!buttonPermission.buttonPermission.contains("sourceCodeDispatch_cancelCargoSource")){
                    // A missing sourceCodeDispatch_cancelCargoSource removes 取消货源, 打开货源 and 关闭货源
                    // together. Whenever a permission object exists, those three are therefore
                    // shown or hidden as a group.
                    configs = configs.filterNot { it.text == "取消货源" }.toMutableList()
                    configs = configs.filterNot { it.text == "打开货源" }.toMutableList()
                    configs = configs.filterNot { it.text == "关闭货源" }.toMutableList()
                }
            }

            // Example: permissions holding only sourceCodeDispatch_sourceCode leave 查看货源码, 联系客服,
            // 再来一单. Null permission leaves 打开货源, 修改运费, 联系客服, 再来一单, 取消货源, 关闭货源.
            return configs
        }

        override fun state() = intArrayOf(1)
        override fun type() = intArrayOf(42)
    }
}
