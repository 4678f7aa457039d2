/*
 * Inflates view_state into itself and fills its image and message; showError and showEempty both
 * set the text through setMsg and differ only in how the image is picked.
 */
package com.example.microcampus.ui.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.http.ErrorUtils;

/**
 * The empty and error page of a screen: an image above a message. The screen that owns it makes
 * the whole view clickable to load again.
 */
public class StateView extends FrameLayout {
    private ImageView ivMsg;
    private TextView tvMsg;

    public StateView(Context context) {
        super(context);
        // With attachToRoot true the layout's views become children of this FrameLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_state, this, true);
        ivMsg = findViewById(R.id.iv_msg);
        tvMsg = findViewById(R.id.tv_msg);
    }

    public void setMsg(String msg) {
        // A null or empty message falls back to the generic unknown-error text.
        if (!TextUtils.isEmpty(msg)) tvMsg.setText(msg);
        else tvMsg.setText(R.string.error_unknow);
    }

    public void showError(String msg) {
        setMsg(msg);
        // The image is chosen from the original message, so a null message shows the unknown-error
        // text but gets whatever image ErrorUtils picks for null.
        ivMsg.setImageResource(ErrorUtils.getErrorImag(getContext(), msg));
    }

    public void showEempty(String msg, int img) {
        // An empty message uses the no-data text, and an img of 0 uses the default empty icon.
        setMsg(TextUtils.isEmpty(msg) ? getContext().getString(R.string.not_data) : msg);
        if (img == 0) ivMsg.setImageResource(R.mipmap.icon_empty);
        else ivMsg.setImageResource(img);
    }
}
