// Stand-in for Android-PickerView (com.bigkoo.pickerview): a date picker dialog with a wheel for
// each field the type array turns on (year, month, day) that reports the chosen date.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
    private final Builder builder;
    private Calendar date = Calendar.getInstance();

    protected TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void show() {
        Context context = builder.context;
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        final NumberPicker[] pickers = new NumberPicker[3];
        int[] min = {1900, 1, 1};
        int[] max = {2100, 12, 31};
        for (int i = 0; i < 3; i++) {
            // Only the first three flags (year, month, day) are read here; Android-PickerView also
            // shows hour, minute and second wheels for the last three.
            if (builder.type[i]) {
                pickers[i] = new NumberPicker(context);
                pickers[i].setMinValue(min[i]);
                pickers[i].setMaxValue(max[i]);
                pickers[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
                wheels.addView(pickers[i]);
            }
        }
        AlertDialog dialog = new AlertDialog.Builder(context).setView(wheels)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        int year = pickers[0] != null ? pickers[0].getValue() : date.get(Calendar.YEAR);
                        int month = pickers[1] != null ? pickers[1].getValue() - 1 : date.get(Calendar.MONTH);
                        Calendar chosen = new GregorianCalendar(year, month, 1);
                        if (pickers[2] != null) {
                            chosen.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(), chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        }
                        builder.listener.onTimeSelect(chosen.getTime(), null);
                    }
                })
                .setNegativeButton("取消", null).show();
        if (builder.submitColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(builder.submitColor));
        }
        if (builder.cancelColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(builder.cancelColor));
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        final Context context;
        final OnTimeSelectListener listener;
        boolean[] type = {true, true, true, false, false, false};
        int submitColor, cancelColor;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** Colour resource of the confirm button's text. */
        public Builder setSubmitColor(int colorResId) {
            submitColor = colorResId;
            return this;
        }

        /** Colour resource of the cancel button's text. */
        public Builder setCancelColor(int colorResId) {
            cancelColor = colorResId;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
