// Stand-in for DialogUI: obfuscated name of DialogUIUtils.
package com.dou361.dialogui;

public class b_2 extends DialogUIUtils {
}
