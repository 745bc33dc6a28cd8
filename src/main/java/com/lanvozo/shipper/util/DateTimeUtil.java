/*
 * Parses and formats dates with SimpleDateFormat, and steps a Calendar by a chosen field to list
 * or count periods between two dates. Each call builds its own formatter and Calendar, so no
 * formatter instance is shared between calls.
 */
package com.lanvozo.shipper.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class DateTimeUtil {


    /**
     * Compares to the minute. Returns true only when str1 is strictly later; equal times give
     * false, and so does a time that does not match "yyyy-MM-dd HH:mm".
     */
    public static boolean isDateOneBiggerTime(String str1,String str2){
        boolean isBigger = false;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dt1 = null;
        Date dt2 = null;
        try
        {
            dt1 = df.parse(str1);
            dt2 = df.parse(str2);

        }
        catch(ParseException exception)
        {
            exception.printStackTrace();
            return false;
        }
        if (dt1.getTime() > dt2.getTime()){
            isBigger = true;
        }else if(dt1.getTime() < dt2.getTime())
        {
            isBigger = false;
        }
        return isBigger;
    }

    /**
     * Returns null when dataTime does not match yyyy-MM-dd; the error is only printed.
     */
    public static Date getData(String dataTime){
        Date date = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = formatter.parse(dataTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * The second argument is used as the format pattern, parsed with Locale.CHINA; like the
     * one-argument form, it returns null on failure.
     */
    public static Date getData(String dataTime,String zoneid){
        Date date = null;
        SimpleDateFormat formatter = new SimpleDateFormat(zoneid,Locale.CHINA);
        try {
            date = formatter.parse(dataTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * @param targetTime 毫秒时间戳
     * @param format 日期格式
     * @return 格式化后的时间
     */
    public static String getTime(long targetTime,String format){
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(targetTime));
    }

    public static String getTime(Date targetTime,String format){
        return new SimpleDateFormat(format, Locale.CHINA).format(targetTime);
    }

    /**
     * 选择日期后，从 start->end 拆分成天、月、年
     * @param start 开始时间
     * @param end 结束 时间
     * @param calendar_type 类型
     * @return
     */
    public static List<Date> splitDate(Date start, Date end,int calendar_type){
        List<Date> lDate = new ArrayList<>();
        Calendar calBegin = Calendar.getInstance();
        calBegin.setTime(start);
        Calendar calEnd = Calendar.getInstance();
        calEnd.setTime(end);
        // Steps forward one calendar_type unit at a time from start, and also keeps a step that
        // has passed end but shares end's field value. Example with DAY_OF_MONTH, from the 1st at
        // 10:00 to the 3rd at 08:00: it adds the 1st, 2nd and 3rd at 10:00 and stops at the 4th,
        // giving three dates.
        while( !calBegin.after(calEnd) || calBegin.get(calendar_type) - calEnd.get(calendar_type) == 0) {
            lDate.add(calBegin.getTime());
            calBegin.add(calendar_type, 1);
        }
        return lDate;
    }

    public static int timeInterval(@NotNull Date start, @NotNull Date stop,int calendar_type){
        int data = 0;
        Calendar calBegin = Calendar.getInstance();
        calBegin.setTime(start);
        Calendar calEnd = Calendar.getInstance();
        calEnd.setTime(stop);
        // Counts the calendar_type steps needed to reach stop's field value: positive when start
        // is later, negative when it is earlier, and 0 when the values already match. Example with
        // DAY_OF_MONTH, from the 5th to the 2nd: the 5th, 4th and 3rd differ, so the result is 3.
        if (calBegin.after(calEnd)){
            while( calBegin.after(calEnd) && calBegin.get(calendar_type) - calEnd.get(calendar_type) != 0) {
                data++;
                calBegin.add(calendar_type, -1);
            }
        }else {
            while (calBegin.before(calEnd) && calBegin.get(calendar_type) - calEnd.get(calendar_type) != 0) {
                data--;
                calBegin.add(calendar_type, 1);
            }
        }
        return data;
    }

}
