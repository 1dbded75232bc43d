/*
 * A horizontal scale with the cursor fixed at the view centre. xOf places each value by its
 * distance from cursorValue, using unit values per unitPx pixels. onDraw draws subclass content
 * first, then ticks and labels, then the cursor line. A drag turns finger pixels into a value
 * change and passes it to moveCursor, which clamps it to the range and notifies the listener.
 * Subclasses set unit and override drawContent and getLabel.
 */
package com.dallefen.timeruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal scale over [rangeStart, rangeEnd]. The cursor line stays in the middle; dragging
 * scrolls the scale under it, so the cursor value changes.
 */
public class BaseScaleBar extends View {

    public interface OnCursorListener {
        void onStartTrackingTouch(long cursorValue);

        void onProgressChanged(long cursorValue, boolean fromUser);

        void onStopTrackingTouch(long cursorValue);
    }

    /**
     * Minor ticks per unit, so a step is unit / 6.
     */
    private static final int SUB_TICKS = 6;

    protected long rangeStart;
    protected long rangeEnd;
    protected long cursorValue;
    /** Value between two labelled ticks, drawn unitPx apart. */
    protected long unit = 1;
    /**
     * A unit spans 80 dp.
     */
    protected final float unitPx;
    protected final float density;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCursorListener onCursorListener;
    private float lastX;

    public BaseScaleBar(Context context) {
        this(context, null);
    }

    public BaseScaleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseScaleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        unitPx = 80 * density;
        paint.setTextSize(11 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setRange(long start, long end) {
        rangeStart = start;
        rangeEnd = end;
        invalidate();
    }

    public void setOnCursorListener(OnCursorListener listener) {
        onCursorListener = listener;
    }

    public long getCursorValue() {
        return cursorValue;
    }

    public void setCursorValue(long value) {
        moveCursor(value, false);
    }

    private void moveCursor(long value, boolean fromUser) {
        // The clamp applies only when the range is non-empty; otherwise any value is accepted.
        if (rangeEnd > rangeStart) value = Math.max(rangeStart, Math.min(rangeEnd, value));
        // An unchanged value, such as a drag clamped at an end, causes no redraw and no callback.
        if (value == cursorValue) return;
        cursorValue = value;
        invalidate();
        if (onCursorListener != null) onCursorListener.onProgressChanged(value, fromUser);
    }

    /** x position of a value on screen. */
    protected float xOf(long value) {
        // Width 800, unit 3600000 and unitPx 80: a value 1800000 past the cursor draws at 400 + 40
        // = 440.
        return getWidth() / 2f + (value - cursorValue) * unitPx / unit;
    }

    protected String getLabel(long value) {
        return String.valueOf(value);
    }

    /** Drawn under the ticks and the cursor. */
    protected void drawContent(Canvas canvas) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawContent(canvas);
        int h = getHeight();
        // A unit of 3600000 gives steps of 600000. A unit below 6 would give 0, so the step is
        // kept at least 1.
        long step = Math.max(1, unit / SUB_TICKS);
        // Values covering half the width, plus one step so that ticks just past the edges are
        // drawn too.
        long halfSpan = (long) (getWidth() / 2f * unit / unitPx) + step;
        long from = Math.max(rangeStart, cursorValue - halfSpan);
        long to = Math.min(rangeEnd, cursorValue + halfSpan);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(density);
        // k starts at the ceiling of (from - rangeStart) / step, so ticks sit at rangeStart + k *
        // step, aligned to rangeStart rather than to the cursor. With rangeStart 0, step 600000
        // and from 1000000, k is 2 and the first tick is 1200000.
        for (long k = (from - rangeStart + step - 1) / step, v; (v = rangeStart + k * step) <= to; k++) {
            float x = xOf(v);
            boolean major = (v - rangeStart) % unit == 0;
            // Major ticks reach 30% of the height and minor ticks 15%; the label sits just under a
            // major tick.
            canvas.drawLine(x, 0, x, h * (major ? 0.3f : 0.15f), paint);
            if (major) canvas.drawText(getLabel(v), x, h * 0.3f + paint.getTextSize(), paint);
        }
        paint.setColor(Color.RED);
        paint.setStrokeWidth(2 * density);
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, h, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Stops a scrolling parent from taking over the drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (onCursorListener != null) onCursorListener.onStartTrackingTouch(cursorValue);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left gives a positive delta, so the scale slides left and the
                // value grows. With unit 3600000 and unitPx 80, each pixel is 45000. lastX moves
                // only when the delta is non-zero, so movements under one value step add up
                // instead of being lost.
                long delta = (long) ((lastX - event.getX()) * unit / unitPx);
                if (delta != 0) {
                    lastX = event.getX();
                    moveCursor(cursorValue + delta, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onCursorListener != null) onCursorListener.onStopTrackingTouch(cursorValue);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
