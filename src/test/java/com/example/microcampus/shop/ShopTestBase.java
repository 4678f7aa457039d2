package com.example.microcampus.shop;

import android.app.Activity;

import com.example.microcampus.AppTestBase;
import com.example.microcampus.config.Constants;

import org.junit.Before;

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

    static void dump(android.view.View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
