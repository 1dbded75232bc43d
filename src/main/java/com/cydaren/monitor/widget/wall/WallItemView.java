/*
 * One grid cell of the wall: a FrameLayout holding a single centred, one-line, ellipsized label.
 * setScreenInfo maps a ScreenInfoMo to a background colour and text. The cases are unbound,
 * offline, or bound with the screen name, and a null info just clears the text.
 */
package com.cydaren.monitor.widget.wall;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.dallefen.api.ApiFactory;
import com.dallefen.api.model.ScreenInfoMo;
import com.cydaren.monitor.R;

/**
 * 单元格view
 */
public class WallItemView extends FrameLayout {
    private static final String TAG = "WallItemView";
    private TextView tvWallName;
    private ScreenInfoMo screenInfoMo;

    public static WallItemView createItemView(Context context) {
        return new WallItemView(context);
    }

    public WallItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        tvWallName = new TextView(getContext());
        tvWallName.setMaxLines(1);
        tvWallName.setEllipsize(TextUtils.TruncateAt.END);
        tvWallName.setTextColor(getResources().getColor(R.color.white));
        // The plain float overload of setTextSize takes scaled pixels, so this is 8 sp.
        tvWallName.setTextSize(8);
        tvWallName.setPadding(ConvertUtils.dp2px(2), 0, 0, ConvertUtils.dp2px(2));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(tvWallName, layoutParams);

    }

    public void setScreenInfo(ScreenInfoMo screenInfoMo) {
        this.screenInfoMo = screenInfoMo;
        if (screenInfoMo != null) {
            // A missing status counts as unbound. This check must stay ahead of the comparison
            // with 0 below, which unboxes the status.
            if (screenInfoMo.getStatus() == null || screenInfoMo.isUnbind()) {
                //未绑定
                setBackgroundColor(getResources().getColor(R.color.bg_242424));
                tvWallName.setText(getResources().getString(R.string.un_bind));
                return;
            }
            if (screenInfoMo.getStatus() == 0) {
                // Outside VMS mode an offline screen is shown exactly like an unbound one. Only
                // VMS mode shows the separate offline text and colour.
                if (!ApiFactory.isVMS()) {
                    //离线
                    setBackgroundColor(getResources().getColor(R.color.bg_242424));
                    tvWallName.setText(getResources().getString(R.string.un_bind));
                    return;
                }
                tvWallName.setText(getContext().getString(R.string.channel_offline));
                setBackgroundColor(getResources().getColor(R.color.b_333));


                return;
            }
            //已绑定
            setBackgroundColor(getResources().getColor(R.color.b_304357));
            tvWallName.setText(screenInfoMo.getScreenName());
        } else {
            // Only the text is cleared; any background colour set by an earlier call stays.
            tvWallName.setText("");
        }


    }
}
