/*
 * Fragment that shows one bundled asset image in a zoomable SubsamplingScaleImageView, chosen by a
 * tag string. newInstance stores the tag in the fragment arguments, initData reads it back and
 * loads the matching asset, and the ButterKnife binding made in onCreateView is released in
 * onDestroyView.
 */
package com.elvifen.qxjzfp.supportpoor.projectchaye;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.elvifen.qxjzfp.base.BaseFrgment;
import com.elvifen.qxjzfp.supportpoor.R;

public class BigImageFragment extends BaseFrgment {

    @Bind(R.id.big_image)
    SubsamplingScaleImageView mBigImage;
    private View mView;
    private String imageType;

    /**
     * Arguments survive when the fragment is re-created, so the tag is kept there rather than in a
     * field.
     */
    public static BigImageFragment newInstance(String tag) {
        BigImageFragment big = new BigImageFragment();
        Bundle arg = new Bundle();
        arg.putString("tag", tag);
        big.setArguments(arg);
        return big;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, boolean isViewCreated) {
        mView = inflater.inflate(R.layout.item_bigimage, container, false);
        return mView;
    }

    @Override
    public void initData() {
        // Tags "1" to "4" each select one asset; any other value, including null, leaves the view
        // with no image.
        imageType = getArguments().getString("tag");
        if ("1".equals(imageType)) {
            mBigImage.setImage(ImageSource.asset("imgs/ic_chanye.jpg"));
        } else if ("2".equals(imageType)) {
            mBigImage.setImage(ImageSource.asset("imgs/ic_zhudao.jpg"));
        } else if ("3".equals(imageType)) {
            mBigImage.setImage(ImageSource.asset("imgs/ic_jizhong.jpg"));
        } else if ("4".equals(imageType)) {
            mBigImage.setImage(ImageSource.asset("imgs/ic_fensan.jpg"));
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
        // Binds mBigImage inside the view the base class returns; the binding is released again in
        // onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
