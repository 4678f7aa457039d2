/*
 * Checks the rules of the confirm-order and goods-detail screens. Each test builds a screen over
 * scripted backend replies and then reads the parameters the app sent. Most tests start from
 * confirm(), which opens one shop with two notebooks at 12.50 and 2.00 of points to use, and a pay
 * method is switched on through a static Constants flag before that screen opens. Screens started
 * for a result only report back through returnResult. Order bodies arrive as a JSON string in the
 * info parameter and are parsed with fastjson.
 */
package com.example.microcampus.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.activity.goods.GoodsDetailsActivity;
import com.example.microcampus.ui.activity.goods.MallHomeActivity;
import com.example.microcampus.ui.activity.order.ConfirmOrderActivity;
import com.example.microcampus.ui.activity.order.InvoiceActivity;
import com.example.microcampus.ui.activity.order.PayFailActivity;
import com.example.microcampus.ui.activity.order.PaySuccessActivity;
import com.example.microcampus.ui.activity.order.SelectDeliveryAddressActivity;
import com.example.microcampus.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Buying rules: a group buy and the stock; the order's address, delivery, invoice and points; no pay method; a refused, a WeChat (and its result) and an Alipay payment. */
public class BuyRulesTest extends ShopTestBase {

    /**
     * An immutable address row for the confirm and select screens. Unlike the address test's row,
     * it carries no place ids.
     */
    private static Map<String, Object> address(String id, String name) {
        return Map.of("id", id, "consignee", name, "mobile", "13800000000", "province", "江苏省", "city", "南京市",
                "district", "鼓楼区", "address", "北京西路1号");
    }

    /** A confirm screen for goods 7 of shop 3, sent by express for 6.00, with 2.00 of points to use. */
    private ConfirmOrderActivity confirm(String shipping) throws Exception {
        // The goods amount of 25 is 2 × 12.50, and the shipping fee "6" only counts for express.
        // The shipping argument sets how the shop starts: "2" shows express at 6.00 and "" starts
        // as pickup, while "0" is used by tests where delivery does not matter.
        backend.replyData("Shop.GetPreOrder", Map.of("total_score_money", 2, "total_score", 200,
                "address", List.of(address("21", "张三")),
                "info", List.of(Map.of("id", "3", "name", "文具店", "is_shipping", shipping, "shipping_fee", "6", "goods_amount", 25,
                        "list", List.of(Map.of("goods_id", "7", "goods_name", "笔记本", "goods_price", "12.50", "goods_num", 2))))));
        // The pay_code from this reply is the code every later pay call must send.
        backend.replyData("Shop.AddOrder", Map.of("pay_code", "P100"));
        // The extra id "7" matches the goods id in the preorder reply, and the screen is built
        // directly rather than reached through the mall.
        Intent intent = new Intent(app, ConfirmOrderActivity.class).putExtra("id", "7");
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        // Waiting for the shop name ensures the preorder reply has been drawn before callers
        // assert on amounts.
        waitText(confirm, "文具店");
        return confirm;
    }

