package com.example.microcampus.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.ui.activity.my.NicknameActivity;
import com.example.microcampus.ui.activity.my.PersonalInformationActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.activity.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** J16: the Me tab, and editing my profile from it. */
public class ProfileTest extends SignedInTest {

    @Test
    public void theMeTabShowsMyProfileAndMyNicknameIsEdited() throws Exception {
        backend.replyData("User.getMyExtraMenu", List.of(Map.of("name", "校园卡充值", "icon", "", "url", "https://campus.example/card")));
        backend.replyData("Score.scoreManage", Map.of("score", "150", "scoreLevel",
                List.of(Map.of("name", "Lv1", "score", "0"), Map.of("name", "Lv2", "score", "100"))));
        backend.replyData("User.getSelfInfo", Map.of("name", "张三", "nickname", "小张", "code", "20230001", "mobile", "13800000000"));
        backend.replyData("User.updateUserInfo", "success");
        MainActivity main = tab("我的", "Lv2");
        waitFor(() -> !backend.calls("User.getMyExtraMenu").isEmpty());
        scrollToEnd(main, R.id.xRecyclerView_my);
        waitFor(() -> findText(main.getWindow().getDecorView(), "设置") != null);
        tapText(main, "小张");
        PersonalInformationActivity info = next(main, PersonalInformationActivity.class);
        waitFor(() -> findText(info.getWindow().getDecorView(), "20230001") != null);
        info.findViewById(R.id.tv_personal_information_nickname).performClick();
        NicknameActivity nickname = next(info, NicknameActivity.class);
        assertEquals("小张", ((EditText) nickname.findViewById(R.id.et_nickname_input_nickname)).getText().toString());
        ((EditText) nickname.findViewById(R.id.et_nickname_input_nickname)).setText("小 明");
        tapText(nickname, "保存");
        waitFor(nickname::isFinishing);
        CampusBackend.Call call = backend.calls("User.updateUserInfo").get(0);
        assertEquals("nickname", call.params.get("key"));
        assertEquals("小明", call.params.get("value"));
        assertEquals("小明", GetData.get(app, Constants.NICKNAME_KEY, ""));
        scrollToEnd(main, R.id.xRecyclerView_my);
        tapText(main, "校园卡充值");
        assertEquals("https://campus.example/card", next(main, WebViewActivity.class).getIntent().getStringExtra("url"));
        tapText(main, "设置");
        next(main, SettingActivity.class);
    }
}
