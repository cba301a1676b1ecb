/*
 * Shows a grid of file images for one detail entry. The constructor copies each file's raw URL
 * into urls once. Tapping a cell opens PicPagerActivty with that full list and the tapped index.
 */
package com.elvifen.qxjzfp.adapter2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.d.a.t;
import com.elvifen.qxjzfp.javabean.poormanage.BasicBean;
import com.elvifen.qxjzfp.supportpoor.PicPagerActivty;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends CommonAdapter<BasicBean.DataBean.DetailBean.FileBean> {
    private Context mContext;
    private List<BasicBean.DataBean.DetailBean.FileBean> files;
    /**
     * Filled once in the constructor from the raw URLs, in data order. The click sends these raw
     * values, not the suffixed or prefixed URLs built in convert.
     */
    private ArrayList<String> urls=new ArrayList<>();
    public ImageGridAdapter(Context context, int layoutId, List<BasicBean.DataBean.DetailBean.FileBean> datas) {
        super(context, layoutId, datas);
        this.mContext=context;
        this.files=datas;
        for (int i = 0; i < datas.size(); i++) {
            urls.add(datas.get(i).getUrl());
        }
    }

    @Override
    protected void convert(ViewHolder holder, BasicBean.DataBean.DetailBean.FileBean item, final int position) {
        String url = item.getUrl();
        if (url.startsWith("http://") || url.startsWith("https://")){
            url = url + "?imageView2/0/w/800/h/800";
        }else {
            url = "http://app-server.example/FileManager/"+url;
        }

        // The built URL, the icondefault resource and the iv_pic ImageView are passed through the
        // t call chain.
        t.aF(mContext).bN(url)
                .jc(R.mipmap.icondefault)
                .c((ImageView) holder.getView(R.id.iv_pic));


        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PicPagerActivty.class);
                Bundle bundle=new Bundle();
                intent.putStringArrayListExtra("url",urls);
                // position indexes this grid's data list, which was copied into urls in the same
                // order, so it points at the tapped image's entry.
                intent.putExtra("p",position);
                mContext.startActivity(intent);


            }
        });

    }
}
