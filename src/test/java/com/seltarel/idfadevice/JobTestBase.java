/*
 * Provides the base for the app's Robolectric tests. One StubServer is started the first time the
 * test application is created and kept in a static field for the whole JVM, and each app start
 * clears the app's singletons by reflection. Helpers drive screens by clicking views and running
 * the main looper. Replies come back on other threads, so waitFor polls a condition while idling
 * the looper until it holds or 15 seconds pass. Tests set the reader's tags with tags before
 * login, and closeReader undoes that after each test.
 */
package com.seltarel.idfadevice;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.app.data.sharedpreferences.SharedPrefsOther;
import com.common.app.data.sharedpreferences.SharedPrefsSetting;
import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.seltarel.idfadevice.data.file.ComponentCacheManager;
import com.seltarel.idfadevice.data.file.FaultCacheManager;
import com.seltarel.idfadevice.data.file.RepairCacheManager;
import com.seltarel.idfadevice.ui.MainActivity;
import com.seltarel.idfadevice.ui.user.LoginActivity;

import com.milerio.utils.UHFUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in backend, started once in this JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = JobTestBase.TestApplication.class)
public abstract class JobTestBase {
    /**
     * Static so it lasts across tests; it is null only before the first application start, and
     * FixDeviceTest replaces it after stopping it.
     */
    protected static StubServer server;

    /**
     * MyApplication as it is, started after the backend stand-in, and with the app's process-wide
     * singletons made anew first, as they are in a new process: Robolectric keeps static state
     * from one test to the next.
     */
    public static class TestApplication extends MyApplication {
        @Override
        public void onCreate() {
            // Started before super.onCreate, so any request the app makes while starting finds a
            // running server.
            if (server == null) {
                try {
                    server = StubServer.start();
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
            // Nulls the mInstance field of each class, which would otherwise keep its value from
            // the previous test in the same JVM.
            reset(android.support.v4.content.LocalBroadcastManager.class, null);
            reset(SharedPrefsUserInfo.class, null);
            reset(SharedPrefsSetting.class, null);
            reset(SharedPrefsOther.class, null);
            // Cleared so that MainScreenTest sees this start's version check set it to 1.0.
            SERVER_VERSION = "";
            super.onCreate();
        }

        @Override
        protected void initParam() {
            // The cache managers get new instances instead of null, just before super.initParam,
            // so initParam never sees managers filled by an earlier test.
            reset(ComponentCacheManager.class, new ComponentCacheManager());
            reset(FaultCacheManager.class, new FaultCacheManager());
            reset(RepairCacheManager.class, new RepairCacheManager());
            super.initParam();
        }
    }

    /**
     * Sets the static field named mInstance on cls by reflection. A class without that field fails
     * with an AssertionError instead of being skipped.
     */
    static void reset(Class<?> cls, Object value) {
        try {
            Field f = cls.getDeclaredField("mInstance");
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void clearTerminals() {
        // Clears what the server recorded under terminals, so one test's entries are not seen by
        // the next.
        server.terminals.clear();
    }

    /** Runs the main looper until the condition holds, while replies arrive on other threads. */
    protected static void waitFor(String what, BooleanSupplier done) {
        // The deadline is 15 seconds from the call. Each pass runs 50 ms of main-looper time and
        // sleeps 10 ms of real time so other threads can deliver replies.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition holds lets work posted along with the reply finish
        // before the caller checks the screen.
        idle();
    }

    protected static void idle() {
        // idleFor moves the paused main looper's clock on by 50 ms and runs everything due by
        // then, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String string(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start and resume, and the idle afterwards lets
        // posted work run.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen the app opened last, started as the system would start it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so each started screen is taken
        // once. The class check fails at once if the app opened a different screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen opened, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The texts of the list's rows, top first. */
    protected static List<String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is scrolled to before its holder is read, because RecyclerView binds
            // holders only for rows in view.
            list.scrollToPosition(i);
            idle();
            rows.add(texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return rows;
    }

    /**
     * Walks the views depth first, giving each TextView's text followed by a space; a row holding
     * texts A and B gives "A B ".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Lets the reader stand-in see these tags, one EPC a line. */
    protected static void tags(String... epcs) throws IOException {
        // A temp file, deleted when the JVM exits, holds the EPCs joined by newlines, and its path
        // goes into the uhf.port system property.
        File file = File.createTempFile("tags", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), String.join("\n", epcs).getBytes());
        System.setProperty("uhf.port", file.getPath());
    }

    @After
    public void closeReader() {
        // Runs after every test, so a later test never starts with an open reader or an earlier
        // tag file.
        UHFUtils.closeUHF();
        System.clearProperty("uhf.port");
    }

    /** Logs in through the login screen and returns the main screen it opens. */
    protected static MainActivity login(String account, String password) {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, password);
        click(login, R.id.bt_login);
        // peekNextStartedActivity looks without taking the intent, so next can still take it and
        // check that it is MainActivity.
        waitFor("the main screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(MainActivity.class);
    }
}
