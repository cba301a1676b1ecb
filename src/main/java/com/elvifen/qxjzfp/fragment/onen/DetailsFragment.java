/*
 * Displays one rich-text section of a serializable SonBean passed in through newInstance's
 * argument bundle. initData reads the bean and a tag back from the arguments and renders the
 * chosen text into the bound TextView with RichText. onCreateView binds the view fields to the
 * view built by the base class, and onDestroyView unbinds them.
 */
package com.elvifen.qxjzfp.fragment.onen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvifen.qxjzfp.base.BaseFrgment;
import com.elvifen.qxjzfp.javabean.OneNBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zzhoujay.richtext.RichText;

public class DetailsFragment extends BaseFrgment {

    @Bind(R.id.tv_onen)
    TextView mTvOnen;

    private OneNBean.DataBean.FuBean.SonBean son;
    private String mTag;

    /**
     * Stores son under "data" and tag under "tag"; initData reads the same keys, so both places
     * must change together.
     */
    public static DetailsFragment newInstance(OneNBean.DataBean.FuBean.SonBean son, String tag) {
        DetailsFragment fragment = new DetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", son);
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return inflater.inflate(R.layout.fg_tv, container, false);
    }

    @Override
    public void initData() {
        // tag "1" shows the plan text, any other tag the construction text
        mTag = getArguments().getString("tag");
        son = (OneNBean.DataBean.FuBean.SonBean) getArguments().getSerializable("data");
        if ("1".equals(mTag)) {
            RichText.from(son.getSon_jihua()).into(mTvOnen);
        } else {
            RichText.from(son.getSon_jianshe()).into(mTvOnen);
        }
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // mTvOnen stays null until this bind assigns it from the view returned by super.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mTvOnen after the view is torn down.
        ButterKnife.unbind(this);
    }
}
