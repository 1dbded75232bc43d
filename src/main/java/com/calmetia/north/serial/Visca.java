/*
 * Builds command frames for camera pan, tilt, preset, lens and menu control, with one static
 * method per command. The first byte is a settable address and the last is 0xFF. No checksum is
 * computed: each method fills a new array, copies any caller value into a fixed slot and returns
 * it. Movement frames are nine bytes, with pan speed in byte 4, tilt speed in byte 5 and direction
 * in bytes 6 and 7. Preset frames are seven bytes with the preset number in byte 5, and lens and
 * menu frames are six bytes with no argument. All builders read the shared address in addrV, which
 * setAddrV changes.
 */
package com.calmetia.north.serial;

public class Visca {
    //云台地址 一般都都是1，
    private static byte addrV = (byte) 0x81;

    /**
     * For example, addr 2 gives -126, stored as 0x82 when narrowed to a signed byte, and addr 7
     * gives -121, or 0x87. addr is not range-checked.
     */
    public static void setAddrV(int addr){
        // data is addr - 128. For addr 1 that is -127, which as a signed byte is 0x81, the default.
        int data = -1 - 127 + addr;
        addrV = DataUtils.IntToByte(data);
    }

    /**
     * 云台上移
     * @param speed 速度
     * @return 指令
     */
    public static byte[] up(int speed) {
        // Byte 6 is 0x01 for left moves, 0x02 for right moves and 0x03 otherwise. Byte 7 is 0x01
        // for up moves, 0x02 for down moves and 0x03 otherwise, so stop is 03 03 and each diagonal
        // sets both bytes.
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x06,
                0x01,
                (byte) 0x00,
                (byte) 0x00,
                0x03,
                0x01,
                (byte) 0xFF
        };
        // Only the tilt speed is set; the pan speed in byte 4 stays 0x00. For speed 0x10 and the
        // default address the frame is 81 01 06 01 00 10 03 01 FF.
        sendBuffer[5] = DataUtils.IntToByte(speed);
        return sendBuffer;
    }

    /**
     * 云台下移
     * @param speed 速度
     * @return 指令
     */
    public static byte[] down(int speed) {
        // Differs from up only in byte 7, which is 0x02.
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x06,
                0x01,
                (byte) 0x00,
                (byte) 0x00,
                0x03,
                0x02,
                (byte) 0xFF
        };
        sendBuffer[5] = DataUtils.IntToByte(speed);
        return sendBuffer;
    }

    /**
     * 云台左移
     * @param speed 速度
     * @return 指令
     */
    public static byte[] left(int speed) {
        // Horizontal moves fill byte 4 and leave the tilt speed in byte 5 at zero. Left uses 01 03
        // in bytes 6 and 7.
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x06,
                0x01,
                (byte) 0x00,
                (byte) 0x00,
                0x01,
                0x03,
                (byte) 0xFF
        };
        sendBuffer[4] = DataUtils.IntToByte(speed);
        return sendBuffer;
    }

    /**
     * 云台右移
     * @param speed 速度
     * @return 指令
     */
    public static byte[] right(int speed) {
        // Right uses 02 03 in bytes 6 and 7.
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x06,
                0x01,
                (byte)0x00,
                (byte)0x00,
                0x02,
                0x03,
                (byte)0xFF
        };
        sendBuffer[4] = DataUtils.IntToByte(speed);
        return sendBuffer;
    }

    /**
     * 云台左上
     * @param horiSpeed 水平速度
     * @param vericSpeed 垂直速度
     * @return 指令
     */
    public static byte[] leftUp(int horiSpeed, int vericSpeed) {
        // Diagonal moves set both speeds and both direction bytes. Left-up uses 01 01.
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x06,
                0x01,
                (byte) horiSpeed,
                (byte) vericSpeed,
                0x01,
                0x01,
                (byte) 0xFF
        };
        // The literal already casts the speeds into bytes 4 and 5. These two lines overwrite those
        // slots, so the returned speeds are what DataUtils.IntToByte produces.
        sendBuffer[4] = DataUtils.IntToByte(horiSpeed);
        sendBuffer[5] = DataUtils.IntToByte(vericSpeed);
        return sendBuffer;
    }

    /**
     * 云台左下
     * @param horiSpeed 水平速度
     * @param vericSpeed 垂直速度
     * @return 指令
     */
    public static byte[] leftDown(int horiSpeed, int vericSpeed) {
        // Left-down uses 01 02 in bytes 6 and 7, with the same double write of the speeds as
        // leftUp.
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x06,
                0x01,
                (byte) horiSpeed,
                (byte) vericSpeed,
                0x01,
                0x02,
                (byte) 0xFF
        };
        sendBuffer[4] = DataUtils.IntToByte(horiSpeed);
        sendBuffer[5] = DataUtils.IntToByte(vericSpeed);
        return sendBuffer;
    }

    /**
     * 云台右上
     * @param horiSpeed 水平速度
     * @param vericSpeed 垂直速度
     * @return 指令
     */
    public static byte[] rightUp(int horiSpeed, int vericSpeed) {
        // Right-up uses 02 01 in bytes 6 and 7.
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x06,
                0x01,
                (byte) horiSpeed,
                (byte) vericSpeed,
                0x02,
                0x01,
                (byte) 0xFF
        };
        sendBuffer[4] = DataUtils.IntToByte(horiSpeed);
        sendBuffer[5] = DataUtils.IntToByte(vericSpeed);
        return sendBuffer;
    }

    /**
     * 云台右下
     * @param horiSpeed 水平速度
     * @param vericSpeed 垂直速度
     * @return 指令
     */
    public static byte[] rightDown(int horiSpeed, int vericSpeed) {
        // Right-down uses 02 02 in bytes 6 and 7.
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x06,
                0x01,
                (byte) horiSpeed,
                (byte) vericSpeed,
                0x02,
                0x02,
                (byte) 0xFF
        };
        sendBuffer[4] = DataUtils.IntToByte(horiSpeed);
        sendBuffer[5] = DataUtils.IntToByte(vericSpeed);
        return sendBuffer;
    }

    /**
     * 停止
     * @return 指令
     */
    public static byte[] stop(){
        // Same nine-byte layout as the moves, with both speeds zero and 03 03 in bytes 6 and 7.
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x06,
                0x01,
                (byte) 0x00,
                (byte) 0x00,
                0x03,
                0x03,
                (byte) 0xFF
        };
        return sendBuffer;
    }

    /**
     * 清除预置位
     * @param num 预置位号
     * @return 指令
     */
    public static byte[] clearPreset(int num) {
        // Preset frames share bytes 0 to 3 and differ in byte 4: 0x00 to clear, 0x01 to set, 0x02
        // to call. Byte 6 is the 0xFF end byte.
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x04,
                0x3F,
                0x00,
                (byte) num,
                (byte) 0xFF
        };
        // num is written twice, first by the cast in the literal and then by IntToByte, and the
        // second write is what is returned. Its range is not checked.
        sendBuffer[5] = DataUtils.IntToByte(num);
        return sendBuffer;
    }

    /**
     *  设置预置位
     * @param num 预置位号
     * @return 指令
     */
    public static byte[] setPreset(int num) {
        // Byte 4 is 0x01; otherwise identical to clearPreset and callPreset for the same num.
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x04,
                0x3F,
                0x01,
                (byte) num,
                (byte) 0xFF
        };
        sendBuffer[5] = DataUtils.IntToByte(num);
        return sendBuffer;
    }

    /**
     * 调预置位
     * @param num 预置位号
     * @return 指令
     */
    public static byte[] callPreset(int num) {
        // Byte 4 is 0x02; otherwise identical to setPreset.
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x04,
                0x3F,
                0x02,
                (byte) num,
                (byte) 0xFF
        };
        sendBuffer[5] = DataUtils.IntToByte(num);
        return sendBuffer;
    }

    /**
     * 变倍加
     * @return 指令
     */
    public static byte[] zoomPlus() {
        // Lens commands differ in byte 3 (0x07 zoom, 0x08 focus, 0x0B iris) and byte 4 (0x02 plus,
        // 0x03 reduce, 0x00 stop).
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x04,
                0x07,
                0x02,
                (byte) 0xFF
        };
        return sendBuffer;
    }

    /**
     * 变倍减
     * @return 指令
     */
    public static byte[] zoomReduce() {
        // Byte 4 is 0x03, where zoomPlus uses 0x02.
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x04,
                0x07,
                0x03,
                (byte) 0xFF
        };
        return sendBuffer;
    }

    /**
     * 变倍停
     * @return 指令
     */
    public static byte[] zoomStop() {
        // Byte 4 is 0x00; bytes 0 to 3 match zoomPlus and zoomReduce.
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x04,
                0x07,
                0x00,
                (byte) 0xFF
        };
        return sendBuffer;
    }

    /**
     * 聚焦加
     * @return 指令
     */
    public static byte[] focusPlus() {
        // Byte 3 is 0x08 for focus, and byte 4 is 0x02 as in zoomPlus.
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x04,
                0x08,
                0x02,
                (byte) 0xFF
        };
        return sendBuffer;
    }

    /**
     * 聚焦减
     * @return 指令
     */
    public static byte[] focusReduce() {
        // Byte 4 is 0x03.
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x04,
                0x08,
                0x03,
                (byte) 0xFF
        };
        return sendBuffer;
    }

    /**
     * 聚焦停
     * @return 指令
     */
    public static byte[] focusStop() {
        // Byte 4 is 0x00.
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x04,
                0x08,
                0x00,
                (byte) 0xFF
        };
        return sendBuffer;
    }

    /**
     * 光圈加
     * @return 指令
     */
    public static byte[] irisPlus() {
        // Byte 3 is 0x0B for iris. There is no irisStop builder here.
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x04,
                0x0B,
                0x02,
                (byte) 0xFF
        };
        return sendBuffer;
    }

    /**
     * 光圈减
     * @return 指令
     */
    public static byte[] irisReduce() {
        // Byte 4 is 0x03.
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x04,
                0x0B,
                0x03,
                (byte) 0xFF
        };
        return sendBuffer;
    }

    /**
     * 光圈手动
     * @return 指令
     */
    public static byte[] irisManual() {
        // Byte 3 is 0x39 for the iris mode. irisManual sends 0x03 in byte 4 and autoIris sends
        // 0x00.
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x04,
                0x39,
                0x03,
                (byte) 0xFF
        };
        return sendBuffer;
    }

    /**
     * 聚焦手动
     * @return 指令
     */
    public static byte[] focusManual() {
        // Byte 3 is 0x38 for the focus mode. focusManual sends 0x03 in byte 4 and autoFocus sends
        // 0x02.
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x04,
                0x38,
                0x03,
                (byte) 0xFF
        };
        return sendBuffer;
    }

    /**
     * 菜单开
     * @return 指令
     */
    public static byte[] menuOn() {
        // Menu on and off use 0x06 in both byte 2 and byte 3, with 0x02 for on and 0x03 for off in
        // byte 4.
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x06,
                0x06,
                0x02,
                (byte) 0xFF
        };
        return sendBuffer;
    }

    /**
     * 菜单关
     * @return 指令
     */
    public static byte[] menuOff() {
        // Byte 4 is 0x03; otherwise identical to menuOn.
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x06,
                0x06,
                0x03,
                (byte) 0xFF
        };
        return sendBuffer;
    }

    /**
     * 菜单回车
     * @return 指令
     */
    public static byte[] menuEnter() {
        // Returns the same bytes as irisPlus (0x0B and 0x02 in bytes 3 and 4).
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x04,
                0x0B,
                0x02,
                (byte) 0xFF
        };
        return sendBuffer;
    }

    /**
     * 菜单返回
     * @return 指令
     */
    public static byte[] menuBack() {
        // Returns the same bytes as irisReduce (0x0B and 0x03 in bytes 3 and 4).
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x04,
                0x0B,
                0x03,
                (byte) 0xFF
        };
        return sendBuffer;
    }

    /**
     * 自动调焦
     * @return 指令
     */
    public static byte[] autoFocus() {
        // Same bytes 0 to 3 as focusManual, with 0x02 in byte 4.
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x04,
                0x38,
                0x02,
                (byte) 0xFF
        };
        return sendBuffer;
    }

    /**
     * 自动光圈
     * @return 指令
     */
    public static byte[] autoIris() {
        // Same bytes 0 to 3 as irisManual, with 0x00 in byte 4.
        byte[] sendBuffer = new byte[]{
                addrV,
                0x01,
                0x04,
                0x39,
                0x00,
                (byte) 0xFF
        };
        return sendBuffer;
    }

}
