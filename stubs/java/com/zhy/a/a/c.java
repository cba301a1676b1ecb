// Stand-in for hongyang's baseAdapter (base-adapter), obfuscated name of abslistview.ViewHolder.
package com.zhy.a.a;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class c {
    final View convertView;
    private final SparseArray<View> views = new SparseArray<View>();

    c(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T jT(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public c q(int viewId, String text) {
        TextView view = jT(viewId);
        view.setText(text);
        return this;
    }

    public c a(int viewId, View.OnClickListener listener) {
        jT(viewId).setOnClickListener(listener);
        return this;
    }
}
