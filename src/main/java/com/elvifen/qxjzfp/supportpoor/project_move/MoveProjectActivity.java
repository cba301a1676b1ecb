/*
 * A menu screen of four cards, each of which opens another screen. onCreate binds the card fields
 * after super.onCreate, and initData makes this activity the click listener for all four.
 * onMyClick then picks the target screen by the clicked view's id. Two of the cards pass a "name"
 * and a "title" extra to their screen, and the other two start their screen with no extras. The
 * title bar's back button finishes the activity.
 */
package com.elvifen.qxjzfp.supportpoor.project_move;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.supportpoor.project_table.jizhong.JizhongActivity;
import com.elvifen.qxjzfp.supportpoor.project_table.townmove.TownmoveActivity;

public class MoveProjectActivity extends BaseActivity {
    @Bind(R.id.to_imganzhi)
    CardView mToImganzhi;
    @Bind(R.id.to_anzhidian)
    CardView mToAnzhidian;
    @Bind(R.id.to_town)
    CardView mToTown;
    @Bind(R.id.to_house)
    CardView mToHouse;

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_move_project);
    }

    @Override
    public void initData() {
        // These calls use the bound cards, so they depend on ButterKnife.bind having filled the
        // fields first.
        mToAnzhidian.setOnClickListener(this);
        mToImganzhi.setOnClickListener(this);
        mToTown.setOnClickListener(this);
        mToHouse.setOnClickListener(this);

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        new TitleBarWithUpdate(this).setTitle("易地扶贫搬迁").setBackClickListener(new View.OnClickListener() {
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
        // Only the four card ids have a case. A click from any other view falls through the switch
        // and does nothing.
        switch (v.getId()) {
            case R.id.to_imganzhi:
                startActivity(new Intent(this, MoveImgActivity.class));
                break;
            case R.id.to_anzhidian:
                // The centralized placement screen gets its data key and its title through the
                // "name" and "title" extras.
                Intent intent_jizhong = new Intent(this, JizhongActivity.class);
                intent_jizhong.putExtra("name", "fupin_banqian_village");
                intent_jizhong.putExtra("title", "集中安置点");
                startActivity(intent_jizhong);
                break;
            case R.id.to_town:
                // This uses the same extra keys as the centralized case but a different screen
                // class and values.
                Intent intent_town = new Intent(this, TownmoveActivity.class);
                intent_town.putExtra("name", "fupin_banqian_town");
                intent_town.putExtra("title", "乡(镇)");
                startActivity(intent_town);
                break;
            case R.id.to_house:
                 startActivity(new Intent(this, PoorMoveProjectActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding searches the activity's current content views, so it must run after the
        // layout has been set.
        ButterKnife.bind(this);
    }
}
