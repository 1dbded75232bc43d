/*
 * An immutable pair of float dimensions: both values are set once in the constructor and only read
 * afterwards.
 */
package com.cydaren.monitor.view;

/**
 * Width and height in view px.
 */
public class WindowSizeF {
    private final float width;
    private final float height;

    public WindowSizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
