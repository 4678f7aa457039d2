/*
 * Binds the two view fields of ActivitiesItemTop.Viewholder to views found by id under a source
 * view, and unbind nulls them again. The kept target reference is the guard: once cleared, a
 * second unbind throws.
 */
package com.example.microcampus.entity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ActivitiesItemTop$Viewholder_ViewBinding implements Unbinder {
    private ActivitiesItemTop.Viewholder target;

    public ActivitiesItemTop$Viewholder_ViewBinding(ActivitiesItemTop.Viewholder target, View source) {
        this.target = target;

        // Both ids must exist under source with matching classes, or the lookup throws.
        target.ivItemHomePic = Utils.findRequiredViewAsType(source, R.id.iv_item_home_pic, "field 'ivItemHomePic'", ImageView.class);
        target.ivItemHomeTitle = Utils.findRequiredViewAsType(source, R.id.iv_item_home_title, "field 'ivItemHomeTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivitiesItemTop.Viewholder target = this.target;
        // A second unbind throws here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivItemHomePic = null;
        target.ivItemHomeTitle = null;
    }
}
