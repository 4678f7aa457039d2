/*
 * Drives the order list and order details screens against scripted backend replies and checks
 * which services they call and with which order id. Cancelling and confirming receipt both open a
 * dialog whose confirm button sayYes taps. Between steps the tests re-script "Shop.GetOrderList"
 * or "Shop.GetOrderInfo", so the reload after an action shows a different order. Payment goes from
 * the pending tab through the pay popup to the success screen. An error reply is checked for its
 * toast and for the list's empty text.
 */
package com.example.microcampus.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.activity.order.MyOrderListActivity;
import com.example.microcampus.ui.activity.order.OrderDetailsActivity;
import com.example.microcampus.ui.activity.order.PaySuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Order rules: cancelling (from the list or the details) and receiving an order after the dialog's yes, paying a pending order, an error reply. */
public class OrderRulesTest extends ShopTestBase {

    /**
     * Taps the confirm button of the most recent dialog, so it must follow the tap that opened
     * that dialog; otherwise it hits an older dialog or fails on null.
     */
    private static void sayYes() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().findViewById(R.id.tv_dialog_revoke_ensure));
    }

    @Test
    public void cancellingAndReceivingAskFirstAndReloadTheList() throws Exception {
        backend.replyData("Shop.GetOrderList", List.of(OrderTest.order("O1", "文具店", 100, 2)));
        backend.replyData("Shop.CancelOrder", "1");
        backend.replyData("Shop.ConfirmOrder", "1");
        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        waitText(orders, "文具店");
        tapText(orders, "取消订单");
        // Re-scripted before confirming, so the reload that follows the cancel lists O2 and the
        // next step acts on a different order.
        backend.replyData("Shop.GetOrderList", List.of(OrderTest.order("O2", "书店", 111, 2)));
        sayYes();
        waitFor(() -> !backend.calls("Shop.CancelOrder").isEmpty());
        assertEquals("O1", backend.calls("Shop.CancelOrder").get(0).params.get("oid"));
        waitText(orders, "书店");
        tapText(orders, "确认收货");
        sayYes();
        waitFor(() -> !backend.calls("Shop.ConfirmOrder").isEmpty());
        assertEquals("O2", backend.calls("Shop.ConfirmOrder").get(0).params.get("oid"));
        // Three list requests in all: the first load, the reload after cancelling and the reload
        // after confirming receipt.
        waitFor(() -> backend.calls("Shop.GetOrderList").size() == 3);
    }

    @Test
    public void aPendingOrderIsPaidFromItsTab() throws Exception {
        // Set before any screen is built, so every step below runs with this value.
        Constants.BALANCEPAY = 1;
        backend.replyData("Shop.GetOrderList", List.of(OrderTest.order("O1", "文具店", 100, 2)));
        backend.replyData("Shop.PayY", Map.of("result", "1"));
        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        waitText(orders, "文具店");
        tapText(orders, "待付款");
        waitFor(() -> backend.calls("Shop.GetOrderList").size() == 2);
        // Index 1 is the second list request, the one made by the pending tab, and it carries
        // status "1".
        assertEquals("1", backend.calls("Shop.GetOrderList").get(1).params.get("status"));
        waitText(orders, "去付款");
        tapText(orders, "去付款");
        waitFor(() -> popup() != null);
        tapIn(popup(), "立即支付");
        // Paying ends by starting another screen; waiting for that start also means the
        // "Shop.PayY" call has been made before its oid is read.
        waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        assertEquals("O1", backend.calls("Shop.PayY").get(0).params.get("oid"));
        next(orders, PaySuccessActivity.class);
    }

    @Test
    public void anErrorReplyLeavesTheListEmpty() throws Exception {
        // An error code with a message: the screen shows the message as a toast and falls back to
        // its empty text.
        backend.replyError("Shop.GetOrderList", "400", "订单服务不可用");
        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        assertToast("订单服务不可用");
        waitText(orders, "暂无数据");
    }

    @Test
    public void anOrderCancelledFromItsDetailsTellsTheList() throws Exception {
        backend.replyData("Shop.GetOrderInfo", OrderTest.order("O1", "文具店", 100, 2));
        backend.replyData("Shop.CancelOrder", "1");
        Intent intent = new Intent(app, OrderDetailsActivity.class).putExtra("id", "O1");
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // Status 100 shows as "待付款", with the pay button visible and the receive button hidden.
        waitText(details, "待付款");
        assertTrue(findText(details.getWindow().getDecorView(), "去付款").isShown());
        assertFalse(findText(details.getWindow().getDecorView(), "确认收货").isShown());
        // Re-scripted before cancelling, so the details reload after the cancel gets status 300,
        // which the screen shows as "交易关闭".
        backend.replyData("Shop.GetOrderInfo", OrderTest.order("O1", "文具店", 300, 2));
        tapText(details, "取消订单");
        sayYes();
        waitText(details, "交易关闭");
        assertEquals("O1", backend.calls("Shop.CancelOrder").get(0).params.get("oid"));
        // After a cancel the details screen sets RESULT_OK for the screen that started it, and it
        // hides its own cancel button.
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertFalse(findText(details.getWindow().getDecorView(), "取消订单").isShown());
    }
}
