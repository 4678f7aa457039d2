/*
 * Fills the fragment's single ImageView field from the given root view and nulls it on unbind.
 * Because the encoding thread checks that field for null, unbinding makes a late result skip the
 * image. A second unbind throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjcjdxStudentQrCodeFragment_ViewBinding implements Unbinder {
    private TjcjdxStudentQrCodeFragment target;

    public TjcjdxStudentQrCodeFragment_ViewBinding(TjcjdxStudentQrCodeFragment target, View source) {
        this.target = target;

        target.ivTjcjdxStudentQrCode = Utils.findRequiredViewAsType(source, R.id.iv_tjcjdx_student_qrcode, "field 'ivTjcjdxStudentQrCode'", ImageView.class);
    }

    @Override
    public void unbind() {
        TjcjdxStudentQrCodeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTjcjdxStudentQrCode = null;
    }
}
