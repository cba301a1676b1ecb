/*
 * Shows the About screen, with three rows bound by @Bind that each use this activity as their
 * click listener. onMyClick dispatches on the clicked view's id to a version check, a dialog with
 * a fixed version note, or a "not supported" toast. The title bar's back button finishes the
 * activity.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.blankj.utilcode.utils.ToastUtils;
import com.dou361.dialogui.DialogUIUtils;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.utils.VersionChecker;

public class AboutSoftActivity extends BaseActivity {
    /**
     * Bound fields stay package-visible because AboutSoftActivity$$ViewBinder assigns them
     * directly.
     */
    @Bind(R.id.aboutsoft_ll_update)
    LinearLayout mAboutsoftLlUpdate;
    @Bind(R.id.aboutsoft_ll_banbenMessage)
    LinearLayout mAboutsoftLlBanbenMessage;
    @Bind(R.id.aboutsoft_ll_adjust)
    LinearLayout mAboutsoftLlAdjust;

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_about_soft);
    }

    @Override
    public void initData() {
        // Listeners are attached in initData, after setupWindow has set the layout these views
        // come from.
        mAboutsoftLlUpdate.setOnClickListener(this);
        mAboutsoftLlBanbenMessage.setOnClickListener(this);
        mAboutsoftLlAdjust.setOnClickListener(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        new TitleBarWithUpdate(this)
                .setTitle("关于软件")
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
    public void onMyClick(View view) {
        switch (view.getId()) {
            case R.id.aboutsoft_ll_update:
                new VersionChecker(this).checkVersion();
                break;
            case R.id.aboutsoft_ll_banbenMessage:
                DialogUIUtils.showAlert(this, "版本2.8\n专项资金类型调整\n", true).show();

                break;
            case R.id.aboutsoft_ll_adjust:
                // The adjust row only reports that the feature is unavailable and has no other
                // action behind it.
                ToastUtils.showShortToast("暂时不支持");
                break;
        }
    }
}
