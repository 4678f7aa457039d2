/*
 * Binds QrCodeMineActivity's five @BindView fields: the QR image, nickname, label list, avatar and
 * level text. findRequiredViewAsType throws if any view is missing or has the wrong type. unbind
 * sets all five back to null.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class QrCodeMineActivity_ViewBinding implements Unbinder {
    private QrCodeMineActivity target;

    /**
     * Without an explicit root, lookups run against the activity window's decor view, which
     * contains the whole inflated layout.
     */
    public QrCodeMineActivity_ViewBinding(QrCodeMineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QrCodeMineActivity_ViewBinding(QrCodeMineActivity target, View source) {
        this.target = target;

        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_mine_pic, "field 'ivPic'", ImageView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_nickname, "field 'tv_nickname'", TextView.class);
        target.rv_label = Utils.findRequiredViewAsType(source, R.id.rv_qr_code_label, "field 'rv_label'", RecyclerView.class);
        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_personal_information_avatar, "field 'iv_avatar'", CircleImageView.class);
        target.tv_level_show = Utils.findRequiredViewAsType(source, R.id.tv_level_show, "field 'tv_level_show'", TextView.class);
    }

    @Override
    public void unbind() {
        QrCodeMineActivity target = this.target;
        // Guards against a second unbind: target is set to null on the first call, and any later
        // call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each view field is nulled, so the activity keeps no references to its views after
        // unbinding.
        target.ivPic = null;
        target.tv_nickname = null;
        target.rv_label = null;
        target.iv_avatar = null;
        target.tv_level_show = null;
    }
}
