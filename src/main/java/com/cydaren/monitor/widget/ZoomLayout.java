/*
 * Pinch-zooms and drag-pans the children while canScale is set, and leaves touches to them
 * otherwise. onTouchEvent feeds each event to both detectors. The scale listener changes
 * currentZoom, rescales every child and shifts the scroll offset. The drag listener shifts the
 * scroll offset only. Both go through scrollToClamped, which bounds the offset by the current
 * zoom, so currentZoom must be updated before the scroll is clamped.
 */
package com.cydaren.monitor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * While canScale is on, a pinch zooms the children (1x to 4x, from their top-left corner) and a
 * drag pans them through the scroll offset; a content point p shows at p * zoom - scroll. While it
 * is off, touches go to the children and the zoom stays.
 */
public class ZoomLayout extends FrameLayout {
    private static final float MAX_ZOOM = 4f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float currentZoom = 1f;
    private boolean canScale;

    public ZoomLayout(Context context) {
        this(context, null);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is applied and then bounded to 1..4, and factor keeps the
                // ratio actually applied: at zoom 3.5 a factor of 1.5 gives 5.25, clamped to 4, so
                // factor is 4/3.5, about 1.14.
                float zoom = Math.max(1f, Math.min(MAX_ZOOM, currentZoom * detector.getScaleFactor()));
                float factor = zoom / currentZoom;
                currentZoom = zoom;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // A pivot of 0 makes the scale grow from the child's top-left corner, which is
                    // what the p * zoom - scroll mapping and the scroll bounds assume.
                    child.setPivotX(0);
                    child.setPivotY(0);
                    child.setScaleX(zoom);
                    child.setScaleY(zoom);
                }
                // Keeps the content point under the fingers in place.
                float x = detector.getFocusX();
                float y = detector.getFocusY();
                // Zooming from 1 to 2 with scroll 0 and focus x 100 gives a new scroll of (0 +
                // 100) * 2 - 100 = 100; content point 100 then shows at 100 * 2 - 100 = 100, as
                // before.
                scrollToClamped((getScrollX() + x) * factor - x, (getScrollY() + y) * factor - y);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous position minus the current one, so moving a finger
                // left raises the scroll and moves the content left with it.
                scrollToClamped(getScrollX() + distanceX, getScrollY() + distanceY);
                return true;
            }
        });
    }

    private void scrollToClamped(float x, float y) {
        // Zoomed content is width * zoom wide, so at most width * (zoom - 1) of it can lie off
        // screen: width 1000 at zoom 2 allows 0..1000. At zoom 1 the bound is 0, so no panning.
        float maxX = getWidth() * (currentZoom - 1);
        float maxY = getHeight() * (currentZoom - 1);
        scrollTo((int) Math.max(0, Math.min(x, maxX)), (int) Math.max(0, Math.min(y, maxY)));
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    public void setCanScale(boolean canScale) {
        this.canScale = canScale;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting while canScale is set keeps every touch away from the children.
        return canScale || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScale) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here even when neither detector
        // acted on the event.
        return true;
    }
}
