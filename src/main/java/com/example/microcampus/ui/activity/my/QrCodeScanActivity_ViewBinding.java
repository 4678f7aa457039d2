/*
 * ButterKnife-style binder that looks up the scanner's preview SurfaceView and ViewfinderView in a
 * view tree and assigns them to the activity's fields. unbind clears both fields and can run only
 * once.
 */
package com.example.microcampus.ui.activity.my;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.king.zxing.ViewfinderView;

public class QrCodeScanActivity_ViewBinding implements Unbinder {
  private QrCodeScanActivity target;

  public QrCodeScanActivity_ViewBinding(QrCodeScanActivity target) {
    // Uses the window's decor view as the lookup root, so both ids must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeScanActivity_ViewBinding(QrCodeScanActivity target, View source) {
    this.target = target;

    target.sv_preview = Utils.findRequiredViewAsType(source, R.id.sv_preview, "field 'sv_preview'", SurfaceView.class);
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.vfv, "field 'mQRCodeView'", ViewfinderView.class);
  }

  @Override
  public void unbind() {
    QrCodeScanActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sv_preview = null;
    target.mQRCodeView = null;
  }
}
