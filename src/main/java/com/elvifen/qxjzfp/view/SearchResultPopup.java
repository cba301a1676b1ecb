/*
 * Shows a list of strings in a white popup below an anchor view. A tap reports the position, which
 * is the same index in the list passed in. The ListView is created as the content view in the
 * super call and then fetched back, so the list and popup are built together.
 */
package com.elvifen.qxjzfp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * 搜索框下方的搜索结果列表，点击的位置对应 names 中的下标
 */
public class SearchResultPopup extends PopupWindow {
    private ListView listView;

    public SearchResultPopup(Context context, List<String> names) {
        // The popup is as wide as allowed and as tall as its rows.
        super(new ListView(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listView = (ListView) getContentView();
        // ArrayAdapter shows each string's text, so a row's position is its index in names.
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names));
        // A background is set so that setOutsideTouchable can dismiss the popup on taps outside
        // it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /**
     * The popup appears under the anchor's bottom-left corner.
     */
    public void showBelow(View anchor) {
        showAsDropDown(anchor);
    }
}
