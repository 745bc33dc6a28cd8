package com.lanvozo.shipper.utils.aliyun

/**
 * onSuccess and onFail are exclusive, and at most one of them is called per upload.
 */
interface AliYunUploadManagerResult {

    /**
     * netImagePath 上传结果列表，index 对应入参 imagePaths 中的位置。
     */
    fun onSuccess(netImagePath: List<AliyunImageUploadTool.UploadResult>)

    fun onFail()
}
