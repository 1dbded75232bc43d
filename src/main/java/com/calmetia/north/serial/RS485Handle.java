/*
 * Opens a serial port in the constructor and sends queued byte frames from one background thread,
 * optionally waiting for a reply after each frame. When KbKeys.cpType equals 1003, the loop
 * handles one frame at a time. It clears isSend, writes the frame, then reads replies until it has
 * counted two 0xFF bytes, a reply fails the header check, or 50 ms pass with no data, and then
 * sets isSend again. For any other cpType, frames are written back to back with no reading. push
 * and close run on other threads and share the queue and isStart with the loop.
 */
package com.calmetia.north.serial;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class RS485Handle {
    private final static String TAG = "RS485Handle";

    private SerialPort mSerialPort = null;
    private InputStream inputStream = null;
    private OutputStream outputStream = null;
    private ConcurrentLinkedQueue<byte[]> queue = new ConcurrentLinkedQueue<>();

    private volatile boolean isStart = true;
    /**
     * Gates taking the next frame. On the 1003 path it is cleared before the poll and set back to
     * true after the reply wait or in the exception handler.
     */
    private volatile boolean isSend = true;
    private volatile boolean Resend = false;

    /**
     * Number of 0xFF bytes seen in the replies to the current frame. It is reset to 0 before each
     * reply wait and summed across all reads for that frame.
     */
    private int readDataCount = 0;
    private int ResendCount = 0;



    public RS485Handle(String port, int baudrate) {
        try {
            mSerialPort = new SerialPort(port, baudrate, 0);
            inputStream = mSerialPort.getInputStream();
            outputStream = mSerialPort.getOutputStream();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Log.e(TAG, "串口开启,path:" + port);
        }

        // If the port did not open, no send thread starts and pushed frames are never written.
        if(null == mSerialPort) {
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                send();
            }
        }).start();
    }

    /**
     * 发送数据
     */
    private void send() {
        while (isStart) {
            if (isSend) {
                if (queue != null && !queue.isEmpty()) {
                    try {
                        byte[] items;
                        if (KbKeys.cpType == 1003) {
                            isSend = false;
                            items = queue.poll();
                            // poll returns null if close cleared the queue after the isEmpty
                            // check. isSend is restored in that case so the loop goes on.
                            if (null == items) {
                                isSend = true;
                                continue;
                            }

                        } else {
                            items = queue.poll();
                        }

                        //写数据
                        outputStream.write(items);
                        outputStream.flush();
                        Log.e(TAG, "---发送成功---");
                        if (KbKeys.cpType == 1003) {
                            if (inputStream != null) {
                                // A fresh count for each frame, so 0xFF bytes from an earlier
                                // frame's replies do not end this wait.
                                readDataCount = 0;
                                //循环读监听是否有数据
                                while (readDataCount <= 1) {
                                    long startTime = System.currentTimeMillis();
                                    int len = 0;
                                    Log.e("--read-while---", ">>>>>>");
                                    boolean timeAnomaly = false;

                                    //等待数据
                                    while (true) {
                                        if (len != 0) {
                                            break;
                                        }
                                        len = inputStream.available();
                                        long currentTime = System.currentTimeMillis();
                                        if (currentTime - startTime >= 50) {
                                            timeAnomaly = true;
                                            break;
                                        }
                                    }

                                    // If no data arrives within 50 ms, the wait for this frame
                                    // ends. The loop then moves on after the short pause without
                                    // sending the frame again.
                                    if (timeAnomaly) {
                                        Log.e(TAG, "send-timeout");
                                        break;
                                    }

                                    Log.e("--read-freq---", "i=" + readDataCount);
                                    byte[] readData  = new byte[24];

                                    //读出数据
                                    int size = inputStream.read(readData);
                                    Log.e(TAG, "---串口返回-size--:" + size);
                                    // Keeps the high four bits of the second reply byte. For
                                    // example, 0x41 gives 0x40 (64) and 0x51 gives 0x50 (80); both
                                    // are accepted, and any other value ends the wait.
                                    byte index = (byte) (readData[1] & 0xf0);

                                    if((64 !=  index) && (80 !=  index)) {
                                        break;
                                    }

                                    // Counts each 0xFF (-1 as a signed byte) in the whole 24-byte
                                    // buffer, not only in the bytes that were read; unfilled slots
                                    // stay 0 and never match. A reply of 90 41 FF brings the count
                                    // to 1, so the loop reads again, and one more FF in a later
                                    // read brings it to 2 and ends the wait.
                                    for (byte data : readData) {
                                        if (-1 == data) {
                                            readDataCount++;
                                        }
                                    }

                                    if (readDataCount < 2){
                                        continue;
                                    }
                                    break;

                                }
                                // A short pause after the reply wait, before isSend lets the next
                                // frame be taken.
                                Thread.sleep(2);
                                isSend = true;
                                Log.e(TAG, "--End-of-cycle--");
                            }
                        }
                    } catch (Exception e) {
                        // Any exception, including an I/O error on write or read, is logged, and
                        // isSend is restored so that the following frames can still go out.
                        Log.e(TAG, e.toString());
                        isSend = true;
                    }
                }
            }
        }
    }

    /**
     * 指令推入队列
     *
     * @param data 命令
     */
    public void push(byte[] data) {
        // The new frame is added before the size check. When the queue reaches 101 frames, all of
        // them are dropped, including this one.
        queue.offer(data);
        if (queue.size() > 100) {
            queue.clear();
            Log.e(TAG, "send: overflow clear");
        }
    }

    public void close() {
        try {
            // Clearing isStart ends the send loop at its next check. The port and then both
            // streams are closed, and an IOException skips the closes after it.
            isStart = false;
            queue.clear();
            if (mSerialPort != null) {
                mSerialPort.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            Log.e(TAG, "串口关闭");
        }
    }
}
