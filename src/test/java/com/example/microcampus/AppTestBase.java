package com.example.microcampus;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.utils.HostUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import cn.droidlover.basic.base.BaseAppManager;

/**
 * Runs each test against a fresh backend stand-in on this machine, with the app's stored settings (gateway URL and
 * API host) pointing at it, and with the session state in Constants back at its first values.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static Map<Field, Object> firstValues;

    protected CampusBackend backend;
    protected Context app;

    @Before
    public void startBackend() throws Exception {
        restoreConstants();
        app = RuntimeEnvironment.getApplication();
        backend = new CampusBackend().start();
        GetData.save(app, "GATE_URL_KEY", backend.gatewayUrl());
        HostUtil.saveHost(backend.apiHost());
    }

    @After
    public void stopBackend() throws Exception {
        BaseAppManager.getAppManager().finishAllActivity();
        backend.close();
    }

    /** Constants holds the session in static fields, which outlive one test: put them back as the first test saw them. */
    private static void restoreConstants() throws IllegalAccessException {
        if (firstValues == null) {
            firstValues = new HashMap<>();
            for (Field field : Constants.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    firstValues.put(field, field.get(null));
                }
            }
        }
        for (Map.Entry<Field, Object> entry : firstValues.entrySet()) {
            entry.getKey().set(null, entry.getValue());
        }
    }

    /** Runs the main looper (where the app's network callbacks arrive) until the condition holds, for 10 s at most. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
