// Stand-in for DialogUI: obfuscated DialogUIListener (yE = positive, yF = negative).
package com.dou361.dialogui.e;

public abstract class c {
    public abstract void yE();

    public abstract void yF();
}
