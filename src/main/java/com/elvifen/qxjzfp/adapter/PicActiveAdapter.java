/*
 * Renders image-type activity entries as one item type of a multi-type RecyclerView adapter.
 * isForViewType claims entries whose file_type is "1", and convert shows the first file's picture,
 * a rich-text caption and the creation time. The Object overrides cast to DetailBean, so every
 * item handed to the host adapter must be of that type. codeType picks the caption source: the
 * describe text for "11" and "13", and the title otherwise.
 */
package com.elvifen.qxjzfp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.d.a.t;
import com.elvifen.qxjzfp.javabean.poormanage.BasicBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.zzhoujay.richtext.RichText;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PicActiveAdapter implements ItemViewDelegate {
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

    public PicActiveAdapter(Context mContext, String tag, boolean enabled,String codeType) {
        this.mContext = mContext;
        this.tag = tag;
        this.enabled = enabled;
        this.codeType=codeType;


    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_picactive;
    }

    public boolean isForType(BasicBean.DataBean.DetailBean item, int position) {
        // file_type must be non-null. Entries of type "2" are claimed by VideoActiveAdapter
        // instead.
        return item.getFile_type().equals("1");
    }


    public void convert(ViewHolder holder, BasicBean.DataBean.DetailBean detailBean, int position) {

        // url stays null when the entry has no files, so the placeholder shows.
        String url = null;
        if (detailBean.getFile().size() > 0) {
            // Only the first file is used. Absolute URLs get a fixed query string appended, and
            // relative paths get a fixed file-server base prefixed instead.
            if (detailBean.getFile().get(0).getUrl().startsWith("http://") || detailBean.getFile().get(0).getUrl().startsWith("https://")) {
                url =  detailBean.getFile().get(0).getUrl()+"?imageView2/0/w/800/h/800";
            } else {
                url =  "http://files.example/FileManager/" + detailBean.getFile().get(0).getUrl();
            }
        }
        TextView textView = holder.getView(R.id.tv_title);
        ImageView imageView = holder.getView(R.id.img_show);
        t.aF(mContext)
                .bN(url ).jd(R.mipmap.ic_activeback).jc(R.mipmap.ic_activeback).c(imageView);
        // codeType must be non-null, since equals is called on it.
        if (codeType.equals("11")||codeType.equals("13")){
            RichText.from(detailBean.getDescribe())
                    .into(textView);

        }else {
            RichText.from(detailBean.getTitle())
                    .into(textView);
        }
        // created_time holds seconds, and appending "000" turns it into milliseconds, so
        // "1500000000" becomes 1500000000000. A non-numeric value makes parseLong throw
        // NumberFormatException.
        holder.setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(detailBean.getCreated_time()+"000"))));


    }


}
