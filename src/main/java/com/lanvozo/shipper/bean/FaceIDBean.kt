/*
 * Serializable holder for a single faceId string.
 */
package com.lanvozo.shipper.bean

import java.io.Serializable

class FaceIDBean : Serializable {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var faceId: String
}
