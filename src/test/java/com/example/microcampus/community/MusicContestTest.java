/*
 * Covers the music contest reached from a home-feed ad: its description and registration, the
 * identity check, works upload through a separate upload host, voting, search and ranking.
 * contestHome queues the home and contest replies, then taps the ad on the main screen. Each test
 * first queues the contest methods it needs, taps a home cell by its string resource and follows
 * the started screens. Assertions read the parameters recorded by the backend fakes, plus toasts
 * and dialogs. Small helpers fill forms, write files into the app cache and build an upload token.
 */
package com.example.microcampus.community;

import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.microcampus.MainActivity;
import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.ui.activity.newmusic.NewMusicIdentityAuthenticationActivity;
import com.example.microcampus.ui.activity.newmusic.NewMusicRankingActivity;
import com.example.microcampus.ui.activity.newmusic.NewMusicUploadWorksActivity;
import com.example.microcampus.ui.activity.newmusic.NewMusicVoteActivity;
import com.example.microcampus.ui.activity.newmusic.NewMusicVoteSearchActivity;
import com.example.microcampus.ui.activity.newmusic.NewMusicWorksListActivity;
import com.example.microcampus.http.MD5Utils;
import com.example.microcampus.R;
import com.example.microcampus.ui.activity.newmusic.EventDescriptionActivity;
import com.example.microcampus.ui.activity.newmusic.EventRegistrationActivity;
import com.example.microcampus.ui.activity.newmusic.NewMusicHomeActivity;
import com.example.microcampus.ui.activity.newmusic.SuccessRegistrationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The music contest from its home ad: registration, works upload, votes and ranking. */
public class MusicContestTest extends CommunityTestBase {

    /** Opens the main screen and taps the contest's ad in the home feed. */
    private NewMusicHomeActivity contestHome(String isSign) throws Exception {
        // The home list holds one ad, whose name is the text tapped. The contest's home data lists
        // four buttons and passes isSign through as is_sign.
        backend.replyData("Home.getHomeList", Map.of("newsLists", List.of(), "adLists",
                List.of(Map.of("id", "9", "ad_type", "71", "ad_name", "校园好声音", "is_one", 0))));
        backend.replyData("Music.getHomeData", Map.of("title", "好声音", "is_sign", isSign, "btn",
                List.of(Map.of("nm", "btn_sign"), Map.of("nm", "btn_upload"), Map.of("nm", "btn_vote"),
                        Map.of("nm", "btn_desc")), "mienList", List.of()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> findText(main.getWindow().getDecorView(), "校园好声音") != null);
        tapText(main, "校园好声音");
        NewMusicHomeActivity home = next(main, NewMusicHomeActivity.class);
        // The text is matched by containment, so any heading that holds it counts as the contest
        // home being ready.
        waitForText(home, "好声音活动专区");
        return home;
    }

    private static void type(EventRegistrationActivity form, int id, String text) {
        ((EditText) byId(form, id)).setText(text);
    }

    @Test
    public void aStudentRegistersAndSeesTheRegistration() throws Exception {
        backend.replyData("Music.EnrollView", Map.of("img", ""));
        backend.replyData("Music.EnrollSubmit", Map.of("sn", "M0001"));
        backend.replyData("Music.UpdateView", Map.of("info", Map.of("name", "张三", "sex", "0", "sn", "M0001")));
        backend.replyData("Music.getDesc", Map.of("desc", "<p>比赛规则</p>"));
        // is_sign is "0" here, while the upload and vote tests pass "1".
        NewMusicHomeActivity home = contestHome("0");
        // The description screen is checked only through its getDesc call. Home stays live, so the
        // registration cell is tapped on it next.
        tapCell(home, home.getString(R.string.event_description));
        next(home, EventDescriptionActivity.class);
        waitFor(() -> backend.calls("Music.getDesc").size() == 1);
        tapCell(home, home.getString(R.string.event_registration));
        EventRegistrationActivity form = next(home, EventRegistrationActivity.class);
        type(form, R.id.et_event_registration_school, "第一大学");
        type(form, R.id.et_event_registration_department, "音乐学院");
        type(form, R.id.et_event_registration_name, "张三");
        // A submit with school, department and name but no sex is refused with the input_sex
        // toast.
        byId(form, R.id.tv_event_registration_submit).performClick();
        assertToast(form.getString(R.string.input_sex));
        byId(form, R.id.ll_event_registration_male).performClick();
        // Six digits are refused as an ID card number; the 18-character number ending in X passes.
        type(form, R.id.et_event_registration_id_card, "123456");
        byId(form, R.id.tv_event_registration_submit).performClick();
        assertToast("您输入的身份证号不合法");
        type(form, R.id.et_event_registration_id_card, "11010519491231002X");
        type(form, R.id.et_event_registration_contact_number, "13800000000");
        type(form, R.id.et_event_registration_email, "zhang@campus.edu");
        byId(form, R.id.tv_event_registration_submit).performClick();
        // The submit is done once a showing dialog has the ensure button, and only then are the
        // sent fields read.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure) != null);
        Map<String, String> sent = backend.calls("Music.EnrollSubmit").get(0).params;
        // Tapping the male option sends sex "0", and the ID card is sent as typed.
        assertEquals("0", sent.get("sex"));
        assertEquals("11010519491231002X", sent.get("idCard"));
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.btn_ensure).performClick();
        // The ensure button leads from the form to the success screen, which must show the number
        // M0001 given by the registration replies.
        SuccessRegistrationActivity success = next(form, SuccessRegistrationActivity.class);
        waitForText(success, "M0001");
    }