    /** Hands the result a screen set when it finished back to the screen that started it. */
    private static void returnResult(Activity from, Activity to) {
        // The intent the starting screen recorded is paired with the code and data the finished
        // screen set, and both are delivered to the starting screen as its result.
        Intent started = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void theOrderCarriesTheChosenAddressDeliveryInvoiceAndPoints() throws Exception {
        // A pay method must be on, or submitting is refused before any order is sent, as
        // withNoPayMethodNoOrderIsSent shows.
        Constants.BALANCEPAY = 1;
        // The select screen loads its own address list, so it gets two rows to choose from.
        backend.replyData("User.GetMyAddress", List.of(address("21", "张三"), address("22", "李四")));
        ConfirmOrderActivity confirm = confirm("2");
        waitText(confirm, "快递 ￥6.00");
        waitText(confirm, "可用200积分抵扣2.00元");

        tapText(confirm, "收货人:张三");
        SelectDeliveryAddressActivity select = next(confirm, SelectDeliveryAddressActivity.class);
        waitText(select, "李四");
        RecyclerView rows = select.findViewById(R.id.recyclerView_select_delivery_address);
        // Position 1 is the second address. Its row must already be laid out, which the waitText
        // above ensures, or findViewHolderForAdapterPosition returns null.
        tap(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_select_delivery_address));
        tapText(select, "确定");
        // The selection only reaches the confirm screen through this result. Without it, the first
        // consignee would still show.
        returnResult(select, confirm);
        waitText(confirm, "收货人:李四");

        tapText(confirm, "发票信息");
        InvoiceActivity invoice = next(confirm, InvoiceActivity.class);
        ((Switch) invoice.findViewById(R.id.iv_invoice_is_need)).setChecked(true);
        tapText(invoice, "单位");
        tapText(invoice, "确定");
        // A company invoice with no company name is refused with a toast, and the screen stays
        // open for the fields below.
        assertToast("请输入单位名称");
        ((EditText) invoice.findViewById(R.id.tv_invoice_unit_name)).setText("某某大学");
        ((EditText) invoice.findViewById(R.id.tv_invoice_unit_iden)).setText("91320000");
        tapText(invoice, "确定");
        returnResult(invoice, confirm);
        waitText(confirm, "需要发票");

        ((Switch) confirm.findViewById(R.id.switch_confirm_order_isNeedDiscount)).setChecked(false);
        tapText(confirm, "提交订单");
        waitFor(() -> !backend.calls("Shop.AddOrder").isEmpty());
        JSONObject order = JSON.parseObject(backend.calls("Shop.AddOrder").get(0).params.get("info"));
        // The order sends the id of the second address, 22, not the first one from the preorder.
        assertEquals("22", order.getString("address"));
        assertEquals("0", order.getString("total_score_money"));
        JSONObject shop = order.getJSONArray("data").getJSONObject(0);
        // ship 2 is express with its fee "6"; invoice_type 2 goes with the company name and code
        // entered above.
        assertEquals(2, shop.getIntValue("ship"));
        assertEquals("6", shop.getString("shipping_fee"));
        assertEquals(2, shop.getIntValue("invoice_type"));
        assertEquals("某某大学", shop.getString("invoice_name"));
        assertEquals("91320000", shop.getString("invoice_code"));
        // supplier_id is the shop's id from the preorder reply.
        assertEquals("3", shop.getString("supplier_id"));
    }

    @Test
    public void pickingUpDropsTheFreightTheAddressAndTheInvoice() throws Exception {
        Constants.BALANCEPAY = 1;
        ConfirmOrderActivity confirm = confirm("2");
        // With express, the total is 25 + 6 − 2 points = 29.00. Picking up drops the freight, so
        // it becomes 25 − 2 = 23.00.
        waitText(confirm, "￥29.00");
        tapText(confirm, "快递 ￥6.00");
        waitFor(() -> popup() != null);
        tapIn(popup(), "自提");
        waitText(confirm, "￥23.00");
        // For pickup, the address row is gone from the view tree, while the invoice row stays in
        // the tree but is hidden.
        assertNull(findText(confirm.getWindow().getDecorView(), "收货人:张三"));
        assertFalse(findText(confirm.getWindow().getDecorView(), "发票信息").isShown());

        tapText(confirm, "提交订单");
        waitFor(() -> !backend.calls("Shop.AddOrder").isEmpty());
        JSONObject order = JSON.parseObject(backend.calls("Shop.AddOrder").get(0).params.get("info"));
        // Pickup sends address "0". The points switch stays on, so the 2.00 of points goes out as
        // "2.0", written as a number.
        assertEquals("0", order.getString("address"));
        assertEquals("2.0", order.getString("total_score_money"));
        JSONObject shop = order.getJSONArray("data").getJSONObject(0);
        // ship 1 is pickup, and it sends no freight and no invoice type.
        assertEquals(1, shop.getIntValue("ship"));
        assertEquals("0", shop.getString("shipping_fee"));
        assertEquals(0, shop.getIntValue("invoice_type"));
    }

