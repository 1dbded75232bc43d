/*
 * Holds one virtual LED's settings as a mutable bag of twenty int fields plus a text string, each
 * read and written through a plain getter and setter pair. Nothing is computed or cross-checked:
 * values go in and come out unchanged, and toString renders every field in declaration order for
 * logging. No equals or hashCode is declared, so two beans with identical values still compare by
 * identity.
 */
package com.dallefen.sdk3.model;

/**
 * Unlike WindowInfoBean, this class is neither Serializable nor Cloneable, so a copy has to be
 * built field by field through the setters.
 */
public class VirtualLEDInfoBean {
    /**
     * Every int field starts at zero, so a freshly built bean reports 0 for a setting that was
     * never assigned, and callers cannot tell an explicit zero from an unset value.
     */
    private int virtualLEDID = 0;
    private int virtualLEDModifyCmd = 0;
    private int virtualLEDEnable = 0;
    private int virtualLEDType = 0;
    /**
     * The four area fields hold two corner points; no setter checks that the top-left values lie
     * below the bottom-right ones or that any coordinate is non-negative, so a caller that needs
     * an ordered rectangle must enforce that itself.
     */
    private int virtualLEDAreaTopLeftX = 0;
    private int virtualLEDAreaTopLeftY = 0;
    private int virtualLEDAreaBottomRightX = 0;
    private int virtualLEDAreaBottomRightY = 0;
    private int virtualLEDTransparency = 0;
    private int virtualLEDBaseColor = 0;
    private int virtualLEDFont = 0;
    private int virtualLEDSize = 0;
    private int virtualLEDFontSize = 0;
    private int virtualLEDGap = 0;
    private int virtualLEDHorizontalAlign = 0;
    private int virtualLEDVerticalAlign = 0;
    private int virtualLEDColor = 0;
    private int virtualLEDScrollMode = 0;
    private int virtualLEDScrollRateSec = 0;
    private int virtualLEDReferFontGap = 0;
    /**
     * Left without an initializer, so it is null until setVirtualLEDText is called; toString then
     * prints virtualLEDText='null' instead of failing.
     */
    private String virtualLEDText;

    public int getVirtualLEDID() {
        return virtualLEDID;
    }

    /**
     * Like each setter here, this stores the argument verbatim: any int, including negative or
     * repeated IDs, is accepted, and no other field changes in response.
     */
    public void setVirtualLEDID(int virtualLEDID) {
        this.virtualLEDID = virtualLEDID;
    }

    public int getVirtualLEDModifyCmd() {
        return virtualLEDModifyCmd;
    }

    /**
     * The command is kept as an opaque int; this class attaches no meaning to any particular
     * number.
     */
    public void setVirtualLEDModifyCmd(int virtualLEDModifyCmd) {
        this.virtualLEDModifyCmd = virtualLEDModifyCmd;
    }

    public int getVirtualLEDEnable() {
        return virtualLEDEnable;
    }

    public void setVirtualLEDEnable(int virtualLEDEnable) {
        this.virtualLEDEnable = virtualLEDEnable;
    }

    public int getVirtualLEDType() {
        return virtualLEDType;
    }

    public void setVirtualLEDType(int virtualLEDType) {
        this.virtualLEDType = virtualLEDType;
    }

    public int getVirtualLEDAreaTopLeftX() {
        return virtualLEDAreaTopLeftX;
    }

    public void setVirtualLEDAreaTopLeftX(int virtualLEDAreaTopLeftX) {
        this.virtualLEDAreaTopLeftX = virtualLEDAreaTopLeftX;
    }

    public int getVirtualLEDAreaTopLeftY() {
        return virtualLEDAreaTopLeftY;
    }

    public void setVirtualLEDAreaTopLeftY(int virtualLEDAreaTopLeftY) {
        this.virtualLEDAreaTopLeftY = virtualLEDAreaTopLeftY;
    }

    public int getVirtualLEDAreaBottomRightX() {
        return virtualLEDAreaBottomRightX;
    }

    public void setVirtualLEDAreaBottomRightX(int virtualLEDAreaBottomRightX) {
        this.virtualLEDAreaBottomRightX = virtualLEDAreaBottomRightX;
    }

    public int getVirtualLEDAreaBottomRightY() {
        return virtualLEDAreaBottomRightY;
    }

    public void setVirtualLEDAreaBottomRightY(int virtualLEDAreaBottomRightY) {
        this.virtualLEDAreaBottomRightY = virtualLEDAreaBottomRightY;
    }

    public int getVirtualLEDTransparency() {
        return virtualLEDTransparency;
    }

    public void setVirtualLEDTransparency(int virtualLEDTransparency) {
        this.virtualLEDTransparency = virtualLEDTransparency;
    }

    public int getVirtualLEDBaseColor() {
        return virtualLEDBaseColor;
    }

    public void setVirtualLEDBaseColor(int virtualLEDBaseColor) {
        this.virtualLEDBaseColor = virtualLEDBaseColor;
    }

