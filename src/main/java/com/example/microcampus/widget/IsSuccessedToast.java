/*
 * Builds a centered custom toast that shows a success or failure icon next to a message; callers
 * get an instance only through makeText and then call show, optionally moving it first with
 * setGravity.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.microcampus.R;

public class IsSuccessedToast {
    private Toast mToast;


    /**
     * Inflates the layout without a parent because the toast takes it as its own view; the flag
     * only picks between the green and the red icon, and duration goes straight to
     * Toast.setDuration.
     */
    private IsSuccessedToast(Context context, boolean isSuccessed, String toastInfo, int duration) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_issuccessed, null);
        ImageView iv_isSuccessed  = (ImageView) view.findViewById(R.id.iv_isSuccessed);
        TextView tv_isSuccessed    = (TextView) view.findViewById(R.id.tv_isSuccessed);
        if (isSuccessed){
            iv_isSuccessed.setImageResource(R.mipmap.ic_success_green);
        }else {
            iv_isSuccessed.setImageResource(R.mipmap.ic_fail_red);
        }
        tv_isSuccessed.setText(toastInfo);
        mToast = new Toast(context);
        mToast.setDuration(duration); //设置显示时间

        mToast.setView(view);
        mToast.setGravity(Gravity.CENTER, 0,0);

    }

    public static IsSuccessedToast makeText(Context context, boolean isSuccessed, String toastInfo, int duration) {
        return new IsSuccessedToast(context, isSuccessed, toastInfo, duration);
    }

    public void show() {
        if(mToast != null) {
            mToast.show();
        }
    }

    /**
     * Replaces the centered placement set in the constructor, so it must be called before show.
     */
    public void setGravity(int gravity, int xOffset, int yOffset) {
        if(mToast != null) {
            mToast.setGravity(gravity, xOffset, yOffset);
        }
    }
}
