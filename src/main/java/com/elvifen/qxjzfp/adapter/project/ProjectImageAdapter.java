/*
 * Fills a grid with thumbnails of one plan entry's files and opens a full-screen pager when one is
 * tapped. The constructor copies each file's raw URL into imageUrls once. convert resolves each
 * file's URL for display and loads it with Glide. On click it sends the whole raw URL list and the
 * tapped position to PicPagerActivty.
 */
package com.elvifen.qxjzfp.adapter.project;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvifen.qxjzfp.javabean.Project_Supervision.ProjectBean_Plan;
import com.elvifen.qxjzfp.supportpoor.PicPagerActivty;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProjectImageAdapter extends CommonAdapter<ProjectBean_Plan.DataBean.DetailBean.FileBean> {
    private List<ProjectBean_Plan.DataBean.DetailBean.FileBean> files;
    private Context mContext;
    /**
     * Holds raw, unresolved URLs in data-list order, so a grid position also indexes the matching
     * entry here.
     */
    private List<String> imageUrls = new ArrayList<>();

    public ProjectImageAdapter(Context context, int layoutId, List<ProjectBean_Plan.DataBean.DetailBean.FileBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
        files = datas;
        for (int p = 0; p < files.size(); p++) {
            String file = files.get(p).getUrl();
            imageUrls.add(file);
        }
    }

    @Override
    protected void convert(ViewHolder holder, final ProjectBean_Plan.DataBean.DetailBean.FileBean fileBean, final int position) {
        String urlpath = fileBean.getUrl();
        String finalpath;
        // A relative path gets the media host prefix and no query. A full http or https URL gets
        // "?imageView2/0/w/800/h/800" appended. For example, "a.png" loads from the FileManager
        // path.
        if (!urlpath.substring(0, 7).equals("http://") && !urlpath.startsWith("https://")) {
            finalpath = "http://media.example/FileManager/" + urlpath;
        } else {
            finalpath = urlpath + "?imageView2/0/w/800/h/800";
        }
        ImageView image = holder.getView(R.id.iv_pic);
        // icondefault shows while the image loads and replaces it if the load fails.
        Glide.with(mContext)
                .load(finalpath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.mipmap.icondefault)
                .error(R.mipmap.icondefault)
                .into(image);
        //查看大图
        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PicPagerActivty.class);
                // The pager receives the raw URLs collected in the constructor, not the resolved
                // finalpath shown in the grid. "p" is the tapped index into that list.
                intent.putStringArrayListExtra("url", (ArrayList<String>) imageUrls);
                intent.putExtra("p", position);
                mContext.startActivity(intent);
            }
        });
    }
}
