// Stand-in for AndroidUtilCode 1.x's RegexUtils: a mobile number is 11 digits starting with 1.
package com.blankj.utilcode.utils;

import java.util.regex.Pattern;

public class RegexUtils {
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^1\\d{10}$");

    public static boolean isMobileSimple(CharSequence input) {
        return input != null && MOBILE_SIMPLE.matcher(input).matches();
    }
}
