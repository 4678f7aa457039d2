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

/** J55 rules: the search history (newest first, no repeats, five at most), a blank search, an error reply (its message in a toast, the empty state). */
public class MallRulesTest extends ShopTestBase {

    private static void search(MallSearchActivity search, String word) {
        EditText box = search.findViewById(R.id.search_content);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void theHistoryKeepsFiveWordsNewestFirstAndCanBeCleared() throws Exception {
        GetData.save(app, Constants.MALL_HISTORY_KEY, "[\"a\",\"b\",\"c\",\"d\",\"e\"]");
        backend.replyData("Shop.Search", Map.of("list", List.of()));
        MallSearchActivity search = Robolectric.buildActivity(MallSearchActivity.class).setup().get();
        waitText(search, "e");
        search(search, "f");
        assertEquals("[\"f\",\"a\",\"b\",\"c\",\"d\"]", GetData.get(app, Constants.MALL_HISTORY_KEY, ""));
        search(search, "c");
        assertEquals("[\"c\",\"f\",\"a\",\"b\",\"d\"]", GetData.get(app, Constants.MALL_HISTORY_KEY, ""));
        waitFor(() -> backend.calls("Shop.Search").size() == 2);

        tapText(search, "清空历史记录");
        assertEquals("", GetData.get(app, Constants.MALL_HISTORY_KEY, "x"));
    }

    @Test
    public void aBlankSearchAsksForAWordAndSendsNothing() throws Exception {
        MallSearchActivity search = Robolectric.buildActivity(MallSearchActivity.class).setup().get();
        search(search, "   ");
        assertToast("请输入检索内容");
        Thread.sleep(200);
        assertTrue(backend.calls("Shop.Search").isEmpty());
    }

    @Test
    public void anErrorReplyIsShownOnTheMallHome() throws Exception {
        backend.replyError("Shop.Index", "400", "商城维护中");
        MallHomeActivity mall = Robolectric.buildActivity(MallHomeActivity.class).setup().get();
        waitFor(() -> ShadowToast.showedToast("商城维护中"));
        waitText(mall, "暂无数据");
    }
}
