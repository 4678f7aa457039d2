/*
 * Payment-success screen. It labels the payment method from the "pay" extra, posts a "goodsInfo"
 * event, and asks the server for the points earned on payId so a congratulation line can be shown.
 * The complete button follows the same payType rule as the failure screen: 0 opens the order list
 * before closing, and anything else just closes.
 */
package com.example.microcampus.ui.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.base.BaseAppManager;

import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付成功
 */
public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.tv_pay_success_integral)
    TextView tvPaySuccessIntegral;
    @BindView(R.id.tv_pay_success_payment_method)
    TextView tvPaySuccessPaymentMethod;
    @BindView(R.id.rv_pay_success_pwdList)
    RecyclerView rvPaySuccessPwdList;
    @BindView(R.id.tv_pay_success_complete)
    TextView tvPaySuccessComplete;
    /**
     * getString returns null when the extra is absent, replacing this default; TextUtils.isEmpty
     * in loadData covers both null and empty.
     */
    private String payId = "";
    private int payType = 0;
    private int pay = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {
        payId = extras.getString("payId");
        payType = extras.getInt("payType");
        pay = extras.getInt("pay");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        BaseAppManager.getAppManager().finishActivity(OrderCommentActivity.class);
        setPanTitleShow();
        // Posted to the default EventBus, so every subscriber registered for String events
        // receives "goodsInfo" before the screen is filled.
        EventBus.getDefault().post("goodsInfo");
        toolbarBack.setVisibility(View.GONE);
        toolbarTitle.setText(getString(R.string.pay_success));
        tvPaySuccessComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payType == 0) {
                    readyGo(MyOrderListActivity.class);
                }
                finish();
            }
        });
        // 0, 1 and 2 map to the balance, WeChat Pay and Alipay labels; any other value leaves the
        // layout's text.
        if (pay == 0) {
            tvPaySuccessPaymentMethod.setText("余额支付");
        } else if (pay == 1) {
            tvPaySuccessPaymentMethod.setText("微信支付");
        } else if (pay == 2) {
            tvPaySuccessPaymentMethod.setText("支付宝支付");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void loadData() {
        if (!TextUtils.isEmpty(payId)) {
            HttpPost.getDataDialog(this, ShopApiPresent.PayScore(payId, payType), new SuccessListenter() {
                @Override
                public void success(String result) {
                    ToastEntity toastEntity = FastJsonTo.StringToObject(PaySuccessActivity.this, result, ToastEntity.class);
                    // The line shows only for a non-empty score other than "0", e.g. score "20"
                    // gives "恭喜你获得20积分!"; a null parse result, an empty score or "0" hides and
                    // clears it.
                    if (toastEntity != null && !TextUtils.isEmpty(toastEntity.getScore()) && !toastEntity.getScore().equals("0")) {
                        tvPaySuccessIntegral.setVisibility(View.VISIBLE);
                        tvPaySuccessIntegral.setText("恭喜你获得" + toastEntity.getScore() + "积分!");
                    } else {
                        tvPaySuccessIntegral.setVisibility(View.GONE);
                        tvPaySuccessIntegral.setText("");
                    }
                }

                // Failure is ignored, so the points line keeps its layout visibility.
                @Override
                public void fail(String error) {

                }

            });

        } else {
            tvPaySuccessIntegral.setVisibility(View.GONE);
            tvPaySuccessIntegral.setText("");
        }
    }
}
