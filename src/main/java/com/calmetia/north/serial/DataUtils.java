package com.calmetia.north.serial;

/**
 * Byte helpers for the serial frames.
 */
public class DataUtils {

    /**
     * Keeps the low 8 bits, so negative values and checksums above 127 come out as the same byte.
     */
    public static byte IntToByte(int value) {
        return (byte) value;
    }

    /**
     * "FF8400000084" gives the 6 bytes FF 84 00 00 00 84.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
