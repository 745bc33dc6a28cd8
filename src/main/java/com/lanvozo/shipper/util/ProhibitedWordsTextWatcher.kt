/*
 * Watches edited text for banned words and reports a match to a subclass. The word list is loaded
 * into a BanWordUtil once, at construction. After every change the whole text is checked, and the
 * callback receives the full text.
 */
package com.lanvozo.shipper.util

import android.text.Editable
import android.text.TextWatcher

/**
 * Describe ：违禁词TextWatcher
 */
abstract class ProhibitedWordsTextWatcher constructor(val words: List<String>) : TextWatcher {
    val mBanWordUtil = BanWordUtil()

    init {
        mBanWordUtil.initKeyWord(words)
    }

    override fun afterTextChanged(s: Editable) {
        // Empty text is skipped, so clearing the field never triggers the callback.
        if (s.toString().isEmpty()){
            return
        }
        mBanWordUtil.isContaintSensitiveWord(s.toString(), 1).takeIf { it }?.let {
            containtSensitiveWord(s.toString())
            return
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    abstract  fun containtSensitiveWord(str: String)
}
