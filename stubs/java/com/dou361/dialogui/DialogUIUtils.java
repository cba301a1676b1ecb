// Stand-in for DialogUI (com.dou361.dialogui): loading, message, confirm and list dialogs built on
// Android's ProgressDialog and AlertDialog. The obfuscated names b and b_2 are this same class.
package com.dou361.dialogui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

public class DialogUIUtils {

    /** Loading dialog with a message; Back dismisses it. */
    public static com.dou361.dialogui.a.a a(Context context, CharSequence msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        return new com.dou361.dialogui.a.a(dialog);
    }

    /** Message dialog; the flag lets a touch outside close it. */
    public static com.dou361.dialogui.a.a a(Context context, CharSequence msg, boolean outsideTouchable) {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(msg).create();
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        return new com.dou361.dialogui.a.a(dialog);
    }

    public static com.dou361.dialogui.a.a a(Context context, CharSequence title, CharSequence msg,
                                            final com.dou361.dialogui.e.c listener) {
        return new com.dou361.dialogui.a.a(new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.yE();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.yF();
                    }
                }).create());
    }

    public static com.dou361.dialogui.a.a a(Context context, List<?> items, com.dou361.dialogui.e.b_2 listener) {
        return a(context, items, null, listener);
    }

    /** List of choices, with a bottom button (cancelText) when one is given. */
    public static com.dou361.dialogui.a.a a(Context context, List<?> items, CharSequence cancelText,
                                            final com.dou361.dialogui.e.b_2 listener) {
        final CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setItems(labels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.a(labels[which], which);
            }
        });
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.yD();
                }
            });
        }
        return new com.dou361.dialogui.a.a(builder.create());
    }

    /** Dismisses every dialog shown through this class that is still open. */
    public static void a() {
        for (Dialog dialog : com.dou361.dialogui.a.a.open()) {
            dialog.dismiss();
        }
    }
}
