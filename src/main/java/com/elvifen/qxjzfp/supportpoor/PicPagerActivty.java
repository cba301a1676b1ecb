/*
 * Shows full-screen images from a list of addresses passed in the intent, one image per page,
 * starting at the passed index. initData copies the list and the index. initOther installs a
 * PagerAdapter that reuses PinchImageView instances from a queue, resolves each page's address,
 * passes it to the t call chain and reports the shown view to the pager. Tapping any image closes
 * the screen.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.d.a.t;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.view.PinchImageView;
import com.elvifen.qxjzfp.view.PinchImageViewPager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 描    述：显示大图界面
 */

public class PicPagerActivty extends BaseActivity {
    @Bind(R.id.image_big)
    PinchImageViewPager imageViewPager;

    /**
     * Filled from the "url" extra in initData; its size is the page count.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Page to show first, from the "p" extra, defaulting to 0.
     */
    private int initialPosition;

    /**
     * Queue of views that destroyItem took off screen; instantiateItem takes from its head and
     * resets the view before reuse, so paging back and forth keeps recycling the same few views.
     */
    private LinkedList<PinchImageView> recycledViews;

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_bigimage);

    }

    @Override
    public void initData() {
        recycledViews = new LinkedList<>();
        // The "url" extra must be present and hold strings, or the cast or the loop fails here.
        List<String> url = (ArrayList<String>) getIntent().getSerializableExtra("url");

        for (int i = 0; i < url.size(); i++) {
            imageUrls.add(url.get(i));

        }
        initialPosition = getIntent().getIntExtra("p", 0);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        new TitleBarWithUpdate(this)
                .setTitle("图片信息")
                .setBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });


    }

    @Override
    public void initOther() {
        imageViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PinchImageView currentImageView = null;
                if (recycledViews.size() > 0){
                    currentImageView = recycledViews.remove();
                    currentImageView.reset();
                }else {
                    currentImageView = new PinchImageView(PicPagerActivty.this);
                    currentImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }

                String imgUrl = imageUrls.get(position);
                String s;
                // relative paths are resolved against the file server, full URLs get a size limit
                if (!imgUrl.startsWith("http://") && !imgUrl.startsWith("https://")) {
                    s = "http://files.example/FileManager/" + imgUrl;
                } else {
                    s = imgUrl+"?imageView2/0/w/800/h/800";
                }

                // The resolved address, the launcher icon resource and the page view go to the t
                // call chain; the view is added below without waiting for it.
                t.aF(PicPagerActivty.this)
                        .bN( s)
                        .jc(R.mipmap.ic_launcher)
                        .c(currentImageView);
                currentImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The same object is added to the container and returned as the page key, because
                // isViewFromObject compares the two by identity.
                container.addView(currentImageView);
                return currentImageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                PinchImageView imageView = (PinchImageView) object;
                container.removeView(imageView);
                // The view is queued instead of discarded; the next instantiateItem call takes it
                // back.
                recycledViews.add(imageView);
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {

                // Called with the page currently shown, so the pager always holds that page's
                // PinchImageView as its main one.
                imageViewPager.setMainPinchImageView((PinchImageView) object);
            }
        });
        // Called after the adapter is set so the pages exist; ViewPager clamps an index beyond the
        // last page to the last page.
        imageViewPager.setCurrentItem(initialPosition);

    }

    @Override
    public void onMyClick(View v) {

    }
}
