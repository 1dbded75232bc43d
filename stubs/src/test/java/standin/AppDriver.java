// Drives the app under Robolectric as a user would: launch, taps, typing, login, pictures of the screen.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.monitor.MainActivity;
import com.cydaren.monitor.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public final class AppDriver {
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    private AppDriver() {
    }

    private static <T extends Activity> T setup(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        STARTED.add(controller);
        return controller.setup().get();
    }

    /** Pauses and resumes a started activity without stopping it. */
    public static void pauseAndResume(Activity activity) {
        for (ActivityController<?> controller : STARTED) {
            if (controller.get() == activity) controller.pause().resume();
        }
    }

    /** Destroys the activities started here, as the system does when the app ends. */
    public static void closeAll() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            try {
                STARTED.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed
            }
        }
        STARTED.clear();
    }

    /**
     * Runs the main looper until the condition holds (background replies arrive through it), its
     * clock moving on with real time so that delayed posts run too.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            SystemClock.sleep(20);
        }
    }

    /** Lets background work and delayed posts of the given time settle. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** Starts the manifest's launcher activity. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return setup((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Builds the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return setup((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** A click on a button, after the app's guard against double clicks (500 ms) has passed. */
    public static void click(View view) throws InterruptedException {
        Thread.sleep(510);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap in the middle of the view. */
    public static void tap(View view) {
        touch(view, view.getWidth() / 2f, view.getHeight() / 2f, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
    }

    /** Touch events at (x, y) in the view's own coordinates, given to it as its window would. */
    public static void touch(View view, float x, float y, int... actions) {
        long down = SystemClock.uptimeMillis();
        for (int action : actions) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps row `index` of a list, so that item-touch listeners see it. */
    public static void tapRow(RecyclerView list, int index) {
        waitFor(() -> list.getChildCount() > index);
        View row = list.getChildAt(index);
        touch(list, row.getX() + row.getWidth() / 2f, row.getY() + row.getHeight() / 2f,
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window == null ? null : window.getContentView();
    }

    public static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
    }

    /**
     * Logs in from the login screen as a user does: picks the server type from its list (index in
     * the list the screen offers), fills the form and presses the login button. Returns the main
     * screen.
     */
    public static MainActivity login(Activity login, int typeIndex, String user, String password, int port)
            throws Exception {
        login.findViewById(R.id.tvServerType).performClick();
        tapRow((RecyclerView) popup(), typeIndex);
        fill(login, user, password, port);
        click(login.findViewById(R.id.btn_login));
        waitFor(login::isFinishing);
        return next(login);
    }

    public static void fill(Activity login, String user, String password, int port) {
        type(login.findViewById(R.id.et_ipaddress), "127.0.0.1");
        type(login.findViewById(R.id.et_port), String.valueOf(port));
        type(login.findViewById(R.id.et_user_name), user);
        type(login.findViewById(R.id.et_password), password);
    }

    /** Finds the first view of the given class below the root. */
    public static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Saves a picture of the activity's window as target/<name>.png. */
    public static File shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
