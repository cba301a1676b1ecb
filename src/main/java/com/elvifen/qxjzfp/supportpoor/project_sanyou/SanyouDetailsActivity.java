/*
 * Shows one record passed in through the launching intent on a read-only screen. setupWindow
 * inflates the layout, onCreate binds the view fields, and initData reads the record from the
 * intent extra. initView copies the record's values into the text views and picks a flag icon for
 * each of three image views. initView reads listItem, so it depends on initData having stored it
 * first; the back arrow in the title bar closes the screen.
 */
package com.elvifen.qxjzfp.supportpoor.project_sanyou;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.javabean.SanyouEntity;
import com.elvifen.qxjzfp.supportpoor.R;

/**
 * 乡三有详情
 */
public class SanyouDetailsActivity extends BaseActivity {

    /**
     * Set only by initData from the intent's "sanyou" extra; every value on the screen comes from
     * it.
     */
    private SanyouEntity.DataBean.ListBean listItem;
    @Bind(R.id.tv_sanyou_town)
    TextView mTvSanyouTown;
    @Bind(R.id.tv_sanyou_nongye)
    TextView mTvSanyouNongye;
    @Bind(R.id.tv_sanyou_jiankahu)
    TextView mTvSanyouJiankahu;
    @Bind(R.id.tv_sanyou_jiankanum)
    TextView mTvSanyouJiankanum;
    @Bind(R.id.tv_sanyou_tuopinghu)
    TextView mTvSanyouTuopinghu;
    @Bind(R.id.tv_sanyou_tuopingnum)
    TextView mTvSanyouTuopingnum;
    @Bind(R.id.tv_sanyou_hashouse)
    TextView mTvSanyouHashouse;
    @Bind(R.id.tv_sanyou_hasnum)
    TextView mTvSanyouHasnum;
    @Bind(R.id.tv_sanyou_planhouse)
    TextView mTvSanyouPlanhouse;
    @Bind(R.id.tv_sanyou_plannum)
    TextView mTvSanyouPlannum;
    @Bind(R.id.tv_sanyou_hashouse2018)
    TextView mTvSanyouHashouse2018;
    @Bind(R.id.tv_sanyou_hasnum2018)
    TextView mTvSanyouHasnum2018;
    @Bind(R.id.img_sanyou_yiyuuan)
    ImageView mImgSanyouYiyuuan;
    @Bind(R.id.img_sanyou_school)
    ImageView mImgSanyouSchool;
    @Bind(R.id.img_sanyou_fuwu)
    ImageView mImgSanyouFuwu;

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_sanyou_details);
    }

    @Override
    public void initData() {
        // getSerializableExtra returns null when the key is missing; the cast expects the extra to
        // have been written as a ListBean.
        listItem = (SanyouEntity.DataBean.ListBean) getIntent().getSerializableExtra("sanyou");
    }

    @Override
    public void initView() {
        // These four values are shown without a label, while the ones below carry their label text
        // inside the string itself.
        mTvSanyouTown.setText(listItem.getTown_name());
        mTvSanyouNongye.setText(listItem.getNyrk_num_2014());
        mTvSanyouJiankahu.setText(listItem.getJdlk_hu_num_2014());
        mTvSanyouJiankanum.setText(listItem.getJdlk_person_num_2014());

        mTvSanyouTuopinghu.setText("已脱贫户数:"+listItem.getYtp_hu_num_1417());
        mTvSanyouTuopingnum.setText("已脱贫人数:"+listItem.getYtp_person_num_1417());
        mTvSanyouHasnum.setText("剩余贫困人口人数:"+listItem.getSypkrk_person_num_1417());
        mTvSanyouHashouse.setText("剩余贫困人口户数:"+listItem.getSypkrk_hu_num_1417());

        // The second group uses the 2018 fields, laid out like the group above and with the same
        // label wording for the remaining counts.
        mTvSanyouPlanhouse.setText("计划脱贫户数:"+listItem.getJhtp_hu_num_2018());
        mTvSanyouPlannum.setText("计划脱贫人数:"+listItem.getJhtp_person_num_2018());
        mTvSanyouHasnum2018.setText("剩余贫困人口人数:"+listItem.getSypkrk_person_num_2018());
        mTvSanyouHashouse2018.setText("剩余贫困人口户数:"+listItem.getSypkrk_hu_num_2018());

        // Despite its name, this field is compared with flag words. Each of three literals picks a
        // matching icon, and any other value, null included, leaves the image as the layout set
        // it. Calling equals on the literal keeps a null value from throwing.
        String wsy_person_num_2018 = listItem.getWsy_person_num_2018();
        if ("黄牌".equals(wsy_person_num_2018)){
            mImgSanyouYiyuuan.setImageResource(R.mipmap.ic_orangeflag);
        }else if ("红旗".equals(wsy_person_num_2018)){
            mImgSanyouYiyuuan.setImageResource(R.mipmap.ic_redflag);
        }else if ("绿旗".equals(wsy_person_num_2018)){
            mImgSanyouYiyuuan.setImageResource(R.mipmap.ic_greenflag);
        }

        // Same three-way choice as above, for the school image.
        String zxx_person_num_2018 = listItem.getZxx_person_num_2018();
        if ("黄牌".equals(zxx_person_num_2018)){
            mImgSanyouSchool.setImageResource(R.mipmap.ic_orangeflag);
        }else if ("红旗".equals(zxx_person_num_2018)){
            mImgSanyouSchool.setImageResource(R.mipmap.ic_redflag);
        }else if ("绿旗".equals(zxx_person_num_2018)){
            mImgSanyouSchool.setImageResource(R.mipmap.ic_greenflag);
        }

        // Same three-way choice again, applied to the third image.
        String zxx_person_num_fuwu = listItem.getBmfwzx_person_num_2018();
        if ("黄牌".equals(zxx_person_num_fuwu)){
            mImgSanyouFuwu.setImageResource(R.mipmap.ic_orangeflag);
        }else if ("红旗".equals(zxx_person_num_fuwu)){
            mImgSanyouFuwu.setImageResource(R.mipmap.ic_redflag);
        }else if ("绿旗".equals(zxx_person_num_fuwu)){
            mImgSanyouFuwu.setImageResource(R.mipmap.ic_greenflag);
        }
    }

    @Override
    public void initListener() {
        // The title is fixed text, and the back arrow only finishes this activity.
        new TitleBarWithUpdate(this)
                .setTitle("乡三有详情")
                .setBackClickListener(new View.OnClickListener() {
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

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binding looks up views in the content view, so it must come after setContentView has
        // inflated the layout.
        ButterKnife.bind(this);
    }
}
