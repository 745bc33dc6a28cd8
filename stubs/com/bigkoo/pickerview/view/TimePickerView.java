// Stand-in for the unserved Android-PickerView library: a bottom dialog with one wheel per shown date field, a cancel and a confirm button.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] firstValue = new int[6];
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    public void show() {
        if (dialog == null) dialog = createDialog();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(options.context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(options.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消", options.cancelColor);
        cancel.setOnClickListener(v -> {
            d.dismiss();
            if (options.cancelListener != null) options.cancelListener.onClick(v);
        });
        TextView title = new TextView(options.context);
        title.setText(options.title);
        title.setTextColor(options.titleColor);
        title.setGravity(Gravity.CENTER);
        TextView submit = button("确定", options.submitColor);
        submit.setOnClickListener(v -> {
            d.dismiss();
            if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(selected().getTime(), v);
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout row = new LinearLayout(options.context);
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        Calendar initial = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) continue;
            int min, max;
            switch (FIELDS[i]) {
                case Calendar.YEAR:
                    // With no range set, the years here run from ten years before to ten years
                    // after the initial year; the library's default range is 1900 to 2100.
                    min = start != null ? start.get(Calendar.YEAR) : initial.get(Calendar.YEAR) - 10;
                    max = end != null ? end.get(Calendar.YEAR) : initial.get(Calendar.YEAR) + 10;
                    break;
                case Calendar.MONTH: min = 1; max = 12; break;
                // The day wheel always offers 31 days here, whatever the month, while the library
                // fits it to the chosen month's length and to the range. selected() caps the day
                // instead, so day 31 in April comes back as the 30th.
                case Calendar.DAY_OF_MONTH: min = 1; max = 31; break;
                case Calendar.HOUR_OF_DAY: min = 0; max = 23; break;
                default: min = 0; max = 59; break;
            }
            List<String> items = new ArrayList<>();
            for (int v = min; v <= max; v++) items.add(v + options.labels[i]);
            WheelView wheel = new WheelView(options.context);
            wheel.setCyclic(false);
            wheel.setAdapter(new ArrayWheelAdapter<>(items));
            int value = initial.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            wheel.setCurrentItem(value - min);
            firstValue[i] = min;
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(row);
        d.setContentView(root);
        Window window = d.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private TextView button(String text, int color) {
        TextView b = new TextView(options.context);
        b.setText(text);
        b.setTextColor(color);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        b.setPadding(pad, pad, pad, pad);
        return b;
    }

    /** The wheels' date (fields without a wheel keep the initial date's value), kept inside the range. */
    private Calendar selected() {
        Calendar c = (Calendar) (options.date != null ? options.date.clone() : Calendar.getInstance());
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            int value = firstValue[i] + wheels[i].getCurrentItem();
            if (FIELDS[i] == Calendar.MONTH) {
                int day = c.get(Calendar.DAY_OF_MONTH);
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.set(Calendar.MONTH, value - 1);
                c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
            } else if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                c.set(Calendar.DAY_OF_MONTH, Math.min(value, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
            } else {
                c.set(FIELDS[i], value);
            }
        }
        // The library keeps its wheels inside the range while they scroll; here an out-of-range
        // choice is moved to the nearer bound only when confirm is pressed.
        if (options.startDate != null && c.before(options.startDate)) c.setTimeInMillis(options.startDate.getTimeInMillis());
        if (options.endDate != null && c.after(options.endDate)) c.setTimeInMillis(options.endDate.getTimeInMillis());
        return c;
    }
}
