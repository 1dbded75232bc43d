/*
 * Holds the int command codes for PTZ lens control and movement. The high byte groups the action:
 * 0x01 is iris, 0x02 focus and 0x03 zoom. Within a lens group each stop code is one below the code
 * that starts the motion it ends, so IRISCLOSE 0x0102 is stopped by 0x0101.
 */
package com.dallefen.sdk3;

public class PTZCommand {

    /* 左右镜头 */
    public static final int NETDEV_PTZ_IRISCLOSE_STOP = 0x0101; //光圈缩小停止
    public static final int NETDEV_PTZ_IRISCLOSE = 0x0102;      //光圈缩小
    public static final int NETDEV_PTZ_IRISOPEN_STOP = 0x0103;  //光圈放大停止
    public static final int NETDEV_PTZ_IRISOPEN = 0x0104;       //光圈放大

    public static final int NETDEV_PTZ_FOCUSNEAR_STOP = 0x0201; //焦距变大停止
    public static final int NETDEV_PTZ_FOCUSNEAR = 0x0202;      //焦距变大
    public static final int NETDEV_PTZ_FOCUSFAR_STOP = 0x0203;  //焦距变小停止
    public static final int NETDEV_PTZ_FOCUSFAR = 0x0204;       //焦距变小

    public static final int NETDEV_PTZ_ZOOMTELE_STOP = 0x0301;  //倍率变大停止
    public static final int NETDEV_PTZ_ZOOMTELE = 0x0302;       //倍率变大
    public static final int NETDEV_PTZ_ZOOMWIDE_STOP = 0x0303;  //倍率变小停止
    public static final int NETDEV_PTZ_ZOOMWIDE = 0x0304;       //倍率变小

    /**
     * Movement codes have no paired stop constant here; up and down share the high byte 0x04, left
     * and right share 0x05, and each pair differs only in the low byte.
     */
    public static final int NETDEV_PTZ_TILTUP = 0x0402;         //云台向上
    public static final int NETDEV_PTZ_TILTDOWN = 0x0404;       //云台向下
    public static final int NETDEV_PTZ_PANLEFT = 0x0504;        //云台向左
    public static final int NETDEV_PTZ_PANRIGHT = 0x0502;       //云台向右
    public static final int NETDEV_PTZ_LEFTUP = 0x0702;         //云台向左上
    public static final int NETDEV_PTZ_LEFTDOWN = 0x0704;       //云台向左下
    public static final int NETDEV_PTZ_RIGHTUP = 0x0802;        //云台向右上
    public static final int NETDEV_PTZ_RIGHTDOWN = 0x0804;      //云台向右下
}
