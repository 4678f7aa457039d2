/*
 * Connects SignScanFragment's three view fields to views found by id under the given root, and
 * clears them again on unbind. Each lookup throws if the id is missing or the view has another
 * type, so the layout must contain all three views.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.example.microcampus.R;

public class SignScanFragment_ViewBinding implements Unbinder {
  private SignScanFragment target;

  public SignScanFragment_ViewBinding(SignScanFragment target, View source) {
    this.target = target;

    target.zvSignScanView = Utils.findRequiredViewAsType(source, R.id.zv_sign_scan_view, "field 'zvSignScanView'", ZXingView.class);
    target.rlSignScanScan = Utils.findRequiredViewAsType(source, R.id.rl_sign_scan_scan, "field 'rlSignScanScan'", RelativeLayout.class);
    target.tvSignScanStarScan = Utils.findRequiredViewAsType(source, R.id.tv_sign_scan_star_scan, "field 'tvSignScanStarScan'", TextView.class);
  }

  @Override
  public void unbind() {
    SignScanFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zvSignScanView = null;
    target.rlSignScanScan = null;
    target.tvSignScanStarScan = null;
  }
}
