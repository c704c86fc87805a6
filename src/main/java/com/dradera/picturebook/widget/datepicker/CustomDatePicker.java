/*
 * Keeps one Calendar, mSelected, as the only record of the choice: each wheel change writes into
 * it, then updatePickers clamps it to the begin/end range and rewrites all five wheels' ranges and
 * values from it. show() parses the starting string, zeroes hour and minute in date-only mode and
 * opens the dialog; confirm dismisses it and passes on mSelected's milliseconds.
 * setCanShowPreciseTime must come before show(), since show() reads the flag both to parse and to
 * zero the time.
 */
package com.dradera.picturebook.widget.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.dradera.picturebook.R;

import java.util.Calendar;

/**
 * Bottom dialog with year/month/day wheels (hour/minute too when precise time is on), limited to
 * the range given at construction. "确定" hands the chosen time to the callback.
 */
public class CustomDatePicker implements NumberPicker.OnValueChangeListener {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private Callback mCallback;
    /**
     * mBegin and mEnd are set once in the constructor and keep their time of day, so a selection
     * clamped to either bound takes on that bound's hour and minute, even in date-only mode.
     */
    private Calendar mBegin = Calendar.getInstance();
    private Calendar mEnd = Calendar.getInstance();
    private Calendar mSelected = Calendar.getInstance();
    private Dialog mDialog;
    private NumberPicker mYear, mMonth, mDay, mHour, mMinute;
    private boolean mCanShowPreciseTime;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        mCallback = callback;
        mBegin.setTimeInMillis(beginTimestamp);
        mEnd.setTimeInMillis(endTimestamp);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null);
        mYear = view.findViewById(R.id.np_year);
        mMonth = view.findViewById(R.id.np_month);
        mDay = view.findViewById(R.id.np_day);
        mHour = view.findViewById(R.id.np_hour);
        mMinute = view.findViewById(R.id.np_minute);
        for (NumberPicker picker : new NumberPicker[]{mYear, mMonth, mDay, mHour, mMinute}) {
            // Keeps each wheel's inner text field from taking focus, so values change by scrolling
            // rather than typing.
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener(this);
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mDialog is only assigned further down the constructor, but before any click can
                // arrive.
                mDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mCallback != null) {
                    mCallback.onTimeSelected(mSelected.getTimeInMillis());
                }
            }
        });

        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Starts in date-only mode, with the hour and minute wheels hidden.
        setCanShowPreciseTime(false);
    }

    /**
     * Whether back and taps outside close the picker.
     */
    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
        mHour.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
        mMinute.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
    }

    /**
     * Whether a wheel runs on from its last value back to its first.
     */
    public void setScrollLoop(boolean canLoop) {
        for (NumberPicker picker : new NumberPicker[]{mYear, mMonth, mDay, mHour, mMinute}) {
            picker.setWrapSelectorWheel(canLoop);
        }
    }

    /**
     * Whether the picker slides in and out.
     */
    public void setCanShowAnim(boolean canShowAnim) {
        // Zero clears the window animation, so the dialog appears without sliding.
        mDialog.getWindow().setWindowAnimations(canShowAnim ? android.R.style.Animation_InputMethod : 0);
    }

    /**
     * Opens the picker on the given date ("yyyy-MM-dd", with " HH:mm" when precise time is on),
     * moved into the allowed range.
     */
    public void show(String dateStr) {
        mSelected.setTimeInMillis(DateFormatUtils.str2Long(dateStr, mCanShowPreciseTime));
        if (!mCanShowPreciseTime) {
            mSelected.set(Calendar.HOUR_OF_DAY, 0);
            mSelected.set(Calendar.MINUTE, 0);
        }
        updatePickers();
        mDialog.show();
    }

    public void onDestroy() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == mYear || picker == mMonth) {
            // Keeps the day valid for the new month (31 March -> 30 April).
            int day = mSelected.get(Calendar.DAY_OF_MONTH);
            // Going to day 1 first stops the lenient Calendar from rolling over: setting April
            // while the day is 31 would otherwise land on 1 May.
            mSelected.set(Calendar.DAY_OF_MONTH, 1);
            // The month wheel shows 1..12 while Calendar months count from 0, hence newVal - 1.
            mSelected.set(picker == mYear ? Calendar.YEAR : Calendar.MONTH, picker == mYear ? newVal : newVal - 1);
            mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else if (picker == mDay) {
            mSelected.set(Calendar.DAY_OF_MONTH, newVal);
        } else if (picker == mHour) {
            mSelected.set(Calendar.HOUR_OF_DAY, newVal);
        } else {
            mSelected.set(Calendar.MINUTE, newVal);
        }
        // Every change rebuilds all the wheels, because a new year or month changes which months
        // and days are allowed.
        updatePickers();
    }

    /**
     * Moves the selection into [begin, end] and limits each wheel to the values allowed there.
     */
    private void updatePickers() {
        if (mSelected.before(mBegin)) {
            mSelected.setTimeInMillis(mBegin.getTimeInMillis());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
        int year = mSelected.get(Calendar.YEAR);
        int month = mSelected.get(Calendar.MONTH) + 1;
        boolean firstYear = year == mBegin.get(Calendar.YEAR);
        boolean lastYear = year == mEnd.get(Calendar.YEAR);
        // Day limits narrow only in the exact first or last month; e.g. a begin of 15 March 2020
        // allows days 15..31 in March 2020 but 1..30 in April.
        boolean firstMonth = firstYear && month == mBegin.get(Calendar.MONTH) + 1;
        boolean lastMonth = lastYear && month == mEnd.get(Calendar.MONTH) + 1;
        setRange(mYear, mBegin.get(Calendar.YEAR), mEnd.get(Calendar.YEAR), year);
        setRange(mMonth, firstYear ? mBegin.get(Calendar.MONTH) + 1 : 1,
                lastYear ? mEnd.get(Calendar.MONTH) + 1 : 12, month);
        setRange(mDay, firstMonth ? mBegin.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? mEnd.get(Calendar.DAY_OF_MONTH) : mSelected.getActualMaximum(Calendar.DAY_OF_MONTH),
                mSelected.get(Calendar.DAY_OF_MONTH));
        // Hour and minute always offer the full day, even on the begin or end day; a choice
        // outside the range is pulled back to the bound by the clamp on the next update.
        setRange(mHour, 0, 23, mSelected.get(Calendar.HOUR_OF_DAY));
        setRange(mMinute, 0, 59, mSelected.get(Calendar.MINUTE));
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        // The old range may not overlap the new one, so it is first opened wide.
        picker.setMinValue(0);
        // Min drops to 0 and max rises to cover both ranges, so min never exceeds max at any step;
        // e.g. moving the day wheel from 1..10 to 15..31 goes max 31, min 0, min 15, then max 31.
        picker.setMaxValue(Math.max(max, picker.getMaxValue()));
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // The value always lies in [min, max], because mSelected is clamped first and each bound
        // is taken from the same begin or end date it was clamped to.
        picker.setValue(value);
    }
}
