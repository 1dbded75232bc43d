/*
 * Scales rectangles in place from one screen size to another. Both methods map the rect through a
 * scale matrix of target size over source size and then clamp it to the target bounds.
 * convertRemoteRectF also snaps all four edges onto multiples of 10080 when every edge lies close
 * to one.
 */
package com.cydaren.monitor.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.blankj.utilcode.util.LogUtils;

/**
 * 屏幕坐标转换工具
 */
public class ScreenConversionUtils {

    private final static String TAG = "ScreenConversionUtils";

    public static class ScreenSize {
        public int w;
        public int h;

        public ScreenSize(int w, int h) {
            this.w = w;
            this.h = h;
        }

    }

    /**
     * 宽高按照比例缩放坐标
     *
     * @param rectF    区域
     * @param fromSize 原尺寸w h
     * @param toSize   目标尺寸w h
     */

    public static void mapRectF(RectF rectF, ScreenSize fromSize, ScreenSize toSize) {

        LogUtils.dTag(TAG, "mapRectF: ", toSize.w, toSize.h);

        // Example: going from 1920x1080 to 3840x2160 gives a scale of 2 on each axis, so
        // (100,100,1000,500) becomes (200,200,2000,1000). A zero source width or height gives an
        // infinite or NaN scale.
        float scaleX = (toSize.w * 1.0f) / fromSize.w;
        float scaleY = (toSize.h * 1.0f) / fromSize.h;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        matrix.mapRect(rectF);

        // Each edge is clamped on one side only: left and top are not limited by the target size,
        // and right and bottom are not limited by 0.
        if (rectF.left < 0) {
            rectF.left = 0;
        }
        if (rectF.right > toSize.w) {
            rectF.right = toSize.w;
        }

        if (rectF.top < 0) {
            rectF.top = 0;
        }

        if (rectF.bottom > toSize.h) {
            rectF.bottom = toSize.h;
        }


    }


    /**
     * 转换坐标,如果与预设区域接近，调整为预设坐标
     *
     * @param rectF    区域
     * @param fromSize 原尺寸w h
     * @param toSize   目标尺寸w h
     */

    public static void convertRemoteRectF(RectF rectF, ScreenSize fromSize, ScreenSize toSize) {
        float scaleX = (toSize.w * 1.0f) / fromSize.w;
        float scaleY = (toSize.h * 1.0f) / fromSize.h;
        int difSize = 100;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        matrix.mapRect(rectF);
        // Example: left 10100 passes (10100 % 10080 = 20) and right 20150 passes (remainder 10070,
        // which is 10 below 10080); they round to 10080 and 20160.
        if (rectNearItem(rectF, 10080, difSize)) {
            int v = Math.round(rectF.right / 10080f);
            int l = Math.round(rectF.left / 10080f);
            rectF.right = v * 10080;
            rectF.left = l * 10080;
            int bv = Math.round(rectF.bottom / 10080f);
            int tv = Math.round(rectF.top / 10080f);
            rectF.top = tv * 10080;
            rectF.bottom = bv * 10080;
        }

        // Clamping runs after snapping, so an edge snapped past the target size is pulled back to
        // it.
        if (rectF.left < 0) {
            rectF.left = 0;
        }
        if (rectF.right > toSize.w) {
            rectF.right = toSize.w;
        }
        if (rectF.bottom > toSize.h) {
            rectF.bottom = toSize.h;
        }

        if (rectF.top < 0) {
            rectF.top = 0;
        }

    }

    /**
     * An edge passes when it lies less than difSize from a multiple of 10080, on either side. All
     * four edges must pass.
     */
    private static boolean rectNearItem(RectF rectF, int wallItemVmSize, int difSize) {
        boolean l = Math.abs(rectF.left % 10080) < difSize || Math.abs((rectF.left % 10080) - wallItemVmSize) < difSize;
        boolean r = Math.abs(rectF.right % 10080) < difSize || Math.abs((rectF.right % 10080) - wallItemVmSize) < difSize;
        boolean t = Math.abs(rectF.top % 10080) < difSize || Math.abs((rectF.top % 10080) - wallItemVmSize) < difSize;
        boolean b = Math.abs(rectF.bottom % 10080) < difSize || Math.abs((rectF.bottom % 10080) - wallItemVmSize) < difSize;
        return r && l && t && b;
    }
}
