/*
 * Callback that receives the NJBankState delivered by NJBankUtils.checkNJBankState when a check
 * succeeds.
 */
package com.lanvozo.shipper.utils

import com.lanvozo.shipper.bean.NJBankState

interface NJBankStateResult {
    fun result(njBankState : NJBankState)
}
