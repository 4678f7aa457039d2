/*
 * Connects DeclareScreenActivity's six view fields to views in its layout and clears them on
 * unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one accepts any root view. After unbind the activity's fields are null, and a
 * second unbind throws.
 */
package com.example.microcampus.ui.activity.declare;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class DeclareScreenActivity_ViewBinding implements Unbinder {
    private DeclareScreenActivity target;

    public DeclareScreenActivity_ViewBinding(DeclareScreenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeclareScreenActivity_ViewBinding(DeclareScreenActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if an id is missing or the view has the
        // wrong type.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_declare_screen_back, "field 'iv_back'", ImageView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_declare_screen_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_declare_screen_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_declare_screen_right, "field 'tv_right'", TextView.class);
        target.rv_recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_declare_screen_recyclerView, "field 'rv_recyclerView'", RecyclerView.class);
        target.ll_people = Utils.findRequiredViewAsType(source, R.id.ll_leave_screen_people, "field 'll_people'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DeclareScreenActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the null check above catches repeated calls.
        this.target = null;

        target.iv_back = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_right = null;
        target.rv_recyclerView = null;
        target.ll_people = null;
    }
}
