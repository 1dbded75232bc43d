/*
 * Wraps a serial device opened by a native call. The constructor gets a descriptor, throws
 * IOException when there is none, and builds the two streams that callers read and write through.
 * close is native as well. The library loads once, when the class is initialised, so it is in
 * place before any native method runs.
 */
package com.calmetia.north.serial;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A tty opened raw at the given baud rate by the native serial_port library. Both streams share
 * the one descriptor.
 */
public class SerialPort {

    private FileDescriptor mFd;
    private FileInputStream mFileInputStream;
    private FileOutputStream mFileOutputStream;

    public SerialPort(String path, int baudrate, int flags) throws SecurityException, IOException {
        mFd = open(path, baudrate, flags);
        if (mFd == null) {
            throw new IOException("cannot open " + path);
        }
        mFileInputStream = new FileInputStream(mFd);
        mFileOutputStream = new FileOutputStream(mFd);
    }

    public InputStream getInputStream() {
        return mFileInputStream;
    }

    public OutputStream getOutputStream() {
        return mFileOutputStream;
    }

    private static native FileDescriptor open(String path, int baudrate, int flags);

    public native void close();

    static {
        System.loadLibrary("serial_port");
    }
}
