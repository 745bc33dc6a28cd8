/*
 * Builds a plain Dialog from the custom prompter layout on an activity and fills the title and
 * notes from the UpdateEntity. It hides the progress card and the background button, since no
 * download runs here. The force flag decides three things together: whether the dialog can be
 * cancelled, whether the close and ignore controls show, and whether Update also dismisses the
 * dialog.
 */
package com.lanvozo.shipper.update

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.databinding.LayoutCustomUpdatePrompterBinding
import com.lanvozo.shipper.utils.clickWithTrigger
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.proxy.IUpdatePrompter
import com.xuexiang.xupdate.proxy.IUpdateProxy

/**
 * Shows a found update over the current screen. A forced update (CustomUpdateParser: upgradeType
 * 2) has no close or ignore and can't be cancelled; "update" hands the apk address to the system.
 */
class CustomUpdatePrompter : IUpdatePrompter {

    override fun showPrompt(updateEntity: UpdateEntity, updateProxy: IUpdateProxy) {
        // The proxy's context is used if it is an Activity, otherwise the top activity; if there
        // is neither, no prompt is shown.
        val activity = updateProxy.context as? Activity ?: ActivityUtils.getTopActivity() ?: return
        val force = updateEntity.isForce
        val bind = LayoutCustomUpdatePrompterBinding.inflate(LayoutInflater.from(activity))
        val dialog = Dialog(activity)
        dialog.setContentView(bind.root)
        // Not cancelable means back and outside taps can't close a forced prompt.
        dialog.setCancelable(!force)
        // A null version name leaves just 发现新版本 and a trailing space.
        bind.tvTitle.text = "发现新版本 ${updateEntity.versionName ?: ""}"
        bind.tvUpdateInfo.text = updateEntity.updateContent
        bind.cardProgress.visibility = View.GONE
        bind.btnBackgroundUpdate.visibility = View.GONE
        bind.llClose.visibility = if (force) View.GONE else View.VISIBLE
        bind.tvIgnore.visibility = if (force) View.GONE else View.VISIBLE
        bind.ivClose.clickWithTrigger { dialog.dismiss() }
        bind.tvIgnore.clickWithTrigger { dialog.dismiss() }
        bind.btnUpdate.clickWithTrigger {
            val url = updateEntity.downloadUrl
            if (url.isNullOrEmpty()) {
                ToastUtils.showShort("下载地址为空")
                return@clickWithTrigger
            }
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            // A forced prompt stays up after the view intent starts, so it is still showing when
            // the user comes back.
            if (!force) dialog.dismiss()
        }
        dialog.show()
    }
}
