/*
 * Watches an EditText and passes the field's full text to an EditCallBack after every edit. When
 * checkChangeAmount is set, the first edit also starts one debounced text flow that calls
 * requestMoney on the activity whenever typing pauses.
 */
package com.lanvozo.shipper.page.order.details

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.lanvozo.shipper.utils.textChangeFlow

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EditTextWatcher(
    private val callBack: ChangeFreightActivity.EditCallBack,
    private val editText: EditText,
    private val checkChangeAmount: Boolean,
    private val activity: ChangeFreightActivity
) : TextWatcher {
    /**
     * Stays null until the first edit of a watcher with checkChangeAmount. After that it is
     * non-null, so later edits never start a second collection.
     */
    private var moneyJob: Job? = null

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        // Reads editText instead of s, so the callback always gets the field's current full text.
        callBack.onBack(editText.text.toString())
        if (checkChangeAmount && moneyJob == null) {
            // The first call starts a single collection in a MainScope, firing requestMoney 300 ms
            // after typing pauses.
            moneyJob = editText.textChangeFlow()
                .debounce(300).onEach {
                    activity.requestMoney()
                }.launchIn(MainScope())
        }
    }
}
