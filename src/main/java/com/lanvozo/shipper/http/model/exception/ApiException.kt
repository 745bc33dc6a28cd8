package com.lanvozo.shipper.http.model.exception

/**
 * Exception carrying a numeric error code; cmessage doubles as the exception message.
 */
class ApiException(var code: Int, var cmessage: String) : Exception(cmessage)
