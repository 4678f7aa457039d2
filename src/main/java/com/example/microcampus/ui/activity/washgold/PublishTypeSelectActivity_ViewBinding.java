/*
 * Binds the activity's type list `RecyclerView` field by id, and clears it on unbind.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PublishTypeSelectActivity_ViewBinding implements Unbinder {
    private PublishTypeSelectActivity target;

    /**
     * Uses the window's decor view as the lookup root, so the content view must already be set
     * when this runs.
     */
    public PublishTypeSelectActivity_ViewBinding(PublishTypeSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PublishTypeSelectActivity_ViewBinding(PublishTypeSelectActivity target, View source) {
        this.target = target;
        target.rvTypeList = Utils.findRequiredViewAsType(source, R.id.rv_publish_type_select_list, "field 'rvTypeList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PublishTypeSelectActivity target = this.target;
        // A second unbind fails here because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvTypeList = null;
    }
}
