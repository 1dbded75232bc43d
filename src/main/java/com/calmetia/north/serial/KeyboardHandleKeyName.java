/*
 * Turns raw command frames from a serial control panel into key-name strings. A caller gets the
 * shared instance from getInstance and passes each received frame to parserCommand. That method
 * first hex-encodes the frame to detect an all-zero reset payload, then routes on byte 1 to one of
 * six private parsers. The keyboard, joystick, knob, button and shuttle parsers each read bytes 2
 * to 4 and return a fixed label. The callback interfaces are only declared here; no shown method
 * uses them or the mCallback field.
 */
package com.calmetia.north.serial;

import android.util.Log;

public class KeyboardHandleKeyName {
    /**
     * Tag for the error logs that the sub-parsers write on an unknown sub-code; the reset message
     * in parserCommand is logged under its own tag instead.
     */
    private static final String TAG = "SerialPortHandle";
    private static final int UART_COMMAND_LENGTH = 6;

    /**
     * Lazily created single instance; the parser keeps no per-frame state, so every caller can
     * share it.
     */
    private static KeyboardHandleKeyName mKeyboardHandle = null;

    private KeyboardHandleKeyName() {
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards; the null
     * check is not synchronized.
     */
    public static KeyboardHandleKeyName getInstance() {
        if (mKeyboardHandle == null) {
            mKeyboardHandle = new KeyboardHandleKeyName();
        }
        return mKeyboardHandle;
    }

    private SerialPortCallback mCallback = null;

    public interface SerialPortCallback {
        void onCallback(int what);
    }


    /**
     * Builds a lowercase hex string of the first length bytes, two characters per byte. Masking
     * with 0xFF makes a negative byte such as -1 read as 255, so it prints "ff". A single-digit
     * value such as 5 gets a leading zero and prints "05", which keeps every byte at exactly two
     * characters so that parserCommand can slice the string by byte position.
     */
    private String hexToString(byte[] bytes, int length) {
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i = 0; i < length; i++) {
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * [0] head
     * [1] command type
     *
     * @param command command array
     * @return key name
     */
    public String parserCommand(byte[] command) {
        // Returned when byte 1 matches no known device type.
        String keyValue = "未知";

        // The whole frame is encoded, so the string length is twice the byte count. An empty array
        // gives an empty string, and the command[1] read below then throws
        // ArrayIndexOutOfBoundsException.
        String aString = hexToString(command, command.length);
        boolean isReset = false;
        // More than 8 hex characters means the frame has at least 5 bytes, which the substring
        // below needs.
        if (aString.length() > 8) {
            // Takes the three bytes just before the last byte. For a 6-byte frame the hex string
            // has 12 characters, so substring(4, 10) covers bytes 2, 3 and 4, and the final byte
            // is left out.
            String s = aString.substring(aString.length() - 8, aString.length() - 2);
            // Bytes 2 to 4 all zero marks a reset. For example, a frame whose bytes 1 to 4 are 02
            // 00 00 00 sets isReset, so case 2 below yields "JOYSTICK_STOP 复位".
            if (s.equals("000000")) {
                Log.d("RonyDebug", "is Reset " + s);
                isReset = true;
            }
        }
        // Byte 1 picks the device type; bytes from index 2 on are read by the chosen sub-parser.
        switch (command[1]) {
            case 1:
                keyValue = parserKeyboard(command);
                break;
            case 2:
                // joystick _ 1
                keyValue = parserJoystick(command);
                // The reset label replaces whatever parserJoystick returned, including its plain
                // "JOYSTICK_STOP" for an all-zero payload.
                if (isReset) keyValue = "JOYSTICK_STOP" + " 复位";
                break;
            case 3:
                // joystick knob
                keyValue = parserJoystickKnob(command);
                // Same override as the joystick case, applied to the knob result.
                if (isReset) keyValue = "JOYSTICK_KNOB_STOP" + " 复位";
                break;
            case 4:
                // joystick button
                keyValue = parserJoystickButton(command);

                // isReset is only applied in cases 2 and 3; keyboard, button and shuttle frames
                // keep their parsed name even when bytes 2 to 4 are zero.
                break;
            case 5:
                // shuttle
                keyValue = parserShuttleInside(command);
                break;

            case 6:
                // shuttle
                keyValue = parserShuttleOutside(command);
                break;

            // Unknown types fall through without logging and return "未知".
            default:
                break;

        }

        return keyValue;
    }

    /**
     * Maps the key code in byte 2 to a name. Code 0 gives "NULL", codes 1 to 28 give "KEY_1" to
     * "KEY_28" with the same number, and any other value is logged and returns "未知".
     */
    private String parserKeyboard(byte[] command) {
        String keyValue = "未知";

        switch (command[2]) {
            // 键盘
            case 0:
                keyValue = "NULL";
                break;
            case 1:
                // 1
                keyValue = "KEY_1";
                break;
            case 2:
                // 2
                keyValue = "KEY_2";
                break;
            case 3:
                // 3
                keyValue = "KEY_3";
                break;
            case 4:
                // 4
                keyValue = "KEY_4";
                break;
            case 5:
                // 5
                keyValue = "KEY_5";
                break;
            case 6:
                // 6
                keyValue = "KEY_6";
                break;
            case 7:
                // 7
                keyValue = "KEY_7";
                break;
            case 8:
                // 8
                keyValue = "KEY_8";
                break;
            case 9:
                // 9
                keyValue = "KEY_9";
                break;
            case 10:
                // 10
                keyValue = "KEY_10";
                break;
            case 11:
                // 11
                keyValue = "KEY_11";
                break;
            case 12:
                // 12
                keyValue = "KEY_12";
                break;
            case 13:
                // 13
                keyValue = "KEY_13";
                break;
            case 14:
                // 14
                keyValue = "KEY_14";
                break;
            case 15:
                // 15
                keyValue = "KEY_15";
                break;
            case 16:
                // 16
                keyValue = "KEY_16";
                break;
            case 17:
                // 17
                keyValue = "KEY_17";
                break;
            case 18:
                // 18
                keyValue = "KEY_18";
                break;
            case 19:
                // 19
                keyValue = "KEY_19";
                break;
            case 20:
                // 20
                keyValue = "KEY_20";
                break;
            case 21:
                // 21
                keyValue = "KEY_21";
                break;
            case 22:
                // 22
                keyValue = "KEY_22";
                break;
            case 23:
                // 23
                keyValue = "KEY_23";
                break;
            case 24:
                // 24
                keyValue = "KEY_24";
                break;
            case 25:
                // 25
                keyValue = "KEY_25";
                break;
            case 26:
                // 26
                keyValue = "KEY_26";
                break;
            case 27:
                // 27
                keyValue = "KEY_27";
                break;
            case 28:
                // 28
                keyValue = "KEY_28";
                break;
            // Also catches negative bytes, since Java compares the signed value; a code of 0x80 or
            // above never matches 1 to 28.
            default:
                Log.e(TAG, "parserKeyboard error");
                break;
        }
        return keyValue;
    }


    /**
     * Byte 2 gives the direction. For pure left or right, byte 3 is the speed; for pure up or
     * down, byte 4 is the speed. Speeds 1 to 10 append that number to the name, and 0 maps to
     * "JOYSTICK_STOP". A speed outside 0 to 10 matches no inner case and leaves the initial empty
     * string. An unknown direction is logged, and it also returns the empty string.
     */
    private String parserJoystick(byte[] command) {
        String keyValue = "";
        switch (command[2]) {
            // joystick _ 1
            case 0x0:
                // stop
                keyValue = "JOYSTICK_STOP";
                break;

            // Left reads its speed from byte 3.
            case 0x1:
                // left
                switch (command[3]) {
                    case 0:
                        keyValue = "JOYSTICK_STOP";
                        break;
                    case 1:
                        keyValue = "JOYSTICK_LEFT_1";
                        break;
                    case 2:
                        keyValue = "JOYSTICK_LEFT_2";
                        break;
                    case 3:
                        keyValue = "JOYSTICK_LEFT_3";
                        break;
                    case 4:
                        keyValue = "JOYSTICK_LEFT_4";
                        break;
                    case 5:
                        keyValue = "JOYSTICK_LEFT_5";
                        break;
                    case 6:
                        keyValue = "JOYSTICK_LEFT_6";
                        break;
                    case 7:
                        keyValue = "JOYSTICK_LEFT_7";
                        break;
                    case 8:
                        keyValue = "JOYSTICK_LEFT_8";
                        break;
                    case 9:
                        keyValue = "JOYSTICK_LEFT_9";
                        break;
                    case 10:
                        keyValue = "JOYSTICK_LEFT_10";
                        break;
                }
                break;

            // Right reads its speed from byte 3, like left.
            case 0x2:
                switch (command[3]) {
                    case 0:
                        keyValue = "JOYSTICK_STOP";
                        break;
                    case 1:
                        keyValue = "JOYSTICK_RIGHT_1";
                        break;
                    case 2:
                        keyValue = "JOYSTICK_RIGHT_2";
                        break;
                    case 3:
                        keyValue = "JOYSTICK_RIGHT_3";
                        break;
                    case 4:
                        keyValue = "JOYSTICK_RIGHT_4";
                        break;
                    case 5:
                        keyValue = "JOYSTICK_RIGHT_5";
                        break;
                    case 6:
                        keyValue = "JOYSTICK_RIGHT_6";
                        break;
                    case 7:
                        keyValue = "JOYSTICK_RIGHT_7";
                        break;
                    case 8:
                        keyValue = "JOYSTICK_RIGHT_8";
                        break;
                    case 9:
                        keyValue = "JOYSTICK_RIGHT_9";
                        break;
                    case 10:
                        keyValue = "JOYSTICK_RIGHT_10";
                        break;
                }
                break;

            // Up reads its speed from byte 4 instead of byte 3.
            case 0x3:
                switch (command[4]) {
                    case 0:
                        keyValue = "JOYSTICK_STOP";
                        break;
                    case 1:
                        keyValue = "JOYSTICK_UP_1";
                        break;
                    case 2:
                        keyValue = "JOYSTICK_UP_2";
                        break;
                    case 3:
                        keyValue = "JOYSTICK_UP_3";
                        break;
                    case 4:
                        keyValue = "JOYSTICK_UP_4";
                        break;
                    case 5:
                        keyValue = "JOYSTICK_UP_5";
                        break;
                    case 6:
                        keyValue = "JOYSTICK_UP_6";
                        break;
                    case 7:
                        keyValue = "JOYSTICK_UP_7";
                        break;
                    case 8:
                        keyValue = "JOYSTICK_UP_8";
                        break;
                    case 9:
                        keyValue = "JOYSTICK_UP_9";
                        break;
                    case 10:
                        keyValue = "JOYSTICK_UP_10";
                        break;
                }
                break;

            // Down reads its speed from byte 4, like up.
            case 0x4:
                switch (command[4]) {
                    case 0:
                        keyValue = "JOYSTICK_STOP";
                        break;
                    case 1:
                        keyValue = "JOYSTICK_DOWN_1";
                        break;
                    case 2:
                        keyValue = "JOYSTICK_DOWN_2";
                        break;
                    case 3:
                        keyValue = "JOYSTICK_DOWN_3";
                        break;
                    case 4:
                        keyValue = "JOYSTICK_DOWN_4";
                        break;
                    case 5:
                        keyValue = "JOYSTICK_DOWN_5";
                        break;
                    case 6:
                        keyValue = "JOYSTICK_DOWN_6";
                        break;
                    case 7:
                        keyValue = "JOYSTICK_DOWN_7";
                        break;
                    case 8:
                        keyValue = "JOYSTICK_DOWN_8";
                        break;
                    case 9:
                        keyValue = "JOYSTICK_DOWN_9";
                        break;
                    case 10:
                        keyValue = "JOYSTICK_DOWN_10";
                        break;
                }
                break;

            // A diagonal carries both axis speeds, so the larger of byte 3 and byte 4 picks the
            // level. For example, 3 and 7 give "JOYSTICK_LEFT_UP_7". The comparison is on signed
            // bytes, so a value of 0x80 or above counts as negative and loses to any non-negative
            // one.
            case 0x5:
                byte bLeftUpSpeed;
                if (command[3] > command[4])
                    bLeftUpSpeed = command[3];
                else
                    bLeftUpSpeed = command[4];
                switch (bLeftUpSpeed) {
                    case 0:
                        keyValue = "JOYSTICK_STOP";
                        break;
                    case 1:
                        keyValue = "JOYSTICK_LEFT_UP_1";
                        break;
                    case 2:
                        keyValue = "JOYSTICK_LEFT_UP_2";
                        break;
                    case 3:
                        keyValue = "JOYSTICK_LEFT_UP_3";
                        break;
                    case 4:
                        keyValue = "JOYSTICK_LEFT_UP_4";
                        break;
                    case 5:
                        keyValue = "JOYSTICK_LEFT_UP_5";
                        break;
                    case 6:
                        keyValue = "JOYSTICK_LEFT_UP_6";
                        break;
                    case 7:
                        keyValue = "JOYSTICK_LEFT_UP_7";
                        break;
                    case 8:
                        keyValue = "JOYSTICK_LEFT_UP_8";
                        break;
                    case 9:
                        keyValue = "JOYSTICK_LEFT_UP_9";
                        break;
                    case 10:
                        keyValue = "JOYSTICK_LEFT_UP_10";
                        break;
                }
                break;

            // Right-up uses the same larger-of-bytes-3-and-4 rule as left-up.
            case 0x6:
                byte bRightUpSpeed;
                if (command[3] > command[4])
                    bRightUpSpeed = command[3];
                else
                    bRightUpSpeed = command[4];
                switch (bRightUpSpeed) {
                    case 0:
                        keyValue = "JOYSTICK_STOP";
                        break;
                    case 1:
                        keyValue = "JOYSTICK_RIGHT_UP_1";
                        break;
                    case 2:
                        keyValue = "JOYSTICK_RIGHT_UP_2";
                        break;
                    case 3:
                        keyValue = "JOYSTICK_RIGHT_UP_3";
                        break;
                    case 4:
                        keyValue = "JOYSTICK_RIGHT_UP_4";
                        break;
                    case 5:
                        keyValue = "JOYSTICK_RIGHT_UP_5";
                        break;
                    case 6:
                        keyValue = "JOYSTICK_RIGHT_UP_6";
                        break;
                    case 7:
                        keyValue = "JOYSTICK_RIGHT_UP_7";
                        break;
                    case 8:
                        keyValue = "JOYSTICK_RIGHT_UP_8";
                        break;
                    case 9:
                        keyValue = "JOYSTICK_RIGHT_UP_9";
                        break;
                    case 10:
                        keyValue = "JOYSTICK_RIGHT_UP_10";
                        break;
                }
                break;

            // Left-down uses the same larger-of-bytes-3-and-4 rule.
            case 0x7:
                byte bLeftDownSpeed;
                if (command[3] > command[4])
                    bLeftDownSpeed = command[3];
                else
                    bLeftDownSpeed = command[4];
                switch (bLeftDownSpeed) {
                    case 0:
                        keyValue = "JOYSTICK_STOP";
                        break;
                    case 1:
                        keyValue = "JOYSTICK_LEFT_DOWN_1";
                        break;
                    case 2:
                        keyValue = "JOYSTICK_LEFT_DOWN_2";
                        break;
                    case 3:
                        keyValue = "JOYSTICK_LEFT_DOWN_3";
                        break;
                    case 4:
                        keyValue = "JOYSTICK_LEFT_DOWN_4";
                        break;
                    case 5:
                        keyValue = "JOYSTICK_LEFT_DOWN_5";
                        break;
                    case 6:
                        keyValue = "JOYSTICK_LEFT_DOWN_6";
                        break;
                    case 7:
                        keyValue = "JOYSTICK_LEFT_DOWN_7";
                        break;
                    case 8:
                        keyValue = "JOYSTICK_LEFT_DOWN_8";
                        break;
                    case 9:
                        keyValue = "JOYSTICK_LEFT_DOWN_9";
                        break;
                    case 10:
                        keyValue = "JOYSTICK_LEFT_DOWN_10";
                        break;
                }
                break;

            // Right-down uses the same larger-of-bytes-3-and-4 rule.
            case 0x8:
                byte bRightDownSpeed;
                if (command[3] > command[4])
                    bRightDownSpeed = command[3];
                else
                    bRightDownSpeed = command[4];
                switch (bRightDownSpeed) {
                    case 0:
                        keyValue = "JOYSTICK_STOP";
                        break;
                    case 1:
                        keyValue = "JOYSTICK_RIGHT_DOWN_1";
                        break;
                    case 2:
                        keyValue = "JOYSTICK_RIGHT_DOWN_2";
                        break;
                    case 3:
                        keyValue = "JOYSTICK_RIGHT_DOWN_3";
                        break;
                    case 4:
                        keyValue = "JOYSTICK_RIGHT_DOWN_4";
                        break;
                    case 5:
                        keyValue = "JOYSTICK_RIGHT_DOWN_5";
                        break;
                    case 6:
                        keyValue = "JOYSTICK_RIGHT_DOWN_6";
                        break;
                    case 7:
                        keyValue = "JOYSTICK_RIGHT_DOWN_7";
                        break;
                    case 8:
                        keyValue = "JOYSTICK_RIGHT_DOWN_8";
                        break;
                    case 9:
                        keyValue = "JOYSTICK_RIGHT_DOWN_9";
                        break;
                    case 10:
                        keyValue = "JOYSTICK_RIGHT_DOWN_10";
                        break;
                }
                break;

            // Direction codes other than 0 to 8 are logged and give the empty string.
            default:
                Log.e(TAG, "parserJoystick error");
                break;
        }
        return keyValue;
    }

    /**
     * Byte 2 selects stop (0), left (1) or right (2). Any other value is logged and returns the
     * empty string.
     */
    private String parserJoystickKnob(byte[] command) {
        String keyValue = "";
        switch (command[2]) {
            // joystick knob
            case 0x00:
                // stop
                keyValue = "JOYSTICK_KNOB_STOP";
                break;
            case 0x01:
                // left
                keyValue = "JOYSTICK_KNOB_LEFT";
                break;
            case 0x02:
                // right
                keyValue = "JOYSTICK_KNOB_RIGHT";
                break;
            default:
                Log.e(TAG, "parserJoystickKnob error");
                break;
        }

        return keyValue;
    }

    /**
     * Byte 2 reports the button state: 0 gives "JOYSTICK_BUTTON_UP" and 1 gives
     * "JOYSTICK_BUTTON_DOWN". Other values are logged and give the empty string.
     */
    private String parserJoystickButton(byte[] command) {
        String keyValue = "";

        switch (command[2]) {
            case 0x00:
                keyValue = "JOYSTICK_BUTTON_UP";
                break;
            case 0x01:
                keyValue = "JOYSTICK_BUTTON_DOWN";
                break;
            default:
                Log.e(TAG, "parserJoystickButton error");
                break;
        }
        return keyValue;
    }

    /**
     * Byte 2 of the inner shuttle selects right (1) or left (2). Zero has no case, so it is logged
     * as an error and returns the empty string.
     */
    private String parserShuttleInside(byte[] command) {
        String keyValue = "";
        switch (command[2]) {
            case 0x01:
                keyValue = "SHUTTLE_INSIDE_RIGHT";
                break;
            case 0x02:
                keyValue = "SHUTTLE_INSIDE_LEFT";
                break;
            default:
                Log.e(TAG, "parserShuttleInside error");
                break;
        }
        return keyValue;
    }


    /**
     * The outer shuttle encodes direction by value range in byte 2 and logs nothing. Values 2 to 7
     * mean right, 0x20 to 0x70 mean left, and 0 means stop. Any other value, such as 1 or 0x10,
     * returns the empty string.
     */
    private String parserShuttleOutside(byte[] command) {
        String keyValue = "";
        // The ranges do not overlap, so the order of the three checks does not change the result.
        if (command[2] >= 0x02 && command[2] <= 0x07) {
            // right
            keyValue = "SHUTTLE_OUTSIDE_RIGHT";

        } else if (command[2] >= 0x20 && command[2] <= 0x70) {
            // left
            keyValue = "SHUTTLE_OUTSIDE_LEFT";

        } else if (command[2] == 0x00) {
            keyValue = "SHUTTLE_OUTSIDE_STOP";
        }

        return keyValue;
    }

    /**
     * Declared for receiving raw frame bytes; nothing in this class stores or invokes it.
     */
    public interface DirectLinkCallback {
        void onPush(byte[] msg);
    }

}
