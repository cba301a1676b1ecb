/*
 * Placeholder fragment for the followed-projects screen: it inflates the shared single-recycler
 * layout and builds a vertical LinearLayoutManager in initData, while its other lifecycle and
 * click hooks do nothing yet.
 */
package com.elvifen.qxjzfp.fragment.usercenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvifen.qxjzfp.base.BaseFrgment;
import com.elvifen.qxjzfp.supportpoor.R;

/**
 *关注的项目
 */

public class AttentionFragment extends BaseFrgment {



    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, boolean isMain) {

        // attachToRoot is false, so the inflated view is returned unattached and the fragment's
        // container adds it itself.
        return inflater.inflate(R.layout.layout_onlyrecycleview,container,false);
    }

    @Override
    public void initData() {

        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    }

    @Override
    public void initView() {


    }

    @Override
    public void initOther() {

    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()){
           
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

}
