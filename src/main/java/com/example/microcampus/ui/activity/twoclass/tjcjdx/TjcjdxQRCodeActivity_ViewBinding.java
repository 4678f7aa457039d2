/*
 * Connects the QR activity's code image and punch-clock TextView to their layout views, searching
 * the window's decor view unless a root view is given. Both views must exist with the declared
 * types. Unbind clears both fields once and throws if it is called again.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjcjdxQRCodeActivity_ViewBinding implements Unbinder {
  private TjcjdxQRCodeActivity target;

  @UiThread
  public TjcjdxQRCodeActivity_ViewBinding(TjcjdxQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TjcjdxQRCodeActivity_ViewBinding(TjcjdxQRCodeActivity target, View source) {
    this.target = target;

    target.ivTjcjdxQrcodePic = Utils.findRequiredViewAsType(source, R.id.iv_tjcjdx_qrcode_pic, "field 'ivTjcjdxQrcodePic'", ImageView.class);
    target.tvTjcjdxQrcodePunchClock = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_qrcode_punch_clock, "field 'tvTjcjdxQrcodePunchClock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TjcjdxQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once bindings are released.
    target.ivTjcjdxQrcodePic = null;
    target.tvTjcjdxQrcodePunchClock = null;
  }
}
