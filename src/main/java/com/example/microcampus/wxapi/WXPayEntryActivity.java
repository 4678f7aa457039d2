/*
 * WeChat OpenSDK payment entry point: onCreate and onNewIntent hand each incoming intent to the
 * SDK, which calls onResp. For pay responses, onResp opens the success page with the stored order
 * id or the failure page, and the activity always finishes itself right after.
 */
package com.example.microcampus.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.microcampus.config.NormolConstant;
import com.example.microcampus.ui.activity.order.PayFailActivity;
import com.example.microcampus.ui.activity.order.PaySuccessActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果：微信把 PayWindow 交给它的支付结果送回这里（SDK 约定的 包名.wxapi.WXPayEntryActivity），
 * 按 NormolConstant 记下的订单打开支付成功或支付失败页。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The SDK reads the result from the launch intent and calls onReq or onResp on this
        // activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is reused, setIntent makes getIntent return the latest result before
        // the SDK handles it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types open nothing and only finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Bundle bundle = new Bundle();
            bundle.putInt("payType", NormolConstant.payType);
            // Only ERR_OK counts as paid; cancels and errors all go to the failure page, which
            // gets only payType.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                bundle.putString("payId", NormolConstant.payId);
                bundle.putInt("pay", 1);
                startActivity(new Intent(this, PaySuccessActivity.class).putExtras(bundle));
            } else {
                startActivity(new Intent(this, PayFailActivity.class).putExtras(bundle));
            }
        }
        // Finishes in every case, so this activity never stays on screen.
        finish();
    }
}
