/*
 * Shared base for the shop tests: it signs the user in before each test. Its helpers drive screens
 * the way a person would, by text or by view, and wait for backend replies to land. Taps run the
 * main looper at once. The wait helpers poll until OkGo's requests are done or the text appears,
 * because replies reach the screen through the main looper. openTheMall and openTheGoods chain the
 * mall and goods screens from the home feed, so later tests can start from either one.
 */
package com.example.microcampus.shop;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.example.microcampus.AppTestBase;
import com.example.microcampus.MainActivity;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.activity.goods.GoodsDetailsActivity;
import com.example.microcampus.ui.activity.goods.MallHomeActivity;

import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import okhttp3.Dispatcher;

/** The shop's screens are used signed in; their lists show what the backend stand-in answers. */
public abstract class ShopTestBase extends AppTestBase {

    @Before
    public void signedIn() {
        // Map.of rejects null values and repeated keys, so each setting appears once and has a
        // value.
        launchWith(Map.of(Constants.PRIVACY_POLICY_OK_KEY, true, Constants.THE_FIRST_KEY, false,
                Constants.IS_LOGIN_KEY, true, Constants.TOKEN_KEY, "token-1001", Constants.USER_ID_KEY, "1001"));
    }

    /** One goods row as the shop's services list it. */
    static Map<String, Object> goods(String id, String name) {
        return Map.of("goods_id", id, "goods_name", name, "goods_price", "12.50", "store", 5, "img_url", "");
    }

    /** Opens the mall from its tile on the home feed; it lists goods 7 "笔记本" of shop 3 "文具店". */
    protected MallHomeActivity openTheMall() throws InterruptedException {
        // Every reply the mall and goods screens ask for is scripted before MainActivity is built,
        // since building it starts the home feed requests.
        backend.replyData("Home.getSlideAd", Map.of("ad_data", List.of(),
                "label_data", List.of(Map.of("id", "15", "name", "校园商城", "use_type", 2, "is_select", 1))));
        backend.replyData("Shop.Index", Map.of("data", List.of(goods("7", "笔记本"))));
        backend.replyData("Shop.GetInfo", Map.of("info", Map.of("goods_id", "7", "goods_name", "笔记本",
                "goods_price", "12.50", "store", 5, "supplier_name", "文具店", "supplier_id", "3")));
        backend.replyData("Shop.GetGoodsDetails", List.of());
        backend.replyData("Shop.GetGoodsComments", Map.of("list", List.of()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitText(main, "校园商城");
        tapText(main, "校园商城");
        MallHomeActivity mall = next(main, MallHomeActivity.class);
        waitText(mall, "笔记本");
        return mall;
    }

    /** Opens the page of the mall's goods "笔记本". */
    static GoodsDetailsActivity openTheGoods(MallHomeActivity mall) throws InterruptedException {
        tapText(mall, "笔记本");
        GoodsDetailsActivity details = next(mall, GoodsDetailsActivity.class);
        waitText(details, "文具店");
        return details;
    }

    /** Lets the replies to the requests sent so far reach the screen (the app's callbacks run on the main looper). */
    static void settle() throws InterruptedException {
        // This is OkGo's own client, so only requests sent through OkGo are waited for.
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        // Idling comes after the dispatcher is empty; idling first could run before the callbacks
        // were posted and leave the screen unchanged.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen shows this text. */
    static void waitText(Activity activity, String text) throws InterruptedException {
        try {
            // waitFor's own message says nothing about the screen, so the failure is rethrown
            // naming the activity and the missing text.
            waitFor(() -> findText(activity.getWindow().getDecorView(), text) != null);
        } catch (AssertionError e) {
            throw new AssertionError(activity.getClass().getSimpleName() + " shows no " + text);
        }
    }

    /** The content of the popup window showing now (the pay window), or null. */
    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The latest popup may already be dismissed; only a showing one counts.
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
        // The row exists only once the tab's view has been created after the tap, hence the wait.
        waitFor(() -> main.findViewById(row) != null);
        tap(main.findViewById(row));
    }

    /** Taps the view showing this text inside the given view, or the clickable view around it. */
    static void tapIn(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        // The text often sits in a plain TextView inside a clickable row, so the climb stops at
        // the nearest ancestor that has a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
