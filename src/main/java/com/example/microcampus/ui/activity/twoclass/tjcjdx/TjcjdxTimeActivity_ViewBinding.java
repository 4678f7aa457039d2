/*
 * Connects the @BindView fields of TjcjdxTimeActivity to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the root. Each lookup is required, so a missing view or a view of the wrong type fails at
 * bind time instead of leaving a null field.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjcjdxTimeActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks these bindings as already cleared.
     */
    private TjcjdxTimeActivity target;

    public TjcjdxTimeActivity_ViewBinding(TjcjdxTimeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TjcjdxTimeActivity_ViewBinding(TjcjdxTimeActivity target, View source) {
        this.target = target;

        // The quoted field description is used only in the error raised when this id is not found
        // or has another type.
        target.tvTjcjdxTimeEnrollStar = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_time_enroll_star, "field 'tvTjcjdxTimeEnrollStar'", TextView.class);
        target.tvTjcjdxTimeEnrollEnd = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_time_enroll_end, "field 'tvTjcjdxTimeEnrollEnd'", TextView.class);
        target.tvTjcjdxTimeActivityStar = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_time_activity_star, "field 'tvTjcjdxTimeActivityStar'", TextView.class);
        target.tvTjcjdxTimeActivityEnd = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_time_activity_end, "field 'tvTjcjdxTimeActivityEnd'", TextView.class);
        target.etTjcjdxTimeAddress = Utils.findRequiredViewAsType(source, R.id.et_tjcjdx_time_address, "field 'etTjcjdxTimeAddress'", EditText.class);
        target.tvTjcjdxTimeSubmit = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_time_submit, "field 'tvTjcjdxTimeSubmit'", TextView.class);
        target.tvTjcjdxTimeSingleSign = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_time_single_sign, "field 'tvTjcjdxTimeSingleSign'", TextView.class);
        target.tvTjcjdxTimeDoubleSign = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_time_double_sign, "field 'tvTjcjdxTimeDoubleSign'", TextView.class);
    }

    @Override
    public void unbind() {
        TjcjdxTimeActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eight view fields are nulled so the activity no longer keeps references to its views
        // after unbinding.
        target.tvTjcjdxTimeEnrollStar = null;
        target.tvTjcjdxTimeEnrollEnd = null;
        target.tvTjcjdxTimeActivityStar = null;
        target.tvTjcjdxTimeActivityEnd = null;
        target.etTjcjdxTimeAddress = null;
        target.tvTjcjdxTimeSubmit = null;
        target.tvTjcjdxTimeSingleSign = null;
        target.tvTjcjdxTimeDoubleSign = null;
    }
}
