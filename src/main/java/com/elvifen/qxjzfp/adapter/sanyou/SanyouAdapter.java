/*
 * Binds each township's summary row: four household and person counts with fixed labels, then
 * three status images. Each status string is matched against the yellow, red and green wording, in
 * both the card (牌) and flag (旗) forms. Yellow maps to the orange flag icon, red to red and green
 * to green. A value matching none of the six strings leaves the image as it was, which on a
 * recycled row is the previous row's icon.
 */
package com.elvifen.qxjzfp.adapter.sanyou;

import android.content.Context;
import android.widget.ImageView;

import com.elvifen.qxjzfp.javabean.SanyouEntity;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SanyouAdapter extends CommonAdapter<SanyouEntity.DataBean.ListBean> {

    public SanyouAdapter(Context context, int layoutId, List<SanyouEntity.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, SanyouEntity.DataBean.ListBean t, int position) {
        holder.setText(R.id.tv_sanyou_town, t.getTown_name());
        // The labels read, in order, planned households leaving poverty, planned persons,
        // remaining poor households and remaining poor persons. Values are appended as returned,
        // so a null field shows as "null".
        holder.setText(R.id.tv_sanyou_plannum, "计划脱贫户数:" + t.getJhtp_hu_num_2018());
        holder.setText(R.id.tv_sanyou_planhousenum, "计划脱贫人数:" + t.getJhtp_person_num_2018());
        holder.setText(R.id.tv_sanyou_hasnum, "剩余贫困户数:" + t.getSypkrk_hu_num_2018());
        holder.setText(R.id.tv_sanyou_hashousenum, "剩余贫困人数:" + t.getSypkrk_person_num_2018());

        ImageView img_yiyuan = holder.getView(R.id.img_sanyou_yiyuuan);
        ImageView img_school = holder.getView(R.id.img_sanyou_school);
        ImageView img_fuwu = holder.getView(R.id.img_sanyou_fuwu);
        // These three getters feed the three images in order: yiyuan, school, fuwu.
        String yiyuan_flag = t.getWsy_person_num_2018();
        String school_flag = t.getZxx_person_num_2018();
        String fuwu_flag = t.getBmfwzx_person_num_2018();
        // equals is called on the literal, so a null flag matches nothing instead of throwing.
        if("黄牌".equals(yiyuan_flag) || "黄旗".equals(yiyuan_flag)){
            img_yiyuan.setImageResource(R.mipmap.ic_orangeflag);
        }else if("红旗".equals(yiyuan_flag)||"红牌".equals(yiyuan_flag)){
            img_yiyuan.setImageResource(R.mipmap.ic_redflag);
        }else if("绿旗".equals(yiyuan_flag) || "绿牌".equals(yiyuan_flag)){
            img_yiyuan.setImageResource(R.mipmap.ic_greenflag);
        }
        if("黄牌".equals(school_flag) ||"黄旗".equals(school_flag)){
            img_school.setImageResource(R.mipmap.ic_orangeflag);
        }else if("红旗".equals(school_flag)|| "红牌".equals(school_flag)){
            img_school.setImageResource(R.mipmap.ic_redflag);
        }else if("绿旗".equals(school_flag)|| "绿牌".equals(school_flag)){
            img_school.setImageResource(R.mipmap.ic_greenflag);
        }
        if("黄牌".equals(fuwu_flag)|| "黄旗".equals(fuwu_flag)){
            img_fuwu.setImageResource(R.mipmap.ic_orangeflag);
        }else if("红旗".equals(fuwu_flag) || "红牌".equals(fuwu_flag)){
            img_fuwu.setImageResource(R.mipmap.ic_redflag);
        }else if("绿旗".equals(fuwu_flag) || "绿牌".equals(fuwu_flag)){
            img_fuwu.setImageResource(R.mipmap.ic_greenflag);
        }
    }
}
