/*
 * Tests the rules of the search screen and the mall home. search() types a word and fires the
 * search editor action, as the keyboard's search key would. The history is stored as a JSON array
 * string under MALL_HISTORY_KEY through GetData, and it is read back to check its order. The
 * filter popup takes its brands from the brand array of the search reply, and each sort or filter
 * choice sends a new search with all current values.
 */
package com.example.microcampus.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.ui.activity.goods.MallHomeActivity;
import com.example.microcampus.ui.activity.goods.MallSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Mall rules: sorting and filtering a search, the search history (newest first, no repeats, five at most), a blank search, an error reply (its message in a toast, the empty state). */
public class MallRulesTest extends ShopTestBase {

    private static void search(MallSearchActivity search, String word) {
        EditText box = search.findViewById(R.id.search_content);
        box.setText(word);
        // onEditorAction with IME_ACTION_SEARCH reaches the screen's editor action listener, which
        // starts the search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void theHistoryKeepsFiveWordsNewestFirstAndCanBeCleared() throws Exception {
        // Five words are saved before the screen opens, so the list starts full and shows them.
        GetData.save(app, Constants.MALL_HISTORY_KEY, "[\"a\",\"b\",\"c\",\"d\",\"e\"]");
        backend.replyData("Shop.Search", Map.of("list", List.of()));
        MallSearchActivity search = Robolectric.buildActivity(MallSearchActivity.class).setup().get();
        waitText(search, "e");
        search(search, "f");
        // The new word goes in front, and the oldest, e, is dropped to keep five.
        assertEquals("[\"f\",\"a\",\"b\",\"c\",\"d\"]", GetData.get(app, Constants.MALL_HISTORY_KEY, ""));
        search(search, "c");
        // A word already in the list moves to the front instead of being added twice.
        assertEquals("[\"c\",\"f\",\"a\",\"b\",\"d\"]", GetData.get(app, Constants.MALL_HISTORY_KEY, ""));
        waitFor(() -> backend.calls("Shop.Search").size() == 2);

        tapText(search, "清空历史记录");
        // The default "x" would come back if the key were missing, so "" shows that clearing wrote
        // an empty string.
        assertEquals("", GetData.get(app, Constants.MALL_HISTORY_KEY, "x"));
    }

    @Test
    public void aBlankSearchAsksForAWordAndSendsNothing() throws Exception {
        MallSearchActivity search = Robolectric.buildActivity(MallSearchActivity.class).setup().get();
        // Spaces alone count as blank.
        search(search, "   ");
        assertToast("请输入检索内容");
        // The pause lets a stray search call land before the check that none was made.
        Thread.sleep(200);
        assertTrue(backend.calls("Shop.Search").isEmpty());
    }

    @Test
    public void anErrorReplyIsShownOnTheMallHome() throws Exception {
        // An error reply's message is shown as a toast, and the home falls back to its empty
        // state.
        backend.replyError("Shop.Index", "400", "商城维护中");
        MallHomeActivity mall = Robolectric.buildActivity(MallHomeActivity.class).setup().get();
        assertToast("商城维护中");
        waitText(mall, "暂无数据");
    }

    @Test
    public void sortingAndFilteringSearchAgainWithTheirValues() throws Exception {
        backend.replyData("Shop.Search", Map.of("list", List.of(goods("8", "钢笔")),
                "brand", List.of(Map.of("brand_id", "3", "brand_name", "晨光")), "cat", List.of()));
        MallSearchActivity search = Robolectric.buildActivity(MallSearchActivity.class).setup().get();
        search(search, "笔");
        waitText(search, "钢笔");

        tapText(search, "综合排序");
        waitFor(() -> popup() != null && findText(popup(), "价格由低到高") != null);
        tapIn(popup(), "价格由低到高");
        waitFor(() -> backend.calls("Shop.Search").size() == 2);
        // Price from low to high is sent as sort "4".
        assertEquals("4", backend.calls("Shop.Search").get(1).params.get("sort"));

        waitText(search, "筛选");
        tapText(search, "筛选");
        waitFor(() -> popup() != null && findText(popup(), "晨光") != null);
        tapIn(popup(), "晨光");
        ((EditText) popup().findViewById(R.id.edt_screen_min)).setText("5");
        ((EditText) popup().findViewById(R.id.edt_screen_max)).setText("1");
        tapIn(popup(), "确定");
        assertToast("请输入合理的价格区间");
        ((EditText) popup().findViewById(R.id.edt_screen_max)).setText("20");
        tapIn(popup(), "确定");
        waitFor(() -> backend.calls("Shop.Search").size() == 3);
        // The filtered search keeps the earlier sort and word and adds the brand id and the price
        // range.
        Map<String, String> filtered = backend.calls("Shop.Search").get(2).params;
        assertEquals("3", filtered.get("brand"));
        assertEquals("5", filtered.get("min"));
        assertEquals("20", filtered.get("max"));
        assertEquals("4", filtered.get("sort"));
        assertEquals("笔", filtered.get("content"));
    }

    @Test
    public void aPriceThatIsNoNumberIsAskedForAgainAndNothingIsSearched() throws Exception {
        backend.replyData("Shop.Search", Map.of("list", List.of(goods("8", "钢笔")), "brand", List.of(), "cat", List.of()));
        MallSearchActivity search = Robolectric.buildActivity(MallSearchActivity.class).setup().get();
        search(search, "笔");
        waitText(search, "钢笔");
        tapText(search, "筛选");
        waitFor(() -> popup() != null);
        ((EditText) popup().findViewById(R.id.edt_screen_min)).setText(".");
        tapIn(popup(), "确定");
        assertToast("请输入合理的价格区间");
        assertEquals(1, backend.calls("Shop.Search").size());
    }
}
