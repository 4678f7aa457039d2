/*
 * Payment-failed screen with no back arrow and a single complete button. The "payType" extra
 * decides where that button leads: 0, which is also the value when the extra is absent, opens the
 * order list before this screen closes, and any other value only closes it.
 */
package com.example.microcampus.ui.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.BaseAppManager;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;

/**
 * 支付失败
 */
public class PayFailActivity extends BaseActivity {
    @BindView(R.id.tv_pay_fail_complete)
    TextView tvPayFailComplete;
    /**
     * Stays 0 unless getBundleExtras reads a different value.
     */
    private int payType = 0;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_pay_fail;
    }

    @Override
    protected void initViewsAndEvents() {
        // Closes OrderCommentActivity through the app manager before this screen is set up.
        BaseAppManager.getAppManager().finishActivity(OrderCommentActivity.class);
        setPanTitleShow();
        toolbarBack.setVisibility(View.GONE);
        toolbarTitle.setText(getString(R.string.pay_fail));
        tvPayFailComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payType == 0) {
                    readyGo(MyOrderListActivity.class);
                }
                finish();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        payType = extras.getInt("payType");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to this activity's views after super.onCreate has done its
        // setup.
        butterknife.ButterKnife.bind(this);
    }
}
