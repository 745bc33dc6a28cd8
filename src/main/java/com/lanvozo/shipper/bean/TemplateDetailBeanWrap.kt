/*
 * Pairs a template detail with a separate, non-null address list.
 */
package com.lanvozo.shipper.bean

import java.io.Serializable

data class TemplateDetailBeanWrap(
    val mTemplateDetailBean: TemplateDetailBean,
    val addressList: List<AddressItemBean>
) : Serializable
