/*
 * Walks through the mall from its home screen. On a goods page it collects the goods, adds them to
 * the cart, reads the comments and opens the shop. The hot tile opens a classify list filled by a
 * typed search, and the toolbar search saves its word to the history. Replies for later screens
 * are set after the mall opens but before the screens that ask for them.
 */
package com.example.microcampus.shop;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.microcampus.R;
import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.activity.goods.GoodsDetailsActivity;
import com.example.microcampus.ui.activity.goods.MallClassifyActivity;
import com.example.microcampus.ui.activity.goods.MallHomeActivity;
import com.example.microcampus.ui.activity.goods.MallSearchActivity;
import com.example.microcampus.ui.activity.order.ShopInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Browsing and searching goods in the campus mall, collecting goods and putting them in the cart. */
public class MallTest extends ShopTestBase {

    @Test
    public void theMallTileShowsGoodsAndASearchFindsThem() throws Exception {
        MallHomeActivity mall = openTheMall();
        // Comments are fetched when their tab is tapped, so this reply only needs to be set before
        // that tap.
        backend.replyData("Shop.GetGoodsComments", Map.of("discuss", Map.of("g", 1, "n", 0, "b", 0),
                "list", List.of(Map.of("add_user_name", "李四", "content", "很好用", "score", "5", "add_date", "2026-12-01"))));
        backend.replyData("Shop.getGoodsListBySupplier", Map.of("goods_info", List.of(goods("9", "橡皮"))));
        backend.replyData("Shop.Search", Map.of("list", List.of(goods("8", "钢笔"))));
        backend.replyData("Shop.AddYGCollection", "1");
        backend.replyData("Shop.UpdCartGoods", "1");
        GoodsDetailsActivity details = openTheGoods(mall);
        tapText(details, "收藏");
        waitFor(() -> !backend.calls("Shop.AddYGCollection").isEmpty());
        assertEquals("7", backend.calls("Shop.AddYGCollection").get(0).params.get("gid"));
        // One plus raises the quantity from 1 to 2, so the cart call sends num 2.
        tapText(details, "+");
        tapText(details, "加入购物车");
        assertToast("添加成功");
        CampusBackend.Call added = backend.calls("Shop.UpdCartGoods").get(0);
        assertEquals("7", added.params.get("gid"));
        assertEquals("2", added.params.get("num"));
        tapText(details, "评论");
        waitText(details, "很好用");
        tapText(details, "进入店铺");
        ShopInfoActivity shop = next(details, ShopInfoActivity.class);
        waitText(shop, "橡皮");
        // The shop page loads its goods by the supplier id of the goods shown, 3.
        assertEquals("3", backend.calls("Shop.getGoodsListBySupplier").get(0).params.get("sID"));

        tapText(mall, "热门");
        MallClassifyActivity hot = next(mall, MallClassifyActivity.class);
        waitText(hot, "钢笔");
        // The hot tile searches by type "1" rather than by a word.
        assertEquals("1", backend.calls("Shop.Search").get(0).params.get("type"));

        tap(mall.findViewById(R.id.iv_toolbar_right2));
        MallSearchActivity search = next(mall, MallSearchActivity.class);
        EditText word = search.findViewById(R.id.search_content);
        word.setText("笔");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitText(search, "钢笔");
        // The typed search is the second Search call, after the hot tile's.
        assertEquals("笔", backend.calls("Shop.Search").get(1).params.get("content"));
        // The word is also kept in Constants.MALL_HISTORY as a JSON array string.
        assertEquals("[\"笔\"]", Constants.MALL_HISTORY);
    }
}
