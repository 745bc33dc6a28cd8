/*
 * Parses a deposit amount config, either one amount or a comma-separated list, into the activity's
 * depositMoneyList and decides whether the deposit row is shown. The list is cleared first, so
 * each call rebuilds it from scratch rather than adding to old amounts. Whatever the outcome,
 * including a failed parse caught below, it then asks the view model for the deposit switch
 * config.
 */
package com.lanvozo.shipper.page.order.create

import android.view.View
import com.lanvozo.shipper.bean.ConfigCodeValue
import java.math.BigDecimal

internal class DepositConfigHandler (private val activity:PlatformFindCarActivity) :(ConfigCodeValue) -> Unit{
    override fun invoke(codeValue: ConfigCodeValue) {

            activity.depositMoneyList.clear()
            try {
                val value = codeValue.value
                if (value !=null && value.isNotEmpty()){
                    var depositIsOk = true
                    // With a comma, each non-empty piece is parsed on its own and unparsable
                    // pieces are skipped, so "10,,abc,20" yields [10, 20].
                    if (value.contains(",")) {
                        val split = value.split(",")

                        for (index in split) {
                            if (index.isNotEmpty()) {
                                try {
                                    activity.depositMoneyList.add(BigDecimal(index))
                                } catch (e:Exception) {
                                }
                            }
                            activity.depositMoneyList.forEach {
                                if (it.compareTo(BigDecimal.ZERO) == 0) {
                                    depositIsOk = false
                                }
                            }
                        }
                    } else {
                        // A single value with no comma is parsed whole; if it is not a number, the
                        // outer catch hides the row.
                        activity.depositMoneyList.add(BigDecimal(value))
                    }
                    // The row is shown only when at least one amount parsed and, for comma lists,
                    // no parsed amount equals zero.
                    if (depositIsOk && activity.depositMoneyList.size > 0) {
                        if (activity.depositMoneyList.size == 1 && activity.depositMoneyList.get(0) == BigDecimal.ZERO)
                        //配置保证金弹框为0，则不展示下单保证金选择
                            activity.viewBind.linearDeposit.visibility = View.GONE
                        else
                            activity.viewBind.linearDeposit.visibility = View.VISIBLE
                    } else {
                        activity.viewBind.linearDeposit.visibility = View.GONE
                    }
                } else activity.viewBind.linearDeposit.visibility = View.GONE
            } catch (e:Exception ) {
                activity.viewBind.linearDeposit.visibility = View.GONE
            }

            activity.mCreateWholeVM.requestConfigDepositSwitch()

    }
}
