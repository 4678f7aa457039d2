/*
 * Gives every Robolectric test its own CampusBackend on this machine and points the app's stored
 * gateway URL, API host and IM server at it before the test runs. After the test it cancels
 * pending OkGo requests, finishes all activities and closes every backend. restoreConstants
 * snapshots the non-final static fields of Constants once and writes them back before each test,
 * so session state never carries over from one test to the next. The helpers drive screens the way
 * a user would: launchWith stores settings and reruns App.onCreate, next opens the last started
 * activity, tapText clicks the nearest clickable view around a text, and waitFor runs the main
 * looper until a condition holds or 10 s pass.
 */
package com.example.microcampus;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.utils.HostUtil;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import cn.droidlover.basic.base.BaseAppManager;

/**
 * Runs each test against a fresh backend stand-in on this machine, with the app's stored settings (gateway URL and
 * API host) pointing at it, and with the session state in Constants back at its first values.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Snapshot of every non-final static field of Constants, taken on the first startBackend call.
     * It is static so that it outlives the new test instance JUnit creates for each test.
     */
    private static Map<Field, Object> firstValues;

    protected CampusBackend backend;
    /**
     * Extra plain-http backends started by moduleBackend during one test, all closed by
     * stopBackend. As an instance field it starts empty for each test.
     */
    private final java.util.List<CampusBackend> moduleBackends = new java.util.ArrayList<>();
    protected Context app;

    @Before
    public void startBackend() throws Exception {
        // Runs before the app is touched, so this test starts from the session values the first
        // test saw.
        restoreConstants();
        app = RuntimeEnvironment.getApplication();
        // Butter Knife re-enables clicks with a post to the main looper, which a test's end drops.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so setting it on null turns clicks back on for every listener at
        // once.
        enabled.set(null, true);
        backend = new CampusBackend().start();
        // The gateway key is used as it stands; StartTest later overwrites it through launchWith
        // to point the gateway at a failing address.
        GetData.save(app, "GATE_URL_KEY", backend.gatewayUrl());
        HostUtil.saveHost(backend.apiHost());
        GetData.save(app, "IM_SERVER_KEY", backend.imServer());
    }

    @After
    public void stopBackend() throws Exception {
        // A request still on its way would answer into the next test's screens: cancelled, it answers nothing.
        OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        // Runs after cancelAll, so no late reply can act on a screen that is being closed; the
        // next test then starts with no screens open.
        BaseAppManager.getAppManager().finishAllActivity();
        // The backend is closed only after requests are cancelled and screens are finished, so
        // nothing is still calling it.
        backend.close();
        for (CampusBackend module : moduleBackends) {
            module.close();
        }
    }

    /**
     * Starts a plain-http backend for a module whose host is an http:// address (Constants.EDUCATION_HOST_KEY,
     * PSYCHOLOGY_HOST_KEY, TWO_CLASS_HOST_KEY) and stores its address under that setting, as the app loads it.
     */
    protected CampusBackend moduleBackend(String hostKey) throws Exception {
        CampusBackend module = new CampusBackend().start(false);
        moduleBackends.add(module);
        GetData.save(app, hostKey, module.apiHost());
        // Saving alone does not reload the setting: initShp runs again so the just-saved host is
        // picked up the way the app loads it at start.
        GetData.initShp(app);
        return module;
    }

    /** Constants holds the session in static fields, which outlive one test: put them back as the first test saw them. */
    private static void restoreConstants() throws IllegalAccessException {
        // The snapshot is taken only once, so every later test gets the first test's values back,
        // not what the previous test left.
        if (firstValues == null) {
            firstValues = new HashMap<>();
            for (Field field : Constants.class.getDeclaredFields()) {
                // Final fields cannot change and are skipped; the static non-final ones hold
                // session state such as IS_LOGIN.
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    firstValues.put(field, field.get(null));
                }
            }
        }
        for (Map.Entry<Field, Object> entry : firstValues.entrySet()) {
            // Every saved value is written back, nulls included; the receiver is null because the
            // fields are static.
            entry.getKey().set(null, entry.getValue());
        }
    }

    /** A signed-in user as the backend's login services return it. */
    protected static Map<String, Object> user(String newStudent) {
        // newStudent goes under new_student as given: LoginTest passes "1" to reach
        // NewStuMainActivity and "0" to reach MainActivity. The token is the one HttpTest expects
        // in the XTOKEN header and the cookie.
        Map<String, Object> info = new HashMap<>();
        info.put("id", "1001");
        info.put("name", "张三");
        info.put("code", "20230001");
        info.put("school_id", "1");
        info.put("mobile", "13800000000");
        info.put("token", "token-1001");
        info.put("new_student", newStudent);
        Map<String, Object> user = new HashMap<>();
        user.put("user_info", info);
        user.put("login_type", 1);
        return user;
    }

    /** Starts the app again over the stored settings given, as a new launch would (App.onCreate reads them). */
    protected void launchWith(Map<String, Object> settings) {
        for (Map.Entry<String, Object> entry : settings.entrySet()) {
            GetData.save(app, entry.getKey(), entry.getValue());
        }
        ((App) app).onCreate();
    }

    /** Opens the screen that the given one started last, as the system would, and checks its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call on
        // the same screen sees the following start. Tests therefore wait with
        // peekNextStartedActivity and consume the intent here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The screen is built from the very intent the app sent, so it receives the extras the app
        // put in it.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The view showing exactly this text, or null. */
    protected static View findText(View root, String text) {
        // contentEquals compares the characters of any CharSequence, so styled or spanned text
        // still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // The search is depth-first in child order: when several views show the same text, the
        // first in layout order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The app showed this toast (some are shown from a timer thread); a late reply may have shown another after it. */
    protected static void assertToast(String text) {
        try {
            // waitFor runs the main looper while polling, so a toast posted there from a timer
            // thread gets shown.
            waitFor(() -> showedToast(text));
        } catch (AssertionError | InterruptedException notShown) {
            // A timeout and an interrupt both become one message that names the text.
            throw new AssertionError("no toast \"" + text + "\"");
        }
    }

    private static boolean showedToast(String text) {
        // Loops until one read of the toast list completes without a concurrent change.
        while (true) {
            try {
                return ShadowToast.showedToast(text);
            } catch (java.util.ConcurrentModificationException aToastWhileReading) {
                // A background thread of the app showed a toast meanwhile: read the list again.
            }
        }
    }

    /** Taps the view showing this text where a person would: on it or on the nearest clickable view around it. */
    protected static void tapText(Activity activity, String text) {
        tapText(activity, activity.getWindow().getDecorView(), text);
    }

    /** Taps the view showing this text within a part of the screen (a page, a list, a popup). */
    protected static void tapText(Activity screen, View within, String text) {
        try {
            // Some views get their words from the main looper or a background load (a page from its own reply):
            // give them the time waitFor gives.
            waitFor(() -> findText(within, text) != null);
        } catch (AssertionError | InterruptedException shownLater) {
            // The assertion below names the missing text.
        }
        View view = findText(within, text);
        assertNotNull("no view shows " + text, view);
        // Walks up through the parents to the first view with a click listener, because a tap on a
        // label inside a row or tab lands on that row or tab.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling the main looper runs what the click posted, such as a fragment switch, before the
        // test checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the step with no network (the app's requests then fail before they go out), then puts the network back. */
    protected void offline(Runnable step) {
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        // The current network is saved so that exactly this network is put back after the step.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        step.run();
        shadowOf(network).setActiveNetworkInfo(online);
    }

    /** Runs the main looper (where the app's network callbacks and timers arrive) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each turn advances the looper clock by 100 ms and sleeps 10 ms in real time, which gives
        // both posted timers and OkGo threads a chance to run. For example, a 3 s timer fires
        // after about 30 turns. The 10 s limit is measured in real time.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}
