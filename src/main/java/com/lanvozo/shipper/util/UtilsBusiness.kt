/*
 * Top-level helpers for the Java screens: amount formatting, MD5 hashing, a password rule, and
 * thin forwarders to the functions of the same names in the sibling utils package. The forwarders
 * reach their targets through the import aliases, because they share those names; without the
 * aliases each forwarder would call itself.
 */
package com.lanvozo.shipper.util

import android.app.Activity
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils as UtilToast
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import com.lanvozo.shipper.utils.autoLoadFinish as loadFinish
import com.lanvozo.shipper.utils.getLocalMediaPath as mediaPath
import com.lanvozo.shipper.utils.pictureSelectorFactory as selectorFactory
import com.lanvozo.shipper.utils.textChangeFlow as changeFlow
import com.lanvozo.shipper.utils.toScale as scaleTo

// Business helpers of the legacy screens; Java calls them as UtilsBusinessKt.x(...). The ones the
// Kotlin screens share live in com.lanvozo.shipper.utils and are handed on from here.

/** MD5 of a password as the backend expects it: 32 lower-case hex digits of its UTF-8 bytes. */
fun toMD5(text: String): String =
    MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it.toInt() and 0xff) }

/** An amount with exactly [scale] decimals, rounded half up: 1200 -> "1200.00". Null gives "". */
fun format(value: Number?, scale: Int): String {
    if (value == null) return ""
    // Building from toString() keeps a Double's printed digits, so 0.1 stays exactly 0.1 instead
    // of taking on the binary value that BigDecimal(double) would give.
    val decimal = if (value is BigDecimal) value else BigDecimal(value.toString())
    // HALF_UP turns 1.005 with scale 2 into "1.01" and 2.5 with scale 0 into "3"; toPlainString
    // keeps large values out of exponent form such as 1E+3.
    return decimal.setScale(scale, RoundingMode.HALF_UP).toPlainString()
}

/**
 * The password rule: 8 to 20 characters with both letters and digits, no other characters. A
 * password that breaks it is refused with a message.
 */
fun check(password: String?): Boolean {
    // The two lookaheads require at least one letter and one digit, and the class with {8,20}
    // allows only ASCII letters and digits at that length: "abc12345" passes, while "12345678" and
    // "abc_1234" fail.
    val ok = password != null && password.matches(Regex("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,20}$"))
    // The toast goes through the utility library, so the caller needs no context; a null password
    // also fails and shows the message.
    if (!ok) UtilToast.showShort("密码需为8到20位字母和数字的组合")
    return ok
}

/** The text of [value], or [default] when it is null or empty. */
fun defaultEmpty(value: Any?, default: String): String {
    val text = value?.toString()
    // The toString() text is used as it is, so blank text such as " " is returned instead of the
    // default.
    return if (text.isNullOrEmpty()) default else text
}

/**
 * Forwards to the extension for the newer refresh layout library.
 */
fun autoLoadFinish(layout: RefreshLayout, isSuccess: Boolean, isFirst: Boolean, isNoMoreData: Boolean) =
    layout.loadFinish(isSuccess, isFirst, isNoMoreData)

/** Ends the legacy lists' refresh (first page) or load-more; no more data turns load-more off. */
fun autoLoadFinish(layout: com.scwang.smartrefresh.layout.api.RefreshLayout, isSuccess: Boolean, isFirst: Boolean, isNoMoreData: Boolean) {
    // The first page ends the pull-down refresh, and any later page ends the load-more footer.
    if (isFirst) layout.finishRefresh() else layout.finishLoadMore()
    // Load-more is switched off when there is no more data and back on otherwise, so a later
    // refresh that brings more pages turns it on again.
    layout.setEnableLoadMore(!isNoMoreData)
}

/**
 * This and the three forwarders below call the utils package's versions through the aliases, so
 * Java and Kotlin screens get the same results.
 */
fun getLocalMediaPath(media: LocalMedia): String = media.mediaPath()

fun toScale(value: BigDecimal, scale: Int): BigDecimal = scaleTo(value, scale)

fun EditText.textChangeFlow(): Flow<CharSequence?> = changeFlow()

/**
 * Only the activity form is offered here; the fragment form exists only in the utils package.
 */
fun pictureSelectorFactory(activity: Activity, mimeType: Int, maxNum: Int): PictureSelectionModel =
    selectorFactory(activity, mimeType, maxNum)
