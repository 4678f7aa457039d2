package com.example.microcampus.shop;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.example.microcampus.AppTestBase;
import com.example.microcampus.config.Constants;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The shop's screens are used signed in; their lists show what the backend stand-in answers. */
public abstract class ShopTestBase extends AppTestBase {

    @Before
    public void signedIn() {
        launchWith(Map.of(Constants.PRIVACY_POLICY_OK_KEY, true, Constants.THE_FIRST_KEY, false,
                Constants.IS_LOGIN_KEY, true, Constants.TOKEN_KEY, "token-1001", Constants.USER_ID_KEY, "1001"));
    }

    /** One goods row as the shop's services list it. */
    static Map<String, Object> goods(String id, String name) {
        return Map.of("goods_id", id, "goods_name", name, "goods_price", "12.50", "store", 5, "img_url", "");
    }

    /** Waits until the screen shows this text. */
    static void waitText(Activity activity, String text) throws InterruptedException {
        try {
            waitFor(() -> findText(activity.getWindow().getDecorView(), text) != null);
        } catch (AssertionError e) {
            dump(activity.getWindow().getDecorView(), "");
            throw new AssertionError(activity.getClass().getSimpleName() + " shows no " + text);
        }
    }

    /** The content of the popup window showing now (the pay window), or null. */
    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window != null && window.isShowing() ? window.getContentView() : null;
    }

    /** Taps a view (an icon with no word) and lets the main looper run, as a tap by a person would. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a row of the main screen's "我的" tab (the tab's rows have no word of their own). */
    static void tapMine(Activity main, int row) throws InterruptedException {
        tapText(main, "我的");
        waitFor(() -> main.findViewById(row) != null);
        tap(main.findViewById(row));
    }

    /** Taps the view showing this text inside the given view, or the clickable view around it. */
    static void tapIn(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void dump(android.view.View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
