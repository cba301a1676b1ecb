/*
 * Shows one activity record that arrives through the "data" intent extra. The screen shows its
 * title, its rich-text description and its creation time, plus either an image grid or a video
 * player, chosen by the record's file type. setupWindow sets the layout, and initData then fills
 * the bound views from the record, so the layout and the binding must be in place before initData
 * runs. initListener adds a title bar whose back button finishes the activity.
 */
package com.elvifen.qxjzfp.supportpoor.project_active;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvifen.qxjzfp.adapter2.ImageGridAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.javabean.poormanage.BasicBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.view.CustomGridView;
import com.zzhoujay.richtext.RichText;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ActiveDetailsActivity extends BaseActivity {
    @Bind(R.id.gridview_imgs)
    CustomGridView mGridviewImgs;
    @Bind(R.id.player)
    JCVideoPlayerStandard mPlayer;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_project_describe)
    TextView mTvProjectDescribe;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    /**
     * Starts as null and is assigned only in initData, from the intent extra.
     */
    private BasicBean.DataBean.DetailBean detail=null;
    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_active_details);

    }

    @Override
    public void initData() {
        // The extra must be present and must be this bean type. If it is missing, detail stays
        // null and the next line fails when it reads the title.
        detail = (BasicBean.DataBean.DetailBean) getIntent().getSerializableExtra("data");
       mTvTitle.setText(detail.getTitle());
        RichText.from(detail.getDescribe()).into(mTvProjectDescribe);
        // The created time is treated as seconds. Appending "000" to its string form turns it into
        // milliseconds before parsing, so "1500000000" becomes 1500000000000L. A non-numeric value
        // makes Long.parseLong throw. The result is formatted in the device's default time zone.
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(detail.getCreated_time() + "000")));
        mTvTime.setText(format);
        // File type "1" fills the image grid and file type "2" sets up the video player. For any
        // other value, neither branch runs, and the grid and player keep their layout visibility.
        if ("1".equals(detail.getFile_type())) {
            if (detail.getFile().size()>0) {
                ImageGridAdapter imageAdapter = new ImageGridAdapter(ActiveDetailsActivity.this,
                        R.layout.imgs_item, detail.getFile());
                mGridviewImgs.setAdapter(imageAdapter);
                mGridviewImgs.setVisibility(View.VISIBLE);
            }else{
                mGridviewImgs.setVisibility(View.GONE);
            }
        } else if ("2".equals(detail.getFile_type())) {
            if (detail.getFile().size()>0) {
                mPlayer.setVisibility(View.VISIBLE);
                // Only the first entry of the file list is used for playback. Any further entries
                // are ignored.
                String url = detail.getFile().get(0).getUrl();
                String first = "";
                // relative file names are served from the file manager
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    String url1 = "http://media-server.example/FileManager/" + url;
                    mPlayer.setUp(url1, 0, "");
                    first = "http://media-server.example/FileManager/" + url + ".jpg";
                } else {
                    mPlayer.setUp(url, 0, "");
                    first = url + "?vframe/jpg/offset/0/w/400/h/400";
                }
                // The thumbnail goes into the player's own thumbnail view. It is cached on disk
                // under DiskCacheStrategy.ALL and center-cropped to fill that view.
                Glide.with(this).load(first).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(mPlayer.thumbImageView);
            }else{
                mPlayer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
       new TitleBarWithUpdate(this).
               setTitle("详情信息").
               setBackClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       finish();
                   }
               });
    }

    @Override
    public void initOther() {

    }

    @Override
    public void onMyClick(View v) {

    }
}
