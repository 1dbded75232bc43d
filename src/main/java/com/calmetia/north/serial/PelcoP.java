/*
 * Builds eight-byte control frames for camera pan, tilt, lens, preset, scan and cruise commands,
 * with one static method per command and no instance state. Each method fills a new array that
 * starts with 0xA0 and the current addrP and keeps 0xAF in byte 6. It puts its command code in
 * byte 2 or 3 and copies any caller value, such as a speed or preset number, into byte 4 or 5. It
 * then calls checkCode, which stores the XOR of bytes 0 to 6 in byte 7. Every call returns a fresh
 * array, so a frame already returned is not changed by later calls or by a later change to addrP.
 */
package com.calmetia.north.serial;

public class PelcoP {

    //云台地址 一般都都是1，
    public static byte addrP = 0x01;
    
    /**
     * 校验
     * @param buf
     */
    private static void checkCode(byte[] buf){
        // Expects buf to hold at least eight bytes. It reads bytes 0 to 6 and overwrites byte 7,
        // so anything a builder left in byte 7 is lost.
        int code = 0;
        for (int i =0;i<7;i++){
            byte var = buf[i];
            // Each byte is sign-extended to int before the XOR, so code can carry set high bits
            // (0xA0 becomes 0xFFFFFFA0), but its low eight bits always equal the byte-wise XOR.
            // For the stop frame A0 01 00 00 00 00 AF: A0^01 = A1 and A1^AF = 0E, so code ends as
            // 14.
            code = code^var;
        }
        // The checksum must be computed after every other byte is final, which is why each builder
        // calls checkCode just before it returns.
        buf[7] = DataUtils.IntToByte(code);
    }

