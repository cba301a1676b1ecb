// Stand-in for RichText (com.zzhoujay.richtext): the settings of one rendering; into renders the
// HTML text into the TextView (images are not fetched).
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public class RichTextConfig {

    public static class RichTextConfigBuild {
        private final String html;

        RichTextConfigBuild(String html) {
            this.html = html;
        }

        public void into(TextView textView) {
            textView.setText(Html.fromHtml(html == null ? "" : html));
        }
    }
}
