/*
 * Shows one village's record on a details screen; the record arrives as a serializable intent
 * extra under the key "wuyou". initData puts five counts straight into text views, turns six flag
 * strings into coloured flag icons, and writes three labelled lines. It reads views that
 * ButterKnife.bind(this) in onCreate sets, so it must run after that binding. The title bar's back
 * button finishes the screen.
 */
package com.elvifen.qxjzfp.supportpoor.project_cunwuyou;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.javabean.VillageWuyouEntity;
import com.elvifen.qxjzfp.supportpoor.R;

public class VillageDetailsActivity extends BaseActivity {
@Bind(R.id.tv_wuyou_village)
    TextView mTvWuyouVillage;
    @Bind(R.id.tv_wuyou_nongye)
    TextView mTvWuyouNongye;
    @Bind(R.id.tv_wuyou_poornum)
    TextView mTvWuyouPoornum;
    @Bind(R.id.tv_wuyou_hasnum)
    TextView mTvWuyouHasnum;
    @Bind(R.id.tv_wuyou_plannum)
    TextView mTvWuyouPlannum;
    @Bind(R.id.img_wuyou_jingji)
    ImageView mImgWuyouJingji;
    @Bind(R.id.img_wuyou_yinghua)
    ImageView mImgWuyouYinghua;
    @Bind(R.id.img_wuyou_wenhua)
    ImageView mImgWuyouWenhua;
    @Bind(R.id.img_wuyou_weisheng)
    ImageView mImgWuyouWeisheng;
    @Bind(R.id.img_wuyou_wangluo)
    ImageView mImgWuyouWangluo;
    @Bind(R.id.img_wuyou_yidi)
    ImageView mImgWuyouYidi;
    @Bind(R.id.tv_wuyou_planyear)
    TextView mTvWuyouPlanyear;
    @Bind(R.id.tv_wuyou_hasout)
    TextView mTvWuyouHasout;
    @Bind(R.id.tv_wuyou_who)
    TextView mTvWuyouWho;

    /**
     * The record on display; it is set once in initData and not reloaded afterwards.
     */
    private VillageWuyouEntity.DataBean.ListBean villageItem;

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_village_details);

    }

    @Override
    public void initData() {
        // The caller must put the extra under the same key, as VillageWuyouActivity does with a
        // tapped row. If the extra is missing, the value is null and the next line throws.
        villageItem= (VillageWuyouEntity.DataBean.ListBean) getIntent().getSerializableExtra("wuyou");
        mTvWuyouVillage.setText(villageItem.getVillage_name());
        mTvWuyouNongye.setText(villageItem.getNyrk_num());
        mTvWuyouPoornum.setText(villageItem.getPkrk_num());
        mTvWuyouHasnum.setText(villageItem.getYtp_person_num_1417());
        mTvWuyouPlannum.setText(villageItem.getJhtp_person_num_2018());
        String jtjy = villageItem.getJtjy();
        // All six flag blocks map a value the same way: the plate or flag form of yellow gives the
        // orange icon, red gives the red icon and green gives the green icon. Calling equals on
        // the literal keeps a null value from throwing, and any other value, null included, leaves
        // the image as the layout set it.
        if ("黄牌".equals(jtjy) || "黄旗".equals(jtjy)) {
            mImgWuyouJingji.setImageResource(R.mipmap.ic_orangeflag);
        } else if ("红旗".equals(jtjy) || "红牌".equals(jtjy)) {
            mImgWuyouJingji.setImageResource(R.mipmap.ic_redflag);

        } else if ("绿旗".equals(jtjy) || "绿牌".equals(jtjy)) {
            mImgWuyouJingji.setImageResource(R.mipmap.ic_greenflag);

        }

        // Same colour mapping as above, applied to the yhl value.
        String yhl = villageItem.getYhl();
        if ("黄牌".equals(yhl) || "黄旗".equals(yhl)) {
            mImgWuyouYinghua.setImageResource(R.mipmap.ic_orangeflag);
        } else if ("红旗".equals(yhl) || "红牌".equals(yhl)) {
            mImgWuyouYinghua.setImageResource(R.mipmap.ic_redflag);

        } else if ("绿旗".equals(yhl) || "绿牌".equals(yhl)) {
            mImgWuyouYinghua.setImageResource(R.mipmap.ic_greenflag);

        }


        String whs = villageItem.getWhs();
        if ("黄牌".equals(whs) || "黄旗".equals(whs)) {
            mImgWuyouWenhua.setImageResource(R.mipmap.ic_orangeflag);
        } else if ("红旗".equals(whs) || "红牌".equals(whs)) {
            mImgWuyouWenhua.setImageResource(R.mipmap.ic_redflag);

        } else if ("绿旗".equals(whs) || "绿牌".equals(whs)) {
            mImgWuyouWenhua.setImageResource(R.mipmap.ic_greenflag);

        }



        String wss = villageItem.getWss();
        if ("黄牌".equals(wss) || "黄旗".equals(wss)) {
            mImgWuyouWeisheng.setImageResource(R.mipmap.ic_orangeflag);
        } else if ("红旗".equals(wss) || "红牌".equals(wss)) {
            mImgWuyouWeisheng.setImageResource(R.mipmap.ic_redflag);

        } else if ("绿旗".equals(wss) || "绿牌".equals(wss)) {
            mImgWuyouWeisheng.setImageResource(R.mipmap.ic_greenflag);

        }


        String txwl = villageItem.getTxwl();
        if ("黄牌".equals(txwl) || "黄旗".equals(txwl)) {
            mImgWuyouWangluo.setImageResource(R.mipmap.ic_orangeflag);
        } else if ("红旗".equals(txwl) || "红牌".equals(txwl)) {
            mImgWuyouWangluo.setImageResource(R.mipmap.ic_redflag);

        } else if ("绿旗".equals(txwl) || "绿牌".equals(txwl)) {
            mImgWuyouWangluo.setImageResource(R.mipmap.ic_greenflag);

        }


        String yidipkfsl = villageItem.getYidipkfsl();
        if ("黄牌".equals(yidipkfsl) || "黄旗".equals(yidipkfsl)) {
            mImgWuyouYidi.setImageResource(R.mipmap.ic_orangeflag);
        } else if ("红旗".equals(yidipkfsl) || "红牌".equals(yidipkfsl)) {
            mImgWuyouYidi.setImageResource(R.mipmap.ic_redflag);

        } else if ("绿旗".equals(yidipkfsl) || "绿牌".equals(yidipkfsl)) {
            mImgWuyouYidi.setImageResource(R.mipmap.ic_greenflag);

        }



        // String concatenation turns a null getter result into the text "null" after the label
        // instead of throwing.
        mTvWuyouPlanyear.setText("计划退出年度:"+villageItem.getJhtcnd());
        mTvWuyouHasout.setText("是否退出:"+villageItem.getSftc());
        mTvWuyouWho.setText("脱领办联络人:"+villageItem.getTpbllr());

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        TitleBarWithUpdate titleBarWithUpdate = new TitleBarWithUpdate(this);
        // setTitle returns the title bar, so the back listener chains onto it; pressing back
        // closes this screen.
        titleBarWithUpdate.setTitle("村五有详情").setBackClickListener(new View.OnClickListener() {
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

    /**
     * super.onCreate runs first, then ButterKnife.bind fills the annotated fields through the
     * generated view binder.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
