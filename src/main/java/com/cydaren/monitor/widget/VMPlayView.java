/*
 * Subclass of IjkVideoView that passes every constructor through unchanged and adds a public
 * channelCode field for callers to tag the player.
 */
package com.cydaren.monitor.widget;

import android.content.Context;
import android.util.AttributeSet;

import tv.danmaku.ijk.media.ijkplayerview.widget.media.IjkVideoView;

public class VMPlayView extends IjkVideoView {
    /**
     * No constructor sets it, so it stays null until a caller assigns it.
     */
    public String channelCode;

    public VMPlayView(Context context) {
        super(context);
    }

    public VMPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public VMPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
}
