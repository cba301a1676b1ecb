/*
 * Binds each village's row to its name, its planned 2018 count of people leaving poverty, and six
 * status images. Each of the six status strings is compared with the yellow, red and green
 * wording, in both the card (牌) and flag (旗) forms, and mapped to the orange, red or green flag
 * icon. The six checks are independent and take the same form. A string matching none of them
 * leaves that image unchanged, so a recycled row keeps its earlier icon.
 */
package com.elvifen.qxjzfp.adapter.villagewuyou;

import android.content.Context;
import android.widget.ImageView;

import com.elvifen.qxjzfp.javabean.VillageWuyouEntity;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class VillageWuyouAdapter extends CommonAdapter<VillageWuyouEntity.DataBean.ListBean> {

    public VillageWuyouAdapter(Context context, int layoutId, List<VillageWuyouEntity.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, VillageWuyouEntity.DataBean.ListBean t, int position) {
        holder.setText(R.id.tv_wuyou_town, t.getVillage_name());
        // The label text is fixed for 2018, and the count is appended as returned, so a null field
        // shows as "null".
        holder.setText(R.id.tv_wuyou_plannum, "2018年计划脱贫(人):" + t.getJhtp_person_num_2018());
        // Views and getters pair up by order below: jingji with getJtjy, wangluo with getTxwl,
        // weisheng with getWss, wenhua with getWhs, yidi with getYidipkfsl, and yinhua (view
        // img_wuyou_yinghua) with getYhl.
        ImageView jingji_img = holder.getView(R.id.img_wuyou_jingji);
        ImageView wangluo_img = holder.getView(R.id.img_wuyou_wangluo);
        ImageView weisheng_img = holder.getView(R.id.img_wuyou_weisheng);
        ImageView wenhua_img = holder.getView(R.id.img_wuyou_wenhua);
        ImageView yidi_img = holder.getView(R.id.img_wuyou_yidi);
        ImageView yinhua_img = holder.getView(R.id.img_wuyou_yinghua);
        String jingji_flag = t.getJtjy();
        String wangluo_flag = t.getTxwl();
        String weisheng_flag = t.getWss();
        String wenhua_flag = t.getWhs();
        String yidi_flag = t.getYidipkfsl();
        String yinghua_flag = t.getYhl();
        // The card and flag wording of one color count as the same status. Calling equals on the
        // literal means a null flag matches nothing rather than throwing.
        if ("黄牌".equals(jingji_flag) || "黄旗".equals(jingji_flag)) {
            jingji_img.setImageResource(R.mipmap.ic_orangeflag);
        } else if ("红旗".equals(jingji_flag) || "红牌".equals(jingji_flag)) {
            jingji_img.setImageResource(R.mipmap.ic_redflag);
        } else if ("绿旗".equals(jingji_flag) || "绿牌".equals(jingji_flag)) {
            jingji_img.setImageResource(R.mipmap.ic_greenflag);
        }
        if ("黄牌".equals(wangluo_flag) || "黄旗".equals(wangluo_flag)) {
            wangluo_img.setImageResource(R.mipmap.ic_orangeflag);
        } else if ("红旗".equals(wangluo_flag) || "红牌".equals(wangluo_flag)) {
            wangluo_img.setImageResource(R.mipmap.ic_redflag);
        } else if ("绿旗".equals(wangluo_flag) || "绿牌".equals(wangluo_flag)) {
            wangluo_img.setImageResource(R.mipmap.ic_greenflag);
        }
        if ("黄牌".equals(weisheng_flag) || "黄旗".equals(weisheng_flag)) {
            weisheng_img.setImageResource(R.mipmap.ic_orangeflag);
        } else if ("红旗".equals(weisheng_flag) || "红牌".equals(weisheng_flag)) {
            weisheng_img.setImageResource(R.mipmap.ic_redflag);
        } else if ("绿旗".equals(weisheng_flag) || "绿牌".equals(weisheng_flag)) {
            weisheng_img.setImageResource(R.mipmap.ic_greenflag);
        }
        if ("黄牌".equals(wenhua_flag) || "黄旗".equals(wenhua_flag)) {
            wenhua_img.setImageResource(R.mipmap.ic_orangeflag);
        } else if ("红旗".equals(wenhua_flag) || "红牌".equals(wenhua_flag)) {
            wenhua_img.setImageResource(R.mipmap.ic_redflag);
        } else if ("绿旗".equals(wenhua_flag) || "绿牌".equals(wenhua_flag)) {
            wenhua_img.setImageResource(R.mipmap.ic_greenflag);
        }
        // The same three-way mapping applies here to yidi_flag. An unrecognised value leaves
        // yidi_img as it was.
        if ("黄牌".equals(yidi_flag) || "黄旗".equals(yidi_flag)) {
            yidi_img.setImageResource(R.mipmap.ic_orangeflag);
        } else if ("红旗".equals(yidi_flag) || "红牌".equals(yidi_flag)) {
            yidi_img.setImageResource(R.mipmap.ic_redflag);
        } else if ("绿旗".equals(yidi_flag) || "绿牌".equals(yidi_flag)) {
            yidi_img.setImageResource(R.mipmap.ic_greenflag);
        }
        // The flag variable is spelled yinghua_flag and the view variable yinhua_img; both belong
        // to the same row element.
        if ("黄牌".equals(yinghua_flag) || "黄旗".equals(yinghua_flag)) {
            yinhua_img.setImageResource(R.mipmap.ic_orangeflag);
        } else if ("红旗".equals(yinghua_flag) || "红牌".equals(yinghua_flag)) {
            yinhua_img.setImageResource(R.mipmap.ic_redflag);
        } else if ("绿旗".equals(yinghua_flag) || "绿牌".equals(yinghua_flag)) {
            yinhua_img.setImageResource(R.mipmap.ic_greenflag);
        }

    }
}