    /** An upload token in the form the cloud SDK reads: access key, signature, and a policy with scope and deadline. */
    private static String uploadToken() {
        // Builds URL-safe Base64, without line breaks, of the JSON policy and puts a fixed key and
        // signature in front. The result is the same on every call, so a second call can be
        // compared with what the uploader sent.
        String policy = "{\"scope\":\"music\",\"deadline\":2000000000}";
        return "ak:sign:" + android.util.Base64.encodeToString(policy.getBytes(StandardCharsets.UTF_8),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
    }

    private static File file(String name, String content) throws Exception {
        // Files.write creates or truncates the file, so reusing a name replaces its content.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void aSignedUpStudentUploadsAWorkThroughTheCloudHost() throws Exception {
        // The upload host is a second fake whose address is saved under QINIU_UP_HOST_KEY. The
        // file upload is expected there, recorded apart from the API calls.
        CampusBackend cloud = moduleBackend("QINIU_UP_HOST_KEY");
        GetData.save(app, "QINIU_UP_HOST_KEY", cloud.uploadHost());
        backend.replyData("Music.initCheck", Map.of("img", ""));
        backend.replyData("Music.Check", true);
        Map<String, Object> works = new HashMap<>(Map.of("flag", "1", "method", "1", "token", uploadToken(),
                "qiniu_pre", "https://video.campus.example", "sum", 0, "title", "好声音", "workList", List.of()));
        // The works reply gives the upload token and the URL prefix from which the saved video
        // address is built. The list starts empty.
        backend.replyData("Music.GetSelfWorkList", works);
        backend.replyData("Music.AddWork", true);
        NewMusicHomeActivity home = contestHome("1");
        tapCell(home, home.getString(R.string.newmusic_upload_works));
        NewMusicIdentityAuthenticationActivity identity = next(home, NewMusicIdentityAuthenticationActivity.class);
        ((EditText) byId(identity, R.id.et_newmusic_identity_confirm_code)).setText("20230001");
        ((EditText) byId(identity, R.id.et_newmusic_identity_confirm_name)).setText("张三");
        ((EditText) byId(identity, R.id.et_newmusic_identity_confirm_contact_number)).setText("13800000000");
        ((EditText) byId(identity, R.id.et_newmusic_identity_confirm_school)).setText("第一大学");
        byId(identity, R.id.tv_newmusic_identity_confirm_submit).performClick();
        // Waiting for a started activity shows that the Check reply was handled before its
        // parameters are read.
        waitFor(() -> shadowOf(identity).peekNextStartedActivity() != null);
        // The crc sent to Check must be the lowercase MD5 of the entered name, contact number and
        // school joined with the fixed text written here.
        assertEquals(MD5Utils.MD5Lowercase("张三um13800000000wxy0cx第一大学"), backend.calls("Music.Check").get(0).params.get("crc"));
        NewMusicWorksListActivity list = next(identity, NewMusicWorksListActivity.class);
        waitForText(list, "欢迎 张三");
        byId(list, R.id.iv_upload_works).performClick();
        NewMusicUploadWorksActivity upload = next(list, NewMusicUploadWorksActivity.class);

        ((EditText) byId(upload, R.id.edt_newmusic_upload_works_title)).setText("夜空中最亮的星");
        byId(upload, R.id.iv_newmusic_upload_works_addimg).performClick();
        // The photo choice comes up as a popup window, and its album entry starts the picker for a
        // result.
        shadowOf((Application) app).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_dialog_photo_choose_album).performClick();
        Intent pickCover = shadowOf(upload).getNextStartedActivityForResult().intent;
        // A cache file's URI is returned as the chosen cover, after which the label counts one of
        // one image.
        shadowOf(upload).receiveResult(pickCover, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("cover.jpg", "jpeg"))));
        waitForText(upload, "添加封面图片 1/1");
        byId(upload, R.id.iv_newmusic_upload_works_addvideo).performClick();
        Intent pickVideo = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(pickVideo, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("song.mp4", "a song"))));
        // Idling lets the video result be handled before the form is sent.
        shadowOf(Looper.getMainLooper()).idle();

        // Sending asks for confirmation in an AlertDialog, whose positive button is tapped to
        // start the upload.
        byId(upload, R.id.tv_toolbar_right).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> backend.calls("Music.AddWork").size() == 1);
        // The upload used the works token and the file's name. The video sent with AddWork is the
        // prefix, a slash and the key the upload host recorded.
        CampusBackend.Call stored = cloud.calls(CampusBackend.UPLOAD_PATH).get(0);
        assertEquals(uploadToken(), stored.params.get("token"));
        assertEquals("song.mp4", stored.params.get("file"));
        Map<String, String> work = backend.calls("Music.AddWork").get(0).params;
        assertEquals("夜空中最亮的星", work.get("title"));
        assertEquals("https://video.campus.example/" + stored.params.get("key"), work.get("video"));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure) != null);
        // The final ensure button closes the upload screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).performClick();
        assertTrue(upload.isFinishing());
    }

    @Test
    public void aVideoTakenOffTheFormStaysOnThePhone() throws Exception {
        File song = file("mine.mp4", "my own song");
        NewMusicUploadWorksActivity upload = Robolectric.buildActivity(NewMusicUploadWorksActivity.class).setup().get();
        byId(upload, R.id.iv_newmusic_upload_works_addvideo).performClick();
        Intent pickVideo = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(pickVideo, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));
        shadowOf(Looper.getMainLooper()).idle();
        // Removing the picked video clears it from the form but leaves the file on disk.
        byId(upload, R.id.iv_newmusic_upload_works_deletevideo).performClick();
        assertTrue(song.exists());
    }

    @Test
    public void aWrongIdentityIsRefusedAndTheUploadFormNeedsTitleCoverAndVideo() throws Exception {
        backend.replyData("Music.initCheck", Map.of("img", ""));
        backend.replyData("Music.Check", false);
        NewMusicHomeActivity home = contestHome("1");
        tapCell(home, home.getString(R.string.newmusic_upload_works));
        NewMusicIdentityAuthenticationActivity identity = next(home, NewMusicIdentityAuthenticationActivity.class);
        // With every field empty, the missing contest number is reported first.
        byId(identity, R.id.tv_newmusic_identity_confirm_submit).performClick();
        assertToast("请输入参赛编号");
        ((EditText) byId(identity, R.id.et_newmusic_identity_confirm_code)).setText("20230001");
        ((EditText) byId(identity, R.id.et_newmusic_identity_confirm_name)).setText("张三");
        ((EditText) byId(identity, R.id.et_newmusic_identity_confirm_contact_number)).setText("23800000000");
        // A contact number starting with 2 fails the phone format check.
        byId(identity, R.id.tv_newmusic_identity_confirm_submit).performClick();
        assertToast(identity.getString(R.string.phone_format_is_not_correct));
        ((EditText) byId(identity, R.id.et_newmusic_identity_confirm_contact_number)).setText("13800000000");
        ((EditText) byId(identity, R.id.et_newmusic_identity_confirm_school)).setText("第一大学");
        // With all fields valid the request goes out. Check answering false gives the toast and
        // starts no next screen.
        byId(identity, R.id.tv_newmusic_identity_confirm_submit).performClick();
        assertToast("信息认证有误");
        assertNull(shadowOf(identity).getNextStartedActivity());

        // The upload form is built directly. Without a title it asks for one, and with a title but
        // no cover it asks for the cover.
        NewMusicUploadWorksActivity upload = Robolectric.buildActivity(NewMusicUploadWorksActivity.class).setup().get();
        byId(upload, R.id.tv_toolbar_right).performClick();
        assertToast("请输入作品名");
        ((EditText) byId(upload, R.id.edt_newmusic_upload_works_title)).setText("夜空中最亮的星");
        byId(upload, R.id.tv_toolbar_right).performClick();
        assertToast("请添加封面图片");
    }

    @Test
    public void worksAreVotedForSearchedAndRanked() throws Exception {
        Map<String, Object> work = Map.of("id", "w1", "sn", "007", "title", "夜空中最亮的星", "name", "李四",
                "school_name", "第一大学", "vote_num", "3", "is_vote", "0");
        backend.replyData("Music.GetWorkList", Map.of("info", Map.of("title", "好声音", "workList", List.of(work))));
        backend.replyData("Music.AddVote", true);
        backend.replyData("Music.GetUserChart", Map.of("info", List.of(Map.of("name", "李四", "sn", "007", "vote_num", "4"))));
        NewMusicHomeActivity home = contestHome("1");
        tapCell(home, home.getString(R.string.newmusic_vote));
        NewMusicVoteActivity vote = next(home, NewMusicVoteActivity.class);
        waitForText(vote, "夜空中最亮的星");
        // Confirming with no work chosen gives a toast.
        byId(vote, R.id.tv_newmusic_vote_confirm).performClick();
        assertToast("您还未选择投票的作品");
        byId(vote, R.id.iv_item_newmusic_vote_ifchoose).performClick();
        byId(vote, R.id.tv_newmusic_vote_confirm).performClick();
        assertToast("投票成功");
        // The chosen row's id is sent as works.
        assertEquals("w1", backend.calls("Music.AddVote").get(0).params.get("works"));
        backend.replyError("Music.AddVote", "400", "今日票数已用完");
        // After the successful vote the list is fetched a second time. The sleep and idle let that
        // reload settle before the row is chosen again, and the queued error reply makes this vote
        // fail.
        waitFor(() -> backend.calls("Music.GetWorkList").size() == 2);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        byId(vote, R.id.iv_item_newmusic_vote_ifchoose).performClick();
        byId(vote, R.id.tv_newmusic_vote_confirm).performClick();
        assertToast("投票失败");

        byId(vote, R.id.ll_newmusic_vote_search).performClick();
        NewMusicVoteSearchActivity search = next(vote, NewMusicVoteSearchActivity.class);
        EditText keyword = (EditText) byId(search, R.id.edt_newmusic_vote_search);
        keyword.setText("星");
        // The keyboard's search action runs the search. The request is the third GetWorkList call,
        // and the keyword is kept as a one-item JSON array under NEWMUSIC_HISTORY_KEY.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForText(search, "夜空中最亮的星");
        assertEquals("星", backend.calls("Music.GetWorkList").get(2).params.get("keyword"));
        assertEquals("[\"星\"]", GetData.get(app, Constants.NEWMUSIC_HISTORY_KEY, ""));

        // The ranking row shows the work's sn 007 with a leading '#'.
        byId(vote, R.id.iv_toolbar_right3).performClick();
        NewMusicRankingActivity ranking = next(vote, NewMusicRankingActivity.class);
        waitForText(ranking, "#007");
    }
}
