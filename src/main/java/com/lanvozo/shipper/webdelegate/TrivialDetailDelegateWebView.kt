package com.lanvozo.shipper.webdelegate

/**
 * The LTL order detail and modify-check pages: the same "android" bridge as the LTL order list.
 */
class TrivialDetailDelegateWebView : TrivialDelegateWebView()
