/*
 * Shows the first step of a small-change withdrawal: the balance and withdrawal number passed in
 * by the caller, plus a QR image loaded from a URL. getBundleExtras fills the three string fields
 * before initViewsAndEvents reads them into the views, so that order must hold. The copy button
 * puts the number on the clipboard. A long press on the QR image opens a BottomPopupWindow for the
 * same URL, and the right toolbar text closes the screen.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.BottomPopupWindow;

import java.text.DecimalFormat;

/**
 * @Description:    零钱提现第一步
 */
public class MoneyWithdrawalsOneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_money_withdrawals_one_money)  //余额
    TextView tvMoney;
    @BindView(R.id.tv_money_withdrawals_one_oddNum)  //提现单号
    TextView tvOddNum;
    @BindView(R.id.tv_money_withdrawals_one_copy)
    TextView tvCopy;
    @BindView(R.id.rl_money_withdrawals_one_qrcode)
    RelativeLayout rlQrCode;
    @BindView(R.id.iv_money_withdrawals_one_qrcode)
    ImageView ivQrCode;
    @BindView(R.id.tv_money_withdrawals_one_explain)
    TextView tvExplain;

    /**
     * These start as empty strings so the views have a value when no extras arrive, but getString
     * replaces them with null when a key is missing from a non-null bundle.
     */
    private String money="";
    private String code="";
    private String imgUrl="";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_money_withdrawals_one;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras!=null){
            money = extras.getString("money");
            code = extras.getString("code");
            imgUrl = extras.getString("QRCODE_HEAD_PIC");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText("零钱提现");
        toolbarBack.setVisibility(View.GONE);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("关闭");

        tvToolbarRight.setOnClickListener(this);
        tvCopy.setOnClickListener(this);

        ViewGroup.LayoutParams layoutParams = rlQrCode.getLayoutParams();
        // The QR container takes half of ScreenUtil.getScreenHeight(), e.g. 1920 gives 960.
        layoutParams.height = ScreenUtil.getScreenHeight()/2;
        rlQrCode.setLayoutParams(layoutParams);

        DecimalFormat decimalFormat = new DecimalFormat("##0.00");

        // At least one integer digit and exactly two decimals are shown, so "3.1" becomes "3.10"
        // and "0.456" becomes "0.46". An empty value leaves the layout's own text, and a
        // non-numeric one makes parseDouble throw NumberFormatException.
        if (!TextUtils.isEmpty(money)) tvMoney.setText(decimalFormat.format(Double.parseDouble(money)));
        tvOddNum.setText(code);

        ILFactory.getLoader().loadNet(ivQrCode,imgUrl,null);
        tvExplain.setText("操作说明:长按保存二维码图片,添加超级校园客服将单号发给客服沟通实现提现。");

        ivQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new BottomPopupWindow(MoneyWithdrawalsOneActivity.this,imgUrl).showPopupWindow();
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        if (v == tvToolbarRight){
            finish();
        }else if (v == tvCopy){
            // The copy happens only when the shown number is non-blank after trimming, though the
            // untrimmed text is what goes to the clipboard.
            if (!TextUtils.isEmpty(tvOddNum.getText().toString().trim())){
                TextUtil.copyClipboard(this,tvOddNum.getText().toString());
                ToastUtil.showShort(this,getString(R.string.copy_success));
            }
        }
    }
}
