/*
 * Keeps the login token, the user profile and a XishangStepBean in memory, backed by
 * DataStoreUtils entries that store each one as Gson JSON under "token", "user" and
 * "xs_step_bean". Each getter returns the cached object when there is one, and otherwise reads the
 * stored string and parses it. The doWith variants do the same but hand the result to a callback.
 * Every token operation also copies the token string into NetConstant.token, so the network layer
 * sees the current token. One shared instance is reached through the companion.
 */
package com.lanvozo.shipper.base

import com.lanvozo.shipper.bean.TokenInfo
import com.lanvozo.shipper.bean.UserInfo
import com.lanvozo.shipper.bean.XishangStepBean
import com.google.gson.Gson
import com.weldevo.base.net.NetConstant
import com.weldevo.base.utils.DataStoreUtils

//用户数据管理类
class UserInfoManage private constructor() {

    //region token信息
    private var _tokenInfo: TokenInfo? = null

    /**
     * When the token is cached, block runs before this returns; otherwise it runs from
     * DataStoreUtils' callback after the stored JSON is parsed.
     */
    fun doWithTokenInfoCatch(block: (TokenInfo?) -> Unit) {
        if (_tokenInfo != null) {
            NetConstant.token = (_tokenInfo!!.token ?: "")
            block(_tokenInfo)
        } else {
            DataStoreUtils.getInstance().getData("token", "") {
                // After clearTokenInfo the stored value is "", which Gson parses as null, so block
                // gets null and NetConstant.token becomes "".
                _tokenInfo = Gson().fromJson(it, TokenInfo::class.java)
                NetConstant.token = (_tokenInfo?.token ?: "")
                block(_tokenInfo)
            }
        }
    }

    fun getTokenInfo(): TokenInfo? {
        if (_tokenInfo != null) return _tokenInfo

        // This is a blocking read. A null result is not cached, so every call after a clear reads
        // the store again.
        val json = DataStoreUtils.getInstance().getDataBlocking("token", "")
        _tokenInfo = Gson().fromJson(json, TokenInfo::class.java)
        NetConstant.token = (_tokenInfo?.token ?: "")
        return _tokenInfo
    }

    /** getTokenInfo() under the property name that Kotlin callers use. */
    val tokenInfo: TokenInfo?
        @JvmName("tokenInfo") get() = getTokenInfo()

    fun saveTokenInfo(tokenInfo: TokenInfo) {
        this._tokenInfo = tokenInfo
        NetConstant.token = tokenInfo.token ?: ""
        // The token is written with putDataBlock, whereas saveUserInfo below uses putData.
        DataStoreUtils.getInstance().putDataBlock("token", Gson().toJson(tokenInfo))
    }

    fun updateTokenInfo(token: String): TokenInfo {
        // Example: a stored token "a" with other fields set, updated with "b", keeps those fields
        // and changes only the token; with nothing stored, a TokenInfo holding just "b" is built.
        val nTokenInfo = getTokenInfo()?.copy(token = token) ?: TokenInfo(token)
        this._tokenInfo = nTokenInfo
        NetConstant.token = token
        DataStoreUtils.getInstance().putDataBlock("token", Gson().toJson(nTokenInfo))
        return nTokenInfo
    }

    /**
     * 清除tokenInfo信息
     */
    fun clearTokenInfo() {
        _tokenInfo = null
        NetConstant.token = ""
        // The key is overwritten with "" rather than removed; the getters read that back as null.
        DataStoreUtils.getInstance().putDataBlock("token", "")
    }
    //endregion

    //user
    private var _userInfo: UserInfo? = null

    fun doWithUserInfoCatch(block: (UserInfo?) -> Unit) {
        if (this._userInfo != null) {
            block(this._userInfo)
        } else {
            DataStoreUtils.getInstance().getData("user", "") {
                _userInfo = Gson().fromJson(it, UserInfo::class.java)
                block(_userInfo)
            }
        }
    }

    fun getUserInfo(): UserInfo? {
        if (this._userInfo != null) return this._userInfo

        val json = DataStoreUtils.getInstance().getDataBlocking("user", "")
        this._userInfo = Gson().fromJson(json, UserInfo::class.java)
        return this._userInfo
    }

    /** getUserInfo() under the property name that Kotlin callers use. */
    val userInfo: UserInfo?
        @JvmName("userInfo") get() = getUserInfo()

    fun saveUserInfo(userInfo: UserInfo) {
        this._userInfo = userInfo
        DataStoreUtils.getInstance().putData("user", Gson().toJson(_userInfo))
    }

    fun clearUserInfo() {
        this._userInfo = null
        // As with the token, "" is stored so that later reads parse to null.
        DataStoreUtils.getInstance().putData("user", "")
    }

    //xishangStepBean
    private var _xishangStepBean: XishangStepBean? = null

    fun saveXishangStepBean(xishangStepBean: XishangStepBean) {
        this._xishangStepBean = xishangStepBean
        DataStoreUtils.getInstance().putDataBlock("xs_step_bean", Gson().toJson(_xishangStepBean))
    }

    fun getXishangStepBean(): XishangStepBean? {
        if (this._xishangStepBean != null) return this._xishangStepBean

        val json = DataStoreUtils.getInstance().getDataBlocking("xs_step_bean", "")
        // The same pattern as getUserInfo: a stored "" yields null, and null is never cached.
        this._xishangStepBean = Gson().fromJson(json, XishangStepBean::class.java)
        return this._xishangStepBean
    }

    companion object {

        /**
         * The getter creates the instance on first read, so reading this property never returns
         * null; that is why instance can use !!.
         */
        private var userInfoManage: UserInfoManage? = null
            get() {
                if (field == null) {
                    field = UserInfoManage()
                }
                return field
            }

        val instance: UserInfoManage
            @JvmName("instance") get() = userInfoManage!!

        /** The form Kotlin and Java callers use: UserInfoManage.getInstance(). */
        fun getInstance(): UserInfoManage = instance
    }

}
