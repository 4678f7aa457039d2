/*
 * Shows a bottom payment sheet where the user picks balance, WeChat or Alipay for an order, and
 * then runs that payment. The constructor inflates the layout and hides each method whose
 * Constants flag is not 1. It also wires the row clicks, which set the pay code (0 balance, 1
 * WeChat, 2 Alipay) and redraw the check marks through payment(). showAsDropDown stores the order
 * id and type, and it must run first, because the pay button does nothing while payId is empty.
 * payThis posts the request and branches on pay, and each finished branch calls onClickPay and
 * dismisses the sheet, which undims the host activity.
 */
package com.example.microcampus.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.droidlover.basic.base.BaseAppCompatActivity;

import com.alipay.sdk.app.PayTask;
import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.NormolConstant;
import com.example.microcampus.entity.PayResult;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.entity.WXReturn;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.activity.order.PayFailActivity;
import com.example.microcampus.ui.activity.order.PaySuccessActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.Map;

public class PayWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    /**
     * The window that is actually shown; this object itself is never shown and only serves as that
     * window's dismiss listener.
     */
    private PopupWindow popupWindow;
    private Activity context;
    private OnItemClickListener listener;
    private DecimalFormat decimalFormat;
    ImageView ivClose;
    TextView tvTotal;
    TextView tvBalancePayment;
    TextView tvNotSufficientFunds;
    ImageView ivBalancePayment;
    LinearLayout llBalancePayment;
    ImageView ivWechatPayment;
    LinearLayout llWechatPayment;
    ImageView ivAlipayPay;
    LinearLayout llAlipayPay;
    TextView tvImmediatePayment;

    /**
     * Selected method, 0 balance, 1 WeChat, 2 Alipay; it is sent to the server and decides how
     * payThis reads the response.
     */
    private int pay = 0;
    /**
     * Order id supplied by showAsDropDown; while it is empty the immediate-payment button is
     * ignored.
     */
    private String payId = "";
    /**
     * Caller-supplied order type, passed to the server and forwarded to both result screens.
     */
    private int payType = 0;
    View view;
    private IWXAPI api;

    public PayWindow(Activity context) {
        this.context = context;
        // Always two decimals with at least one integer digit, e.g. 12.5 becomes 12.50 and .5
        // becomes 0.50.
        decimalFormat = new DecimalFormat("##0.00");
        // The handle is registered once per sheet so payThis can later hand a PayReq to the WeChat
        // app through sendReq.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        view = LayoutInflater.from(context).inflate(R.layout.dialog_pay, null);
        ivClose = view.findViewById(R.id.iv_dialog_pay_close);
        tvTotal = view.findViewById(R.id.tv_dialog_pay_total);
        tvBalancePayment = view.findViewById(R.id.tv_dialog_pay_balance_payment);
        tvNotSufficientFunds = view.findViewById(R.id.tv_dialog_pay_not_sufficient_funds);
        ivBalancePayment = view.findViewById(R.id.iv_dialog_pay_balance_payment);
        llBalancePayment = view.findViewById(R.id.ll_dialog_pay_balance_payment);
        ivWechatPayment = view.findViewById(R.id.iv_dialog_pay_wechat_payment);
        llWechatPayment = view.findViewById(R.id.ll_dialog_pay_wechat_payment);
        ivAlipayPay = view.findViewById(R.id.iv_dialog_pay_alipay_pay);
        llAlipayPay = view.findViewById(R.id.ll_dialog_pay_alipay_pay);
        tvImmediatePayment = view.findViewById(R.id.tv_dialog_pay_immediate_payment);
        // Each method row is shown only when its Constants flag equals exactly 1.
        if (1 == Constants.BALANCEPAY) {
            llBalancePayment.setVisibility(View.VISIBLE);
        } else {
            llBalancePayment.setVisibility(View.GONE);
        }
        if (1 == Constants.WECHATPAY) {
            llWechatPayment.setVisibility(View.VISIBLE);
        } else {
            llWechatPayment.setVisibility(View.GONE);
        }
        if (1 == Constants.ALIPAY) {
            llAlipayPay.setVisibility(View.VISIBLE);
        } else {
            llAlipayPay.setVisibility(View.GONE);
        }

        // Calls onDis, then dismisses; dismissal runs onDismiss, which calls onDis as well, so on
        // this path the listener hears onDis twice.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDis();
                }
                popupWindow.dismiss();
            }
        });
        // Tapping the row that is already selected does nothing; otherwise the code changes and
        // payment() redraws the marks.
        llBalancePayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pay != 0) {
                    pay = 0;
                    payment();
                }
            }
        });
        llWechatPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pay != 1) {
                    pay = 1;
                    payment();
                }
            }
        });
        llAlipayPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pay != 2) {
                    pay = 2;
                    payment();
                }
            }
        });
        // A tap does nothing until showAsDropDown has stored a non-empty order id.
        tvImmediatePayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(payId)) {
                    payThis();
                }
            }
        });
        // Draws the starting selection (first enabled method) before the sheet is first shown.
        if (1 != Constants.BALANCEPAY) {
            // With balance off, WeChat is chosen if enabled, otherwise Alipay, e.g. BALANCEPAY 0
            // and WECHATPAY 0 gives pay 2.
            pay = 1 == Constants.WECHATPAY ? 1 : 2;
        }
        payment();
        // Full width and content height; being focusable and outside-touchable, it closes on back
        // or on a tap outside, and both paths run onDismiss.
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Shows only the selected row's check mark; every branch resets the balance label to black and
     * hides the insufficient-funds note. A pay value outside 0 to 2 leaves all views as they were.
     */
    private void payment() {
        if (pay == 0) {
            ivBalancePayment.setVisibility(View.VISIBLE);
            tvBalancePayment.setTextColor(context.getResources().getColor(R.color.main_black));
            tvNotSufficientFunds.setVisibility(View.GONE);
            ivWechatPayment.setVisibility(View.GONE);
            ivAlipayPay.setVisibility(View.GONE);
        } else if (pay == 1) {
            ivBalancePayment.setVisibility(View.GONE);
            tvBalancePayment.setTextColor(context.getResources().getColor(R.color.main_black));
            tvNotSufficientFunds.setVisibility(View.GONE);
            ivWechatPayment.setVisibility(View.VISIBLE);
            ivAlipayPay.setVisibility(View.GONE);
        } else if (pay == 2) {
            ivBalancePayment.setVisibility(View.GONE);
            tvBalancePayment.setTextColor(context.getResources().getColor(R.color.main_black));
            tvNotSufficientFunds.setVisibility(View.GONE);
            ivWechatPayment.setVisibility(View.GONE);
            ivAlipayPay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
        if (listener != null) {
            listener.onDis();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Despite the name, places the sheet at the screen bottom, with y equal to screen height minus
     * content height, e.g. 1920 - 600 = 1320. If no method is enabled, it only shows a toast and
     * stores nothing. A non-empty price must parse as a double; "19.9" shows as the coin string
     * plus 19.90.
     */
    public void showAsDropDown(View parent, String price, String pay_id, int payType) {
        if (1 == Constants.BALANCEPAY || 1 == Constants.WECHATPAY || 1 == Constants.ALIPAY) {
            this.payId = pay_id;
            this.payType = payType;
            if (!TextUtils.isEmpty(price)) {
                tvTotal.setText(context.getString(R.string.coin) + decimalFormat.format(Double.parseDouble(price)));
            } else {
                tvTotal.setText("");
            }
            // Zero specs are UNSPECIFIED, so the view reports its natural height before it is
            // attached to any window.
            view.measure(0, 0);
            int popupHeight = view.getMeasuredHeight();
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, ScreenUtil.getScreenHeight() - popupHeight);
            popupWindow.update();
            backgroundAlpha(0.6f);
        } else {
            ToastUtil.showShort(context, "暂无支付方式,请稍后再试");
        }
    }

    /**
     * Sets the alpha of the whole host activity window, so 0.6 darkens it behind the sheet and 1
     * restores it. FLAG_DIM_BEHIND is added on each call and never cleared here.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * Host callbacks: onClickPay fires after a payment result or hand-off, and onDis fires
     * whenever the sheet goes away.
     */
    public interface OnItemClickListener {
        void onClickPay();

        void onClickOKPop();

        void onDis();
    }

    /**
     * Tags messages from the Alipay worker thread so mHandler can recognise them.
     */
    private static final int SDK_PAY_FLAG = 1;

    private void payThis() {
        // Sends order id, method code and order type through a dialog-showing request; the success
        // body is parsed according to the pay code that is selected when the response arrives.
        HttpPost.getDataDialog((BaseAppCompatActivity) context, ShopApiPresent.GetPay(payId, pay, payType), new SuccessListenter() {
            @Override
            public void success(String s) {
                if (pay == 0) {
                    // For balance, a result of "1" means paid and anything else opens the failure
                    // screen with only payType. If parsing yields null, nothing happens and the
                    // sheet stays open.
                    ToastEntity toastEntity = FastJsonTo.StringToObject(context, s, ToastEntity.class);
                    if (toastEntity != null) {
                        if ("1".equals(toastEntity.getResult())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("payId", payId);
                            bundle.putInt("payType", payType);
                            bundle.putInt("pay", pay);
                            Intent intent = new Intent(context, PaySuccessActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("payType", payType);
                            Intent intent = new Intent(context, PayFailActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                        if (listener != null) {
                            listener.onClickPay();
                        }
                        popupWindow.dismiss();
                    }
                } else if (pay == 1) {
                    WXReturn wxReturn = FastJsonTo.StringToObject(context, s, WXReturn.class);
                    if (wxReturn != null) {
                        // Stored in shared static fields, so code handling the WeChat outcome
                        // after this sheet is dismissed can still read the order id and type.
                        NormolConstant.payType = payType;
                        NormolConstant.payId = payId;
                        // The server supplies every signed field, and the numeric timestamp is
                        // turned into a string for PayReq.
                        PayReq request = new PayReq();
                        request.appId = wxReturn.getAppid();
                        request.partnerId = wxReturn.getPartnerid();
                        request.prepayId = wxReturn.getPrepayid();
                        request.nonceStr = wxReturn.getNoncestr();
                        request.timeStamp = String.valueOf(wxReturn.getTimestamp());
                        request.packageValue = wxReturn.getWxpackage();
                        request.sign = wxReturn.getSign();
                        api.sendReq(request);
                        if (listener != null) {
                            listener.onClickPay();
                        }
                        popupWindow.dismiss();
                    }
                } else if (pay == 2) {
                    // For Alipay, the response body is the order string that payV2 consumes.
                    String code = FastJsonTo.StringToObject(context, s, String.class);
                    if (!TextUtils.isEmpty(code)) {
                        // payV2 blocks until Alipay finishes, so it runs on a new thread, and the
                        // result is posted to mHandler for the UI work.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(context);//创建支付宝支付类
                                Map<String, String> result = alipay.payV2(code, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();//开启线程
                    } else {
                        // An empty order string only shows the failure toast and leaves the sheet
                        // open for another try.
                        ToastUtil.showShort(context, context.getString(R.string.pay_fail));
                    }

                }
            }

            @Override
            public void fail(String s) {
                ToastUtil.showShort(context, s);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The worker's result map is wrapped to read its status. Any status other than
                    // the success code, including a missing one, opens the failure screen with
                    // only payType.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("payId", payId);
                        bundle.putInt("payType", payType);
                        bundle.putInt("pay", pay);
                        Intent intent = new Intent(context, PaySuccessActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("payType", payType);
                        Intent intent = new Intent(context, PayFailActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);

                    }
                    // As in the balance and WeChat branches, the listener is told first, and then
                    // dismissal triggers onDismiss.
                    if (listener != null) {
                        listener.onClickPay();
                    }
                    popupWindow.dismiss();
                    break;
                }
                default:
                    break;
            }
        }
    };
}
