/*
 * Tests MainActivity with a signed-in session: tab switching, the home feed built from the
 * backend's replies, and a session ended by a reply with ret 501. signedIn stores a logged-in
 * flag, token and user id and reruns App.onCreate before every test, so each MainActivity opens as
 * if right after login. shown looks through the fragment manager to find which tab page is visible
 * and fails if two are.
 */
package com.example.microcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.ui.activity.calendar.CalendarFragment;
import com.example.microcampus.ui.activity.im.SquareFragment;
import com.example.microcampus.ui.activity.integral.IntegralManageFragmentNew;
import com.example.microcampus.ui.activity.leave.LeaveActivity;
import com.example.microcampus.ui.activity.login.HomeFragment;
import com.example.microcampus.ui.activity.login.LoginActivityNewActivity;
import com.example.microcampus.ui.activity.my.MyFragmentNew;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

/** The main screen, its tabs, the home feed, and the end of a session. */
public class MainScreenTest extends AppTestBase {

    @Before
    public void signedIn() {
        launchWith(Map.of(Constants.PRIVACY_POLICY_OK_KEY, true, Constants.THE_FIRST_KEY, false,
                Constants.IS_LOGIN_KEY, true, Constants.TOKEN_KEY, "token-1001", Constants.USER_ID_KEY, "1001"));
    }

    /** Which of the five tab pages is showing. */
    private static Class<?> shown(MainActivity main, Iterable<Class<?>> pages) {
        // Stays null if none of the given pages is visible; the assertEquals against null fails as
        // soon as a second visible page is found.
        Class<?> showing = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            for (Class<?> page : pages) {
                if (page.isInstance(fragment) && !fragment.isHidden()) {
                    assertEquals("two pages show", null, showing);
                    showing = page;
                }
            }
        }
        return showing;
    }

    @Test
    public void theFiveTabsSwitchTheirPages() throws Exception {
        // The score tab's label comes from this stored theme text, so the test taps the tab by
        // that word and first waits for it to appear.
        GetData.save(app, Constants.APP_THEME_SCORE_TEXT_KEY, "学分");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> findText(main.getWindow().getDecorView(), "学分") != null);
        Map<String, Class<?>> tabs = Map.of("日历", CalendarFragment.class, "消息", SquareFragment.class,
                "学分", IntegralManageFragmentNew.class, "我的", MyFragmentNew.class, "首页", HomeFragment.class);
        assertEquals(HomeFragment.class, shown(main, tabs.values()));
        // Home is tapped last, so the loop also proves the way back to the first page.
        for (String tab : List.of("日历", "消息", "学分", "我的", "首页")) {
            tapText(main, tab);
            assertEquals(tab, tabs.get(tab), shown(main, tabs.values()));
        }
    }

    @Test
    public void theHomeFeedShowsTheBackendsItemsAndATileOpensItsScreen() throws Exception {
        // The single label_data entry is the tile tapped later; the news entry gives the title the
        // test waits for.
        backend.replyData("Home.getSlideAd", Map.of("ad_data", List.of(),
                "label_data", List.of(Map.of("id", "6", "name", "请假", "use_type", 2, "is_select", 1))));
        backend.replyData("Home.getHomeList", Map.of("adLists", List.of(),
                "newsLists", List.of(Map.of("id", "9", "title", "开学典礼通知", "show_type", "1"))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the news title makes sure the feed replies have been drawn before the tile
        // is tapped.
        waitFor(() -> findText(main.getWindow().getDecorView(), "开学典礼通知") != null);
        tapText(main, "请假");
        next(main, LeaveActivity.class);
    }

    @Test
    public void aReplyWithRet501EndsTheSessionAndShowsTheLoginScreen() throws Exception {
        // A 501 on the home slide request alone is enough to end the session.
        backend.replyError("Home.getSlideAd", "501", "登录已过期");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // IS_LOGIN is a static field, and AppTestBase restores it before each test, so its change
        // here does not reach other tests.
        waitFor(() -> !Constants.IS_LOGIN);
        assertFalse((Boolean) GetData.get(app, Constants.IS_LOGIN_KEY, true));
        // The default "x" would come back if the token were removed, so getting "" shows it was
        // stored as empty.
        assertEquals("", GetData.get(app, Constants.TOKEN_KEY, "x"));
        assertTrue(main.isFinishing());
        next(main, LoginActivityNewActivity.class);
    }
}
