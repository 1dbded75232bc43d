package com.cydaren.monitor;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calmetia.north.serial.DataUtils;
import com.dallefen.api.cons.ServerType;

import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.stream.Collectors;

import standin.AppDriver;
import standin.ShadowSerialPort;

/** The hardware keyboard on the serial port (a pseudo-terminal) as the Application starts it. */
public class KeyboardTest extends AppTest {
    private OutputStream keys;

    private void send(String hex) throws IOException {
        keys.write(DataUtils.hexToBytes(hex));
        keys.flush();
    }

    /** A key frame: FF 01 key 00 00 checksum. */
    private void key(int k) throws IOException {
        send(String.format("FF01%02X0000%02X", k, k + 1));
    }

    @Test
    public void keyboard() throws Exception {
        Process device = ShadowSerialPort.device();
        try {
            keys = device.getOutputStream();
            Activity login = AppDriver.launch();
            login.findViewById(R.id.tvServerType).performClick();
            AppDriver.tapRow((RecyclerView) AppDriver.popup(), OFFERED.indexOf(ServerType.VM));
            AppDriver.fill(login, "admin", "admin123", 0);
            // Digits into the focused field: keys 7..15 are 1..9, key 17 is 0.
            EditText port = login.findViewById(R.id.et_port);
            AppDriver.type(port, "");
            String digits = String.valueOf(port(ServerType.VM));
            for (char c : digits.toCharArray()) key(c == '0' ? 17 : c - '0' + 6);
            AppDriver.waitFor(() -> port.getText().toString().equals(digits));
            send("FF0400000004"); // joystick button: login
            AppDriver.waitFor(login::isFinishing);
            MainActivity main = AppDriver.next(login);
            AppDriver.waitFor(() -> main.findViewById(R.id.tabs) != null);
            // A pause and resume (a screen over it, not stopping it) leaves one handler for each key.
            AppDriver.pauseAndResume(main);

            // The joystick button searches while the search field has focus.
            AppDriver.type((EditText) main.findViewById(R.id.et_search), "Lobby");
            send("FF0400000004");
            hit(main, "Lobby PTZ");

            // Window 2 selected; "1" with a bad checksum is dropped, "2", junk, then Enter.
            ViewGroup wall = main.findViewById(R.id.open_window_manager);
            AppDriver.waitFor(() -> wall.getChildCount() == 2);
            AppDriver.touch(wall, 700, 130, ACTION_DOWN, ACTION_UP);
            AppDriver.settle(400);
            send("FF0107000009" + "FF0108000009" + "1234" + "FF0105000006");
            // The PTZ button turns on once the window shows the PTZ camera CAM02 (CAM04 has no PTZ).
            AppDriver.waitFor(() -> main.findViewById(R.id.fm_live_ptz).isEnabled());
            assertEquals("CAM02", model.win(model.wall("WALL01"), "2").panes.get(0).cam);

            // PTZ for the window's camera: joystick left and stop, knob left and stop, inner shuttle left.
            String[] frames = {"FF0201050008", "FF0200000002", "FF0301000004", "FF0300000003", "FF0502000007"};
            int[] sent = {1, 2, 3, 5, 8};
            for (int i = 0; i < frames.length; i++) {
                send(frames[i]);
                int n = sent[i];
                AppDriver.waitFor(() -> model.ptz.size() >= n);
            }
            assertEquals(Arrays.asList("CAM02 1284", "CAM02 2305", "CAM02 772", "CAM02 2305", "CAM02 771",
                    "CAM02 258", "CAM02 2305", "CAM02 257"),
                    model.ptz.stream().map(s -> s.substring(0, s.lastIndexOf(' '))).collect(Collectors.toList()));
        } finally {
            Application.mKeyboardHandler.close();
            System.clearProperty("standin.serial");
            device.destroy();
        }
    }
}
