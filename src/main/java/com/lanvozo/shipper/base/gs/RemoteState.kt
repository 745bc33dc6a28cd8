/*
 * Request states; fullRemoteByScope posts LODING first, then SUCCESS or FAIL.
 */
package com.lanvozo.shipper.base.gs

enum class RemoteState {
    LODING, SUCCESS, FAIL,
}
