/*
 * Binds the search-row `ViewHolder`'s course-name `TextView` from the row layout, and `unbind`
 * clears it.
 */
package com.example.microcampus.ui.activity.schedule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class RubLessonSearchItemAdapter$ViewHolder_ViewBinding implements Unbinder {

    private RubLessonSearchItemAdapter.ViewHolder target;

    public RubLessonSearchItemAdapter$ViewHolder_ViewBinding(RubLessonSearchItemAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_schoolName, "field 'tvTag'", TextView.class);
    }

    @Override
    public void unbind() {
        RubLessonSearchItemAdapter.ViewHolder target = this.target;
        // A null target marks an earlier `unbind`, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTag = null;
    }
}
