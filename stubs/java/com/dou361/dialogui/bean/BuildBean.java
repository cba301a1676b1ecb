// Stand-in for DialogUI (com.dou361.dialogui): the built dialog, shown by show().
package com.dou361.dialogui.bean;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class BuildBean {
    /**
     * Shown dialogs stay listed here until dismissed and open() hands out a copy; DialogUI's
     * BuildBean keeps no such list.
     */
    private static final List<Dialog> OPEN = new ArrayList<Dialog>();
    private final Dialog dialog;

    public BuildBean(final Dialog dialog) {
        this.dialog = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                OPEN.remove(dialog);
            }
        });
    }

    public Dialog show() {
        dialog.show();
        OPEN.add(dialog);
        return dialog;
    }

    public static List<Dialog> open() {
        return new ArrayList<Dialog>(OPEN);
    }
}
