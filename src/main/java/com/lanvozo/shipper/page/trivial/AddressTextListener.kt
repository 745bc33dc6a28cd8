/*
 * All three TextWatcher callbacks are empty, so attaching this watcher leaves every edit exactly
 * as typed, starts no work and keeps no state of its own.
 */
package com.lanvozo.shipper.page.trivial

import android.text.Editable
import android.text.TextWatcher

/**
 * Watcher of EditAddressActivity's detail, contact and phone fields. The screen reads the fields
 * when it saves, so typing needs no action of its own.
 */
class AddressTextListener : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
