/*
 * Captures UserInfo as a Gson type token for reflective deserialization.
 */
package com.lanvozo.shipper.page

import com.lanvozo.shipper.bean.UserInfo
import com.google.gson.reflect.TypeToken

class UserInfoTypeToken : TypeToken<UserInfo>()
