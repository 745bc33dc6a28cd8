/*
 * Produces the share-code image by passing the fragment's activity, and its window decor view as
 * the parent container, to createCodeBitmap.
 */
package com.lanvozo.shipper.flutterdelegate

import android.graphics.Bitmap
import android.view.ViewGroup
import com.lanvozo.shipper.bean.ShareCodeInfo
import com.lanvozo.shipper.page.mine.createCodeBitmap

/**
 * 生成分享码图片
 */
fun MainTabFlutterFragment.createShareBitmap(shareCodeInfo: ShareCodeInfo): Bitmap {

    // requireActivity throws if the fragment is not attached to an activity.
    return createCodeBitmap(
        requireActivity(),
        true,
        requireActivity().window.decorView as ViewGroup,
        shareCodeInfo
    )
}
