package com.example.microcampus.community;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.ui.activity.newmusic.EventRegistrationActivity;
import com.example.microcampus.ui.activity.newmusic.NewMusicHomeActivity;
import com.example.microcampus.ui.activity.newmusic.SuccessRegistrationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** J48: the music contest from its home ad: registration, works upload, votes and ranking. */
public class MusicContestTest extends CommunityTestBase {

    /** Opens the main screen and taps the contest's ad in the home feed. */
    private NewMusicHomeActivity contestHome(String isSign) throws Exception {
        backend.replyData("Home.getHomeList", Map.of("newsLists", List.of(), "adLists",
                List.of(Map.of("id", "9", "ad_type", "71", "ad_name", "校园好声音", "is_one", 0))));
        backend.replyData("Music.getHomeData", Map.of("title", "好声音", "is_sign", isSign, "btn",
                List.of(Map.of("nm", "btn_sign"), Map.of("nm", "btn_upload"), Map.of("nm", "btn_vote"),
                        Map.of("nm", "btn_desc")), "mienList", List.of()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> findText(main.getWindow().getDecorView(), "校园好声音") != null);
        tapText(main, "校园好声音");
        NewMusicHomeActivity home = next(main, NewMusicHomeActivity.class);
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
        NewMusicHomeActivity home = contestHome("0");
        tapCell(home, home.getString(R.string.event_registration));
        EventRegistrationActivity form = next(home, EventRegistrationActivity.class);
        type(form, R.id.et_event_registration_school, "第一大学");
        type(form, R.id.et_event_registration_department, "音乐学院");
        type(form, R.id.et_event_registration_name, "张三");
        byId(form, R.id.tv_event_registration_submit).performClick();
        assertEquals(form.getString(R.string.input_sex), ShadowToast.getTextOfLatestToast());
        byId(form, R.id.ll_event_registration_male).performClick();
        type(form, R.id.et_event_registration_id_card, "123456");
        byId(form, R.id.tv_event_registration_submit).performClick();
        assertEquals("您输入的身份证号不合法", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_event_registration_id_card, "11010519491231002X");
        type(form, R.id.et_event_registration_contact_number, "13800000000");
        type(form, R.id.et_event_registration_email, "zhang@campus.edu");
        byId(form, R.id.tv_event_registration_submit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure) != null);
        Map<String, String> sent = backend.calls("Music.EnrollSubmit").get(0).params;
        assertEquals("0", sent.get("sex"));
        assertEquals("11010519491231002X", sent.get("idCard"));
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.btn_ensure).performClick();
        SuccessRegistrationActivity success = next(form, SuccessRegistrationActivity.class);
        waitForText(success, "M0001");
    }
}
