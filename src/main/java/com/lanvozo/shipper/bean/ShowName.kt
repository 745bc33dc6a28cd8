/*
 * Wraps one mutable string id in a MultipleAndMore subclass.
 */
package com.lanvozo.shipper.bean

class ShowName(var id: String) : MultipleAndMore()
