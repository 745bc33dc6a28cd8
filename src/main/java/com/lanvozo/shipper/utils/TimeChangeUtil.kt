/*
 * Turns second counts and past timestamps into short Chinese text in minutes, hours or days.
 */
package com.lanvozo.shipper.utils

class TimeChangeUtil {

fun changeWithSecond(secondTime:Long):String{
    var lastUpdateTime = ""
    secondTime.apply {
        // Anything under 60 seconds, including zero or negative input, still reads as one minute;
        // for example, 5400 seconds gives 1 hour 30 minutes.
        if(secondTime/60<=0){
            lastUpdateTime="1分钟"
        }else{
            if(secondTime/3600<=0){
                lastUpdateTime="${secondTime/60}分钟"
            }else{
                val hour=secondTime/3600
                lastUpdateTime = if(secondTime%3600==0L){
                    "${hour}小时"
                }else{
                    val minute = (secondTime%3600)/60
                    "${hour}小时${minute}分钟"
                }
            }
        }
    }
    return lastUpdateTime
}

fun formatTimeDifference(timestamp: Long):String {
    val currentTime = System.currentTimeMillis()
    // abs makes future timestamps read like past ones, and each unit is truncated, so a 90-minute
    // gap shows as 1 hour ago.
    val timeDifference = Math.abs(currentTime - timestamp)

    val minutes = timeDifference / (60 * 1000)
    val hours = timeDifference / (60 * 60 * 1000)
    val days = timeDifference / (24 * 60 * 60 * 1000)

    return when {
        timeDifference < 60 * 1000 -> "刚刚"
        timeDifference < 60 * 60 * 1000 -> "${minutes}分钟前"
        timeDifference < 24 * 60 * 60 * 1000 -> "${hours}小时前"
        else -> "${days}天前"
    }

}
}
