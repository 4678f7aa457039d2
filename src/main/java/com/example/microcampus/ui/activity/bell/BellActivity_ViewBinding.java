/*
 * Binds BellActivity's ten @BindView fields to views looked up by id, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one takes any root view. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, which throws with the given field description when the id is
 * missing or the view is of another type.
 */
package com.example.microcampus.ui.activity.bell;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class BellActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind. Null means the bindings were already cleared.
     */
    private BellActivity target;

    public BellActivity_ViewBinding(BellActivity target) {
        // The decor view is the root of the whole window, so every id in the content view can be
        // found. The content view must already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BellActivity_ViewBinding(BellActivity target, View source) {
        this.target = target;

        target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_bell_message, "field 'vpMessage'", ViewPager.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_bell_bottom_all_parent, "field 'llAll'", LinearLayout.class);
        target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_bell_bottom_all_pic, "field 'ivAll'", ImageView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_bell_bottom_all_name, "field 'tvAll'", TextView.class);
        target.llSystem = Utils.findRequiredViewAsType(source, R.id.ll_bell_bottom_system_parent, "field 'llSystem'", LinearLayout.class);
        target.ivSystem = Utils.findRequiredViewAsType(source, R.id.iv_bell_bottom_system_pic, "field 'ivSystem'", ImageView.class);
        target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_bell_bottom_system_name, "field 'tvSystem'", TextView.class);
        target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_bell_bottom_notice_parent, "field 'llNotice'", LinearLayout.class);
        target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_bell_bottom_notice_pic, "field 'ivNotice'", ImageView.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_bell_bottom_notice_name, "field 'tvNotice'", TextView.class);
    }

    @Override
    public void unbind() {
        BellActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first one set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views. BellActivity code that
        // touches them after this gets null.
        target.vpMessage = null;
        target.llAll = null;
        target.ivAll = null;
        target.tvAll = null;
        target.llSystem = null;
        target.ivSystem = null;
        target.tvSystem = null;
        target.llNotice = null;
        target.ivNotice = null;
        target.tvNotice = null;
    }
}
