/*
 * Binds QrCodeActivity's three @BindView fields to their ids. findRequiredViewAsType throws if a
 * view is absent or has a different type. unbind sets the fields back to null.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.jalsaren.customize.siv.SImageView;

public class QrCodeActivity_ViewBinding implements Unbinder {
    private QrCodeActivity target;

    /**
     * With no root view given, the activity's window decor view is searched, which covers the
     * whole content layout.
     */
    public QrCodeActivity_ViewBinding(QrCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QrCodeActivity_ViewBinding(QrCodeActivity target, View source) {
        this.target = target;

        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_pic, "field 'ivQrCode'", ImageView.class);
        target.ivHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_head_pic, "field 'ivHeadPic'", SImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        QrCodeActivity target = this.target;
        // unbind can run once only; afterwards target is null and a further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivQrCode = null;
        target.ivHeadPic = null;
        target.tvName = null;
    }
}
