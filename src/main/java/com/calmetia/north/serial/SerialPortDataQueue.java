package com.calmetia.north.serial;

import java.util.ArrayDeque;

/**
 * Unbounded FIFO of received bytes, used by the reader thread only.
 */
public class SerialPortDataQueue {

    private final ArrayDeque<Byte> queue = new ArrayDeque<>();

    public void addLast(byte b) {
        queue.addLast(b);
    }

    public int getCount() {
        return queue.size();
    }

    public byte getFirst() {
        return queue.getFirst();
    }

    public byte removeFirst() {
        return queue.removeFirst();
    }
}
