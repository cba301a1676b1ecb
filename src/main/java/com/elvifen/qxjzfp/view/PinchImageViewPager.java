/*
 * Lets a ViewPager of zoomable images hand multi-finger gestures to the current PinchImageView
 * instead of turning the page.
 */
package com.elvifen.qxjzfp.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 大图浏览的 ViewPager：双指操作交给当前显示的 PinchImageView，不翻页
 */
public class PinchImageViewPager extends ViewPager {
    /**
     * Only whether this is set matters here. While it is null, multi-touch is intercepted as
     * usual.
     */
    private PinchImageView mainPinchImageView;

    public PinchImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The caller sets this for the page being shown. Passing null restores normal interception of
     * multi-touch.
     */
    public void setMainPinchImageView(PinchImageView pinchImageView) {
        this.mainPinchImageView = pinchImageView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ACTION_POINTER_UP still goes to ViewPager so that it keeps track of the remaining finger
        if (mainPinchImageView != null && ev.getPointerCount() > 1
                && ev.getActionMasked() != MotionEvent.ACTION_POINTER_UP) {
            // Returning false leaves the multi-finger gesture to the child view, so a pinch never
            // starts a page drag.
            return false;
        }
        // Single-finger events fall through to normal paging. PinchImageView's
        // canScrollHorizontally still stops paging while zoomed content can move.
        return super.onInterceptTouchEvent(ev);
    }
}
