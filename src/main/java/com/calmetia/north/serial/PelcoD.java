/*
 * Builds 7-byte Pelco-D camera control frames for pan/tilt, lens, preset, scan and cruise
 * commands. Each builder fills a fixed template with sync byte 0xFF at index 0, the shared address
 * addrD at index 1, two command bytes at 2 and 3, and data bytes at 4 and 5. Speeds and IDs go
 * into the data bytes through DataUtils.IntToByte. Every builder except stop then calls checkCode
 * to write the checksum into byte 6. The methods return new arrays and keep no state apart from
 * addrD.
 */
package com.calmetia.north.serial;

public class PelcoD {

    /**
     * Public and mutable; each builder reads it when called, so changing it makes later frames go
     * to a different device address.
     */
    public static byte addrD = 0x01;
    /**
     * Writes the checksum into byte 6 as the sum of bytes 1 to 5 reduced modulo 256. The sync byte
     * at index 0 is left out. For zoomPlus with address 1 the sum is 1+0+0+0x20+0 = 33, so byte 6
     * becomes 33. A sum of 300 would be reduced once by the loop to 44.
     */
    private static void checkCode(byte[] bytes) {
        int tmp = bytes[1] + bytes[2] + bytes[3] + bytes[4] + bytes[5];
        // The loop runs only when the sum exceeds 255 and keeps subtracting 256 until the value
        // fits in one byte.
        if (tmp > 255) {
            do {
                tmp -= 256;
            } while (tmp >= 256);
        }
        bytes[6] = DataUtils.IntToByte(tmp);
    }
    /**
     * Command byte 3 is 0x08 and the tilt speed goes in byte 5; byte 4, the pan speed, stays 0.
     */
    public static byte[] up(int Speed) {
        byte[] sendFrame = new byte[]{(byte) 0xff, (byte) addrD, (byte) 0x00, (byte) 0x08, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        sendFrame[5] = DataUtils.IntToByte(Speed);
        checkCode(sendFrame);
        return sendFrame;
    }

    /**
     * 向下
     *
     * @param Speed 速度
     */
    public static byte[] down(int Speed) {
        // Same layout as up, with command 0x10.
        byte[] sendFrame = new byte[]{(byte) 0xff, (byte) addrD, (byte) 0x00, (byte) 0x10, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        sendFrame[5] = DataUtils.IntToByte(Speed);
        checkCode(sendFrame);
        return sendFrame;
    }

    /**
     * 向左
     *
     * @param Speed 速度
     */
    public static byte[] left(int Speed) {
        // Pan speed goes in byte 4 and byte 5 stays 0; right uses the same layout with command
        // 0x02.
        byte[] sendFrame = new byte[]{(byte) 0xff, (byte) addrD, (byte) 0x00, (byte) 0x04, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        sendFrame[4] = DataUtils.IntToByte(Speed);
        checkCode(sendFrame);
        return sendFrame;
    }

    /**
     * 向右
     *
     * @param Speed 速度
     */
    public static byte[] right(int Speed){
        byte[] sendFrame = new byte[]{(byte) 0xff,(byte) addrD, (byte) 0x00, (byte) 0x02, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        sendFrame[4] = DataUtils.IntToByte(Speed);
        checkCode(sendFrame);
        return sendFrame;
    }

    /**
     * 向左前方
     * @param pan 水平速度
     * @param tile 垂直速度
     */
    public static byte[] leftUp(int pan,int tile){
        // Diagonal moves set both speeds: pan in byte 4 and tilt in byte 5. Command 0x0C combines
        // the left bit 0x04 with the up bit 0x08; the other diagonals likewise add the bits of
        // their two directions.
        byte[] frame = new byte[]{(byte) 0xff,(byte) addrD, (byte) 0x00, (byte) 0x0C, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        frame[4] = DataUtils.IntToByte(pan);
        frame[5] = DataUtils.IntToByte(tile);
        checkCode(frame);
        return frame;
    }
    /**
     * 向左后方
     * @param pan 水平速度
     * @param tile 垂直速度
     */
    public static byte[] leftDown(int pan,int tile){
        byte[] frame = new byte[]{(byte) 0xff, (byte) addrD, (byte) 0x00, (byte) 0x14, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        frame[4] = DataUtils.IntToByte(pan);
        frame[5] = DataUtils.IntToByte(tile);
        checkCode(frame);
        return frame;
    }
    /**
     * 向右前方
     * @param pan 水平速度
     * @param tile 垂直速度
     */
    public static byte[] rightUp(int pan,int tile){
        byte[] frame = new byte[]{(byte) 0xff, (byte) addrD, (byte) 0x00, (byte) 0x0A, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        frame[4] = DataUtils.IntToByte(pan);
        frame[5] = DataUtils.IntToByte(tile);
        checkCode(frame);
        return frame;
    }
    /**
     * 向右后方
     * @param pan 水平速度
     * @param tile 垂直速度
     */
    public static byte[] rightDown(int pan,int tile){
        byte[] frame = new byte[]{(byte) 0xff,(byte) addrD, (byte) 0x00, (byte) 0x12, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        frame[4] = DataUtils.IntToByte(pan);
        frame[5] = DataUtils.IntToByte(tile);
        checkCode(frame);
        return frame;
    }
    public static byte[] stop(){
        // The only builder that skips checkCode; it fills every byte itself, then sets byte 6
        // directly.
        byte[] frame = new byte[7];
        frame[0] = (byte) 0xff;
        frame[1] = (byte) addrD;
        frame[2] = (byte) 0x00;
        frame[3] = (byte) 0x00;
        frame[4] = (byte) 0x00;
        frame[5] = (byte) 0x00;
        frame[6] = (byte) 0x00;
        // 其余字节全为 0，校验和即地址
        frame[6] = (byte) addrD;
        return frame;
    }
    public static byte[] irisPlus(){
        // Iris and focus-plus commands use bits in byte 2 instead of byte 3.
        byte[] frame = new byte[]{(byte) 0xff, (byte) addrD, (byte) 0x02, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        checkCode(frame);
        return frame;
    }
    public static byte[] irisReduce(){
        byte[] frame = new byte[]{(byte) 0xff, (byte) addrD, (byte) 0x04, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        checkCode(frame);
        return frame;
    }
    public static byte[] focusPlus(){
        byte[] frame = new byte[]{(byte) 0xff, (byte) addrD, (byte) 0x01, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        checkCode(frame);
        return frame;
    }
    public static byte[] focusReduce(){
        // Unlike focusPlus, which sets byte 2, focus-minus sets bit 0x80 of byte 3.
        byte[] frame = new byte[]{(byte) 0xff, (byte) addrD, (byte) 0x00, (byte) 0x80, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        checkCode(frame);
        return frame;
    }
    public static byte[] zoomPlus(){
        byte[] frame = new byte[]{(byte) 0xff, (byte) addrD, (byte) 0x00, (byte) 0x20, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        checkCode(frame);
        return frame;
    }
    public static byte[] zoomReduce(){
        byte[] frame = new byte[]{(byte) 0xff, (byte) addrD, (byte) 0x00, (byte) 0x40, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        checkCode(frame);
        return frame;
    }
    public static byte[] setPreset(int presetID){
        byte[] frame = new byte[]{(byte) 0xff, (byte) addrD, (byte) 0x00, (byte) 0x03, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        // The preset number goes in data byte 5; setPreset, callPreset and clearPreset differ only
        // in command byte 3 (0x03, 0x07, 0x05).
        frame[5] = DataUtils.IntToByte(presetID);
        checkCode(frame);
        return frame;
    }
    public static byte[] callPreset(int presetID){
        byte[] frame = new byte[]{(byte) 0xff, (byte) addrD, (byte) 0x00, (byte) 0x07, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        frame[5] = DataUtils.IntToByte(presetID);
        checkCode(frame);
        return frame;
    }

    public static byte[] clearPreset(int presetID){
        byte[] frame = new byte[]{(byte) 0xff, (byte) addrD, (byte) 0x00, (byte) 0x05, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        frame[5] = DataUtils.IntToByte(presetID);
        checkCode(frame);
        return frame;
    }

    /**
     * 调用预置位 0x99
     */
    public static byte[] auto(){
        // Same frame as callPreset with the preset number fixed.
        byte[] frame = new byte[]{(byte) 0xff, (byte) addrD, (byte) 0x00, (byte) 0x07, (byte) 0x00, (byte) 0x99, (byte) 0x00};
        checkCode(frame);
        return frame;
    }
    public static byte[] setScanStart(){
        // setScanStart, setScanEnd and autoScanStart send fixed frames that differ only in command
        // byte 3 and carry no data.
        byte[] frame = new byte[]{(byte) 0xff, (byte) addrD, (byte) 0x00, (byte) 0x1F, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        checkCode(frame);
        return frame;
    }
    public static byte[] setScanEnd(){
        byte[] frame = new byte[]{(byte) 0xff, (byte) addrD, (byte) 0x00, (byte) 0x21, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        checkCode(frame);
        return frame;
    }
    public static byte[] autoScanStart(){
        byte[] frame = new byte[]{(byte) 0xff, (byte) addrD, (byte) 0x00, (byte) 0x23, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        checkCode(frame);
        return frame;
    }

    public static byte[] setCruiseStart(){
        // Cruise setup frames carry no data bytes and differ only in command byte 3.
        byte[] frame = new byte[]{(byte) 0xff, (byte) addrD, (byte) 0x00, (byte) 0x47, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        checkCode(frame);
        return frame;
    }

    public static byte[] addPresetCruise(int presetID, int speed, int stayTime){
        byte[] frame = new byte[]{(byte) 0xff, (byte) addrD, (byte) 0x00, (byte) 0x49, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        checkCode(frame);
        return frame;
    }

    public static byte[] setCruiseEnd(){
        byte[] frame = new byte[]{(byte) 0xff, (byte) addrD, (byte) 0x00, (byte) 0x4B, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        checkCode(frame);
        return frame;
    }

    /**
     * Byte 4 is fixed at 0x01 and the cruise ID replaces byte 5 before the checksum is computed.
     */
    public static byte[] runCruise(int cruiseID){
        byte[] frame = new byte[]{(byte) 0xff, (byte) addrD, (byte) 0x00, (byte) 0x4F, (byte) 0x01, (byte) 0x00, (byte) 0x00};
        frame[5] = DataUtils.IntToByte(cruiseID);
        checkCode(frame);
        return frame;
    }


    /**
     * 开始聚焦
     */
    public static byte[] autoFocus(){
        // Sends command 0x2B with data byte 5 set to 1; nothing else varies.
        byte[] frame = new byte[]{(byte) 0xff, (byte) addrD, (byte) 0x00, (byte) 0x2B, (byte) 0x00, (byte) 0x01, (byte) 0x00};
        checkCode(frame);
        return frame;
    }
}
