/*
 * Draws a base circle and a knob and moves the knob with the finger. A press calls onStart, then
 * the press and each move place the knob and report the angle. Release or cancel recentres the
 * knob and calls onFinish. knobX and knobY are the only state shared between touch handling and
 * drawing.
 */
package com.cydaren.monitor.widget.joystick;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Joystick: a knob dragged inside a base circle. While the knob is off centre it reports the
 * direction in degrees, 0 = right, 90 = down, 180 = left, 270 = up.
 */
public class RockerView extends View {
    private final Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Knob centre in view pixels; it is reset to the view centre on a size change and on release.
     */
    private float knobX;
    private float knobY;
    private OnAngleChangeListener onAngleChangeListener;

    public RockerView(Context context) {
        this(context, null);
    }

    public RockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        basePaint.setColor(0x80888888);
        knobPaint.setColor(0xFFE0E0E0);
    }

    public void setOnAngleChangeListener(OnAngleChangeListener onAngleChangeListener) {
        this.onAngleChangeListener = onAngleChangeListener;
    }

    private float baseRadius() {
        // Half the shorter side, so the base fits in a view that is not square.
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        knobX = w / 2f;
        knobY = h / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = baseRadius();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, basePaint);
        // The knob radius is a third of the base radius.
        canvas.drawCircle(knobX, knobY, radius / 3, knobPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (onAngleChangeListener != null) {
                    onAngleChangeListener.onStart();
                }
                // Falls through: the press point moves the knob too.
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - cx;
                float dy = event.getY() - cy;
                double distance = Math.hypot(dx, dy);
                // The knob centre stays inside the base, two thirds of its radius out at most.
                float reach = baseRadius() * 2 / 3;
                // With a base radius of 150, reach is 100. A touch at dx 200, dy 0 lies at
                // distance 200, so scale is 0.5 and the knob sits 100 to the right of centre,
                // still on the finger's line.
                float scale = distance > reach ? (float) (reach / distance) : 1f;
                knobX = cx + dx * scale;
                knobY = cy + dy * scale;
                // At distance 0 there is no direction, so a press exactly on the centre reports no
                // angle.
                if (distance > 0 && onAngleChangeListener != null) {
                    double angle = Math.toDegrees(Math.atan2(dy, dx));
                    // atan2 gives -180..180 with y pointing down, so a point straight up (dx 0, dy
                    // -50) gives -90, which becomes 270.
                    onAngleChangeListener.angle(angle < 0 ? angle + 360 : angle);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                knobX = cx;
                knobY = cy;
                if (onAngleChangeListener != null) {
                    onAngleChangeListener.onFinish();
                }
                break;
            default:
                // Other actions, such as extra pointers, are consumed without moving the knob or
                // redrawing.
                return true;
        }
        invalidate();
        return true;
    }

    /**
     * Per gesture: onStart once, angle on each off-centre press or move, onFinish on release or
     * cancel.
     */
    public interface OnAngleChangeListener {
        void onStart();

        void angle(double angle);

        void onFinish();
    }
}
