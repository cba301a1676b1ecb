/*
 * Shows a swipeable pager of photos passed in through the intent and lets the user delete the
 * photo on screen. initView hands imageUrls to ImagePagerAdapter, then fills that same list from
 * the PhotoInfo extra and jumps to the requested position. Each delete edits that list before
 * notifyDataSetChanged and posts a TagRecord on EventBus carrying the page index and the tag
 * extra. Deleting the only remaining photo posts the record and closes the screen instead of
 * leaving an empty pager.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.blankj.utilcode.utils.EmptyUtils;
import com.elvifen.qxjzfp.adapter.ImagePagerAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.event.TagRecord;
import com.elvifen.qxjzfp.view.PinchImageView;
import com.elvifen.qxjzfp.view.PinchImageViewPager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BigdelImageActivity extends BaseActivity {

    @Bind(R.id.image_back)
    ImageView mImageBack;
    @Bind(R.id.delview)
    ImageView mImageViewDel;
    @Bind(R.id.image_big)
    PinchImageViewPager mViewPager;
    /**
     * Created once and only ever cleared, filled or shrunk, never reassigned, since the adapter
     * was built with this instance.
     */
    private List<String> imageUrls = new ArrayList<>();
    private LinkedList<PinchImageView> pinchImageViews;
    private ImagePagerAdapter imageAdapter;
    private int position;
    private String tag;

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_bigdel_image);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mImageViewDel.setOnClickListener(this);
        mImageBack.setOnClickListener(this);
        pinchImageViews = new LinkedList<>();
        imageAdapter = new ImagePagerAdapter(this, imageUrls, pinchImageViews);
        // Emptied before filling, so only the photos from this intent are shown.
        imageUrls.clear();
        // A null or empty extra leaves the pager with no pages, but position and tag are still
        // read below.
        if (EmptyUtils.isNotEmpty(getIntent().getSerializableExtra("image_urls"))) {
            for (PhotoInfo photo : (ArrayList<PhotoInfo>) getIntent()
                    .getSerializableExtra("image_urls")) {
                imageUrls.add(photo.getPhotoPath());
            }
        }
        position = getIntent().getIntExtra("position", 0);
        tag = getIntent().getStringExtra("tag");
        mViewPager.setAdapter(imageAdapter);
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initOther() {

    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.delview:
                // With one photo left nothing is removed; the index of that photo, 0, is posted
                // and the screen finishes.
                if (imageUrls.size() == 1) {
                    EventBus.getDefault().post(new TagRecord(mViewPager.getCurrentItem(), tag));
                    finish();
                } else if (imageUrls.size() > 1) {
                    // getCurrentItem is read again after the remove but before
                    // notifyDataSetChanged, so it still names the removed page; deleting page 2 of
                    // 4 posts 2, then the pager redraws with three photos.
                    imageUrls.remove(mViewPager.getCurrentItem());
                    EventBus.getDefault().post(new TagRecord(mViewPager.getCurrentItem(), tag));
                    imageAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
