/*
 * Carries a string code with its message; reassigning msg later leaves Exception.message
 * unchanged.
 */
package com.lanvozo.shipper.bean

class ApiException(var code: String, var msg: String) : Exception(msg)
