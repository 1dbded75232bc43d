package com.calmetia.north.serial;

/**
 * Keyboard settings shared by the serial handlers.
 */
public class KbKeys {

    /**
     * Controller protocol type. 1003 makes RS485Handle wait for each frame's reply.
     */
    public static int cpType;
}
