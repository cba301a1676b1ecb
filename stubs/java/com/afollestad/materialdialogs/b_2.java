// Stand-in for Material Dialogs: obfuscated name of DialogAction, the button a callback reports.
package com.afollestad.materialdialogs;

public enum b_2 {
    POSITIVE, NEUTRAL, NEGATIVE
}
