// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Wheels for year, month, day, hour, minute and second (those the type shows), starting at the
 * current time and kept inside the range date.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];
    private final Calendar mDate = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < FIELDS.length; i++) {
            final int index = i;
            mWheels[i] = addWheel();
            mWheels[i].setFormatter(value -> value + LABELS[index]);
            mWheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            mWheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(index, newVal));
        }
        keepInRange();
        updateWheels();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            // The clicked view is passed as null in this stub, unlike Android-PickerView, which
            // passes the view that confirmed the choice.
            mPickerOptions.timeSelectListener.onTimeSelect(mDate.getTime(), null);
        }
    }

    private void onWheelChanged(int index, int value) {
        int day = mDate.get(Calendar.DAY_OF_MONTH);
        mDate.set(Calendar.DAY_OF_MONTH, 1);
        mDate.set(FIELDS[index], index == 1 ? value - 1 : value);
        if (index != 2) {
            mDate.set(Calendar.DAY_OF_MONTH, Math.min(day, mDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        keepInRange();
        updateWheels();
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(mDate.getTime());
        }
    }

    private void keepInRange() {
        if (mPickerOptions.startDate != null && mDate.before(mPickerOptions.startDate)) {
            mDate.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null && mDate.after(mPickerOptions.endDate)) {
            mDate.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
        }
    }

    private void updateWheels() {
        // Month and day wheels keep their full range even in the first or last year of the range
        // date, and only mDate is clamped; Android-PickerView trims those wheels to the range.
        int[] min = {mPickerOptions.startDate == null ? 1900 : mPickerOptions.startDate.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] max = {mPickerOptions.endDate == null ? 2100 : mPickerOptions.endDate.get(Calendar.YEAR), 12,
                mDate.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < FIELDS.length; i++) {
            mWheels[i].setMinValue(min[i]);
            mWheels[i].setMaxValue(max[i]);
            mWheels[i].setValue(i == 1 ? mDate.get(FIELDS[i]) + 1 : mDate.get(FIELDS[i]));
        }
    }
}
