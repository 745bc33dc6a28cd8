package com.lanvozo.shipper.base

/** The upload bean lives in bean/; this name is what entity.DepartureConfirmSubmitRequestBody imports. */
typealias UploadBean = com.lanvozo.shipper.bean.UploadBean
