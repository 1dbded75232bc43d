package com.calmetia.north.serial;

import static org.junit.Assert.assertArrayEquals;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

import standin.ShadowSerialPort;

/** The serial PTZ library: frames of each protocol, sent to a device over a pseudo-terminal. */
@RunWith(RobolectricTestRunner.class)
public class SerialTest {
    private static byte[] hex(String s) {
        return DataUtils.hexToBytes(s);
    }

    @Test
    public void frames() {
        assertArrayEquals(hex("FF010008002029"), PelcoD.up(0x20));
        assertArrayEquals(hex("A001002B0001AF24"), PelcoP.autoFocus());
        assertArrayEquals(hex("8101060100050301FF"), Visca.up(5));
    }

    /** RS485 (waiting for replies, cpType 1003, from a device that gives none) and RS232 write the frames out. */
    @Test
    public void handlesSend() throws Exception {
        Process device = ShadowSerialPort.device();
        String port = System.getProperty("standin.serial");
        RS485Handle rs485 = null;
        RS232Handle rs232 = null;
        try {
            InputStream out = device.getInputStream();
            KbKeys.cpType = 1003;
            rs485 = new RS485Handle(port, 9600);
            rs485.push(PelcoD.up(0x20));
            rs485.push(PelcoP.stop());
            assertArrayEquals(hex("FF010008002029A00100000000AF0E"), read(out, 15));
            rs232 = new RS232Handle(port, 9600);
            rs232.push(Visca.left(3));
            assertArrayEquals(hex("8101060103000103FF"), read(out, 9));
        } finally {
            KbKeys.cpType = 0;
            if (rs485 != null) rs485.close();
            if (rs232 != null) rs232.close();
            System.clearProperty("standin.serial");
            device.destroy();
        }
    }

    private static byte[] read(InputStream in, int n) throws Exception {
        // Robolectric's clock stands still unless moved: RS485Handle's 50 ms reply wait reads it.
        for (int i = 0; i < 500 && in.available() < n; i++) {
            Thread.sleep(20);
            SystemClock.sleep(20);
        }
        return in.readNBytes(Math.min(n, in.available()));
    }
}
