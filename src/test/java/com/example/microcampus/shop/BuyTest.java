/*
 * Follows one purchase from start to finish. The version reply turns on balance pay, and buy-now
 * puts the goods into the cart and opens it. The cart then settles the checked goods and the
 * confirm screen submits the order. The pay popup pays by balance, and the success screen shows
 * the points earned and leads to the order list. Each backend call is checked for the goods id or
 * pay code carried over from the step before.
 */
package com.example.microcampus.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.activity.goods.GoodsDetailsActivity;
import com.example.microcampus.ui.activity.goods.MallHomeActivity;
import com.example.microcampus.ui.activity.order.ConfirmOrderActivity;
import com.example.microcampus.ui.activity.order.MyOrderListActivity;
import com.example.microcampus.ui.activity.order.PaySuccessActivity;
import com.example.microcampus.ui.activity.order.ShopCarActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Buying from the cart, confirming the order and paying by balance. */
public class BuyTest extends ShopTestBase {

    @Test
    public void goodsGoThroughTheCartAndTheConfirmedOrderIsPaidByBalance() throws Exception {
        // Listing balancepay in pay_info is what sets Constants.BALANCEPAY once the mall loads the
        // version.
        backend.replyData("Home.GetVersion", Map.of("version", "1.0", "is_force", "0", "pay_info", List.of("balancepay")));
        backend.replyData("Shop.UpdCartGoods", "1");
        backend.replyData("Shop.GetCartList", List.of(Map.of("id", "3", "name", "文具店", "free_shipping", "-1",
                "list", List.of(Map.of("goods_id", "7", "goods_name", "笔记本", "goods_price", "12.50", "goods_num", 2, "store", 5)))));
        backend.replyData("Shop.GetPreOrder", Map.of("total_score_money", 0,
                "address", List.of(Map.of("id", "21", "consignee", "张三", "mobile", "13800000000", "province", "江苏省",
                        "city", "南京市", "district", "鼓楼区", "address", "北京西路1号")),
                "info", List.of(Map.of("id", "3", "name", "文具店", "is_shipping", "0", "shipping_fee", "0", "goods_amount", 25,
                        "list", List.of(Map.of("goods_id", "7", "goods_name", "笔记本", "goods_price", "12.50", "goods_num", 2))))));
        backend.replyData("Shop.AddOrder", Map.of("pay_code", "P100"));
        backend.replyData("Shop.PayY", Map.of("result", "1"));
        backend.replyData("Shop.PayScore", Map.of("score", "5"));
        MallHomeActivity mall = openTheMall();
        // The flag must be set before the order is submitted, or the confirm screen would find no
        // pay method.
        waitFor(() -> Constants.BALANCEPAY == 1);
        GoodsDetailsActivity details = openTheGoods(mall);

        // For ordinary goods, buy-now adds them to the cart with an UpdCartGoods call and opens
        // the cart instead of an order.
        tapText(details, "立即购买");
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        ShopCarActivity cart = next(details, ShopCarActivity.class);
        assertEquals("7", backend.calls("Shop.UpdCartGoods").get(0).params.get("gid"));
        waitText(cart, "笔记本");
        // Settling needs checked goods, and with nothing checked the cart only shows a toast (see
        // CartTest).
        tap(cart.findViewById(R.id.shopping_car_rb));
        tapText(cart, "结算");
        ConfirmOrderActivity confirm = next(cart, ConfirmOrderActivity.class);
        waitText(confirm, "收货人:张三");
        // The preorder's info parameter is the list of settled goods ids, here just "7".
        assertEquals("7", backend.calls("Shop.GetPreOrder").get(0).params.get("info"));

        tapText(confirm, "提交订单");
        waitFor(() -> !backend.calls("Shop.AddOrder").isEmpty());
        JSONObject order = JSON.parseObject(backend.calls("Shop.AddOrder").get(0).params.get("info"));
        // The order uses the first address from the preorder, id 21, since no other is chosen.
        assertEquals("21", order.getString("address"));
        assertEquals("7", order.getJSONArray("data").getJSONObject(0).getString("goods"));
        // The pay window is a popup over the confirm screen.
        waitFor(() -> popup() != null);
        tapIn(popup(), "立即支付");
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        // The balance payment sends the pay_code that AddOrder returned.
        assertEquals("P100", backend.calls("Shop.PayY").get(0).params.get("code"));
        PaySuccessActivity paid = next(confirm, PaySuccessActivity.class);
        // The points come from the PayScore reply, which is asked for with the same pay code.
        waitText(paid, "恭喜你获得5积分!");
        assertEquals("P100", backend.calls("Shop.PayScore").get(0).params.get("code"));
        tapText(paid, "完成");
        next(paid, MyOrderListActivity.class);
    }
}
