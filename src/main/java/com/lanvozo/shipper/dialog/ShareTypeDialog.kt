/*
 * Shows a bottom sheet with share and save-image actions. Each tap first reports a tag to
 * actionListener. Unless justUseUI is set, the tap then either shares through JMShare with
 * shareParam or writes saveBitmap to the album. Set shareParam and saveBitmap before the view is
 * created, because the album entry's visibility is decided once in doAfterCreateView.
 */
package com.lanvozo.shipper.dialog

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.databinding.DialogShareTypeBinding
import com.lanvozo.shipper.utils.FragmentViewBindingDelegate
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.share.JMShare
import com.lanvozo.shipper.utils.share.ShareListenner
import com.lanvozo.shipper.utils.share.ShareParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareTypeDialog(
    var actionListener: ActionListener? = null,
    var justUseUI: Boolean = false,
    var needWechartFrind: Boolean = true,
    var needSaveImage: Boolean? = null
) : BaseBottomView() {
    private val viewBind: DialogShareTypeBinding by FragmentViewBindingDelegate(this, {
        DialogShareTypeBinding.bind(requireView())
    })

    var saveBitmap: Bitmap? = null
        set(value) {
            field = value
        }


    var shareParam = ShareParam()

    override fun getLayoutId(): Int {
        return R.layout.dialog_share_type
    }


    override fun doAfterCreateView() {
        viewBind.tvWechar.clickWithTrigger {
            actionListener?.onAction("weChat")
            // When justUseUI is true, the tap only reports its tag and the dialog stays open for
            // the caller to handle.
            if (!justUseUI) {
                shareApp(0)
            }
        }
        viewBind.tvWecharFrind.clickWithTrigger {
            actionListener?.onAction("weChatFriend")

            if (!justUseUI) {
                shareApp(1)

            }
        }
        viewBind.tvAlbum.clickWithTrigger {
            actionListener?.onAction("saveImage")
            if (!justUseUI) {
                saveImg()

            }
        }

        // When needSaveImage is true the album entry is shown. When it is null or false, the entry
        // is shown only if saveBitmap is already set at view creation.
        if (needSaveImage == true) {
            viewBind.tvAlbum.visibility = if (needSaveImage == false) {
                View.GONE
            } else {
                View.VISIBLE
            }
        } else {
            viewBind.tvAlbum.visibility = if (saveBitmap == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        viewBind.tvWecharFrind.visibility = if (needWechartFrind) {
            View.VISIBLE
        } else {
            View.GONE
        }


    }


    /**
     * mPlatform is 0 for the chat tap and 1 for the friend tap. It is written into the shared
     * shareParam, so the last tap's value stays there.
     */
    private fun shareApp(mPlatform: Int) {
        shareParam.mPlatform = mPlatform
        val jmShare = JMShare.create(shareParam)
        jmShare.setListenner(requireActivity(), object : ShareListenner {
            override fun onError(status: Int, error: String) {
                ToastUtils.showShort(error)
            }

            override fun onComplete() {
                ToastUtils.showShort("分享成功")
            }
        })
        jmShare.share()
        // The dialog closes as soon as share() is called. The listener registered with the
        // activity reports the result as a toast.
        dismiss()
    }


    private fun saveImg() {
        // If saveBitmap is null, the tap does nothing and the dialog stays open.
        saveBitmap?.let {
            lifecycleScope.launch {
                val data = withContext(Dispatchers.IO) {
                    val path = ImageUtils.save2Album(it, Bitmap.CompressFormat.PNG)
                    // The bitmap is recycled after the save whether or not it succeeded, so it
                    // cannot be drawn or saved again.
                    it.recycle()
                    return@withContext path

                }
                if (data != null) {
                    ToastUtils.showShort("保存成功")
                } else {
                    ToastUtils.showShort("保存失败")
                }
                dismiss()
            }
        }

    }


    interface ActionListener {
        fun onAction(clickTag: String)
    }
}
