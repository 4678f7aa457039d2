/*
 * Walks the order list from the main screen's "我的" tab through each state tab and the screen each
 * row leads to. order() builds the order shape that every shop test scripts. The single test
 * re-scripts "Shop.GetOrderList" before each tab tap, so each tab shows a new order whose buttons
 * lead on. It checks the ids and status sent, the text each screen shows, and the JSON review the
 * comment screen posts.
 */
package com.example.microcampus.shop;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.ui.activity.order.MyOrderListActivity;
import com.example.microcampus.ui.activity.order.OrderCommentActivity;
import com.example.microcampus.ui.activity.order.OrderDetailsActivity;
import com.example.microcampus.ui.activity.order.OrderLogisticsActivity;
import com.example.microcampus.ui.activity.order.OrderTicketActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** My orders by state, an order's details, its logistics, its pick-up ticket and its review. */
public class OrderTest extends ShopTestBase {

    /**
     * Returns a mutable HashMap so callers can add keys such as "consignee". Every order has one
     * goods line (id "7", "笔记本", price "12.50", quantity 2) and the fixed shipping code "SF123".
     */
    static Map<String, Object> order(String id, String shop, int status, int shippingId) {
        Map<String, Object> order = new HashMap<>();
        order.put("id", id);
        order.put("name", shop);
        order.put("status", status);
        order.put("shipping_id", shippingId);
        order.put("shipping_name", "顺丰");
        order.put("shipping_code", "SF123");
        order.put("order_amount", 25);
        order.put("money_paid", 25);
        order.put("cnt", "1");
        order.put("list", List.of(Map.of("goods_id", "7", "goods_name", "笔记本", "goods_price", "12.50", "goods_num", 2)));
        return order;
    }

    @Test
    public void ordersOpenTheirDetailsLogisticsTicketAndReview() throws Exception {
        backend.replyData("Shop.GetOrderList", List.of(order("O1", "文具店", 100, 2)));
        Map<String, Object> info = order("O1", "文具店", 100, 2);
        info.put("consignee", "张三");
        info.put("order_sn", "20261201001");
        backend.replyData("Shop.GetOrderInfo", info);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapMine(main, R.id.ll_me_my_order);
        MyOrderListActivity orders = next(main, MyOrderListActivity.class);
        waitText(orders, "文具店");
        // Tapping the goods name in a row opens that order's details, which asks
        // "Shop.GetOrderInfo" for oid O1.
        tapText(orders, "笔记本");
        OrderDetailsActivity details = next(orders, OrderDetailsActivity.class);
        waitText(details, "张三");
        waitText(details, "20261201001");
        assertEquals("O1", backend.calls("Shop.GetOrderInfo").get(0).params.get("oid"));

        // The list screen is driven again directly; the details screen opened over it does not
        // stop these taps.
        backend.replyData("Shop.GetOrderList", List.of(order("O2", "书店", 111, 2)));
        tapText(orders, "待发货");
        waitText(orders, "书店");
        // "待发货" sends status "2"; index 1 is the second list request, after the first load.
        assertEquals("2", backend.calls("Shop.GetOrderList").get(1).params.get("status"));
        tapText(orders, "查看物流");
        OrderLogisticsActivity logistics = next(orders, OrderLogisticsActivity.class);
        waitText(logistics, "SF123");

        // Shipping id 1 instead of 2 makes the row offer "查看电子券码" rather than "查看物流", and the taps
        // below rely on that.
        backend.replyData("Shop.GetOrderList", List.of(order("O3", "影院", 111, 1)));
        backend.replyData("Shop.GetTicket", Map.of("name", "电影票", "ticket_code", "123456789012",
                "ticket_url", "https://ticket.campus.example/t", "supplier_id", "5"));
        tapText(orders, "待使用");
        waitText(orders, "影院");
        tapText(orders, "查看电子券码");
        OrderTicketActivity ticket = next(orders, OrderTicketActivity.class);
        // The twelve-digit ticket code is shown in groups of four.
        waitText(ticket, "1234 5678 9012");
        assertEquals("O3", backend.calls("Shop.GetTicket").get(0).params.get("oid"));

        backend.replyData("Shop.GetOrderList", List.of(order("O4", "水果店", 211, 2)));
        backend.replyData("Shop.AddYGComment", "1");
        tapText(orders, "待评价");
        waitText(orders, "水果店");
        tapText(orders, "评价");
        OrderCommentActivity comment = next(orders, OrderCommentActivity.class);
        ((RatingBar) comment.findViewById(R.id.rb_order_comment_rating)).setRating(4);
        ((EditText) comment.findViewById(R.id.et_order_comment_content)).setText("新鲜");
        tapText(comment, "完成");
        waitFor(comment::isFinishing);
        // The review goes as a JSON array string in the "info" parameter, one object per goods
        // line; the first object is goods 7 of order O4.
        JSONObject review = JSON.parseArray(backend.calls("Shop.AddYGComment").get(0).params.get("info")).getJSONObject(0);
        assertEquals("O4", review.getString("oid"));
        assertEquals("7", review.getString("gid"));
        // Four stars are sent as 80, so each star counts 20.
        assertEquals(80, review.getIntValue("star"));
        assertEquals("新鲜", review.getString("comment"));
    }
}
