/* Stand-in for the codbking date-picker library's DatePicker (not served by any registry): year, month and day
   wheels (plain NumberPickers) built in code by init(), showing the start date; years run from yearLimt years
   before the start date up to it. The start date, once shown, and each change report the picked date to the
   OnChangeLisener. */
package com.codbking.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.codbking.widget.bean.DateType;

import java.util.Calendar;
import java.util.Date;

public class DatePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {

    private Date startDate = new Date();
    private int yearLimt;
    private OnChangeLisener lisener;
    private NumberPicker year, month, day;

    /** Only DateType.TYPE_YMD exists, so the type always means the three wheels. */
    public DatePicker(Context context, DateType type) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setYearLimt(int yearLimt) {
        this.yearLimt = yearLimt;
    }

    public void setOnChangeLisener(OnChangeLisener lisener) {
        this.lisener = lisener;
    }

    public void init() {
        removeAllViews();
        Calendar c = Calendar.getInstance();
        c.setTime(startDate);
        year = wheel(c.get(Calendar.YEAR) - yearLimt, c.get(Calendar.YEAR), c.get(Calendar.YEAR));
        month = wheel(1, 12, c.get(Calendar.MONTH) + 1);
        day = wheel(1, c.getActualMaximum(Calendar.DAY_OF_MONTH), c.get(Calendar.DAY_OF_MONTH));
        onValueChange(day, day.getValue(), day.getValue());
    }

    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setOnValueChangedListener(this);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        // the day wheel follows the length of the picked month
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.DAY_OF_MONTH, day.getValue());
        if (lisener != null) {
            lisener.onChanged(c.getTime());
        }
    }
}
