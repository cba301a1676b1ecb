/*
 * Builds a simple dialog in code with a title, a single-line input and cancel and confirm buttons,
 * and hands button presses to two optional listeners. Confirm passes the current text to its
 * listener, and cancel only notifies its listener. Neither button closes the dialog, so the
 * caller's listeners must call dismiss. setTitle is redirected to the dialog's own title view
 * because the window title bar is removed.
 */
package com.elvifen.qxjzfp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 输入对话框：标题、输入框、取消和确定；确定把输入的文字交给监听，对话框由调用方关闭
 */
public class InputDialog extends Dialog {
    /**
     * This is the dialog's own title view. The overridden setTitle writes here, because the window
     * title bar is turned off.
     */
    private TextView titleText;
    private EditText inputText;
    private CancelListener cancelListener;
    private ConfirmListener confirmListener;

    public InputDialog(Context context) {
        super(context);
        // requestWindowFeature must run before setContentView below, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This turns 16dp into pixels for the padding. For example, at a density of 2.0 it gives
        // 32 px on each side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        titleText = new TextView(context);
        titleText.setTextSize(18);
        inputText = new EditText(context);
        inputText.setSingleLine(true);
        Button cancelButton = new Button(context);
        cancelButton.setText("取消");
        Button confirmButton = new Button(context);
        confirmButton.setText("确定");
        LinearLayout buttons = new LinearLayout(context);
        // Both buttons use width 0 with weight 1, so they split the row evenly.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(titleText);
        layout.addView(inputText);
        layout.addView(buttons);
        setContentView(layout);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a cancel listener, pressing cancel does nothing and the dialog stays
                // open.
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    // The text is passed as typed, untrimmed and possibly empty, so any checks are
                    // up to the listener.
                    confirmListener.onConfirm(inputText.getText().toString());
                }
            }
        });
    }

    /**
     * Dialog.setTitle would set the removed window title, so the text goes to the dialog's own
     * TextView instead.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    public void setInputText(String text) {
        inputText.setText(text);
        // This places the cursor after the preset text, so typing continues at its end.
        inputText.setSelection(inputText.getText().length());
    }

    /**
     * The listener is read at click time, so it can be set or replaced after the dialog is shown.
     */
    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface ConfirmListener {
        void onConfirm(String text);
    }
}
