/*
 * Connects the six view fields of PunchRecordActivity to the views in its layout when constructed,
 * and clears them again on unbind. Each field is looked up by its own id under a root view and
 * cast to its declared type. The target is kept only so that unbind can reach it once.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PunchRecordActivity_ViewBinding implements Unbinder {
    private PunchRecordActivity target;

    /**
     * With no root given, the window's decor view is searched, so every id must be somewhere in
     * the activity's whole content.
     */
    public PunchRecordActivity_ViewBinding(PunchRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PunchRecordActivity_ViewBinding(PunchRecordActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has a different type, so a layout change shows up here at bind time.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_punchrecord_screen_back, "field 'iv_back'", ImageView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_punchrecord_screen_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_punchrecord_screen_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_punchrecord_screen_right, "field 'tv_right'", TextView.class);
        target.rv_recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_punchrecord_screen_recyclerView, "field 'rv_recyclerView'", RecyclerView.class);
        target.ll_people = Utils.findRequiredViewAsType(source, R.id.ll_punchrecord_screen_people, "field 'll_people'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PunchRecordActivity target = this.target;
        // A second unbind throws, because the target reference is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding lets go of the activity first, then the activity's own view fields are
        // nulled so no views stay reachable through it.
        this.target = null;

        target.iv_back = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_right = null;
        target.rv_recyclerView = null;
        target.ll_people = null;
    }
}
