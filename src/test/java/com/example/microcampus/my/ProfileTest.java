/*
 * Each test opens the Me tab, and most go on to my profile, then drive one editor: nickname,
 * signature, hobby, phone binding, avatar or background. The editors send User.updateUserInfo,
 * User.setMobile or User.setImg and save values locally through GetData. Tests check the request
 * parameters, the saved value, and the refusals that send nothing. An editor's result does not
 * reach the profile on its own here, so answer hands the finished editor's result code and intent
 * back before the profile's row is checked.
 */
package com.example.microcampus.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.ui.activity.my.AutographActivity;
import com.example.microcampus.ui.activity.my.HobbyActivity;
import com.example.microcampus.ui.activity.my.MyBindPhoneActivity;
import com.example.microcampus.ui.activity.my.NicknameActivity;
import com.example.microcampus.ui.activity.my.PersonalInformationActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.activity.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

/** The Me tab, my profile and its editors, what each checks before sending, and how their answers come back. */
public class ProfileTest extends SignedInTest {

    /**
     * Opens the Me tab, waiting for the nickname 小张 in its header, then opens the profile.
     */
    private PersonalInformationActivity profile() throws Exception {
        return profile(tab("我的", "小张"));
    }

    /** Opens my profile from the Me tab's header, once it shows what the server holds. */
    private PersonalInformationActivity profile(MainActivity main) throws Exception {
        // This reply is set before the tap so the profile's own request gets it, and its hobby 读书
        // is what the wait below looks for.
        backend.replyData("User.getSelfInfo", Map.of("name", "张三", "nickname", "小张", "code", "20230001", "hobby", "读书"));
        tapText(main, "小张");
        PersonalInformationActivity info = next(main, PersonalInformationActivity.class);
        waitFor(() -> findText(info.getWindow().getDecorView(), "读书") != null);
        return info;
    }

    /** Opens the editor of this profile row, checks it shows the current value, saves the new one and waits for it to close. */
    private static <T extends Activity> T edit(PersonalInformationActivity info, int row, Class<T> editor, int field,
                                               String was, String text) throws InterruptedException {
        info.findViewById(row).performClick();
        T opened = next(info, editor);
        assertEquals(was, ((EditText) opened.findViewById(field)).getText().toString());
        ((EditText) opened.findViewById(field)).setText(text);
        tapText(opened, "保存");
        // Waiting for isFinishing lets the editor's save complete before the caller checks what
        // was sent.
        waitFor(opened::isFinishing);
        return opened;
    }

