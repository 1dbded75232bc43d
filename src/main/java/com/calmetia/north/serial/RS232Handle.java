/*
 * Opens a serial port in the constructor and, if that succeeds, runs two background threads on it.
 * One thread takes byte frames from a concurrent queue and writes them to the port. The other
 * repeatedly reads up to 24 bytes and only logs the count. Callers add frames with push from any
 * thread, and close stops both loops by clearing isStart before closing the port and streams.
 */
package com.calmetia.north.serial;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ConcurrentLinkedQueue;

public class RS232Handle {
    private final static String TAG = "RS232Handle";
    private SerialPort mSerialPort = null;
    private InputStream inputStream = null;
    private OutputStream outputStream = null;
    private ReceiveThread mReceiveThread = null;

    private ConcurrentLinkedQueue<byte[]> queue = new ConcurrentLinkedQueue<>();

    /**
     * Both worker loops check this flag on every pass. It is volatile so that the false written by
     * close is seen by those threads.
     */
    private volatile boolean isStart=true;


    public RS232Handle(String port, int baudrate) {
        try {
            mSerialPort = new SerialPort(port, baudrate, 0);
            inputStream = mSerialPort.getInputStream();
            outputStream=mSerialPort.getOutputStream();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            Log.e(TAG,"串口开启,path:"+port);
        }

        // If opening failed, neither thread starts. push still accepts frames, but nothing writes
        // them.
        if (mSerialPort == null){
            return;
        }
        sendHandle();
        startReceiveData();
    }

    private void sendHandle(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isStart){
                    // Polls with no wait while the queue is empty, checking isStart again on every
                    // pass.
                    if (queue == null || queue.isEmpty()) {
                        continue;
                    }
                    try {
                        // Each frame is written and flushed whole before the next one is taken, so
                        // frames leave in the order they were pushed.
                        byte[] items =  queue.poll();
                        outputStream.write(items);
                        outputStream.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }


    private void startReceiveData(){
        if (null==mReceiveThread){
            mReceiveThread=   new ReceiveThread();
        }
        mReceiveThread.start();
        Log.e(TAG,"开始接收串口返回");
    }

    private class ReceiveThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (isStart) {
                if (inputStream == null) {
                    return;
                }
                // A new buffer is made on every pass. The bytes read are neither kept nor parsed;
                // only the count is logged, and read returns -1 at end of stream.
                byte[] readData = new byte[24];
                try {
                    int size=inputStream.read(readData);
                    Log.e(TAG,"串口返回,size:"+size);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 指令推入队列
     * @param data 命令
     */
    public void push(byte[] data){
        // The new frame is added before the size check. When the queue reaches 101 frames, all of
        // them are dropped, including this one, not only the oldest.
        queue.offer(data);
        if (queue.size()>100){
            queue.clear();
            Log.e(TAG, "send: overflow clear");
        }
    }

    public void close(){
        try {
            // isStart is cleared first so the loops stop before the streams go away. An
            // IOException from one close skips the closes after it.
            isStart=false;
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
        }finally {
            Log.e(TAG,"串口关闭");
        }
    }



}
