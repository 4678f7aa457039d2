/*
 * Binds the step screen's single pager view into the activity's vpStep field and clears it on
 * unbind. The one-argument constructor starts the lookup from the window's decor view. A second
 * unbind call throws because the target has already been cleared.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.PhotoViewPager;

public class PanAppDetailStepActivity_ViewBinding implements Unbinder {
    private PanAppDetailStepActivity target;

    public PanAppDetailStepActivity_ViewBinding(PanAppDetailStepActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PanAppDetailStepActivity_ViewBinding(PanAppDetailStepActivity target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or if that view is not a PhotoViewPager.
        target.vpStep = Utils.findRequiredViewAsType(source, R.id.vp_app_detail_step, "field 'vpStep'", PhotoViewPager.class);
    }

    @Override
    public void unbind() {
        PanAppDetailStepActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpStep = null;
    }
}
