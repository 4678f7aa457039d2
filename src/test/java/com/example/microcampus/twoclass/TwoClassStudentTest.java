package com.example.microcampus.twoclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.microcampus.AppTestBase;
import com.example.microcampus.MainActivity;
import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.activity.twoclass.student.ClassDetailsActivity;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** J64 and the student side of the two-class module, from the home tile 22. */
public class TwoClassStudentTest extends AppTestBase {

    private CampusBackend twoClass;

    /** Signs in a student of the given school and opens the main screen with the two-class tile on it. */
    private MainActivity mainScreen(String schoolId) throws Exception {
        launchWith(Map.of(Constants.PRIVACY_POLICY_OK_KEY, true, Constants.THE_FIRST_KEY, false,
                Constants.IS_LOGIN_KEY, true, Constants.TOKEN_KEY, "token-1001", Constants.USER_ID_KEY, "1001",
                Constants.SCHOOL_ID_KEY, schoolId));
        twoClass = moduleBackend(Constants.TWO_CLASS_HOST_KEY);
        backend.replyData("Home.getSlideAd", Map.of("ad_data", List.of(),
                "label_data", List.of(Map.of("id", "22", "name", "第二课堂", "use_type", 2, "is_select", 1))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> findText(main.getWindow().getDecorView(), "第二课堂") != null);
        return main;
    }

    @Test
    public void aStudentBrowsesTheActivitiesOfTheSchoolAndEnrols() throws Exception {
        MainActivity main = mainScreen("43000");
        twoClass.replyData("Index.GetIndexSlide", List.of());
        twoClass.replyData("Index.GetLabel", Map.of("top", List.of(Map.of("id", "1", "name", "思想成长", "show_type", "0"))));
        twoClass.replyData("Index.Index", Map.of("list", List.of(Map.of("id", "5", "title", "志愿服务", "label_name", "思想成长"))));
        twoClass.replyData("Index.GetInfo", Map.of("id", "5", "title", "志愿服务", "is_enroll", 0, "address", "图书馆", "enroll_num", "3"));
        twoClass.replyData("Enroll.Submit", "");
        tapText(main, "第二课堂");
        TwoClassHomeActivity home = next(main, TwoClassHomeActivity.class);
        waitFor(() -> findText(home.getWindow().getDecorView(), "志愿服务") != null);
        assertEquals("1", twoClass.calls("Index.Index").get(0).params.get("labelId"));

        tapText(home, "志愿服务");
        ClassDetailsActivity details = next(home, ClassDetailsActivity.class);
        waitFor(() -> findText(details.getWindow().getDecorView(), "图书馆") != null);
        twoClass.replyData("Index.GetInfo", Map.of("id", "5", "title", "志愿服务", "is_enroll", 1, "enroll_num", "4"));
        tapText(details, "报名");
        waitFor(() -> findText(details.getWindow().getDecorView(), "已报名") != null
                && findText(details.getWindow().getDecorView(), "已报名").isShown());
        assertEquals("5", twoClass.calls("Enroll.Submit").get(0).params.get("cid"));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSchoolIdPicksTheHomeScreenAndAnUnknownSchoolOpensNothing() throws Exception {
        MainActivity main = mainScreen("99999");
        tapText(main, "第二课堂");
        assertNull(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
    }
}
