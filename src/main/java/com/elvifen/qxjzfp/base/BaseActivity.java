/*
 * Base for swipe-back screens that runs a fixed startup order, forwards clicks and hides the soft
 * keyboard when a touch lands outside the focused text field. onCreate calls setupWindow, sets up
 * analytics and push, binds views with ButterKnife, then calls initData, initView, initListener
 * and initOther in that order. One static Toast is shared by every instance through showToast.
 * onResume and onPause report each visit to the analytics agent.
 */
package com.elvifen.qxjzfp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import me.majiajie.swipeback.SwipeBackActivity;

public abstract class BaseActivity extends SwipeBackActivity implements View.OnClickListener {

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind further down looks views up in the content already set, so subclasses
        // must set their layout in setupWindow.
        setupWindow();
        mContext = this;
        MobclickAgent.setScenarioType(mContext, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setCatchUncaughtExceptions(true);
        PushAgent.getInstance(mContext).onAppStart();
        MobclickAgent.setDebugMode(true);
        ButterKnife.bind(this);
        initData();
        initView();
        initListener();
        initOther();

    }

    public abstract void setupWindow();

    public abstract void initData();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initOther();

    public void showToast(String text) {
        // The toast is built once with the application context, so it does not hold an activity;
        // later calls only swap its text, so quick repeated calls replace the message instead of
        // queueing new toasts.
        if (toast == null) {
            toast = Toast.makeText(mContext.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    public void jumpTo(Class activity) {
        Intent i = new Intent(this,activity);
        startActivity(i);
    }

    /**
     * Static, so the one toast is shared across all activities of this base type.
     */
    private static Toast toast = null;

    @Override
    public void onClick(View v) {
        // Subclasses register this activity as the listener and handle clicks in onMyClick.
        onMyClick(v);
    }

    public abstract void onMyClick(View v);

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only the first event of a gesture is checked, so moves and ups never trigger the
        // keyboard logic.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                // v is non-null here because isTouchOutsideEditText returns false for null.
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if ((v != null) && (v instanceof EditText)) {

            // Example: an EditText at window position (100, 200) sized 300x50 spans x 100..400 and
            // y 200..250; a touch at (50, 220) fails the width test, so this returns true and the
            // keyboard is hidden.
            int[] l = {0, 0};

            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge, such as x equal to 100,
            // counts as outside.
            boolean isInnerWidth = ev.getX() > left && ev.getX() < right;
            boolean isInnerHeight = ev.getY() > top && ev.getY() < bottom;

            if (isInnerWidth && isInnerHeight)
                return false;

            return true;
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A view that is no longer attached has no token, so nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); //统计时长
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the onResume call so the measured session ends when the screen leaves the
        // foreground.
        MobclickAgent.onPause(this);
    }

}
