// The start: runs the app under Robolectric on a landscape tablet screen, against the stand-ins.
// `mvn -q test -Dtest=StartApp` saves target/start-login.png; with -Dserver=VM, VMSU or VMS it also
// logs in as the seed's first user and saves target/start-main.png.
package standin;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        String server = System.getProperty("server", "");
        // The login screen offers VM only in a Chinese locale.
        if (server.equals("VM")) RuntimeEnvironment.setQualifiers("zh-w1280dp-h800dp-land");
        VmServer vm = new VmServer().start();
        try {
            Activity login = AppDriver.launch();
            AppDriver.settle(500);
            System.out.println("login screen: " + AppDriver.shot(login, "start-login").getAbsolutePath());
            if (server.isEmpty()) return;
            List<String> offered = server.equals("VM") ? Arrays.asList("VM", "VMS", "VMSU") : Arrays.asList("VMS", "VMSU");
            Model.User user = Model.get().users.get(0);
            Activity main = AppDriver.login(login, offered.indexOf(server), user.name, user.password,
                    server.equals("VMS") ? 80 : VmServer.port());
            AppDriver.settle(1500);
            System.out.println("main screen: " + AppDriver.shot(main, "start-main").getAbsolutePath());
        } finally {
            vm.stop();
        }
    }
}
