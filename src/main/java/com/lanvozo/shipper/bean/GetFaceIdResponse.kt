/*
 * Specializes BaseResponse so its payload type is a nullable FaceIDBean.
 */
package com.lanvozo.shipper.bean

import com.webank.normal.net.BaseResponse

class GetFaceIdResponse : BaseResponse<FaceIDBean?>()