    /** Hands the editor's answer back to the profile, as the system does when the editor closes. */
    private static void answer(PersonalInformationActivity info, Activity editor) {
        // Robolectric does not pass an activity's result back to its caller, so this gives the
        // editor's launching intent, result code and result intent to the profile's
        // onActivityResult.
        shadowOf(info).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    @Test
    public void theMeTabShowsMyProfileAndMyNicknameIsEdited() throws Exception {
        backend.replyData("User.getMyExtraMenu", List.of(Map.of("name", "校园卡充值", "icon", "", "url", "https://campus.example/card")));
        backend.replyData("Score.scoreManage", Map.of("score", "150", "scoreLevel",
                List.of(Map.of("name", "Lv1", "score", "0"), Map.of("name", "Lv2", "score", "100"))));
        backend.replyData("User.updateUserInfo", "success");
        MainActivity main = tab("我的", "Lv2");
        // Rows further down the Me list are laid out only once scrolled to, so each try scrolls to
        // the end until 设置 appears.
        waitFor(() -> {
            scrollToEnd(main, R.id.xRecyclerView_my);
            return findText(main.getWindow().getDecorView(), "设置") != null;
        });
        PersonalInformationActivity info = profile(main);
        // The new nickname 小 明 holds a space, while both the request and the saved value must be
        // 小明, so spaces are removed before sending.
        edit(info, R.id.tv_personal_information_nickname, NicknameActivity.class, R.id.et_nickname_input_nickname, "小张", "小 明");
        CampusBackend.Call call = backend.calls("User.updateUserInfo").get(0);
        assertEquals("nickname", call.params.get("key"));
        assertEquals("小明", call.params.get("value"));
        assertEquals("小明", GetData.get(app, Constants.NICKNAME_KEY, ""));
        // After the editor the list is scrolled to its end again, so the extra-menu row 校园卡充值 from
        // User.getMyExtraMenu and 设置 can both be tapped.
        scrollToEnd(main, R.id.xRecyclerView_my);
        tapText(main, "校园卡充值");
        assertEquals("https://campus.example/card", next(main, WebViewActivity.class).getIntent().getStringExtra("url"));
        tapText(main, "设置");
        next(main, SettingActivity.class);
    }

    @Test
    public void mySignatureIsSavedFromTheMeTab() throws Exception {
        backend.replyData("User.updateUserInfo", "success");
        MainActivity main = tab("我的", "小张");
        // The signature editor opens straight from the Me tab, not from the profile.
        main.findViewById(R.id.tv_me_autograph).performClick();
        AutographActivity signature = next(main, AutographActivity.class);
        ((EditText) signature.findViewById(R.id.et_autograph_input_autograph)).setText("热爱生活");
        tapText(signature, "保存");
        waitFor(signature::isFinishing);
        // The update names its field with the key signature, and the same text is saved under
        // SIGNATURE_KEY.
        assertEquals("signature", backend.calls("User.updateUserInfo").get(0).params.get("key"));
        assertEquals("热爱生活", GetData.get(app, Constants.SIGNATURE_KEY, ""));
    }

    @Test
    public void aNewHobbyComesBackToTheProfile() throws Exception {
        backend.replyData("User.updateUserInfo", "success");
        PersonalInformationActivity info = profile();
        // The hobby row must change from 读书 to 篮球 once answer delivers the editor's result.
        answer(info, edit(info, R.id.tv_personal_information_hobby, HobbyActivity.class, R.id.et_hobby_input_hobby, "读书", "篮球"));
        assertEquals("篮球", ((TextView) info.findViewById(R.id.tv_personal_information_hobby)).getText().toString());
    }

    @Test
    public void aNicknameWithAMarkOrOverTwelveCharactersIsRefused() throws Exception {
        PersonalInformationActivity info = profile();
        info.findViewById(R.id.tv_personal_information_nickname).performClick();
        NicknameActivity nickname = next(info, NicknameActivity.class);
        EditText field = nickname.findViewById(R.id.et_nickname_input_nickname);
        // 小#张 is well under twelve characters, so its refusal comes from the mark alone.
        field.setText("小#张");
        tapText(nickname, "保存");
        assertToast(nickname.getString(R.string.input_error_word));
        // Thirteen characters with no marks, one over the limit of twelve, give the length
        // refusal.
        field.setText("一二三四五六七八九十一二三");
        tapText(nickname, "保存");
        assertToast(nickname.getString(R.string.no_more_than_12_words));
        // Neither refused input may reach the server.
        assertTrue(backend.calls("User.updateUserInfo").isEmpty());
    }

    @Test
    public void aPhoneIsBoundOnlyWithTheCodeItWasSent() throws Exception {
        // The code reply 246810 is the value a later binding must match.
        backend.replyData("User.GetMobileVerifyCode", "246810");
        backend.replyData("User.setMobile", "");
        PersonalInformationActivity info = profile();
        info.findViewById(R.id.tv_personal_information_phone).performClick();
        MyBindPhoneActivity phone = next(info, MyBindPhoneActivity.class);
        ((EditText) phone.findViewById(R.id.et_my_bind_phone_phone)).setText("13900000009");
        phone.findViewById(R.id.tb_my_bind_phone_code).performClick();
        waitFor(() -> !backend.calls("User.GetMobileVerifyCode").isEmpty());
        assertEquals("2", backend.calls("User.GetMobileVerifyCode").get(0).params.get("check_type"));
        // The code is typed only after at least 1.5 s of wall-clock time have passed since the
        // code request was seen.
        long answered = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > answered);
        EditText code = phone.findViewById(R.id.et_my_bind_phone_code);
        code.setText("111111");
        phone.findViewById(R.id.tv_my_bind_phone_binding).performClick();
        // 111111 differs from the sent 246810, so binding is refused with input_code_error and
        // User.setMobile is not called.
        assertToast(phone.getString(R.string.input_code_error));
        assertTrue(backend.calls("User.setMobile").isEmpty());
        code.setText("246810");
        phone.findViewById(R.id.tv_my_bind_phone_binding).performClick();
        waitFor(phone::isFinishing);
        assertEquals("13900000009", backend.calls("User.setMobile").get(0).params.get("mobile"));
        // Handing the phone page's result back makes the profile's phone row show the bound
        // number.
        answer(info, phone);
        assertEquals("13900000009", ((TextView) info.findViewById(R.id.tv_personal_information_phone)).getText().toString());
    }

