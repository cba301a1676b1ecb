// Stand-in for MyPicker's DataPickerDialog (com.example.liangmutian.mypicker), obfuscated names: a
// dialog with one wheel over the given values that reports the chosen value and its index.
// Builder a_3: v = data, fX = initial index, ai = cancel button text, a = listener, yJ = create.
package com.example.liangmutian.mypicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends AlertDialog {

    protected a_2(final a_3 builder) {
        super(builder.context);
        final NumberPicker picker = new NumberPicker(builder.context);
        final String[] values = builder.data.toArray(new String[0]);
        if (values.length > 0) {
            picker.setMinValue(0);
            picker.setMaxValue(values.length - 1);
            picker.setDisplayedValues(values);
            picker.setValue(Math.max(0, Math.min(builder.selection, values.length - 1)));
        }
        picker.setWrapSelectorWheel(false);
        setView(picker);
        setButton(BUTTON_POSITIVE, "确定", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (builder.listener != null && values.length > 0) {
                    builder.listener.e(values[picker.getValue()], picker.getValue());
                }
            }
        });
        setButton(BUTTON_NEGATIVE, builder.cancelText, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancel();
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (builder.listener != null) {
                    builder.listener.onCancel();
                }
            }
        });
    }

    public interface b_2 {
        void e(String value, int position);

        void onCancel();
    }

    public static class a_3 {
        final Context context;
        List<String> data = new ArrayList<String>();
        int selection;
        String cancelText = "取消";
        b_2 listener;

        public a_3(Context context) {
            this.context = context;
        }

        public a_3 v(List<String> data) {
            this.data = data;
            return this;
        }

        public a_3 fX(int selection) {
            this.selection = selection;
            return this;
        }

        public a_3 ai(String text) {
            cancelText = text;
            return this;
        }

        public a_3 a(b_2 listener) {
            this.listener = listener;
            return this;
        }

        public a_2 yJ() {
            return new a_2(this);
        }
    }
}
