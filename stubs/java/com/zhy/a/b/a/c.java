// Stand-in for hongyang's baseAdapter, obfuscated name of recyclerview.base.ViewHolder.
package com.zhy.a.b.a;

import android.view.View;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

public class c extends ViewHolder {
    public c(View itemView) {
        super(itemView);
    }

    public <T extends View> T jT(int viewId) {
        return getView(viewId);
    }

    public c r(int viewId, String text) {
        setText(viewId, text);
        return this;
    }

    public c v(int viewId, boolean visible) {
        setVisible(viewId, visible);
        return this;
    }

    public c b(int viewId, View.OnClickListener listener) {
        setOnClickListener(viewId, listener);
        return this;
    }

    public c bO(int viewId, int resId) {
        super.bO(viewId, resId);
        return this;
    }

    public c bP(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public c bQ(int viewId, int colorResId) {
        TextView view = getView(viewId);
        view.setTextColor(itemView.getContext().getResources().getColor(colorResId));
        return this;
    }
}
