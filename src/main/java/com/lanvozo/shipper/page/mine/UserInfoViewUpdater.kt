/*
 * Binds a UserInfo to the fragment's header views. The logo is loaded circle-cropped with a
 * placeholder, a shortened display name is shown, and the auth status is refreshed. A partner
 * badge is then shown or hidden, and the customer-service state is refreshed last.
 */
package com.lanvozo.shipper.page.mine

import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.UserInfo

internal class UserInfoViewUpdater(private val fragment: MineFragment):(UserInfo) -> Unit {
    override fun invoke(it: UserInfo) {
        Glide.with(fragment).load(it.logoPath)
            .placeholder(R.mipmap.icon_home_checked)
            .apply(RequestOptions().transforms(CircleCrop()))
            .into(fragment.viewBind.ivHead)
        // Falls back to the phone when realname is empty; names longer than five characters keep
        // their first five plus an ellipsis, so "ABCDEFG" becomes "ABCDE...".
        val name = when (it.realname.isEmpty()) {
            true -> it.phone
            else -> it.realname
        }.let{name -> if(name.length>5)  "${name.substring(0..4)}..." else name}
        fragment.viewBind.tvName.text = name
        //认证状态
        fragment.setAuthStatus(it)

        //是否合伙人
        if (it.authStatus != 1)  {
            fragment.viewBind.ivHehuoren.visibility = View.GONE
        } else {
            fragment.viewBind.ivHehuoren.visibility = View.VISIBLE
        }
        // A recognised vipLevelCode only chooses the badge image, since visibility was already set
        // from authStatus; an unknown code hides the badge even when authStatus is 1.
        when (it.vipLevelCode) {
            "VIP00001" -> fragment.viewBind.ivHehuoren.setImageResource(R.mipmap.ic_hehuoren_1)
            "VIP00002" -> fragment.viewBind.ivHehuoren.setImageResource(R.mipmap.ic_hehuoren_2)
            "VIP00003" -> fragment.viewBind.ivHehuoren.setImageResource(R.mipmap.ic_hehuoren_3)
            "VIP00004" -> fragment.viewBind.ivHehuoren.setImageResource(R.mipmap.ic_hehuoren_4)
            else -> fragment.viewBind.ivHehuoren.visibility = View.GONE
        }
        fragment.setCustomerServiceState()
    }
}
