// Stand-in for DialogUI (com.dou361.dialogui): loading, message, confirm and list dialogs built on
// Android's ProgressDialog and AlertDialog.
package com.dou361.dialogui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dou361.dialogui.bean.BuildBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;

import java.util.List;

public class DialogUIUtils {

    /** Loading dialog with a message; Back dismisses it. */
    public static BuildBean showLoadingHorizontal(Context context, CharSequence msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        return new BuildBean(dialog);
    }

    /** Message dialog; the flag lets a touch outside close it. */
    public static BuildBean showAlert(Context context, CharSequence msg, boolean outsideTouchable) {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(msg).create();
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        return new BuildBean(dialog);
    }

    public static BuildBean showMdAlert(Context context, CharSequence title, CharSequence msg,
                                        final DialogUIListener listener) {
        return new BuildBean(new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onPositive();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onNegative();
                    }
                }).create());
    }

    public static BuildBean showCenterSheet(Context context, List<?> items, DialogUIItemListener listener) {
        return showBottomSheetAndCancel(context, items, null, listener);
    }

    /** List of choices, with a bottom button (cancelText) when one is given. */
    public static BuildBean showBottomSheetAndCancel(Context context, List<?> items, CharSequence cancelText,
                                                     final DialogUIItemListener listener) {
        final CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        // The library shows this list as a sheet at the bottom of the screen; here it is a plain
        // centered AlertDialog list.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setItems(labels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onItemClick(labels[which], which);
            }
        });
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onBottomBtnClick();
                }
            });
        }
        return new BuildBean(builder.create());
    }

    /** Dismisses every dialog shown through this class that is still open. */
    public static void dismiss() {
        for (Dialog dialog : BuildBean.open()) {
            dialog.dismiss();
        }
    }
}
