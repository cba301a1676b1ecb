/*
 * The same list popup as SearchResultPopup, but focusable, so it takes focus while it is open.
 */
package com.elvifen.qxjzfp.view;

import android.content.Context;

import java.util.List;

/**
 * 选择搜索类型（乡镇/村/户）的下拉列表
 */
public class SearchTypePopup extends SearchResultPopup {

    public SearchTypePopup(Context context, List<String> types) {
        super(context, types);
        setFocusable(true);
    }
}