    @Test
    public void aPictureFromTheAlbumBecomesMyAvatar() throws Exception {
        backend.replyData("User.setImg", "https://campus.example/avatar/1001.png");
        PersonalInformationActivity info = profile();
        info.findViewById(R.id.iv_personal_information_avatar).performClick();
        pickFromAlbum(info);
        // A successful upload leaves the picture at Constants.HEAD and saves that path under
        // HEAD_KEY.
        assertTrue(new File(Constants.HEAD).exists());
        assertEquals(Constants.HEAD, GetData.get(app, Constants.HEAD_KEY, ""));
    }

    @Test
    public void aPictureFromTheAlbumBecomesMyBackground() throws Exception {
        backend.replyData("User.setImg", "https://campus.example/bg/1001.png");
        MainActivity main = tab("我的", "小张");
        main.findViewById(R.id.ll_me_top_bg).performClick();
        pickFromAlbum(main);
        // The background goes through the same album flow, from the Me tab's header, and ends at
        // Constants.BGIMG, saved under BGIMG_KEY.
        assertTrue(new File(Constants.BGIMG).exists());
        assertEquals(Constants.BGIMG, GetData.get(app, Constants.BGIMG_KEY, ""));
    }

    @Test
    public void theCameraOpensForMyBackgroundOnceItIsAllowed() throws Exception {
        // Registering an activity that handles ACTION_IMAGE_CAPTURE gives the capture intent
        // something to resolve to in the package manager.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        MainActivity main = tab("我的", "小张");
        main.findViewById(R.id.ll_me_top_bg).performClick();
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_dialog_photo_photograph).performClick();
        // Tapping the photograph option first requests permission, so the test grants the camera
        // and replays that request's own code and permissions through onRequestPermissionsResult,
        // as happens after a user allows it.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Other activities may have been started for result before the camera, so earlier entries
        // are skipped until a capture intent is found or none remain.
        while (started != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction())) {
            started = shadowOf(main).getNextStartedActivityForResult();
        }
        assertNotNull("the camera was not opened", started);
    }

    /** Chooses the album in the open photo sheet, picks a picture there, and waits for its upload to succeed. */
    private void pickFromAlbum(Activity host) throws Exception {
        PopupWindow photo = shadowOf(host.getApplication()).getLatestPopupWindow();
        photo.getContentView().findViewById(R.id.tv_dialog_photo_choose_album).performClick();
        // A real 40 by 40 PNG is written to the cache, so the Uri handed back points at a file
        // that decodes.
        File picture = new File(app.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album tap starts the picker for result, and that same intent is passed back so the
        // result matches its request.
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Returns only once User.setImg has been called and the success toast has shown, so
        // callers can check the saved file and path.
        waitFor(() -> !backend.calls("User.setImg").isEmpty() && ShadowToast.showedToast(host.getString(R.string.success)));
    }
}
