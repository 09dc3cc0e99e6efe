// The app's start, for a user: starts the backend stand-in (Backend), launches Splash with the launcher intent under
// Robolectric, follows each activity that the app starts and prints each screen shown (the activity's name and its
// visible texts by view id name), plus toasts and dialogs. Run it with the README's start command; -Dsteps=FILE gives a
// file of steps, one a line: tap ID | type ID TEXT | otp MOBILE | back | wait (otp types the code that the stand-in
// last sent to MOBILE, the user's SMS, into the four OTP fields). The tests drive the app through the same helpers.
package stubs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** The activities shown, the top one last. */
    public static final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    static String lastToast;
    /** The launcher prints each screen that the app passes through (Splash too); the tests print nothing. */
    static boolean showing;
    static Activity shown;

    public static void startBackend() {
        Backend.start(443, new File(System.getProperty("stub.keystore", "target/stubs/stub.p12")), "changeit".toCharArray());
    }

    /** Starts the backend and the app from the launcher intent; returns the screen it settles on. */
    public static Activity launch() {
        startBackend();
        screens.clear();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), "com.cybevex.matka.Activity.Splash");
        return start(intent);
    }

    /** Starts the activity of the intent, then runs the app until it is quiet. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screens.addLast(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    public static Activity current() {
        return screens.isEmpty() ? null : screens.getLast().get();
    }

    /**
     * Runs the main looper (and the clock, for delayed tasks) until the backend has been quiet for a while, opens each
     * activity that the app starts, drops the finished ones (handing a result to the one below) and returns the top.
     */
    public static Activity settle() {
        long quietSince = System.currentTimeMillis(), end = quietSince + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Activity top = current();
                if (showing && top != null && top != shown) print();
                if (top != null) screens.getLast().pause().stop();
                screens.addLast(Robolectric.buildActivity(classOf(next), next).setup());
                quietSince = System.currentTimeMillis();
                continue;
            }
            if (dropFinished()) { quietSince = System.currentTimeMillis(); continue; }
            if (Backend.inFlight.get() > 0 || System.currentTimeMillis() - Backend.lastAnswer < 250 || networkBusy()) quietSince = System.currentTimeMillis();
            if (System.currentTimeMillis() - quietSince > 600) break;
            try { Thread.sleep(25); } catch (InterruptedException e) { break; }
        }
        return current();
    }

    /** A Volley dispatcher thread at work: a request is on its way (its first TLS handshake in a JVM takes a while). */
    static boolean networkBusy() {
        for (Thread t : volleyDispatchers()) if (t.getState() == Thread.State.RUNNABLE) return true;
        return false;
    }

    /** The Volley dispatcher threads alive in this JVM. */
    public static List<Thread> volleyDispatchers() {
        List<Thread> dispatchers = new java.util.ArrayList<>();
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t instanceof com.android.volley.NetworkDispatcher || t instanceof com.android.volley.CacheDispatcher) dispatchers.add(t);
        return dispatchers;
    }

    static Class<? extends Activity> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean dropFinished() {
        for (ActivityController<? extends Activity> c : screens) {
            Activity a = c.get();
            if (!a.isFinishing()) continue;
            screens.remove(c);
            c.pause().stop().destroy();
            ActivityController<? extends Activity> below = screens.peekLast();
            if (below != null) {
                try { // only an activity started for a result takes one
                    shadowOf(below.get()).receiveResult(new Intent(a, a.getClass()), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                } catch (RuntimeException notForResult) {
                }
                below.start().resume();
            }
            return true;
        }
        return false;
    }

    /** A view of the top screen (or of a dialog that shows) by its id name. */
    public static View view(String idName) {
        Activity a = current();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (v == null) v = a.findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " on " + a.getClass().getSimpleName());
        return v;
    }

    public static Activity tap(String idName) {
        view(idName).performClick();
        return settle();
    }

    public static void type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
    }

    /** The OTP the stand-in last sent to a mobile by SMS, or null. */
    public static String sms(String mobile) {
        synchronized (Backend.config) { return Backend.otps.get(mobile); }
    }

    public static Activity back() {
        current().onBackPressed();
        return settle();
    }

    static void print() {
        System.out.print(screen());
        shown = current();
    }

    /** The screen as text: the activity's name, then each visible text by view id name, then a new toast. */
    public static String screen() {
        Activity a = current();
        StringBuilder out = new StringBuilder("== " + a.getClass().getSimpleName() + "\n");
        texts(a.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) { out.append("  [dialog]\n"); texts(dialog.getWindow().getDecorView(), out); }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) out.append("  [toast] ").append(toast).append('\n');
        lastToast = toast;
        return out.toString();
    }

    static void texts(View v, StringBuilder out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && v.getId() != View.NO_ID && ((TextView) v).getText().length() > 0) {
            String name;
            try { name = v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { name = "#" + v.getId(); }
            out.append("  ").append(name).append(": ").append(((TextView) v).getText().toString().replace('\n', ' ')).append('\n');
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void start() throws Exception {
        showing = true;
        launch();
        print();
        String steps = System.getProperty("steps");
        List<String> lines = steps == null ? List.of() : Files.readAllLines(new File(steps).toPath());
        for (String line : lines) {
            String[] w = line.trim().split(" ", 3);
            if (w[0].isEmpty() || w[0].startsWith("#")) continue;
            System.out.println("> " + line.trim());
            switch (w[0]) {
                case "tap": tap(w[1]); break;
                case "type": type(w[1], w.length > 2 ? w[2] : ""); continue;
                case "otp": { String code = sms(w[1]); String[] digits = {"digitOne", "digitTwo", "digitThree", "digitFour"};
                    for (int i = 0; i < 4; i++) type(digits[i], code.substring(i, i + 1)); continue; }
                case "back": back(); break;
                case "wait": settle(); break;
                default: throw new IllegalArgumentException("unknown step: " + line);
            }
            print();
        }
    }
}
