/*
 * Builds the day and hour-slot lists for NormalSelectDialog's time mode. calculateTime rounds the
 * start up and the end down to whole hours, steps one hour at a time between them, and groups each
 * slot under its date string. It then turns each date into a display label. With a null bound it
 * returns an empty TimeShowEntity.
 */
@file:JvmName("NormalSelectDialogKt")

package com.lanvozo.shipper.page.order.create

import com.blankj.utilcode.util.TimeUtils
import com.lanvozo.shipper.bean.TimeShowEntity
import java.util.Calendar
import java.util.Date

/**
 * 根据开始时间和结束时间计算时间跨度
 * @param showYears 时间是否现实年
 */
fun calculateTime(startDate: Date?, endDate: Date?, showYears: Boolean = false): TimeShowEntity {
    val timeShowEntity = TimeShowEntity()
    if (startDate != null && endDate != null) {
        // Keeps only the part before the first space, which is compared below with date keys
        // formatted by TIME_FORMAT.
        val currentDate = TimeUtils.getNowString().split(" ")[0]
        //明天
        val c: Calendar = Calendar.getInstance()
        //往后推移一天
        c.add(Calendar.DAY_OF_YEAR, 1)
        val tomorrowDate = TimeUtils.millis2String(c.timeInMillis).split(" ")[0]

        var startTimestamp = startDate.time //起始时间戳
        // Rounds up to the next whole hour, so 13:20 becomes 14:00 and exact hours are kept; the
        // rounding is done on epoch millis.
        if (startTimestamp % (1000 * 60 * 60) != 0L) {
            startTimestamp = startTimestamp - (startTimestamp % (1000 * 60 * 60)) + 1000 * 60 * 60
        }

        var endTimestamp = endDate.time //结束时间戳
        // Rounds down, so 17:45 becomes 17:00; a range of 13:20 to 17:45 yields the slots 14:00,
        // 15:00, 16:00 and 17:00.
        if (endTimestamp % (1000 * 60 * 60) != 0L) {
            endTimestamp -= endTimestamp % (1000 * 60 * 60)
        }

        // Insertion order keeps the days chronological, so index i of dayList lines up with index
        // i of hourList.
        val timesMap = linkedMapOf<String, MutableList<String>>()

        val hourUnit: Long = (1000 * 60 * 60).toLong()
        var timestamp: Long = startTimestamp
        // The range is inclusive; if the rounded start passes the rounded end, as with 13:20 to
        // 13:50, every list ends up empty.
        while (timestamp <= endTimestamp) {
            val curTimeStr = TimeUtils.millis2String(timestamp, NormalSelectDialog.TIME_FORMAT)
            val dateTimeArr = curTimeStr.split(" ")

            var timeList = timesMap[dateTimeArr[0]]
            if (timeList == null) {
                timeList = mutableListOf()
            }
            // Every slot carries the "前" suffix; the dialog strips it when parsing and appends it
            // when matching.
            timeList.add(dateTimeArr[1] + "前")
            timesMap[dateTimeArr[0]] = timeList

            timestamp += hourUnit
        }

        val datesList = mutableListOf<String>()
        val showDatesList = mutableListOf<String>()
        for ((key, value) in timesMap) {
            datesList.add(key)
            // Today and tomorrow get fixed labels; other days use a formatted date.
            if (key == currentDate) {
                showDatesList.add("今天")
            } else if (key == tomorrowDate) {
                showDatesList.add("明天")
            } else {
                if (showYears) {
                    showDatesList.add("${key.replaceFirst("-", "年").replaceFirst("-", "月")}日")
                } else {
                    // Drops the year, turns "MM-dd" into month and day with 月 and 日, and strips a
                    // leading month zero, so "05-07" becomes "5月07日".
                    val dateStr = key.substring(5).replaceFirst("-", "月") + "日"
                    if (dateStr.startsWith("0")) {
                        showDatesList.add(dateStr.substring(1))
                    } else {
                        showDatesList.add(dateStr)
                    }
                }
            }
        }
        timeShowEntity.dayList = datesList
        timeShowEntity.showDayList = showDatesList

        // Both outer lists are new copies, but they share the same inner slot lists from timesMap.
        timeShowEntity.showHourList = timesMap.values.toMutableList()
        timeShowEntity.hourList = timesMap.values.toMutableList()
    }

    return timeShowEntity
}
