/*
 * Converts between Date values, epoch milliseconds and formatted strings with SimpleDateFormat,
 * and does calendar arithmetic. It compares two minute-precision strings, lists dates stepped by a
 * Calendar field, counts the steps of a field between two dates, and shifts today's date by
 * months. The parse helpers print the error and return null or false on bad input instead of
 * throwing. Each call builds its own formatter.
 */
package com.lanvozo.shipper.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateTimeUtil {
    /**
     * True only when the first time is strictly later; equal times give false. Both strings must
     * match "yyyy-MM-dd HH:mm", e.g. "2024-01-02 08:30"; one that does not gives false.
     */
    public static boolean isDateOneBiggerTime(String dateitme1, String dateTime2) {
        boolean isBigger;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(dateitme1);
            dt2 = sdf.parse(dateTime2);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        } else {
            isBigger = false;
        }
        return isBigger;
    }


    /**
     * 获取时间
     */
    public static Date getData(String mDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date mDateStart = null;
        try {
            mDateStart = (Date) simpleDateFormat.parse(mDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mDateStart;
    }

    /**
     * 根据时间戳、字符串的时间格式获取时间
     */
    public static String getTime(long timeStamp, String dateFormat) {
        // Locale.CHINA fixes the month and weekday names for patterns such as MMM or EEE; the time
        // zone stays the device default.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.CHINA);
        return simpleDateFormat.format(new Date(timeStamp));
    }

    /**
     * 根据时间戳、字符串的时间格式获取时间
     */
    public static String getTime(Date date, String dateFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.CHINA);
        return simpleDateFormat.format(date);
    }

    /**
     * 将两个时间戳的时间按年（Calendar.YEAR）、月（Calendar.MONTH）、周（Calendar.WEEK_OF_MONTH）、日（Calendar.DATE）、时（Calendar.HOUR_OF_DAY）、分（Calendar.MINUTE）、秒（Calendar.SECOND）拆分
     */
    public static List<Date> splitDate(Date startDate, Date endDate, int type) {
        List<Date> lDate = new ArrayList<Date>();
        Calendar calBegin = Calendar.getInstance();
        calBegin.setTime(startDate);
        Calendar calEnd = Calendar.getInstance();
        calEnd.setTime(endDate);
        // The start is added first; after that the loop steps by one unit of type while it is
        // still before the end, or while its type field equals the end's. For example, with DATE
        // from day 1 at 10:00 to day 3 at 09:00 it yields day 1, day 2 and day 3 at 10:00. The
        // third step passes the end but still shares its day number.
        while (calBegin.before(calEnd) || calBegin.get(type) == calEnd.get(type)) {
            lDate.add(calBegin.getTime());
            calBegin.add(type, 1);
        }
        return lDate;
    }

    /**
     * 根据字符串、字符串的时间格式获取时间
     */
    public static Date getData(String mDate, String dateFormat) {
        // Works like the one-argument getData but with a pattern the caller gives; returns null
        // when the string does not fit it.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.CHINA);
        Date mDateStart = null;
        try {
            mDateStart = (Date) simpleDateFormat.parse(mDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mDateStart;
    }

    /**
     * 两个时间相差距离多少年 或月 或分钟 或秒
     *
     * @param date0      时间1
     * @param date1      时间2
     * @param TimeFormat 比较单位：YEAR, MONTH...
     */
    public static int timeInterval(Date date0, Date date1, int TimeFormat) {
        // Moves date0 one unit of TimeFormat toward date1 and counts the steps until the two share
        // that field's value or date0 crosses date1. The count is positive when date0 is later and
        // negative when it is earlier. For example, with MONTH, the 15th of month 3 against the
        // 20th of month 1 gives 2: after two steps back, date0 is no longer after date1.
        int d = 0;
        Calendar calendar0 = Calendar.getInstance();
        calendar0.setTime(date0);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);
        if (calendar0.after(calendar1)) {//date0在date1的后边
            while (calendar0.after(calendar1) && calendar0.get(TimeFormat) - calendar1.get(TimeFormat) != 0) {
                d++;
                calendar0.add(TimeFormat, -1);
            }
        } else {
            while (calendar0.before(calendar1) && calendar0.get(TimeFormat) - calendar1.get(TimeFormat) != 0) {
                d--;
                calendar0.add(TimeFormat, 1);
            }
        }
        return d;
    }

    /**
     * 获取当前日期
     */
    public static String getNowTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * 获取当前日期几个月前
     */
    public static String getEarlyTime(int downDate) {
        // With a month-end start, Calendar clamps the day to the target month's last day; a 31st
        // moved by -3 into February lands on February's last day.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        //按月增减日期.整数往后推,负数往前移动
        calendar.add(Calendar.MONTH, downDate);
        date = calendar.getTime();
        return dateFormat.format(date);
    }
}
