/*
 * Chooses which Flutter page opens when the user starts authentication, and launches it from the
 * fragment. The stored user info is first read on the IO dispatcher, and the function returns
 * quietly if that read fails or yields null. The branch itself depends on the authType held in the
 * fragment's user LiveData, not on the stored copy. Auth types 1 and 2 open the submit page with
 * the opposite type; any other value goes on to the token's password flag and then the stored
 * delivery nature, which choose between the register, nature-selection and authentication pages.
 */
package com.lanvozo.shipper.page.mine

import android.os.Bundle

import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.UserInfo
import com.lanvozo.shipper.flutterdelegate.BaseFlutterDelegate
import com.lanvozo.shipper.flutterdelegate.LoginFlutterDelegate
import com.jm.shipper.JMFlutterActivity.JMCachedEngineIntentBuilder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//打开认证页面
suspend fun MineFragment.openAuthPage() {
    // runCatching with getOrNull turns any exception from the read into null, so a failed load and
    // a missing user both stop at the next check.
    val userInfo = withContext(Dispatchers.IO) {
        kotlin.runCatching { UserInfoManage.instance.getUserInfo() }
    }.getOrNull()
    if (userInfo == null) {
        return
    }
    @Suppress("UNCHECKED_CAST")
    when (((mUserVM.mUserInfoLD.value) as RemoteData<UserInfo>?)?.data?.authType) {
        // Type 1 sends authType 2 to the submit page and type 2 sends 1, so the page always
        // receives the other type, with submitType "submit".
        1 -> {
            val flutterIntent = JMCachedEngineIntentBuilder("native/login/authenticationsubmit")
                .addActivityDelegate(LoginFlutterDelegate::class.java)
                .addParam(Bundle().apply {
                    putInt("authType", 2)
                    putString("submitType", "submit")
                })
                .build(requireContext())
            startActivity(flutterIntent)
            return
        }

        2 -> {
            val flutterIntent = JMCachedEngineIntentBuilder("native/login/authenticationsubmit")
                .addActivityDelegate(LoginFlutterDelegate::class.java)
                .addParam(Bundle().apply {
                    putInt("authType", 1)
                    putString("submitType", "submit")
                })
                .build(requireContext())
            startActivity(flutterIntent)
            return
        }

        else -> {
            // A password flag of "1" opens registration, prefilled with the stored phone, which
            // may itself be null.
            when (UserInfoManage.instance.getTokenInfo()?.password) {
                "1" -> {
                    val flutterIntent =
                        JMCachedEngineIntentBuilder("native/login/register")
                            .addActivityDelegate(LoginFlutterDelegate::class.java)
                            .addParam(Bundle().apply {
                                putString(
                                    "phone",
                                    UserInfoManage.instance.getUserInfo()?.phone
                                )
                            }).build(requireContext())
                    startActivity(flutterIntent)

                }

                else -> {
                    // Delivery nature 0 opens the nature selection page with onlySelect false as a
                    // single param; any other value, including null, opens the general
                    // authentication page.
                    when (UserInfoManage.instance.getUserInfo()?.deliveryNature) {
                        0 -> {
                            val flutterIntent = JMCachedEngineIntentBuilder("native/login/authnatureshipmentpage")
                                .addActivityDelegate(BaseFlutterDelegate::class.java)
                                .addParam(Bundle().apply {
                                    putBoolean("onlySelect",false )
                                }).isSingleParam(true)
                            startActivity(flutterIntent.build(requireContext()))
                        }
                        else -> {
                            val flutterIntent = JMCachedEngineIntentBuilder("native/login/authentication")
                                .addActivityDelegate(BaseFlutterDelegate::class.java)
                                .build(requireContext())
                            startActivity(flutterIntent)
                        }
                    }


                }
            }

        }
    }
}