    @Test
    public void aShopThatStartsAsPickupAddsTheFreightOnlyWhenExpressIsChosen() throws Exception {
        ConfirmOrderActivity confirm = confirm("");
        // A shop sent with an empty is_shipping starts as pickup, so the total has no freight: 25
        // − 2 = 23.00.
        waitText(confirm, "自提");
        waitText(confirm, "￥23.00");
        tapText(confirm, "自提");
        waitFor(() -> popup() != null);
        // The express choice in the popup has two spaces before the price, and the tap matches
        // that exact text.
        tapIn(popup(), "快递  ￥6.00");
        waitText(confirm, "￥29.00");
    }

    @Test
    public void withNoPayMethodNoOrderIsSent() throws Exception {
        // This test turns on no pay flag, so the screen has no pay method.
        ConfirmOrderActivity confirm = confirm("0");
        tapText(confirm, "提交订单");
        assertToast("暂无支付方式,请稍后再试");
        // The pause gives a stray async order call time to land before the check that none was
        // made.
        Thread.sleep(200);
        assertTrue(backend.calls("Shop.AddOrder").isEmpty());
    }

    @Test
    public void aRefusedBalancePaymentOpensTheFailPage() throws Exception {
        Constants.BALANCEPAY = 1;
        // A result of "0" from the balance payment is treated as refused.
        backend.replyData("Shop.PayY", Map.of("result", "0"));
        ConfirmOrderActivity confirm = confirm("0");
        tapText(confirm, "提交订单");
        waitFor(() -> popup() != null);
        tapIn(popup(), "立即支付");
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        next(confirm, PayFailActivity.class);
        // The confirm screen finishes itself after opening the fail page.
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void aWeChatPaymentWithNoWeChatAppEndsUnpaid() throws Exception {
        // Only WeChat pay is on. The PayW reply carries the fields the WeChat pay request is built
        // from.
        Constants.WECHATPAY = 1;
        backend.replyData("Shop.PayW", Map.of("appid", "wx1", "partnerid", "p1", "prepayid", "pp1",
                "noncestr", "n1", "timestamp", "1700000000", "sign", "s1"));
        ConfirmOrderActivity confirm = confirm("0");
        tapText(confirm, "提交订单");
        waitFor(() -> popup() != null);
        tapIn(popup(), "微信支付");
        tapIn(popup(), "立即支付");
        // No screen is started after PayW is called with the pay code. The popup closes and the
        // confirm screen finishes, so the order is left unpaid.
        waitFor(() -> popup() == null);
        assertEquals("P100", backend.calls("Shop.PayW").get(0).params.get("code"));
        assertNull(shadowOf(confirm).peekNextStartedActivity());
        assertTrue(confirm.isFinishing());

        // Had WeChat paid, it would hand its answer to the result screen, which opens the order's pay result.
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // The success response is passed to onResp directly, as WeChat would pass it.
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        result.onResp(paid);
        PaySuccessActivity success = next(result, PaySuccessActivity.class);
        // A freshly built result screen still passes P100 on, so the pay code outlives the confirm
        // screen that received it.
        assertEquals("P100", success.getIntent().getStringExtra("payId"));
        waitText(success, "微信支付");
    }

    @Test
    public void anAlipayPaymentWithNoAlipayAppEndsUnpaid() throws Exception {
        Constants.ALIPAY = 1;
        // PayZ replies with an order string for the Alipay app. Without that app the payment ends
        // on the fail page with the popup closed.
        backend.replyData("Shop.PayZ", "alipay_sdk=x&biz_content=y&sign=z");
        ConfirmOrderActivity confirm = confirm("0");
        tapText(confirm, "提交订单");
        waitFor(() -> popup() != null);
        tapIn(popup(), "支付宝支付");
        tapIn(popup(), "立即支付");
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals("P100", backend.calls("Shop.PayZ").get(0).params.get("code"));
        next(confirm, PayFailActivity.class);
        assertNull(popup());
    }

    @Test
    public void withNoBalancePaymentThePaySheetPaysByTheMethodItShows() throws Exception {
        // Only Alipay is on, so the pay sheet starts on Alipay. Tapping pay without choosing a
        // method calls PayZ and never the balance call PayY.
        Constants.ALIPAY = 1;
        backend.replyData("Shop.PayZ", "alipay_sdk=x&biz_content=y&sign=z");
        ConfirmOrderActivity confirm = confirm("0");
        tapText(confirm, "提交订单");
        waitFor(() -> popup() != null);
        tapIn(popup(), "立即支付");
        waitFor(() -> backend.calls("Shop.PayZ").size() == 1);
        assertTrue(backend.calls("Shop.PayY").isEmpty());
    }

    @Test
    public void aGroupBuyGoesStraightToTheOrderWithItsQuantityWithinTheStock() throws Exception {
        Constants.BALANCEPAY = 1;
        MallHomeActivity mall = openTheMall();
        // prom_type "2" makes this a group buy, and store 2 caps the quantity at two.
        backend.replyData("Shop.GetInfo", Map.of("info", Map.of("goods_id", "7", "goods_name", "笔记本", "prom_type", "2",
                "goods_price", "12.50", "store", 2, "supplier_name", "文具店", "supplier_id", "3")));
        backend.replyData("Shop.GetGrouponPreOrder", Map.of("total_score_money", 0, "address", List.of(address("21", "张三")),
                "info", List.of(Map.of("id", "3", "name", "文具店", "is_shipping", "0", "shipping_fee", "0", "goods_amount", 25,
                        "list", List.of(Map.of("goods_id", "7", "goods_name", "笔记本", "goods_price", "12.50", "goods_num", 2))))));
        backend.replyData("Shop.AddGroupOrder", Map.of("pay_code", "G100"));
        GoodsDetailsActivity details = openTheGoods(mall);
        // A group buy hides add-to-cart, so buy-now is the only way to order.
        assertFalse(findText(details.getWindow().getDecorView(), "加入购物车").isShown());
        // The first plus goes from 1 to 2. The second would make 3, which is over the stock of 2,
        // so it shows a toast and the quantity stays 2.
        tapText(details, "+");
        tapText(details, "+");
        assertToast("数量超出范围");
        assertEquals("2", ((EditText) details.findViewById(R.id.tv_goods_info_top_goods_num)).getText().toString());

        tapText(details, "立即购买");
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        // Buy-now goes straight to the group preorder with the chosen quantity and skips the cart.
        assertEquals("2", backend.calls("Shop.GetGrouponPreOrder").get(0).params.get("num"));
        ConfirmOrderActivity confirm = next(details, ConfirmOrderActivity.class);
        waitText(confirm, "收货人:张三");
        tapText(confirm, "提交订单");
        waitFor(() -> !backend.calls("Shop.AddGroupOrder").isEmpty());
        JSONObject shop = JSON.parseObject(backend.calls("Shop.AddGroupOrder").get(0).params.get("info"))
                .getJSONArray("data").getJSONObject(0);
        assertEquals("7", shop.getString("goods"));
        assertEquals("2", shop.getString("num"));
        // A group order is sent through AddGroupOrder and never through AddOrder.
        assertTrue(backend.calls("Shop.AddOrder").isEmpty());
    }

    @Test
    public void anEmptiedQuantityGoesBackToOneWithMinusOrPlus() throws Exception {
        GoodsDetailsActivity details = openTheGoods(openTheMall());
        EditText quantity = details.findViewById(R.id.tv_goods_info_top_goods_num);
        // For both minus and plus, an emptied quantity box is reset to 1 rather than changed from
        // a missing number.
        for (int button : new int[] {R.id.tv_goods_info_top_minus, R.id.tv_goods_info_top_plus}) {
            quantity.setText("");
            tap(details.findViewById(button));
            assertEquals("1", quantity.getText().toString());
        }
    }
}