    public int getVirtualLEDFont() {
        return virtualLEDFont;
    }

    public void setVirtualLEDFont(int virtualLEDFont) {
        this.virtualLEDFont = virtualLEDFont;
    }

    public int getVirtualLEDSize() {
        return virtualLEDSize;
    }

    public void setVirtualLEDSize(int virtualLEDSize) {
        this.virtualLEDSize = virtualLEDSize;
    }

    public int getVirtualLEDFontSize() {
        return virtualLEDFontSize;
    }

    public void setVirtualLEDFontSize(int virtualLEDFontSize) {
        this.virtualLEDFontSize = virtualLEDFontSize;
    }

    public int getVirtualLEDGap() {
        return virtualLEDGap;
    }

    public void setVirtualLEDGap(int virtualLEDGap) {
        this.virtualLEDGap = virtualLEDGap;
    }

    public int getVirtualLEDHorizontalAlign() {
        return virtualLEDHorizontalAlign;
    }

    public void setVirtualLEDHorizontalAlign(int virtualLEDHorizontalAlign) {
        this.virtualLEDHorizontalAlign = virtualLEDHorizontalAlign;
    }

    public int getVirtualLEDVerticalAlign() {
        return virtualLEDVerticalAlign;
    }

    public void setVirtualLEDVerticalAlign(int virtualLEDVerticalAlign) {
        this.virtualLEDVerticalAlign = virtualLEDVerticalAlign;
    }

    public int getVirtualLEDColor() {
        return virtualLEDColor;
    }

    public void setVirtualLEDColor(int virtualLEDColor) {
        this.virtualLEDColor = virtualLEDColor;
    }

    public int getVirtualLEDScrollMode() {
        return virtualLEDScrollMode;
    }

    public void setVirtualLEDScrollMode(int virtualLEDScrollMode) {
        this.virtualLEDScrollMode = virtualLEDScrollMode;
    }

    public int getVirtualLEDScrollRateSec() {
        return virtualLEDScrollRateSec;
    }

    /**
     * The rate is stored as given; zero or negative values are not rejected here.
     */
    public void setVirtualLEDScrollRateSec(int virtualLEDScrollRateSec) {
        this.virtualLEDScrollRateSec = virtualLEDScrollRateSec;
    }

    public int getVirtualLEDReferFontGap() {
        return virtualLEDReferFontGap;
    }

    public void setVirtualLEDReferFontGap(int virtualLEDReferFontGap) {
        this.virtualLEDReferFontGap = virtualLEDReferFontGap;
    }

    public String getVirtualLEDText() {
        return virtualLEDText;
    }

    /**
     * Keeps the caller's reference, and because String is immutable, later changes elsewhere
     * cannot alter the stored text; null and empty strings are both accepted.
     */
    public void setVirtualLEDText(String virtualLEDText) {
        this.virtualLEDText = virtualLEDText;
    }

    /**
     * Concatenates every field in declaration order, with ints in decimal and the text wrapped in
     * single quotes, so empty text shows as virtualLEDText='' and null text as
     * virtualLEDText='null'. For a default bean with text "Hi", the output begins
     * VirtualLEDInfoBean{virtualLEDID=0, virtualLEDModifyCmd=0 and ends virtualLEDText='Hi'}.
     */
    @Override
    public String toString() {
        return "VirtualLEDInfoBean{" +
                "virtualLEDID=" + virtualLEDID +
                ", virtualLEDModifyCmd=" + virtualLEDModifyCmd +
                ", virtualLEDEnable=" + virtualLEDEnable +
                ", virtualLEDType=" + virtualLEDType +
                ", virtualLEDAreaTopLeftX=" + virtualLEDAreaTopLeftX +
                ", virtualLEDAreaTopLeftY=" + virtualLEDAreaTopLeftY +
                ", virtualLEDAreaBottomRightX=" + virtualLEDAreaBottomRightX +
                ", virtualLEDAreaBottomRightY=" + virtualLEDAreaBottomRightY +
                ", virtualLEDTransparency=" + virtualLEDTransparency +
                ", virtualLEDBaseColor=" + virtualLEDBaseColor +
                ", virtualLEDFont=" + virtualLEDFont +
                ", virtualLEDSize=" + virtualLEDSize +
                ", virtualLEDFontSize=" + virtualLEDFontSize +
                ", virtualLEDGap=" + virtualLEDGap +
                ", virtualLEDHorizontalAlign=" + virtualLEDHorizontalAlign +
                ", virtualLEDVerticalAlign=" + virtualLEDVerticalAlign +
                ", virtualLEDColor=" + virtualLEDColor +
                ", virtualLEDScrollMode=" + virtualLEDScrollMode +
                ", virtualLEDScrollRateSec=" + virtualLEDScrollRateSec +
                ", virtualLEDReferFontGap=" + virtualLEDReferFontGap +
                ", virtualLEDText='" + virtualLEDText + '\'' +
                '}';
    }
}
