/*
 * Delegates share-code bitmap creation to createCodeBitmap, passing the activity's window decor
 * view as the parent and a true flag.
 */
package com.lanvozo.shipper.page

import android.view.ViewGroup
import com.lanvozo.shipper.bean.ShareCodeInfo
import com.lanvozo.shipper.page.mine.createCodeBitmap

suspend fun createShareCodeBitmap(activity: MainActivity, shareCodeInfo: ShareCodeInfo) =
    createCodeBitmap(
        activity, true,
        activity.window.decorView as ViewGroup,
        shareCodeInfo
    )
