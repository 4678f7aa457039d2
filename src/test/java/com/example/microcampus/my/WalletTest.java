/*
 * Checks the wallet screen, its change log and the withdrawal flow. wallet() queues one
 * User.getMoneyInfo reply, opens the wallet from the "我的" tab and waits until the log row shows.
 * Tests then tap 提现 and check the amount rules by their toasts. The checks confirm that no
 * User.Refund request is sent until an amount passes. They also follow the refund reply to the
 * ticket screen, and retry a log page whose first load failed offline.
 */
package com.example.microcampus.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.ui.activity.my.MoneyWithdrawalsActivity;
import com.example.microcampus.ui.activity.my.MoneyWithdrawalsOneActivity;
import com.example.microcampus.ui.activity.my.MyWalletActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** My wallet, its change log, and withdrawing change for a ticket number. */
public class WalletTest extends SignedInTest {

    /**
     * money is the balance shown, and ableWithdraw is 1 or 0 to open or close withdrawal. The tips
     * text is what the closed case expects in its dialog.
     */
    private MyWalletActivity wallet(String money, int ableWithdraw) throws Exception {
        // The log row's change_money "12.5" is expected to show as "+12.5元".
        backend.replyData("User.getMoneyInfo", Map.of("money", money, "able_withdraw", ableWithdraw, "withdraw_tips", "每月1日开放提现",
                "logList", List.of(Map.of("change_reason", "活动奖励", "change_money", "12.5", "add_date", "1700000000"))));
        MainActivity main = tab("我的", "我的钱包");
        tapText(main, "我的钱包");
        MyWalletActivity wallet = next(main, MyWalletActivity.class);
        waitFor(() -> findText(wallet.getWindow().getDecorView(), "活动奖励") != null);
        return wallet;
    }

    @Test
    public void myChangeIsWithdrawnForATicketNumber() throws Exception {
        // Queued before the flow starts so the reply is ready when a valid amount is sent.
        backend.replyData("User.Refund", Map.of("money", "10", "code", "TX20260001", "qrcode", ""));
        MyWalletActivity wallet = wallet("12.50", 1);
        assertNotNull(findText(wallet.getWindow().getDecorView(), "12.50"));
        assertNotNull(findText(wallet.getWindow().getDecorView(), "+12.5元"));
        tapText(wallet, "提现");
        MoneyWithdrawalsActivity withdraw = next(wallet, MoneyWithdrawalsActivity.class);
        EditText amount = withdraw.findViewById(R.id.edt_money_withdrawals_money);
        // 20 is more than the 12.50 balance, so it is refused before any request.
        amount.setText("20");
        tapText(withdraw, "确认提现");
        assertToast("金额已超过可提现金额");
        // Zero is refused as an unreasonable amount, with a different toast from the over-balance
        // case.
        amount.setText("0");
        tapText(withdraw, "确认提现");
        assertToast("请输入合理的提现金额");
        // Neither refused amount may reach the backend.
        assertTrue(backend.calls("User.Refund").isEmpty());
        amount.setText("10");
        tapText(withdraw, "确认提现");
        waitFor(() -> shadowOf(withdraw).peekNextStartedActivity() != null);
        // The entered 10 is sent as "10.0".
        assertEquals("10.0", backend.calls("User.Refund").get(0).params.get("money"));
        MoneyWithdrawalsOneActivity ticket = next(withdraw, MoneyWithdrawalsOneActivity.class);
        // The ticket shows the reply's money "10" with two decimals as "10.00", next to the ticket
        // code.
        assertNotNull(findText(ticket.getWindow().getDecorView(), "10.00"));
        assertNotNull(findText(ticket.getWindow().getDecorView(), "TX20260001"));
        tapText(ticket, "复制");
        assertToast(ticket.getString(R.string.copy_success));
    }

    @Test
    public void aLoneDecimalPointIsRefusedAndATicketWithoutAnAmountStillOpens() throws Exception {
        // This refund reply has no "money" field. The ticket is still expected to open and show
        // its code.
        backend.replyData("User.Refund", Map.of("code", "TX20260002", "qrcode", ""));
        MyWalletActivity wallet = wallet("12.50", 1);
        tapText(wallet, "提现");
        MoneyWithdrawalsActivity withdraw = next(wallet, MoneyWithdrawalsActivity.class);
        EditText amount = withdraw.findViewById(R.id.edt_money_withdrawals_money);
        // A lone "." gets the same toast as zero.
        amount.setText(".");
        tapText(withdraw, "确认提现");
        assertToast("请输入合理的提现金额");
        amount.setText("10");
        tapText(withdraw, "确认提现");
        waitFor(() -> shadowOf(withdraw).peekNextStartedActivity() != null);
        MoneyWithdrawalsOneActivity ticket = next(withdraw, MoneyWithdrawalsOneActivity.class);
        assertNotNull(findText(ticket.getWindow().getDecorView(), "TX20260002"));
    }

    @Test
    public void aLogPageThatFailedToLoadIsAskedForAgain() throws Exception {
        MyWalletActivity wallet = wallet("12.50", 1);
        // The first load-more happens offline and fails.
        offline(() -> loadMore(wallet.findViewById(R.id.rv_my_wallet_detail)));
        backend.replyData("User.getMoneyInfo", Map.of("money", "12.50", "able_withdraw", 1, "logList",
                List.of(Map.of("change_reason", "提现退回", "change_money", "3", "add_date", "1700000000"))));
        // A reply is queued this time and the same drag is repeated.
        loadMore(wallet.findViewById(R.id.rv_my_wallet_detail));
        waitFor(() -> findText(wallet.getWindow().getDecorView(), "提现退回") != null);
        // get(1) is the second recorded request after the opening load. Page "2" shows the failed
        // page was asked for again, not skipped.
        assertEquals("2", backend.calls("User.getMoneyInfo").get(1).params.get("page"));
    }

    @Test
    public void withdrawalIsRefusedWithNoChangeOrWhenClosed() throws Exception {
        // A zero balance is refused with a toast, and no withdrawal screen starts.
        MyWalletActivity empty = wallet("0", 1);
        tapText(empty, "提现");
        assertToast("暂无可提现的零钱");
        assertNull(shadowOf(empty).getNextStartedActivity());

        // A fresh wallet with a balance of 5 but withdrawal closed. The dialog carries the reply's
        // tips text, and still no screen starts.
        MyWalletActivity closed = wallet("5", 0);
        tapText(closed, "提现");
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "每月1日开放提现"));
        assertNull(shadowOf(closed).getNextStartedActivity());
    }
}
