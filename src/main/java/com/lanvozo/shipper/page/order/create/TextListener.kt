/*
 * Fulfils the TextWatcher interface with three empty callbacks, so attaching it does not change
 * how a field behaves.
 */
package com.lanvozo.shipper.page.order.create

import android.text.Editable
import android.text.TextWatcher

/**
 * Watcher of WholeCarAddressEditActivity's contact and phone fields. The screen reads both fields
 * when it saves, so typing needs no action of its own.
 */
class TextListener : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
