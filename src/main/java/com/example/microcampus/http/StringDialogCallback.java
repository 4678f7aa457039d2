/*
 * Ties a modal spinner dialog to the lifetime of one OkGo string request. The dialog is built in
 * the constructor, shown in onBefore and dismissed in onAfter, which OkGo calls after either
 * success or error. Subclasses supply onSuccess and usually onError. Each instance owns one
 * dialog, so it should serve one request.
 */
package com.example.microcampus.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;

import com.example.microcampus.R;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

public abstract class StringDialogCallback extends StringCallback
{
    private ProgressDialog dialog;
    private Activity context;

    public StringDialogCallback(Activity context)
    {
        this.context = context;
        dialog = new ProgressDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);              // 点击屏幕不消失
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置进度条样式
        dialog.setMessage(context.getString(R.string.wait_dialog_title));
    }

    /**
     * Same setup as the first constructor, but the caller supplies the message text.
     */
    public StringDialogCallback(Activity context, String title)
    {
        this.context = context;
        dialog = new ProgressDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);              // 点击屏幕不消失
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置进度条样式
        dialog.setMessage(title);
    }

    @Override
    public void onBefore(BaseRequest request)
    {
        super.onBefore(request);
        // Showing a dialog on a finishing or destroyed activity would fail, so in that case the
        // request proceeds without one.
        if (context != null && !context.isDestroyed() && !context.isFinishing())
        {
            if (dialog != null && !dialog.isShowing())
            {
                dialog.show();
            }
        }
    }

    @Override
    public void onAfter(String s, Exception e)
    {
        super.onAfter(s, e);
        // It only dismisses when the dialog is showing, so onAfter stays harmless when onBefore
        // skipped the dialog.
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
    }
}
