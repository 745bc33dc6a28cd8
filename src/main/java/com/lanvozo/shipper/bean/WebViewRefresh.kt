/*
 * Carries only an integer index; instances compare by identity.
 */
package com.lanvozo.shipper.bean

class WebViewRefresh(val index:Int)
