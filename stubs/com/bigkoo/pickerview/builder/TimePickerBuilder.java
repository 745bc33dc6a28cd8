// Stand-in for the unserved Android-PickerView library: collects the time picker's options.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    public View.OnClickListener cancelListener;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = {"", "", "", "", "", ""};
    public String title = "";
    public int titleColor = Color.BLACK;
    public int submitColor = Color.BLUE;
    public int cancelColor = Color.BLUE;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) { cancelListener = listener; return this; }
    public TimePickerBuilder setType(boolean[] type) { this.type = type; return this; }
    public TimePickerBuilder setTitleText(String title) { this.title = title; return this; }
    public TimePickerBuilder setTitleColor(int color) { titleColor = color; return this; }
    public TimePickerBuilder setSubmitColor(int color) { submitColor = color; return this; }
    public TimePickerBuilder setCancelColor(int color) { cancelColor = color; return this; }
    public TimePickerBuilder setDate(Calendar date) { this.date = date; return this; }
    public TimePickerBuilder setRangDate(Calendar start, Calendar end) { startDate = start; endDate = end; return this; }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
