/*
 * Fills PhotoEnlargeActivity's pager and dot container fields by id from a root view, by default
 * the window's decor view. Utils.findRequiredViewAsType throws if a view is missing or of the
 * wrong type. unbind clears both fields and may run only once.
 */
package com.example.microcampus.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.photoenlarge.ViewPagerFixed;

public class PhotoEnlargeActivity_ViewBinding implements Unbinder {
    private PhotoEnlargeActivity target;

    public PhotoEnlargeActivity_ViewBinding(PhotoEnlargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhotoEnlargeActivity_ViewBinding(PhotoEnlargeActivity target, View source) {
        this.target = target;

        target.viewpage_photoenlarge = Utils.findRequiredViewAsType(source, R.id.viewpage_photoenlarge, "field 'viewpage_photoenlarge'", ViewPagerFixed.class);
        target.ll_photoenlarge = Utils.findRequiredViewAsType(source, R.id.ll_photoenlarge, "field 'll_photoenlarge'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PhotoEnlargeActivity target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpage_photoenlarge = null;
        target.ll_photoenlarge = null;
    }
}
