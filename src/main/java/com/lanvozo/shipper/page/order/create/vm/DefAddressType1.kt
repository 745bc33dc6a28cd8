/*
 * Gson TypeToken subclass that keeps the List<AddressBean> type at runtime for parsing.
 */
package com.lanvozo.shipper.page.order.create.vm

import com.lanvozo.shipper.bean.AddressBean
import com.google.gson.reflect.TypeToken

private class DefAddressType1 : TypeToken<List<AddressBean>>()
