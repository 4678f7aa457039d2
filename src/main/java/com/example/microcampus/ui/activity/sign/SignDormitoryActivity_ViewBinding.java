/*
 * Sets the activity's @BindView fields to views found by id and clears them again. The
 * one-argument constructor searches from the window's decor view; each lookup is required and
 * typed, so a missing id or a view of another class throws during binding. unbind() nulls the
 * stored target and every bound field, and a second call throws because the target is already
 * gone.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.microcampus.R;

public class SignDormitoryActivity_ViewBinding implements Unbinder {
  private SignDormitoryActivity target;

  public SignDormitoryActivity_ViewBinding(SignDormitoryActivity target) {
    // Uses the whole window as the search root, so every id must exist in the layout that is
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  public SignDormitoryActivity_ViewBinding(SignDormitoryActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is missing or the view
    // has another type.
    target.tvDormitorySignAddress = Utils.findRequiredViewAsType(source, R.id.tv_dormitory_sign_address, "field 'tvDormitorySignAddress'", TextView.class);
    target.tvDormitorySignTime = Utils.findRequiredViewAsType(source, R.id.tv_dormitory_sign_time, "field 'tvDormitorySignTime'", TextView.class);
    target.ivDormitorySignState = Utils.findRequiredViewAsType(source, R.id.iv_dormitory_sign_state, "field 'ivDormitorySignState'", ImageView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.framelayout_dormitory_sign_map, "field 'mMapView'", MapView.class);
    target.tvDormitorySignSign = Utils.findRequiredViewAsType(source, R.id.tv_dormitory_sign_sign, "field 'tvDormitorySignSign'", TextView.class);
    target.tvDormitorySignPublisher = Utils.findRequiredViewAsType(source, R.id.tv_dormitory_sign_publisher, "field 'tvDormitorySignPublisher'", TextView.class);
    target.llDormitorySignPublisher = Utils.findRequiredViewAsType(source, R.id.ll_dormitory_sign_publisher, "field 'llDormitorySignPublisher'", LinearLayout.class);
    target.ivReposition = Utils.findRequiredViewAsType(source, R.id.iv_Reposition, "field 'ivReposition'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignDormitoryActivity target = this.target;
    // A null target means unbind already ran; a repeat call fails here instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDormitorySignAddress = null;
    target.tvDormitorySignTime = null;
    target.ivDormitorySignState = null;
    target.mMapView = null;
    target.tvDormitorySignSign = null;
    target.tvDormitorySignPublisher = null;
    target.llDormitorySignPublisher = null;
    target.ivReposition = null;
  }
}
