// Stand-in for Android-PickerView: obfuscated names of TimePickerView (a = setDate), its Builder
// (a_3: a = setType, sD = build) and its listener (b_2).
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public class a_2 extends TimePickerView {

    protected a_2(Builder builder) {
        super(builder);
    }

    public void a(Calendar date) {
        setDate(date);
    }

    public interface b_2 {
        void a(Date date, View v);
    }

    public static class a_3 extends Builder {

        public a_3(Context context, final b_2 listener) {
            super(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    listener.a(date, v);
                }
            });
        }

        public a_3 a(boolean[] type) {
            setType(type);
            return this;
        }

        @Override
        public a_3 fc(int colorResId) {
            super.fc(colorResId);
            return this;
        }

        @Override
        public a_3 fd(int colorResId) {
            super.fd(colorResId);
            return this;
        }

        @Override
        public a_2 sD() {
            return new a_2(this);
        }
    }
}
