/*
 * Adds zooming and panning on top of whatever the ScaleType already displays. The extra transform
 * lives in outerMatrix, is changed by a pinch detector and a gesture detector, and is applied to
 * the canvas in onDraw. After each change, fixTranslate shifts the matrix so the zoomed picture
 * still covers the whole view. canScrollHorizontally reports whether the zoomed content extends
 * past an edge, so a parent ViewPager can leave the drag to this view. The scale is held between 1
 * and MAX_SCALE.
 */
package com.elvifen.qxjzfp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放、双击放大/还原、放大后拖动的 ImageView；缩放叠加在 ScaleType 的显示之上
 */
public class PinchImageView extends ImageView {
    /**
     * This is the upper limit of the extra zoom, relative to the ScaleType's fitted display rather
     * than the image's real size.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * This is the only zoom and pan state. The identity matrix means the plain ScaleType display.
     */
    private final Matrix outerMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // The pinch factor is clamped so the result stays between 1 and MAX_SCALE. For
                // example, at scale 3 with a factor of 1.5, the upper bound is 4/3 ≈ 1.33, giving
                // scale 4. At scale 1 with a factor of 0.8, the lower bound of 1 keeps the scale
                // at 1.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                outerMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixTranslate();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap is confirmed only when no second tap follows, so click listeners do
                // not also fire on a double tap.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles the zoom: when zoomed in it resets to the plain view, and
                // otherwise it zooms 2× around the tapped point.
                if (getScale() > 1f) {
                    outerMatrix.reset();
                } else {
                    outerMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                fixTranslate();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning is skipped during a pinch, so two-finger motion only scales.
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                // The scroll distance is the previous position minus the current one, so it is
                // negated to move the content with the finger.
                outerMatrix.postTranslate(-distanceX, -distanceY);
                fixTranslate();
                return true;
            }
        });
    }

    /**
     * 还原到未缩放的状态
     */
    public void reset() {
        outerMatrix.reset();
        invalidate();
    }

    /**
     * This reads MSCALE_X only. Every scale applied here is uniform, so X and Y stay equal.
     */
    private float getScale() {
        float[] values = new float[9];
        outerMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * The view's bounds are mapped through the matrix, giving where the zoomed content now sits in
     * view coordinates.
     */
    private RectF getZoomedRect() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        outerMatrix.mapRect(rect);
        return rect;
    }

    /**
     * 放大后的画面始终盖满控件，不露出空白
     */
    private void fixTranslate() {
        RectF rect = getZoomedRect();
        // If the left edge has moved right of 0 it is pulled back. Otherwise, if the right edge
        // falls short of the width, the content is pushed right, and the same applies vertically.
        // For example, with width 100 at scale 2, rect 10..210 gives dx = -10. At scale 1 the rect
        // equals the bounds, so nothing moves.
        float dx = rect.left > 0 ? -rect.left : (rect.right < getWidth() ? getWidth() - rect.right : 0);
        float dy = rect.top > 0 ? -rect.top : (rect.bottom < getHeight() ? getHeight() - rect.bottom : 0);
        // invalidate is called here so that every path that changes the matrix redraws.
        outerMatrix.postTranslate(dx, dy);
        invalidate();
    }

    /**
     * 放大后还能向该方向拖动时返回 true，ViewPager 据此不翻页
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF rect = getZoomedRect();
        // A negative direction asks about moving toward the left edge, which is possible while
        // content sticks out past x = 0. Otherwise the question is whether content extends beyond
        // the right side.
        return direction < 0 ? rect.left < 0 : rect.right > getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and true is returned so this view receives the rest of
        // the gesture.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep outerMatrix from affecting anything drawn after this view.
        canvas.save();
        canvas.concat(outerMatrix);
        super.onDraw(canvas);
        canvas.restore();
    }
}
