// Stand-in for DialogUI (com.dou361.dialogui): the built dialog, shown by yC().
package com.dou361.dialogui.a;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class a {
    private static final List<Dialog> OPEN = new ArrayList<Dialog>();
    private final Dialog dialog;

    public a(final Dialog dialog) {
        this.dialog = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                OPEN.remove(dialog);
            }
        });
    }

    public Dialog yC() {
        dialog.show();
        OPEN.add(dialog);
        return dialog;
    }

    public static List<Dialog> open() {
        return new ArrayList<Dialog>(OPEN);
    }
}
