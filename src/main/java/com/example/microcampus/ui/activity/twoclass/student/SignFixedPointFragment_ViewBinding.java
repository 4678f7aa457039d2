/*
 * Connects SignFixedPointFragment's annotated view fields to the views of an inflated layout, and
 * releases them again. The constructor looks up each id under source and casts it to the field's
 * type. unbind nulls the same fields and drops the target reference, so the fragment must not
 * touch these views after unbinding.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.microcampus.R;
import com.example.microcampus.widget.RadarScanView;
import com.example.microcampus.widget.RenderingView;

public class SignFixedPointFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already released.
     */
    private SignFixedPointFragment target;

    public SignFixedPointFragment_ViewBinding(SignFixedPointFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from the layout or holds a different
        // view type, and its message names the field.
        target.tvSignFixedPointDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_fixed_point_date, "field 'tvSignFixedPointDate'", TextView.class);
        target.tvSignFixedPointSignAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_fixed_point_sign_address, "field 'tvSignFixedPointSignAddress'", TextView.class);
        target.tvSignFixedPointTrim = Utils.findRequiredViewAsType(source, R.id.tv_sign_fixed_point_trim, "field 'tvSignFixedPointTrim'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_sign_fixed_point_map, "field 'mMapView'", MapView.class);
        target.ivSignFixedPointIcon = Utils.findRequiredViewAsType(source, R.id.iv_sign_fixed_point_icon, "field 'ivSignFixedPointIcon'", ImageView.class);
        target.rsvSignFixedPointSign = Utils.findRequiredViewAsType(source, R.id.rsv_sign_fixed_point_sign, "field 'rsvSignFixedPointSign'", RadarScanView.class);
        target.tvSignFixedPointAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_fixed_point_address, "field 'tvSignFixedPointAddress'", TextView.class);
        target.tvSignFixedPointHint = Utils.findRequiredViewAsType(source, R.id.tv_sign_fixed_point_hint, "field 'tvSignFixedPointHint'", TextView.class);
        target.tvSignFixedPointTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_fixed_point_time, "field 'tvSignFixedPointTime'", TextView.class);
        target.ivSignFixedPointTick = Utils.findRequiredViewAsType(source, R.id.iv_sign_fixed_point_tick, "field 'ivSignFixedPointTick'", RenderingView.class);
    }

    @Override
    public void unbind() {
        SignFixedPointFragment target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, any fragment code that still reads these fields gets null.
        target.tvSignFixedPointDate = null;
        target.tvSignFixedPointSignAddress = null;
        target.tvSignFixedPointTrim = null;
        target.mMapView = null;
        target.ivSignFixedPointIcon = null;
        target.rsvSignFixedPointSign = null;
        target.tvSignFixedPointAddress = null;
        target.tvSignFixedPointHint = null;
        target.tvSignFixedPointTime = null;
        target.ivSignFixedPointTick = null;
    }
}
