package com.lanvozo.shipper.http

/**
 * A legacy request answered with a code other than success: code and msg are the server's.
 */
class ApiException(var code: String, var msg: String) : Exception(msg)
