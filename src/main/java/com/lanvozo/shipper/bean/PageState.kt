/*
 * Plain class rather than a data class, so equality is by reference; all three fields are
 * read-only.
 */
package com.lanvozo.shipper.bean

class PageState(val state: String, val count: Int, val stateCode: Int)
