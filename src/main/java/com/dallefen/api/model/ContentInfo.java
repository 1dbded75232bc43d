/*
 * Maps one text overlay's font settings, color, enable flag, position and content from the
 * annotated JSON keys; with no accessors, only reflection such as Gson's reads or sets them.
 */
package com.dallefen.api.model;

import com.google.gson.annotations.SerializedName;

public class ContentInfo {

    @SerializedName("ReferFontSize")
    private int referFontSize;

    @SerializedName("Fonts")
    private int fonts;

    @SerializedName("FontSize")
    private int fontSize;

    @SerializedName("FontGap")
    private int fontGap;

    @SerializedName("FontColor")
    private int fontColor;

    @SerializedName("ContentEnable")
    private int contentEnable;

    @SerializedName("Position")
    private Position position;

    @SerializedName("Content")
    private String content;
}
