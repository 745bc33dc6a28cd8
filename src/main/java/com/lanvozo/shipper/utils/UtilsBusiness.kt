/*
 * Extension and top-level helpers for the Kotlin screens: amounts, permission checks, ending paged
 * lists, field text as a Flow, paths of picked media, display text and PictureSelector set-up.
 * Many of them come in pairs: an extension does the work, and a plain function with a @JvmName
 * gives Java a separate static name. The @JvmName is needed because both forms would otherwise
 * compile to the same JVM signature.
 */
package com.lanvozo.shipper.utils

import android.Manifest
import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.lanvozo.shipper.util.CommonUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.math.BigDecimal

// Business helpers shared by the Kotlin screens (Java reaches the same ones through
// com.lanvozo.shipper.util.UtilsBusinessKt).

/** Cuts an amount to [scale] decimals the way CommonUtil.toScale does (toward zero). */
fun toScale(value: BigDecimal, scale: Int): BigDecimal = with(CommonUtil) { value.toScale(scale) }

/**
 * This and the function above both compile to toScale(BigDecimal, int), so this one gets another
 * JVM name; inside it, toScale(this, scale) resolves to the two-argument function, not back to
 * this extension.
 */
@JvmName("scaleOf")
fun BigDecimal.toScale(scale: Int): BigDecimal = toScale(this, scale)

fun isAndroidQ(): Boolean = CommonUtil.isAndroidQ()

/**
 * A photo step may go on when every requested permission was granted, or at least the camera and
 * images (Android 13+): a denied audio or video access does not block it.
 */
fun cameraAndImagesGranted(allGranted: Boolean, grantedList: List<String?>?): Boolean =
    allGranted || grantedList?.containsAll(listOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)) == true

/**
 * Ends a refresh (first page) or a load-more (later pages) of a paged list; [isNoMoreData] turns
 * the footer into "no more data".
 */
fun RefreshLayout.autoLoadFinish(isSuccess: Boolean, isFirst: Boolean, isNoMoreData: Boolean) {
    // A first page also sets the no-more-data state to match this load, so a refresh after the end
    // was reached brings load-more back.
    if (isFirst) {
        finishRefresh(isSuccess)
        setNoMoreData(isNoMoreData)
    } else if (isNoMoreData) {
        // A later page that is the last one ends the load-more and shows the footer's no-more-data
        // state in a single call.
        finishLoadMoreWithNoMoreData()
    } else {
        // Any other later page ends the load-more as a success or a failure, according to
        // isSuccess.
        finishLoadMore(isSuccess)
    }
}

/** The text of the field each time it changes. */
fun EditText.textChangeFlow(): Flow<CharSequence?> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Only afterTextChanged sends, so each edit gives one value and the starting text is
            // not sent; trySend never blocks the UI callback, and a value is dropped only when the
            // flow's buffer is full.
            trySend(s?.toString())
        }
    }
    addTextChangedListener(watcher)
    // The watcher stays on the field only while the flow is collected: cancelling the collector
    // runs awaitClose, which removes it, and each separate collection adds its own watcher.
    awaitClose { removeTextChangedListener(watcher) }
}

/** The file to upload for a picked picture: compressed, else cropped, else the original file. */
fun LocalMedia.getLocalMediaPath(): String = when {
    // The isCompressed flag is not enough on its own: an empty compressPath moves on to the next
    // choice, so a failed compression falls back to the cropped or sandbox copy.
    isCompressed && !compressPath.isNullOrEmpty() -> compressPath
    isCut && !cutPath.isNullOrEmpty() -> cutPath
    // After the compressed and cropped files, the sandbox copy comes before realPath and path is
    // the last resort; if every path is empty the result is "".
    !sandboxPath.isNullOrEmpty() -> sandboxPath
    !realPath.isNullOrEmpty() -> realPath
    else -> path ?: ""
}

/**
 * Java calls this as localMediaPathOf, because it and the extension share a JVM signature.
 */
@JvmName("localMediaPathOf")
fun getLocalMediaPath(media: LocalMedia): String = media.getLocalMediaPath()

/** A message badge: the count, or "99+" above 99. */
fun Int.toMessageString(): String = if (this > 99) "99+" else toString()

/**
 * 0 through 99 print as digits, 100 and above give "99+", and negative numbers print as they are.
 */
@JvmName("messageStringOf")
fun toMessageString(num: Int): String = num.toMessageString()

/** A phone number as pasted from contacts ("138 1234 5678") without its blanks. */
fun String.clearSpace(): String = replace(Regex("\\s"), "")

/**
 * \\s also covers tabs and line breaks, so "138 1234\t5678" becomes "13812345678".
 */
@JvmName("spaceCleared")
fun clearSpace(text: String): String = text.clearSpace()

/** An 11-digit phone with its middle four digits hidden: 138****5678; other text is kept. */
fun String?.phoneDesensitization(): String {
    if (this == null) return ""
    // Only the length is checked, so any 11-character text is masked: indices 3 to 6 become four
    // asterisks, and shorter or longer text is returned unchanged.
    return if (length == 11) substring(0, 3) + "****" + substring(7) else this
}

/** A duration in seconds as hours and minutes, e.g. 9000 -> "2小时30分钟", 600 -> "10分钟". */
fun toHourAndM(seconds: Long): String {
    // Seconds left over after the minutes are dropped: 9000 is 2 hours plus 1800 s, giving 30
    // minutes, while 59 gives "0分钟" and 3600 gives "1小时0分钟".
    val hours = seconds / 3600
    val minutes = seconds % 3600 / 60
    return if (hours > 0) "${hours}小时${minutes}分钟" else "${minutes}分钟"
}

/** The gallery of PictureSelector for [mimeType] (SelectMimeType) with up to [maxNum] picks. */
fun pictureSelectorFactory(activity: Activity, mimeType: Int, maxNum: Int): PictureSelectionModel =
    pictureSelectorFactoryByPictureSelector(PictureSelector.create(activity), mimeType, maxNum, false)

/**
 * Both overloads share the set-up below: a maxNum of 1 or less gives a single pick with a limit of
 * 1, so 0 gives single mode while 9 allows up to nine picks, and the gallery always shows a camera
 * entry.
 */
fun pictureSelectorFactory(fragment: Fragment, mimeType: Int, maxNum: Int): PictureSelectionModel =
    pictureSelectorFactoryByPictureSelector(PictureSelector.create(fragment), mimeType, maxNum, false)

/**
 * [enableCrop] asks for a cropped picture; no crop engine is served to this build, so the picture
 * is returned as picked.
 */
fun pictureSelectorFactoryByPictureSelector(
    selector: PictureSelector,
    mimeType: Int,
    maxNum: Int,
    enableCrop: Boolean
): PictureSelectionModel = selector.openGallery(mimeType)
    .setImageEngine(GlideEngine.createGlideEngine())
    .setSelectionMode(if (maxNum > 1) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
    .setMaxSelectNum(maxOf(1, maxNum))
    .isDisplayCamera(true)
