/*
 * Base fragment: onCreateView asks the subclass for its layout through createView, binds
 * ButterKnife to it, and once the host activity exists runs initData, initView and initOther in
 * that order; clicks are forwarded to onMyClick.
 */
package com.elvifen.qxjzfp.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFrgment extends Fragment implements View.OnClickListener{

    private FragmentActivity activity;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // attachToRoot is always false because the fragment manager adds the returned view to the
        // container itself.
        View view = createView(inflater, container,false);
        ButterKnife.bind(this,view);

        return view;

    }
    public abstract View createView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs in onActivityCreated, so bound views and the host activity are both ready.
        initData();
        initView();
        initOther();
    }
    public abstract void initOther();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onClick(View v) {
        onMyClick(v);
    }
    public abstract void onMyClick(View v);

}
