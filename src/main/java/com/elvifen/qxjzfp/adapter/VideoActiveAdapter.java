/*
 * Renders video-type activity entries as one item type of a multi-type RecyclerView adapter,
 * claiming entries whose file_type is "2". Each row shows a rich-text caption chosen by codeType,
 * the creation time, and a video player set up with the first file's URL, with a cover image
 * loaded by Glide. The player is hidden for entries with no file. As with the image delegate,
 * every item must be a DetailBean for the casts in the Object overrides to hold.
 */
package com.elvifen.qxjzfp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvifen.qxjzfp.javabean.poormanage.BasicBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.zzhoujay.richtext.RichText;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoActiveAdapter implements ItemViewDelegate {
    private Context mContext;
    private String tag;
    private boolean enabled;
    private String codeType;

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        convert(holder, (BasicBean.DataBean.DetailBean) item, position);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return isForType((BasicBean.DataBean.DetailBean) item, position);
    }

    public VideoActiveAdapter(Context mContext, String tag, boolean enabled,String codeType) {
        this.mContext = mContext;
        this.tag = tag;
        this.enabled = enabled;
        this.codeType=codeType;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_vedioactive;
    }

    public boolean isForType(BasicBean.DataBean.DetailBean item, int position) {
        // file_type must be non-null. Entries of type "1" are claimed by PicActiveAdapter instead.
        return item.getFile_type().equals("2");
    }


    public void convert(ViewHolder holder, BasicBean.DataBean.DetailBean detailBean, int position) {
        TextView textView = holder.getView(R.id.tv_title);
        // Shows the describe text for codeType "11" or "13" and the title for any other code.
        // codeType must be non-null.
        if (codeType.equals("11")||codeType.equals("13")){
            RichText.from(detailBean.getDescribe())
                    .into(textView);

        }else {
            RichText.from(detailBean.getTitle())
                    .into(textView);
        }
        // Seconds become milliseconds by appending "000", so "1500000000" parses to 1500000000000.
        // A non-numeric value makes parseLong throw NumberFormatException.
        holder.setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(detailBean.getCreated_time()+"000"))));
        JCVideoPlayerStandard jcVideoPlayerStandard=holder.getView(R.id.bacic_JCVideo);
        // Visibility is set on both branches because rows are recycled. Without the GONE branch, a
        // row with no file could keep showing a player left from an earlier row.
        if (detailBean.getFile().size()>0){
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            String url = detailBean.getFile().get(0).getUrl();
            String coverurl = "";
            // A relative path gets the file-server base prefixed, and its cover is that full URL
            // plus ".jpg". An absolute URL stays as it is, and its cover adds a fixed query string
            // instead.
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://files.example/FileManager/" + url;
                coverurl = url +".jpg";
            } else {
                coverurl = url + "?vframe/jpg/offset/0/w/400/h/400";
            }
            // The player gets the final URL, after any prefixing above.
            jcVideoPlayerStandard.setUp(url,0,"");
            //显示图片

            Glide.with(mContext)
                    .load(coverurl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(jcVideoPlayerStandard.thumbImageView);

        }else {
            jcVideoPlayerStandard.setVisibility(View.GONE);
        }

    }
}
