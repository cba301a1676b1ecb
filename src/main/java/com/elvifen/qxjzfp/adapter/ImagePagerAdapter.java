/*
 * Pages through a list of image URLs with zoomable PinchImageViews for a full-screen viewer. Pages
 * removed by the ViewPager are kept in a recycled list the caller provides, and new pages take
 * from that list before creating views. A tap on any image finishes the hosting activity.
 */
package com.elvifen.qxjzfp.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.view.PinchImageView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private List<String> imageUrls = new ArrayList<String>();
    /**
     * The caller owns this list and passes it in, so the caller and this adapter share the same
     * pool of views.
     */
    private LinkedList<PinchImageView> recycledViews = new LinkedList<PinchImageView>();

    private Activity activity;

    public ImagePagerAdapter(Context context, List<String> imageUrls, LinkedList<PinchImageView> recycledViews) {
        // The context must be an Activity, or this cast throws ClassCastException. The activity is
        // needed for Glide and for finish.
        this.activity = (Activity) context;
        this.imageUrls = imageUrls;
        this.recycledViews = recycledViews;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }//返回要滑动的VIew的个数

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;//对应官方解释 -- 判断instantiateItem(ViewGroup, int)函数所返回来的Key与一个页面视图是否是原来那个key
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        PinchImageView pinchImageView;

        // When the pool is empty a new view is created with CENTER_CROP. Otherwise the oldest
        // recycled view is taken and its zoom state is reset, so a new page does not inherit the
        // old pan and scale.
        if (recycledViews.size() == 0) {
            pinchImageView = new PinchImageView(activity);
            pinchImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            pinchImageView = recycledViews.remove();
            pinchImageView.reset();
        }

        String imageUrl = imageUrls.get(position);


        // A failed load shows the launcher icon instead of leaving the page blank.
        Glide.with(activity).load(imageUrl).error(R.mipmap.ic_launcher).into(pinchImageView);

        pinchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single tap closes the whole viewer screen, not just the page.
                activity.finish();
            }
        });

        container.addView(pinchImageView);

        return pinchImageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        PinchImageView pinchImageView = (PinchImageView) object;

        container.removeView(pinchImageView);

        // The removed page goes back into the shared pool for the next instantiateItem call.
        recycledViews.add(pinchImageView);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so
        // changes to the URL list always appear.
        return POSITION_NONE;
    }
}
