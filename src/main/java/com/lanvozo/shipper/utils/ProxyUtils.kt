/*
 * Reads the http proxy host and port system properties, giving an empty string when a property is
 * unset.
 */
package com.lanvozo.shipper.utils

object ProxyUtils {

    fun getProxyHost():String{
        return System.getProperty("http.proxyHost") ?: ""
    }

    fun getProxyPort():String{
        return System.getProperty("http.proxyPort") ?: ""
    }
}
