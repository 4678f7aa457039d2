/*
 * Shows a fixed three-point help message for a missing SMS code by passing a title and text to a
 * new TipsDialog on each call.
 */
package com.example.microcampus.dialog;

import android.content.Context;

/**
 * 收不到验证码: what to check when the SMS code does not arrive.
 */
public class NoCodeDialog {
    private Context context;

    public NoCodeDialog(Context context) {
        this.context = context;
    }

    public void showDialog() {
        new TipsDialog(context).showDialog("收不到验证码？",
                "1. 请确认手机号填写正确，且手机信号良好；\n"
                        + "2. 请查看短信是否被手机安全软件拦截；\n"
                        + "3. 验证码可能稍有延迟，请稍等片刻，或在倒计时结束后重新获取。");
    }
}
