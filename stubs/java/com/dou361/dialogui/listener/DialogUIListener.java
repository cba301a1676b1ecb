// Stand-in for DialogUI (com.dou361.dialogui): the listener of an alert's buttons.
package com.dou361.dialogui.listener;

public abstract class DialogUIListener {
    public abstract void onPositive();

    public abstract void onNegative();
}
