/*
 * Drives the home tab's scan button and the two QR card screens through Robolectric, checking
 * which screen each scanned text opens and what text each drawn card holds. The scan helper stores
 * the text to be seen in default shared preferences, grants the camera and taps the button. Tests
 * then read the intent the scanner started or the toast it raised. In the other direction,
 * shownCode decodes the bitmap an ImageView shows with zxing and undoes the Base64, so a card is
 * checked by the text it actually carries.
 */
package com.example.microcampus.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.core.Base64Demo;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.ui.activity.im.ImGroupDetailActivity;
import com.example.microcampus.ui.activity.im.ImGroupIntroduceActivity;
import com.example.microcampus.ui.activity.im.ImGroupListActivity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.ui.activity.my.QrCodeActivity;
import com.example.microcampus.ui.activity.my.QrCodeMineActivity;
import com.example.microcampus.ui.activity.my.QrCodeScanActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.king.zxing.CaptureHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Base64;
import java.util.List;
import java.util.Map;

import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.ChatManager;

/** Scanning codes from the home tab's scan button, and my own QR card. */
public class QrCodeTest extends SignedInTest {

    /** Opens the scanner from the home tab with this text in front of the camera, and returns it once it has read it. */
    private QrCodeScanActivity scan(String seen) throws Exception {
        // Granted before the main screen is built. Without the camera permission the button opens
        // HelpActivity instead, as the last test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // commit() writes synchronously, so the text is stored before the scanner is opened below.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(CaptureHelper.SETTING_KEY, seen).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_qrcode).performClick();
        QrCodeScanActivity scanner = next(main, QrCodeScanActivity.class);
        // Any of three outcomes ends the wait: the scanner finishing, starting another screen, or
        // showing a toast. Callers can then assert on either an accepted or a refused code.
        waitFor(() -> scanner.isFinishing() || shadowOf(scanner).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null);
        return scanner;
    }

    @Test
    public void aFriendsCardOpensTheirHomePage() throws Exception {
        QrCodeScanActivity scanner = scan(Base64Demo.encode("aP,20230002"));
        // getNextStartedActivity removes the intent it returns, so each test reads the scanner's
        // started screen only once.
        Intent page = shadowOf(scanner).getNextStartedActivity();
        assertEquals(DynamicStateActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("20230002", page.getStringExtra("code"));
    }

    @Test
    public void aGroupCardOpensTheGroupsIntroductionWithItsNotice() throws Exception {
        // Clears groups and friends left by earlier tests, so only group 88 with member im-2 is
        // known when the card is scanned.
        ChatManager.reset();
        GroupInfo info = new GroupInfo("88", "篮球群", null);
        info.notice = "每周六下午打球";
        ChatManager.Instance().putGroup(info, List.of(new GroupMember("88", "im-2")), false);
        // The notice set on info above is expected on the introduction screen. The started intent
        // is replayed into a real ImGroupIntroduceActivity to read it.
        Intent group = shadowOf(scan(Base64Demo.encode("aG,88"))).getNextStartedActivity();
        assertEquals(ImGroupIntroduceActivity.class.getName(), group.getComponent().getClassName());
        ImGroupIntroduceActivity intro = Robolectric.buildActivity(ImGroupIntroduceActivity.class, group).setup().get();
        assertEquals("每周六下午打球", ((TextView) intro.findViewById(R.id.tv_im_group_intro_content)).getText().toString());
    }

    @Test
    public void aCardOfAnotherShapeOpensAsALinkAndOtherCodesAreRefused() throws Exception {
        // A card with three comma-separated parts instead of two is not read as a person's card.
        // Its encoded text comes back unchanged as the "url" extra.
        String odd = Base64Demo.encode("aP,1,2");
        assertEquals(odd, shadowOf(scan(odd)).getNextStartedActivity().getStringExtra("url"));
        // Clears the toast left by the first scan. Otherwise scan's wait would end at once on the
        // stale toast, and assertToast could match it instead of the new one.
        ShadowToast.reset();
        scan("https://campus.example/page");
        assertToast(app.getString(R.string.code_not_super));
    }

    @Test
    public void myCardEncodesMyAccountAndLevel() throws Exception {
        // The account stored under APAY_ID_KEY, 20230001, is what the card is expected to carry
        // after "aP,".
        launchWith(Map.of(Constants.APAY_ID_KEY, "20230001"));
        // A score of 150 is at or above Lv2's 100 and Lv1's 0, so the level shown is expected to
        // be Lv2.
        backend.replyData("Score.scoreManage", Map.of("score", "150", "scoreLevel",
                List.of(Map.of("name", "Lv1", "score", "0"), Map.of("name", "Lv2", "score", "100"))));
        // Waiting for "Lv2" ensures the score reply has been applied before the card screen opens.
        MainActivity main = tab("我的", "Lv2");
        main.findViewById(R.id.iv_my_qrcode_mine).performClick();
        QrCodeMineActivity card = next(main, QrCodeMineActivity.class);
        assertEquals("aP,20230001", shownCode(card.findViewById(R.id.iv_qr_code_mine_pic)));
        assertEquals("Lv2", ((android.widget.TextView) card.findViewById(R.id.tv_level_show)).getText().toString());
    }

    @Test
    public void aGroupsQrCodeRowShowsTheGroupsCard() throws Exception {
        ChatManager.reset();
        // Group 88 is again the only group known, and its card is expected to carry "aG,88".
        ChatManager.Instance().putGroup(new GroupInfo("88", "篮球群", null), List.of(new GroupMember("88", "im-2")), true);
        backend.replyData("Alibc.saveUserGroupInfo", "");
        // Waiting for "通讯录" proves the message tab is up before its contacts and group rows are
        // tapped in order.
        MainActivity main = tab("消息", "通讯录");
        tapText(main, "通讯录");
        tapText(main, "群聊");
        ImGroupListActivity groups = next(main, ImGroupListActivity.class);
        tapText(groups, "篮球群");
        ImGroupDetailActivity detail = next(groups, ImGroupDetailActivity.class);
        detail.findViewById(R.id.rl_im_group_detail_qrcode_parent).performClick();
        QrCodeActivity card = next(detail, QrCodeActivity.class);
        assertEquals("aG,88", shownCode(card.findViewById(R.id.iv_qr_code_pic)));
        assertEquals("篮球群", ((android.widget.TextView) card.findViewById(R.id.tv_qr_code_name)).getText().toString());
        assertEquals("群二维码", ((android.widget.TextView) card.findViewById(R.id.toolbar_title)).getText().toString());
    }

    /** Reads the QR code the picture shows, with zxing, and undoes its Base64. */
    private static String shownCode(ImageView picture) throws Exception {
        // The picture is drawn after the screen opens, so the wait lasts until a bitmap is set.
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        // One ARGB int per pixel. getPixels copies row by row, with the stride equal to the width.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // RGBLuminanceSource turns the pixels into grey levels and HybridBinarizer into black and
        // white. decode throws if no QR code is found, which fails the test.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The MIME decoder accepts Base64 text containing line breaks.
        return new String(Base64.getMimeDecoder().decode(text));
    }

    @Test
    public void withoutTheCameraTheScanButtonAsksForItFirst() throws Exception {
        // This test grants no camera permission, and Robolectric starts each test with a fresh
        // application, so the permission given in other tests does not carry over.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_qrcode).performClick();
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), ask.getComponent().getClassName());
    }
}
