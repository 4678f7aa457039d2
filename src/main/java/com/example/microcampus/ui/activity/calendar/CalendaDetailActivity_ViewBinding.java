/*
 * Binds the detail activity's view fields to the views in its layout and clears them again. Each
 * constructor looks up every field by resource id under a root view and assigns it directly into
 * the activity's package-visible fields. unbind nulls the same fields and drops the reference to
 * the activity. A binder can be unbound only once, and a second call throws.
 */
package com.example.microcampus.ui.activity.calendar;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class CalendaDetailActivity_ViewBinding implements Unbinder {
    private CalendaDetailActivity target;

    public CalendaDetailActivity_ViewBinding(CalendaDetailActivity target) {
        // Without an explicit root, lookups run against the activity window's decor view, so the
        // content layout must already be set before this constructor is called.
        this(target, target.getWindow().getDecorView());
    }

    public CalendaDetailActivity_ViewBinding(CalendaDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has the
        // wrong type, so a layout missing any of these ids cannot be bound.
        target.ll_scheduledetail = Utils.findRequiredViewAsType(source, R.id.ll_scheduledetail, "field 'll_scheduledetail'", LinearLayout.class);
        target.tv_scheduledetail_title = Utils.findRequiredViewAsType(source, R.id.tv_scheduledetail_title, "field 'tv_scheduledetail_title'", TextView.class);
        target.tv_scheduledetail_location = Utils.findRequiredViewAsType(source, R.id.tv_scheduledetail_location, "field 'tv_scheduledetail_location'", TextView.class);
        target.tv_scheduledetail_time = Utils.findRequiredViewAsType(source, R.id.tv_scheduledetail_time, "field 'tv_scheduledetail_time'", TextView.class);
        target.tv_scheduledetail_timedetail = Utils.findRequiredViewAsType(source, R.id.tv_scheduledetail_timedetail, "field 'tv_scheduledetail_timedetail'", TextView.class);
        target.tv_scheduledetai_notice = Utils.findRequiredViewAsType(source, R.id.tv_scheduledetai_notice, "field 'tv_scheduledetai_notice'", TextView.class);
        target.tv_scheduledetail_remark = Utils.findRequiredViewAsType(source, R.id.tv_scheduledetail_remark, "field 'tv_scheduledetail_remark'", TextView.class);
        target.btn_scheduledetail_edit = Utils.findRequiredViewAsType(source, R.id.btn_scheduledetail_edit, "field 'btn_scheduledetail_edit'", Button.class);
        target.btn_scheduledetail_delete = Utils.findRequiredViewAsType(source, R.id.btn_scheduledetail_delete, "field 'btn_scheduledetail_delete'", Button.class);
    }

    @Override
    public void unbind() {
        CalendaDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a repeated unbind fail at the null check above
        // instead of touching the activity again.
        this.target = null;

        target.ll_scheduledetail = null;
        target.tv_scheduledetail_title = null;
        target.tv_scheduledetail_location = null;
        target.tv_scheduledetail_time = null;
        target.tv_scheduledetail_timedetail = null;
        target.tv_scheduledetai_notice = null;
        target.tv_scheduledetail_remark = null;
        target.btn_scheduledetail_edit = null;
        target.btn_scheduledetail_delete = null;
    }
}
