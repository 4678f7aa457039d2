/*
 * Butter Knife binding for SignQrCodeActivity. The constructor finds each view by id in source
 * (the window's decor view when none is given), checks its type and assigns it to the activity's
 * package-visible field. unbind clears those fields once.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SignQrCodeActivity_ViewBinding implements Unbinder {
  private SignQrCodeActivity target;

  public SignQrCodeActivity_ViewBinding(SignQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignQrCodeActivity_ViewBinding(SignQrCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent from the layout or
    // the view has a different type.
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.iv_barCode, "field 'ivBarCode'", ImageView.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'ivQRCode'", ImageView.class);
    target.rlQRCode = Utils.findRequiredViewAsType(source, R.id.rl_QRCode, "field 'rlQRCode'", RelativeLayout.class);
    target.rlEnlargeBarCode = Utils.findRequiredViewAsType(source, R.id.rl_enlargeBarCode, "field 'rlEnlargeBarCode'", RelativeLayout.class);
    target.rlEnlargeQRCode = Utils.findRequiredViewAsType(source, R.id.rl_enlargeQRCode, "field 'rlEnlargeQRCode'", RelativeLayout.class);
    target.ivEnlargeBarCode = Utils.findRequiredViewAsType(source, R.id.iv_enlargeBarCode, "field 'ivEnlargeBarCode'", ImageView.class);
    target.ivEnlargeQRCode = Utils.findRequiredViewAsType(source, R.id.iv_enlargeQRCode, "field 'ivEnlargeQRCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignQrCodeActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBarCode = null;
    target.ivQRCode = null;
    target.rlQRCode = null;
    target.rlEnlargeBarCode = null;
    target.rlEnlargeQRCode = null;
    target.ivEnlargeBarCode = null;
    target.ivEnlargeQRCode = null;
  }
}