    /**
     * 云台上移
     * @param speed 速度
     * @return 指令
     */
    public static byte[] up(int speed) {
        // Vertical moves carry their speed in byte 5 and leave byte 4 at zero. Up uses code 0x08
        // in byte 3.
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x00,
                        (byte) 0x08,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0xAF,
                        (byte) 0x00
                };
        // The speed is written before checkCode so that the checksum covers it. For speed 0x20 and
        // address 1 the checksum is A0^01^08^20^AF = 0x26.
        sendBuffer[5] = DataUtils.IntToByte(speed);
        checkCode(sendBuffer);
        return sendBuffer;
    }

    /**
     * 云台下移
     * @param speed 速度
     * @return 指令
     */
    public static byte[] down(int speed) {
        // Same layout as up, with 0x10 in byte 3. Speed placement and the checksum work the same
        // way.
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x00,
                        (byte) 0x10,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0xAF,
                        (byte) 0x00
                };
        sendBuffer[5] = DataUtils.IntToByte(speed);
        checkCode(sendBuffer);
        return sendBuffer;
    }

    /**
     * 云台左移
     * @param speed 速度
     * @return 指令
     */
    public static byte[] left(int speed) {
        // Horizontal moves carry their speed in byte 4 rather than byte 5. Left uses 0x04 in byte
        // 3.
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x00,
                        (byte) 0x04,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0xAF,
                        (byte) 0x00
                };
        // Byte 5 stays zero. For speed 0x10 and address 1 the frame is A0 01 00 04 10 00 AF, and
        // the checksum is A0^01^04^10^AF = 0x1A.
        sendBuffer[4] = DataUtils.IntToByte(speed);
        checkCode(sendBuffer);
        return sendBuffer;
    }

    /**
     * 云台右移
     * @param speed 速度
     * @return 指令
     */
    public static byte[] right(int speed) {
        // Right uses 0x02 in byte 3 and, like left, puts its speed in byte 4.
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x00,
                        (byte) 0x02,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0xAF,
                        (byte) 0x00
                };
        sendBuffer[4] = DataUtils.IntToByte(speed);
        checkCode(sendBuffer);
        return sendBuffer;
    }

    /**
     * 云台左上
     * @param horiSpeed 水平速度
     * @param vericSpeed 垂直速度
     * @return 指令
     */
    public static byte[] leftUp(int horiSpeed, int vericSpeed) {
        // The byte-3 code of each diagonal is the sum of one horizontal and one vertical code from
        // the single-axis builders. Here it is left 0x04 plus up 0x08, which gives 0x0C.
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x00,
                        (byte) 0x0C,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0xAF,
                        (byte) 0x00
                };
        // The horizontal speed goes into byte 4 and the vertical speed into byte 5, the same slots
        // that left/right and up/down use for their single speeds.
        sendBuffer[4] = DataUtils.IntToByte(horiSpeed);
        sendBuffer[5] = DataUtils.IntToByte(vericSpeed);
        checkCode(sendBuffer);  
        return sendBuffer;
    }

    /**
     * 云台左下
     * @param horiSpeed 水平速度
     * @param vericSpeed 垂直速度
     * @return 指令
     */
    public static byte[] leftDown(int horiSpeed, int vericSpeed) {
        // Left 0x04 plus down 0x10 gives 0x14 in byte 3.
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x00,
                        (byte) 0x14,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0xAF,
                        (byte) 0x00
                };
        sendBuffer[4] = DataUtils.IntToByte(horiSpeed);
        sendBuffer[5] = DataUtils.IntToByte(vericSpeed);
        checkCode(sendBuffer);  
        return sendBuffer;
    }

    /**
     * 云台右上
     * @param horiSpeed 水平速度
     * @param vericSpeed 垂直速度
     * @return 指令
     */
    public static byte[] rightUp(int horiSpeed, int vericSpeed) {
        // Right 0x02 plus up 0x08 gives 0x0A in byte 3.
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x00,
                        (byte) 0x0a,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0xAF,
                        (byte) 0x00
                };
        sendBuffer[4] = DataUtils.IntToByte(horiSpeed);
        sendBuffer[5] = DataUtils.IntToByte(vericSpeed);
        checkCode(sendBuffer);  
        return sendBuffer;
    }

    /**
     * 云台右下
     * @param horiSpeed 水平速度
     * @param vericSpeed 垂直速度
     * @return 指令
     */
    public static byte[] rightDown(int horiSpeed, int vericSpeed) {
        // Right 0x02 plus down 0x10 gives 0x12 in byte 3.
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x00,
                        (byte) 0x12,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0xAF,
                        (byte) 0x00
                };
        sendBuffer[4] = DataUtils.IntToByte(horiSpeed);
        sendBuffer[5] = DataUtils.IntToByte(vericSpeed);
        checkCode(sendBuffer);
        return sendBuffer;
    }

    /**
     * 停止
     * @return 指令
     */
    public static byte[] stop(){
        // Bytes 2 to 5 are all zero, so no direction code or speed is set. The checksum works out
        // to 0x0E, as traced in checkCode.
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0xAF,
                        (byte) 0x00
                };
        checkCode(sendBuffer);  
        return sendBuffer;
    }


    /**
     * 光圈加
     * @return 指令
     */
    public static byte[] irisPlus(){
        // Iris and focus commands use byte 2 instead of byte 3 and take no argument. irisPlus puts
        // 0x04 in byte 2.
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x04,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0xAF,
                        (byte) 0x00
                };
        checkCode(sendBuffer);  
        return sendBuffer;
    }

    /**
     * 光圈减
     * @return 指令
     */
    public static byte[] irisReduce(){
        // irisReduce puts 0x08 in byte 2, so the two iris codes use separate bits from each other
        // and from the focus codes.
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x08,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0xAF,
                        (byte) 0x00
                };
        checkCode(sendBuffer);  
        return sendBuffer;
    }

    /**
     * 聚焦加
     * @return 指令
     */
    public static byte[] focusPlus(){
        // focusPlus puts 0x02 in byte 2 and focusReduce puts 0x01, neither overlapping the iris
        // codes 0x04 and 0x08.
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x02,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0xAF,
                        (byte) 0x00
                };
        checkCode(sendBuffer);  
        return sendBuffer;
    }

    /**
     * 聚焦减
     * @return 指令
     */
    public static byte[] focusReduce(){
        // Only byte 2 differs from focusPlus, so the checksum changes with it.
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x01,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0xAF,
                        (byte) 0x00
                };
        checkCode(sendBuffer);  
        return sendBuffer;
    }

    /**
     * 变倍加
     * @return 指令
     */
    public static byte[] zoomPlus(){
        // Zoom goes back to byte 3 and uses bits above the move codes 0x02 to 0x10: 0x20 here and
        // 0x40 in zoomReduce.
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x00,
                        (byte) 0x20,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0xAF,
                        (byte) 0x00
                };
        checkCode(sendBuffer);  
        return sendBuffer;
    }

    /**
     * 变倍减
     * @return 指令
     */
    public static byte[] zoomReduce(){
        // zoomReduce uses 0x40 in byte 3; no argument, and bytes 4 and 5 stay zero.
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x00,
                        (byte) 0x40,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0xAF,
                        (byte) 0x00
                };
        checkCode(sendBuffer);  
        return sendBuffer;
    }

    /**
     *  设置预置位
     * @param num 预置位号
     * @return 指令
     */
    public static byte[] setPreset(int num){
        // Preset commands put the preset number in byte 5 and choose the action in byte 3: 0x03 to
        // store, 0x07 to go to, 0x05 to clear.
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x00,
                        (byte) 0x03,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0xAF,
                        (byte) 0x00
                };
        // num passes through DataUtils.IntToByte before checkCode, so the checksum covers it. Its
        // range is not checked here.
        sendBuffer[5] = DataUtils.IntToByte(num);
        checkCode(sendBuffer);  
        return sendBuffer;
    }

    /**
     * 调预置位
     * @param num 预置位号
     * @return 指令
     */
    public static byte[] callPreset(int num){
        // Differs from setPreset only in byte 3, which is 0x07.
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x00,
                        (byte) 0x07,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0xAF,
                        (byte) 0x00
                };
        // The preset number occupies the same slot as in setPreset, so the two frames for one
        // preset differ only in byte 3 and the checksum.
        sendBuffer[5] = DataUtils.IntToByte(num);
        checkCode(sendBuffer);  
        return sendBuffer;
    }

    /**
     * 清除预置位
     * @param num 预置位号
     * @return 指令
     */
    public static byte[] clearPreset(int num){
        // Uses 0x05 in byte 3 with the preset number in byte 5.
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x00,
                        (byte) 0x05,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0xAF,
                        (byte) 0x00
                };
        sendBuffer[5] = DataUtils.IntToByte(num);
        checkCode(sendBuffer);  
        return sendBuffer;
    }

    /**
     * 启动自动扫描
     */
    public static byte[] auto(){
        // Byte 3 is 0x07 as in callPreset, with 0x99 fixed in byte 5 where callPreset puts its
        // preset number.
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x00,
                        (byte) 0x07,
                        (byte) 0x00,
                        (byte) 0x99,
                        (byte) 0xAF,
                        (byte) 0x00
                };
        checkCode(sendBuffer);  
        return sendBuffer;
    }

    /**
     * 设置自动扫描的左边界
     */
    public static byte[] setScanStart(){
        // The three scan commands take no value and differ only in byte 3: 0x1F here, 0x21 in
        // setScanEnd and 0x23 in autoScanStart.
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x00,
                        (byte) 0x1F,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0xAF,
                        (byte) 0x00
                };
        checkCode(sendBuffer);  
        return sendBuffer;
    }

    /**
     * 设置自动扫描的右边界
     */
    public static byte[] setScanEnd(){
        // Uses 0x21 in byte 3; bytes 4 and 5 are zero.
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x00,
                        (byte) 0x21,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0xAF,
                        (byte) 0x00
                };
        checkCode(sendBuffer);  
        return sendBuffer;
    }

    /**
     * 启动自动扫描
     */
    public static byte[] autoScanStart(){
        // Uses 0x23 in byte 3; bytes 4 and 5 are zero.
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x00,
                        (byte) 0x23,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0xAF,
                        (byte) 0x00
                };
        checkCode(sendBuffer);  
        return sendBuffer;
    }

    /**
     * 设置巡航上下边界
     */
    public static byte[] setCruiseStart(){
        // Uses 0x47 in byte 3. setCruiseEnd uses 0x4B in the same slot.
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x00,
                        (byte) 0x47,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0xAF,
                        (byte) 0x00
                };
        checkCode(sendBuffer);  
        return sendBuffer;
    }
    
    /**
     * 设置巡航点
     * @param preset 预置位
     * @param speed 速度
     * @param time 停留时间
     */
    public static byte[] addPresetCruise(int preset,int speed,int time){
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x00,
                        (byte) 0x49,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0xAF,
                        (byte) 0x00
                };
        checkCode(sendBuffer);  
        return sendBuffer;
    }

    /**
     * 设置巡航上下边界
     */
    public static byte[] setCruiseEnd(){
        // Uses 0x4B in byte 3, paired with the 0x47 of setCruiseStart.
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x00,
                        (byte) 0x4B,
                        (byte) 0x00,
                        (byte) 0x00,
                        (byte) 0xAF,
                        (byte) 0x00
                };
        checkCode(sendBuffer);  
        return sendBuffer;
    }


    /**
     * 执行巡航
     * @param id 巡航id
     */
    public static byte[] runCruise(int id){
        // Unlike the other builders, this one presets byte 4 to 0x01 and keeps it; id then goes
        // into byte 5. If byte 5 ends up as 0x02 and the address is 1, the checksum is
        // A0^01^4F^01^02^AF = 0x42.
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x00,
                        (byte) 0x4F,
                        (byte) 0x01,
                        (byte) 0x00,
                        (byte) 0xAF,
                        (byte) 0x00
                };
        sendBuffer[5] = DataUtils.IntToByte(id);
        checkCode(sendBuffer);  
        return sendBuffer;
    }

    /**
     * 执行自动调焦
     */
    public static byte[] autoFocus(){
        // Byte 3 is fixed at 0x2B and byte 5 at 0x01. checkCode replaces the 0x25 written in byte
        // 7, so the returned checksum is A0^01^2B^01^AF = 0x24.
        byte[] sendBuffer = new byte[]
                {
                        (byte) 0xA0,
                        addrP,
                        (byte) 0x00,
                        (byte) 0x2B,
                        (byte) 0x00,
                        (byte) 0x01,
                        (byte) 0xAF,
                        (byte) 0x25
                };
        checkCode(sendBuffer);
        return sendBuffer;
    }
}
