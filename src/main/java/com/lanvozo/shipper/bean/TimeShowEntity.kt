/*
 * Holds day and hour lists as display text and as values; each starts empty.
 */
package com.lanvozo.shipper.bean

class TimeShowEntity {
    var showDayList: List<String> = ArrayList()
    var dayList: List<String> = ArrayList()
    var showHourList: List<List<String>> = ArrayList()
    var hourList: List<List<String>> = ArrayList()
}
