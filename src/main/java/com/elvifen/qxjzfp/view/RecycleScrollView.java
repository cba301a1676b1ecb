/*
 * A plain ScrollView subclass with only the XML inflation constructor, adding no behaviour of its
 * own.
 */
package com.elvifen.qxjzfp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 包含列表的 ScrollView
 */
public class RecycleScrollView extends ScrollView {

    public RecycleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
