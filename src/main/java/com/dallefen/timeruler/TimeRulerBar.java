/*
 * A time scale in milliseconds. setMode sets the unit and picks the label pattern, and getLabel
 * formats each major tick as a local clock time. drawContent paints each ColorScale span as a band
 * under the ticks, cut off at the view edges.
 */
package com.dallefen.timeruler;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A scale of times in milliseconds: time labels on the ticks and coloured spans (recordings)
 * from a {@link ColorScale}.
 */
public class TimeRulerBar extends BaseScaleBar {

    public interface ColorScale {
        int getSize();

        long getStart(int index);

        long getEnd(int index);

        int getColor(int index);
    }

    private ColorScale colorScale;
    private SimpleDateFormat labelFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public TimeRulerBar(Context context) {
        this(context, null);
    }

    public TimeRulerBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeRulerBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Labels every hour until setMode is called again.
        setMode("unit 1 hour");
    }

    /** Mode "unit N hour", "unit N minute" or "unit N second": the time between two labels. */
    public void setMode(String mode) {
        String[] parts = mode.trim().split("\\s+");
        // "unit 30 minute" gives 30 * 60000 = 1800000. A unit word that does not start with hour
        // or minute counts as seconds. A non-numeric count throws NumberFormatException, and fewer
        // than three words throw ArrayIndexOutOfBoundsException.
        long n = Long.parseLong(parts[1]);
        String u = parts[2];
        unit = n * (u.startsWith("hour") ? 3600000L : u.startsWith("minute") ? 60000L : 1000L);
        // Seconds are shown only when the unit is not whole minutes: "unit 90 second" is 90000, so
        // labels read HH:mm:ss.
        labelFormat = new SimpleDateFormat(unit % 60000 == 0 ? "HH:mm" : "HH:mm:ss", Locale.getDefault());
        invalidate();
    }

    public void setColorScale(ColorScale colorScale) {
        this.colorScale = colorScale;
        invalidate();
    }

    @Override
    protected String getLabel(long value) {
        return labelFormat.format(new Date(value));
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (colorScale == null) return;
        float top = getHeight() * 0.6f;
        for (int i = 0; i < colorScale.getSize(); i++) {
            // Spans are cut off at the view edges, and a span lying wholly off screen ends with
            // right <= left and is skipped.
            float left = Math.max(0, xOf(colorScale.getStart(i)));
            float right = Math.min(getWidth(), xOf(colorScale.getEnd(i)));
            if (right <= left) continue;
            paint.setColor(colorScale.getColor(i));
            // The bands fill from 60% of the height to the bottom, below the tick labels.
            canvas.drawRect(left, top, right, getHeight(), paint);
        }
    }
}
