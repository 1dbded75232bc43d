/*
 * Toolbar for the window merge mode with four actions: close, cancel merge, start merge and save
 * merge. Each action is forwarded to OpenWindowMergeListener when one is set, and close also hides
 * the bar itself before reporting the dismissal. The cancel, start and save actions start disabled
 * and are switched by their enable methods, which update the container, text and icon together.
 */
package com.cydaren.monitor.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cydaren.monitor.databinding.ViewOpenWindowMergeBinding;

public class OpenWindowMergeView extends LinearLayout implements View.OnClickListener {

    private ViewOpenWindowMergeBinding binding;
    private Paint seqPaint = new Paint();


    private OpenWindowMergeListener openWindowMergeListener;

    public OpenWindowMergeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {

    }

    public interface OpenWindowMergeListener {
        void saveMerge();
        void cancelMerge();
        void dismissMergeView();
        void startMerge();

    }

    public void setOpenWindowMergeListener(OpenWindowMergeListener openWindowMergeListener) {
        this.openWindowMergeListener = openWindowMergeListener;
    }

    public OpenWindowMergeView(Context context) {
        this(context, null);
    }

    public OpenWindowMergeView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void init() {
        // Registering itself as the click listener makes the bar clickable, so taps on its
        // background are consumed by it instead of reaching the views behind.
        setOnClickListener(this);
        // Inflating with this view as parent attaches the layout's views directly to the bar.
        binding = ViewOpenWindowMergeBinding.inflate(LayoutInflater.from(getContext()), this);
        binding.llCloseMerge.setOnClickListener(this::closeClick);
        binding.llCancelMerge.setOnClickListener(this::cancelClick);
        binding.llMerge.setOnClickListener(this::mergeClick);
        binding.llSaveMerge.setOnClickListener(this::saveClick);

        // No merge action is available until the owner enables it.
        enableCancelMerge(false);
        enableStartMerge(false);
        enableSaveMerge(false);
    }

    /**
     * Sets the same enabled state on the container and on its text and icon, so they change
     * together.
     */
    public void enableCancelMerge(boolean enable) {
        binding.llCancelMerge.setEnabled(enable);
        binding.tvCancelMerge.setEnabled(enable);
        binding.ivCancelMerge.setEnabled(enable);
    }

    public void enableSaveMerge(boolean enable) {
        binding.llSaveMerge.setEnabled(enable);
        binding.tvSaveMerge.setEnabled(enable);
        binding.ivSaveMerge.setEnabled(enable);
    }

    public void enableStartMerge(boolean enable) {
        binding.llMerge.setEnabled(enable);
        binding.ivMerge.setEnabled(enable);
        binding.tvMerge.setEnabled(enable);
    }

    private void saveClick(View view) {
        if (openWindowMergeListener != null) {
            openWindowMergeListener.saveMerge();
        }
    }

    private void mergeClick(View view) {
        if (openWindowMergeListener != null) {
            openWindowMergeListener.startMerge();
        }
    }

    private void cancelClick(View view) {
        if (openWindowMergeListener != null) {
            openWindowMergeListener.cancelMerge();
        }
    }

    private void closeClick(View view) {
        // Hides the bar before notifying, so the listener runs with the bar already GONE.
        setVisibility(GONE);
        if (openWindowMergeListener != null) {
            openWindowMergeListener.dismissMergeView();
        }
    }
}
