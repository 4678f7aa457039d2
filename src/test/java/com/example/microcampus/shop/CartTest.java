/*
 * Exercises the cart screen with two shops, each holding two of one goods with a stock of three.
 * Nothing is checked at first, so settling is refused. Checking the first shop totals only its
 * goods. In edit mode, plus and delete act only on the checked goods, each through a backend call,
 * and deleting reloads the cart.
 */
package com.example.microcampus.shop;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.ui.activity.order.ShopCarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Cart rules: the cart totals, settles and deletes only what is checked, and changes a quantity within the stock. */
public class CartTest extends ShopTestBase {

    /**
     * A quantity of 2 against a stock of 3 allows exactly one plus.
     */
    private static Map<String, Object> shop(String id, String name, String goodsId, String goodsName, String price) {
        return Map.of("id", id, "name", name, "free_shipping", "0", "list",
                List.of(Map.of("goods_id", goodsId, "goods_name", goodsName, "goods_price", price, "goods_num", 2, "store", 3)));
    }

    @Test
    public void onlyCheckedGoodsAreTotalledAndDeleted() throws Exception {
        backend.replyData("Shop.GetCartList", List.of(shop("3", "文具店", "7", "笔记本", "12.50"), shop("4", "书店", "8", "字典", "30")));
        backend.replyData("Shop.UpdCartGoods", "1");
        backend.replyData("Shop.DelCartGoods", "1");
        ShopCarActivity cart = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        waitText(cart, "字典");
        tapText(cart, "结算");
        assertToast("请选择要结算的商品");

        RecyclerView shops = cart.findViewById(R.id.xRecyclerView_car);
        // The total shown below is 2 × 12.50 = 25.00, the first shop's goods, so adapter position
        // 1 is that shop's row.
        tap(shops.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.shop_car_storehouse_cb));
        TextView total = cart.findViewById(R.id.shop_car_transportation_cost);
        assertEquals("￥25.00", total.getText().toString());

        tapText(cart, "编辑");
        // Plus sends the new quantity 3, and the total then shows 3 × 12.50 = 37.50.
        tapText(cart, "+");
        waitFor(() -> !backend.calls("Shop.UpdCartGoods").isEmpty());
        CampusBackend.Call more = backend.calls("Shop.UpdCartGoods").get(0);
        assertEquals("7", more.params.get("gid"));
        assertEquals("3", more.params.get("num"));
        waitFor(() -> "￥37.50".equals(total.getText().toString()));
        // A second plus would need 4, which is over the stock of 3. It shows a toast and makes no
        // call, which is why only one UpdCartGoods call is counted at the end.
        tapText(cart, "+");
        assertToast("库存不足");

        // Delete sends only the checked goods id. The cart list is then fetched a second time.
        tapText(cart, "删除");
        waitFor(() -> !backend.calls("Shop.DelCartGoods").isEmpty());
        assertEquals("7", backend.calls("Shop.DelCartGoods").get(0).params.get("item"));
        waitFor(() -> backend.calls("Shop.GetCartList").size() == 2);
        assertEquals(1, backend.calls("Shop.UpdCartGoods").size());
    }
}
