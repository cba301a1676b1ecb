// Stand-in for RichText (com.zzhoujay.richtext): from(html) starts rendering HTML into a TextView.
package com.zzhoujay.richtext;

public class RichText {

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }
}
