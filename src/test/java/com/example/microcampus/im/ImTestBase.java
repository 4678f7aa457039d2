/*
 * Gives every IM test the same start: a fresh chat client with one friend, and a way through the
 * app's remembered login to the main screen. After each action the helpers drain the main looper,
 * so work posted by click handlers has run before the next assertion.
 */
package com.example.microcampus.im;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.example.microcampus.AppTestBase;
import com.example.microcampus.MainActivity;
import com.example.microcampus.config.Constants;
import com.example.microcampus.core.Base64Demo;
import com.example.microcampus.ui.activity.login.WelcomeActivity;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.Map;

import cn.brimetec.chat.kit.contact.ContactListFragment;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/** A fresh in-memory IM client with one friend (李四, im-2), and the way in: the app's login, then its main screen. */
public abstract class ImTestBase extends AppTestBase {

    /**
     * Set anew by freshImClient before every test, so groups, friends and messages never carry
     * over between tests.
     */
    protected ChatManager chat;

    @Before
    public void freshImClient() {
        // Both singletons are reset before Instance() is called, so the client fetched is the
        // fresh one and not the previous test's.
        ChatManager.reset();
        AVEngineKit.reset();
        chat = ChatManager.Instance();
        chat.putUserInfo(new UserInfo("im-2", "李四", null));
        chat.putFriend("im-2");
    }

    /** The main screen of a signed-in user whose IM login went through. */
    protected MainActivity signedInMain() throws Exception {
        // The canned replies and stored preferences form a remembered login: user code, phone and
        // Base64Demo-encoded password. WelcomeActivity then signs in without a form, and the IM
        // login answers with id im-1001.
        backend.replyData("User.login", user("0"));
        backend.replyData("/im/login", Map.of("userId", "im-1001", "token", "im-token"));
        launchWith(Map.of(Constants.PRIVACY_POLICY_OK_KEY, true, Constants.THE_FIRST_KEY, false,
                Constants.IS_LOGIN_KEY, true, Constants.USER_CODE_KEY, "20230001",
                Constants.LOGIN_INFO_KEY, "13800000000", Constants.PWD_KEY, Base64Demo.encode("secret")));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // WelcomeActivity starts the main screen only after its own work, so the test waits for
        // that start before following it.
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        MainActivity main = next(welcome, MainActivity.class);
        // The main screen is returned only once the IM client is connected and the messages tab
        // label is drawn.
        waitFor(() -> chat.getConnectionStatus() == ChatManager.CONNECTION_STATUS_CONNECTED
                && findText(main.getWindow().getDecorView(), "消息") != null);
        return main;
    }

    /**
     * The contact list sits one level down, among the child fragments of a top-level tab, and
     * exists only after the contacts tab has been opened. Otherwise the test fails with an
     * AssertionError.
     */
    protected static View contactList(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
                if (fragment instanceof ContactListFragment) {
                    return fragment.getView();
                }
            }
        }
        throw new AssertionError("no contact list");
    }

    /**
     * The idle runs whatever the click posted to the main looper, such as started activities or
     * list updates, before the caller asserts.
     */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view showing this text inside root, or the nearest clickable view around it. */
    protected static void tapIn(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        // The text view itself usually has no listener, so the walk climbs to the first ancestor
        // that handles the tap.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an item of a chat screen's title-bar menu. */
    protected static void menu(Activity activity, String title) {
        Menu menu = ((Toolbar) activity.findViewById(cn.brimetec.chat.kit.R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // contentEquals compares the String with the item's CharSequence title by content,
            // whatever its type.
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                // A disabled item fails the test with its title instead of silently doing nothing.
                assertTrue(title + " is off", menu.getItem(i).isEnabled());
                ((MenuBuilder) menu).performItemAction(menu.getItem(i), 0);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }
}
