/*
 * Looks up the scan fragment's ZXingView, scan layout and start-scan text by id under the given
 * view, and clears them on unbind. All three are required, so a layout missing any id fails at
 * bind time. A second unbind throws IllegalStateException because target is already null.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.example.microcampus.R;

public class TjcjdxECardScanFragment_ViewBinding implements Unbinder {
  private TjcjdxECardScanFragment target;

  public TjcjdxECardScanFragment_ViewBinding(TjcjdxECardScanFragment target, View source) {
    this.target = target;

    target.zvSignScanView = Utils.findRequiredViewAsType(source, R.id.zv_sign_scan_view, "field 'zvSignScanView'", ZXingView.class);
    target.rlSignScanScan = Utils.findRequiredViewAsType(source, R.id.rl_sign_scan_scan, "field 'rlSignScanScan'", RelativeLayout.class);
    target.tvSignScanStarScan = Utils.findRequiredViewAsType(source, R.id.tv_sign_scan_star_scan, "field 'tvSignScanStarScan'", TextView.class);
  }

  @Override
  public void unbind() {
    TjcjdxECardScanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zvSignScanView = null;
    target.rlSignScanScan = null;
    target.tvSignScanStarScan = null;
  }
}
