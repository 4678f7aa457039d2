/*
 * Takes an amount to withdraw from the user's change balance, checks it against the balance passed
 * in, and submits it as a refund request. The balance is read once in getBundleExtras and used
 * only for validation. The amount sent is parsed again from the input field when the request is
 * built. On a parsed response the activity reports RESULT_OK and hands the response's money, code
 * and QR code strings to MoneyWithdrawalsOneActivity through readyGoThenKill.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.MyWalletEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

/**
 * 描述: 零钱提现 <br>
 */
public class MoneyWithdrawalsActivity extends BaseActivity {
    @BindView(R.id.edt_money_withdrawals_money)
    EditText edtMoney;
    @BindView(R.id.tv_money_withdrawals_ensure)
    TextView tvEnsure;

    /**
     * The available balance stays 0 when no extras arrive, so every positive amount is then
     * rejected as over the limit.
     */
    private double money = 0;
    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText("零钱提现");

        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: empty input, unparsable number, more than the balance,
                // then exactly zero. With a balance of 50, "60" is refused as too much, "0.00" is
                // refused as unreasonable, and "20" is sent.
                if (!TextUtils.isEmpty(edtMoney.getText().toString().trim())){
                    double input;
                    try {
                        input = Double.parseDouble(edtMoney.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        ToastUtil.showShort(MoneyWithdrawalsActivity.this,"请输入合理的提现金额");
                        return;
                    }
                    if (input>money){
                        ToastUtil.showShort(MoneyWithdrawalsActivity.this,"金额已超过可提现金额");
                    }else if (Double.parseDouble(edtMoney.getText().toString().trim())==0){
                        ToastUtil.showShort(MoneyWithdrawalsActivity.this,"请输入合理的提现金额");

                    }else {
                        withdrawals();
                    }
                }else {
                    ToastUtil.showShort(MoneyWithdrawalsActivity.this,"请输入要提现的金额");
                }
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras!=null){
            // getDouble gives 0 when "money" is absent from the extras.
            money=extras.getDouble("money");
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_money_withdrawals;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    private void withdrawals() {
        // withdrawals is reached only after validation has parsed this same text, so parsing it
        // again here succeeds.
        HttpPost.getDataDialog(this, ApiPresent.Refund(Double.parseDouble(edtMoney.getText().toString().trim())), new SuccessListenter() {
            @Override
            public void success(String data) {
                MyWalletEntity entity=FastJsonTo.StringToObject(MoneyWithdrawalsActivity.this,data,MyWalletEntity.class);
                // A null parse result does nothing and leaves the screen open without a message.
                if (entity!=null){
                    // The local money here is the response's amount string and hides the balance
                    // field inside this callback. Missing fields become empty strings, so none of
                    // the three bundle values is null.
                    String QRCODE_HEAD_PIC = !TextUtils.isEmpty(entity.getQrcode()) ?entity.getQrcode():"";
                    String money = !TextUtils.isEmpty(entity.getMoney()) ?entity.getMoney():"";
                    String code = !TextUtils.isEmpty(entity.getCode()) ?entity.getCode():"";
                    // RESULT_OK reports success to whoever started this
                    // screen.
                    setResult(RESULT_OK);
                    Bundle bundle=new Bundle();
                    bundle.putString("money",money);
                    bundle.putString("code",code);
                    bundle.putString("QRCODE_HEAD_PIC",QRCODE_HEAD_PIC);
                    readyGoThenKill(MoneyWithdrawalsOneActivity.class,bundle);
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(MoneyWithdrawalsActivity.this, error);

            }
        });

    }
}
