/*
 * Tests choosing notice recipients. On the notice form, the add tile opens the hierarchy picker
 * for a result, and the rows checked there come back as a JSON array in the json_string extra,
 * which the form then shows. Recipients beyond the form's tiles are reached through the etc text,
 * on a list screen that can remove them. A keyword search from the picker's filter opens a search
 * screen, where check-all sends the keyword back to the server for the full set and rows checked
 * one at a time come back as checked. A refused hierarchy request toasts its message and yields an
 * empty array.
 */
package com.example.microcampus.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.AppTestBase;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.activity.hierarchy.HierarchyCheckActivity;
import com.example.microcampus.ui.activity.hierarchy.HieraryShowActivity;
import com.example.microcampus.ui.activity.hierarchy.HierarchySearchActivity;
import com.example.microcampus.ui.activity.schoolpass.SchoolPassPublishActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Picking recipients from the school hierarchy for a notice. */
public class HierarchyTest extends AppTestBase {

    /**
     * The notice form each test starts from; results from the picker and the list screens are fed
     * back into it.
     */
    private SchoolPassPublishActivity publish;

    @Before
    public void openANoticeForm() {
        // Unlike the tile tests, this start also stores the first-guide flag and no user id.
        launchWith(Map.of(Constants.PRIVACY_POLICY_OK_KEY, true, Constants.THE_FIRST_KEY, false, Constants.IS_LOGIN_KEY, true, Constants.TOKEN_KEY, "token-1001",
                Constants.THE_FIRST_GUID_KEY, false));
        publish = Robolectric.buildActivity(SchoolPassPublishActivity.class).setup().get();
    }

