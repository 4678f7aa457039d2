/*
 * Drives the ranking screens with scripted backend replies and checks both what is shown and the
 * parameters of the recorded backend calls. The first test goes from the label list, through a
 * popup of labels, to one school's department ranking. The second checks a refused label request.
 * The third refreshes a long department list to empty while the list scrolls. tapOn climbs to the
 * nearest clickable ancestor and then drains the main looper, so the click's posted work has run
 * before the next assertion.
 */
package com.example.microcampus.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.microcampus.R;

import com.example.microcampus.ui.activity.help.HeroListActivity;
import com.example.microcampus.ui.activity.help.HeroListDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The honour rankings, a school's department ranking, and another ranking's page. */
public class HeroListTest extends TileTestBase {

    /**
     * Builds one ranking row whose active_rate is the rank with "0%" appended, so rank "3" gives
     * "30%".
     */
    private static Map<String, String> school(String id, String name, String rank) {
        return Map.of("school_id", id, "school_name", name, "rank", rank, "active_rate", rank + "0%");
    }

    @Test
    public void theRankingListLeadsToASchoolsDepartments() throws Exception {
        // Two labels are queued: the first label's page is filled from Rank.getRankList and the
        // second's from Rank.getOtherRankContent, as the rank_id assertions below check.
        backend.replyData("Rank.getRankLabel", Map.of("label", List.of(Map.of("id", "1", "name", "活跃榜"),
                Map.of("id", "2", "name", "获奖名单"))));
        backend.replyData("Rank.getRankList", Map.of("rankList", List.of(school("7", "一中", "1"),
                school("8", "二中", "2"), school("9", "三中", "3"), school("10", "四中", "4"))));
        backend.replyData("Rank.getOtherRankContent", Map.of("content", Map.of("content", "<p>名单</p>")));
        backend.replyData("Rank.getDepartmentsRank", Map.of("rankList", List.of(school("71", "数学系", "1"))));
        HeroListActivity hero = openTile("5", "光荣榜", HeroListActivity.class);
        // Waiting for "#4", the fourth school's mark, means every one of the four queued rows has
        // been bound.
        waitForText(hero, "#4");
        // The second label's content is fetched by its own request, so that call is waited for
        // before its rank_id is read.
        waitFor(() -> !backend.calls("Rank.getOtherRankContent").isEmpty());
        assertEquals("2", backend.calls("Rank.getOtherRankContent").get(0).params.get("rank_id"));
        assertEquals("1", backend.calls("Rank.getRankList").get(0).params.get("rank_id"));
        hero.findViewById(R.id.iv_hero_list_add).performClick();
        // The add icon shows the label choices in a popup window, and the label text is searched
        // for in that window's content view.
        View tags = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapOn(findText(tags, "获奖名单"));
        // Picking the second label in the popup moves the pager to index 1.
        assertEquals(1, ((ViewPager) hero.findViewById(R.id.vp_hero_list_viewpager)).getCurrentItem());
        ((ViewPager) hero.findViewById(R.id.vp_hero_list_viewpager)).setCurrentItem(0);
        // Back on the first page, tapping a school opens its department ranking, which is
        // requested with that school's id "7".
        tapText(hero, "一中");
        HeroListDetailsActivity details = next(hero, HeroListDetailsActivity.class);
        waitForText(details, "数学系");
        assertEquals("7", backend.calls("Rank.getDepartmentsRank").get(0).params.get("school_id"));
    }

    @Test
    public void aRefusedLabelRequestShowsTheServersMessageAndTheEmptyPage() throws Exception {
        // The label request fails with code "400" and nothing else is queued, so the page has
        // nothing to list.
        backend.replyError("Rank.getRankLabel", "400", "排行榜维护中");
        HeroListActivity hero = openTile("5", "光荣榜", HeroListActivity.class);
        waitForText(hero, hero.getString(com.example.microcampus.R.string.not_data));
        assertToast("排行榜维护中");
    }

    @Test
    public void scrollingWhileARefreshComesBackEmptyKeepsTheListWhole() throws Exception {
        List<Map<String, String>> departments = new ArrayList<>();
        // Thirty rows named 系1 to 系30; each id is "7" joined to the index, so row 1 is "71" and
        // row 30 is "730".
        for (int i = 1; i <= 30; i++) {
            departments.add(school("7" + i, "系" + i, "" + i));
        }
        backend.replyData("Rank.getDepartmentsRank", Map.of("rankList", departments));
        // The details screen is built directly from the two extras it reads, s_id and title,
        // without passing through the ranking.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HeroListDetailsActivity.class)
                .putExtra("s_id", "7").putExtra("title", "一中");
        HeroListDetailsActivity details = Robolectric.buildActivity(HeroListDetailsActivity.class, open).setup().get();
        waitForText(details, "系4");
        // Queued before the refresh, so the request that onRefresh makes receives an empty list.
        backend.replyData("Rank.getDepartmentsRank", Map.of("rankList", List.of()));
        RecyclerView list = details.findViewById(R.id.XRecyclerView_hero_list);
        details.onRefresh();
        // Scrolling down and back while the empty refresh is pending must leave the list intact,
        // after which the screen shows the empty-data text.
        list.scrollBy(0, 5000);
        list.scrollBy(0, -5000);
        waitForText(details, details.getString(R.string.not_data));
    }

    private static void tapOn(View view) {
        // A view found by its text often has no listener of its own, so the loop climbs to the
        // first ancestor that has one; the view needs such an ancestor.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
