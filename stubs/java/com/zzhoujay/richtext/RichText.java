// Stand-in for RichText (com.zzhoujay.richtext): cY(html) starts rendering HTML into a TextView.
package com.zzhoujay.richtext;

public class RichText {

    public static d cY(String html) {
        return new d(html);
    }
}