    /** Taps the add tile of the recipients and opens the picker it asks for. */
    private HierarchyCheckActivity openPicker() {
        // The add tile is the last child of the recipients list, after any recipient tiles.
        RecyclerView people = publish.findViewById(R.id.recyclerView_schoolpass_publish_add_people);
        people.getChildAt(people.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(publish).getNextStartedActivityForResult();
        // The form must have asked for the hierarchy picker, and the picker is built from that
        // same intent so it sees the extras the form set.
        assertEquals(HierarchyCheckActivity.class.getName(), asked.intent.getComponent().getClassName());
        return Robolectric.buildActivity(HierarchyCheckActivity.class, asked.intent).setup().get();
    }

    @Test
    public void aTeacherCheckedInTheHierarchyBecomesARecipient() throws Exception {
        backend.replyData("SelLevel.getLevelData", Map.of(
                "selfSameLevel", List.of(Map.of("id", "11", "name", "一班", "sel_level", "2", "s_kbn", 1)),
                "lowerLevel", List.of(Map.of("id", "21", "name", "王老师", "sel_level", "3", "s_kbn", 2))));
        HierarchyCheckActivity picker = openPicker();
        waitFor(() -> findText(picker.getWindow().getDecorView(), "王老师") != null);
        View row = findText(picker.getWindow().getDecorView(), "王老师");
        // Walks up from the name's text to the row that holds the check icon, because the text
        // itself is not the checkbox.
        while (row.findViewById(R.id.iv_hierarchy_item_check) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_hierarchy_item_check).performClick();
        picker.findViewById(R.id.tv_hierarchy_bottom_ensure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The picker's result carries the checked rows as a JSON array, here holding the one
        // teacher.
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(HierarchyCheckActivity.HIERARCHY_RESULT_CODE, shadowOf(picker).getResultCode());
        assertEquals("王老师", JSON.parseArray(result.getStringExtra("json_string")).getJSONObject(0).getString("name"));
        // No screen is really returned to under Robolectric, so the result is delivered to the
        // form by hand, paired with the intent the form started.
        shadowOf(publish).receiveResult(shadowOf(publish).peekNextStartedActivity(),
                HierarchyCheckActivity.HIERARCHY_RESULT_CODE, result);
        waitFor(() -> findText(publish.getWindow().getDecorView(), "王老师") != null);
    }

    @Test
    public void aFailedHierarchyReplyShowsItsMessageAndNobodyIsPicked() throws Exception {
        // With the hierarchy request refused, the picker has no rows and its ensure button returns
        // the empty array "[]".
        backend.replyError("SelLevel.getLevelData", "400", "没有权限");
        HierarchyCheckActivity picker = openPicker();
        assertToast("没有权限");
        picker.findViewById(R.id.tv_hierarchy_bottom_ensure).performClick();
        assertEquals("[]", shadowOf(picker).getResultIntent().getStringExtra("json_string"));
    }

    @Test
    public void theRecipientsBeyondTheTilesAreListedInFullAndOneIsTakenOff() throws Exception {
        // The picker is opened only for its intent; the five recipients are handed to the form
        // directly, as a picker result.
        HierarchyCheckActivity picker = openPicker();
        List<Map<String, String>> five = new java.util.ArrayList<>();
        // Builds five recipients with ids "21" to "25" and names numbered 1 to 5.
        for (int i = 1; i <= 5; i++) {
            five.add(Map.of("id", "2" + i, "name", "老师" + i, "sel_level", "3"));
        }
        shadowOf(publish).receiveResult(picker.getIntent(), HierarchyCheckActivity.HIERARCHY_RESULT_CODE,
                new Intent().putExtra("json_string", JSON.toJSONString(five)));
        // Five recipients are more than the form shows as tiles, so it adds the etc text, which
        // opens the full list for a result.
        waitFor(() -> findText(publish.getWindow().getDecorView(), publish.getString(R.string.etc)) != null);
        findText(publish.getWindow().getDecorView(), publish.getString(R.string.etc)).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(publish).getNextStartedActivityForResult();
        HieraryShowActivity all = Robolectric.buildActivity(HieraryShowActivity.class, asked.intent).setup().get();
        waitFor(() -> findText(all.getWindow().getDecorView(), "老师5") != null);
        RecyclerView people = all.findViewById(R.id.recyclerView_show);
        // Deleting the first row removes the first of the five recipients.
        people.getChildAt(0).findViewById(R.id.iv_item_level_data_show_delete).performClick();
        // Leaving by back returns what remains with result code 201: 5 − 1 = 4 entries, the first
        // now being the second recipient.
        all.onBackPressed();
        assertEquals(201, shadowOf(all).getResultCode());
        String left = shadowOf(all).getResultIntent().getStringExtra("json_string");
        assertEquals(4, JSON.parseArray(left).size());
        assertEquals("老师2", JSON.parseArray(left).getJSONObject(0).getString("name"));
    }

    @Test
    public void everyoneTheSearchFindsIsPickedThroughTheServer() throws Exception {
        // An empty hierarchy reply leaves the picker with no rows; the search needs only the
        // toolbar's filter.
        backend.replyData("SelLevel.getLevelData", Map.of());
        backend.replyData("SelLevel.getLabelData", Map.of("commonLabel", List.of(Map.of("id", "1", "name", "班主任", "pid", "0")),
                "selfLabel", List.of(Map.of("id", "2", "name", "我的标签", "pid", "0"))));
        List<Map<String, String>> found = List.of(Map.of("id", "31", "name", "王一"), Map.of("id", "32", "name", "王二"));
        // The reply counts two matches in dataNum and lists the same two users as levelData.
        backend.replyData("SelLevel.GetUserData", Map.of("dataNum", List.of(Map.of("num", 2)), "levelData", found));
        backend.replyData("SelLevel.GetOkUserData", Map.of("levelData", found));
        HierarchyCheckActivity picker = openPicker();
        waitFor(() -> !backend.calls("SelLevel.getLevelData").isEmpty());
        picker.findViewById(R.id.iv_toolbar_right).performClick();
        // The filter popup is read only after the label request, and the looper is idled so that
        // reply is bound before the popup is used.
        waitFor(() -> !backend.calls("SelLevel.getLabelData").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.PopupWindow filter = shadowOf((android.app.Application) app).getLatestPopupWindow();
        ((android.widget.EditText) filter.getContentView().findViewById(R.id.edt_search)).setText("王");
        filter.getContentView().findViewById(R.id.tv_filter_ensure).performClick();
        // Confirming the filter starts the search screen for a result, and the screen is built
        // from that intent.
        ShadowActivity.IntentForResult asked = shadowOf(picker).getNextStartedActivityForResult();
        HierarchySearchActivity search = Robolectric.buildActivity(HierarchySearchActivity.class, asked.intent).setup().get();
        waitFor(() -> findText(search.getWindow().getDecorView(), "王二") != null);
        assertEquals("王", backend.calls("SelLevel.GetUserData").get(0).params.get("keyword"));

        // Check-all followed by ensure asks the server for the whole matching set with is_all "1"
        // and returns its two users.
        search.findViewById(R.id.tv_hierarchy_search_check_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.tv_hierarchy_search_ensure).performClick();
        // The result is set only after the confirm request is answered, so the test waits for it.
        waitFor(() -> shadowOf(search).getResultIntent() != null);
        assertEquals(HierarchySearchActivity.HIERARCHY_RESULT_CODE, shadowOf(search).getResultCode());
        assertEquals(2, JSON.parseArray(shadowOf(search).getResultIntent().getStringExtra("json_string")).size());
        assertEquals("1", backend.calls("SelLevel.GetOkUserData").get(0).params.get("is_all"));
    }

    @Test
    public void peopleTheSearchFindsCheckedOneByOneArePickedAsChecked() throws Exception {
        backend.replyData("SelLevel.GetUserData", Map.of("levelData", List.of(Map.of("id", "31", "name", "王一"),
                Map.of("id", "32", "name", "王二"))));
        // A GetOkUserData reply with three users is stubbed, yet the result holds two, the rows
        // checked one by one.
        backend.replyData("SelLevel.GetOkUserData", Map.of("levelData", List.of(Map.of("id", "31", "name", "王一"),
                Map.of("id", "32", "name", "王二"), Map.of("id", "33", "name", "王三"))));
        // The search screen is built directly with an empty id and the keyword, without going
        // through the picker.
        Intent intent = new Intent(app, HierarchySearchActivity.class).putExtra("id", "").putExtra("keyword", "王");
        HierarchySearchActivity search = Robolectric.buildActivity(HierarchySearchActivity.class, intent).setup().get();
        RecyclerView found = search.findViewById(R.id.xRecyclerView_hierarchy_search);
        // A row's check redraws the row after it (position + 1), the last row's being the list's footer: no animation
        // of that change, which would set the one footer view into a second row.
        found.setItemAnimator(null);
        for (String name : List.of("王一", "王二")) {
            waitFor(() -> findText(found, name) != null);
            View row = findText(found, name);
            // Climbs to the recycler's direct child, the row, so the check icon found belongs to
            // that row and not to another.
            while (row.getParent() != found) {
                row = (View) row.getParent();
            }
            row.findViewById(R.id.iv_hierarchy_item_check).performClick();
            // Idling after each check lets the redraw of the following row finish before the next
            // name is looked up.
            shadowOf(Looper.getMainLooper()).idle();
        }
        search.findViewById(R.id.tv_hierarchy_search_ensure).performClick();
        waitFor(() -> shadowOf(search).getResultIntent() != null);
        assertEquals(2, JSON.parseArray(shadowOf(search).getResultIntent().getStringExtra("json_string")).size());
    }
}
