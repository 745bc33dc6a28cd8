/*
 * Checks that chosen pictures were taken within the last 24 hours, judging each file by its
 * last-modified time, and shows a toast when a picture fails the check.
 */
package com.lanvozo.shipper.utils

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class PictureDateCheckUtils {

    /**
     * Stops at the first path that fails, so at most one toast is shown; an empty list passes.
     */
    fun checkFilesIn24Hour(context: Context, paths:List<String>):Boolean{
        for (path in paths){
            val checkFileIn24Hour = checkFileIn24Hour(context, path)
            if (!checkFileIn24Hour){
                return false
            }
        }
        return true
    }

    private fun checkFileIn24Hour(context: Context, filePath:String):Boolean {
        try {
            val imgFile = File(filePath)
            val fileTime: Date = Date(imgFile.lastModified())
            val simpleDateFormat = SimpleDateFormat("yyyy:MM:dd HH:mm:ss")
            val dateStr = simpleDateFormat.format(Date(imgFile.lastModified()))

            // 拍摄的时间和当前时间相比
            if (System.currentTimeMillis() - fileTime.time <= 24*60*60*1000){
                return true
            }else{
                ToastUtils.showLong("仅支持选择24小时内拍摄的图片")
                return false
            }
        }catch (e:Exception){
            e.printStackTrace()
            ToastUtils.showLong("您选择的图片不是拍摄的图片")
            return false
        }
    }

    /**
     * Runs the same 24-hour test on an epoch-millisecond timestamp the caller already has.
     */
    fun checkTimeIn24Hour(fileTime: Long):Boolean {
        if (System.currentTimeMillis() - fileTime <= 24*60*60*1000){
            return true
        }else{
            ToastUtils.showLong("仅支持选择24小时内拍摄的图片")
            return false
        }
    }
}
