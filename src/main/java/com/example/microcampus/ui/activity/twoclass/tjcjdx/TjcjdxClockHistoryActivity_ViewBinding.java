/*
 * Binds the two tab text views of TjcjdxClockHistoryActivity by id and releases them on unbind.
 * The one-argument constructor looks the views up under the window's decor view. Each lookup
 * throws with the quoted field description if the id is missing or the view is not a TextView.
 * unbind throws if the bindings were already cleared, since it nulls target before the fields.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjcjdxClockHistoryActivity_ViewBinding implements Unbinder {
  private TjcjdxClockHistoryActivity target;

  public TjcjdxClockHistoryActivity_ViewBinding(TjcjdxClockHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TjcjdxClockHistoryActivity_ViewBinding(TjcjdxClockHistoryActivity target, View source) {
    this.target = target;

    target.tvTjcjdxClock = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_clock, "field 'tvTjcjdxClock'", TextView.class);
    target.tvTjcjdxQrCode = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_qrcode, "field 'tvTjcjdxQrCode'", TextView.class);
  }

  @Override
  public void unbind() {
    TjcjdxClockHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTjcjdxClock = null;
    target.tvTjcjdxQrCode = null;
  }
}
