/*
 * A minimal BaseFrgment that only inflates item_picactive without attaching it to the container.
 * Every lifecycle hook and the click handler are empty, so it shows the static layout and reacts
 * to nothing.
 */
package com.elvifen.qxjzfp.fragment.detailperson;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvifen.qxjzfp.base.BaseFrgment;
import com.elvifen.qxjzfp.supportpoor.R;

public class FrgmentTest extends BaseFrgment {
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return inflater.inflate(R.layout.item_picactive, container, false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initOther() {

    }

    @Override
    public void onMyClick(View v) {

    }
}
