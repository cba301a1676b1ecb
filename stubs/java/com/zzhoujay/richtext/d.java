// Stand-in for RichText (com.zzhoujay.richtext): renders the HTML text into the TextView (images
// are not fetched).
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public class d {
    private final String html;

    d(String html) {
        this.html = html;
    }

    public void into(TextView textView) {
        textView.setText(Html.fromHtml(html == null ? "" : html));
    }

    public void h(TextView textView) {
        into(textView);
    }
}
