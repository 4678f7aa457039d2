/*
 * Binds the activity's RecyclerView field to the view with id rv_tjtdxy_organize_type_list found
 * under a source view, and sets that field back to null on unbind. The one-argument constructor
 * uses the activity window's decor view as the source.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjtdxyApplyTypeActivity_ViewBinding implements Unbinder {
    private TjtdxyApplyTypeActivity target;

    public TjtdxyApplyTypeActivity_ViewBinding(TjtdxyApplyTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TjtdxyApplyTypeActivity_ViewBinding(TjtdxyApplyTypeActivity target, View source) {
        this.target = target;

        target.rvTjtdxyOrganizeTypeList = Utils.findRequiredViewAsType(source, R.id.rv_tjtdxy_organize_type_list, "field 'rvTjtdxyOrganizeTypeList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TjtdxyApplyTypeActivity target = this.target;
        // The binding can be cleared only once: the first unbind nulls target, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTjtdxyOrganizeTypeList = null;
    }
}
