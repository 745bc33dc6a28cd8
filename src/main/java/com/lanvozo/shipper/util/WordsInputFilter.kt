/*
 * Input filter that checks newly inserted text for banned words and lets a subclass decide what
 * replaces that text.
 */
package com.lanvozo.shipper.util

import android.text.InputFilter
import android.text.Spanned

abstract class WordsInputFilter constructor(val words: List<String>) : InputFilter {
    val mBanWordUtil = BanWordUtil()

    init {
        mBanWordUtil.initKeyWord(words)
    }
    /**
     * Only the inserted source is checked, not dest. With no match, source itself is returned,
     * which keeps the insertion as typed. On a match, the subclass's return value replaces the
     * insertion.
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
        return mBanWordUtil.isContaintSensitiveWord(source.toString(), 1).takeIf { it }?.let {
            return containtSensitiveWord(source.toString())
        } ?: source
    }

    abstract fun containtSensitiveWord(source: String):CharSequence
}
