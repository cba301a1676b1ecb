// Stand-in for DialogUI (com.dou361.dialogui): the listener of a list dialog (onItemClick = item
// chosen, onBottomBtnClick = bottom button).
package com.dou361.dialogui.listener;

public abstract class DialogUIItemListener {
    public abstract void onItemClick(CharSequence text, int position);

    public void onBottomBtnClick() {
    }
}
