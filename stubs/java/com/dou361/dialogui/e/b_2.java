// Stand-in for DialogUI: obfuscated DialogUIItemListener (a = item chosen, yD = bottom button).
package com.dou361.dialogui.e;

public abstract class b_2 {
    public abstract void a(CharSequence text, int position);

    public void yD() {
    }
}
