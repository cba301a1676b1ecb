// Stand-in for DialogUI: second obfuscated name of DialogUIUtils.
package com.dou361.dialogui;

public class b extends DialogUIUtils {
}
