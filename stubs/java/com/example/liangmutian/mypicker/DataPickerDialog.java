// Stand-in for MyPicker's DataPickerDialog (com.example.liangmutian.mypicker): a dialog with one
// wheel over the given values that reports the chosen value and its index. The Builder's title is
// shown on the cancel button (the app passes 取消).
package com.example.liangmutian.mypicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class DataPickerDialog extends AlertDialog {

    protected DataPickerDialog(final Builder builder) {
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
                    builder.listener.onDataSelected(values[picker.getValue()], picker.getValue());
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

    public interface OnDataSelectedListener {
        void onDataSelected(String value, int position);

        void onCancel();
    }

    public static class Builder {
        final Context context;
        List<String> data = new ArrayList<String>();
        int selection;
        String cancelText = "取消";
        OnDataSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<String> data) {
            this.data = data;
            return this;
        }

        public Builder setSelection(int selection) {
            this.selection = selection;
            return this;
        }

        public Builder setTitle(String text) {
            cancelText = text;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public DataPickerDialog create() {
            return new DataPickerDialog(this);
        }
    }
}
