/*
 * Binds the root layout, back icon, ViewPager and bubble indicator of the leave-school activity to
 * its fields by id, and clears them on unbind. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches a given root.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.bubblepagerindicator.BubblePageIndicator;

public class LeaveSchoolDetailActivity_ViewBinding implements Unbinder {
    private LeaveSchoolDetailActivity target;

    public LeaveSchoolDetailActivity_ViewBinding(LeaveSchoolDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LeaveSchoolDetailActivity_ViewBinding(LeaveSchoolDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the layout or has another view type, naming
        // the field in the message.
        target.rlLeaveSchoolDetail = Utils.findRequiredViewAsType(source, R.id.rl_leave_school_detail, "field 'rlLeaveSchoolDetail'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.viewPagerLeaveSchoolDetail = Utils.findRequiredViewAsType(source, R.id.viewPager_leave_school_detail, "field 'viewPagerLeaveSchoolDetail'", ViewPager.class);
        target.indicatorLeaveSchoolDetail = Utils.findRequiredViewAsType(source, R.id.indicator_leave_school_detail, "field 'indicatorLeaveSchoolDetail'", BubblePageIndicator.class);
    }

    @Override
    public void unbind() {
        LeaveSchoolDetailActivity target = this.target;
        // Clearing target first means a repeated unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlLeaveSchoolDetail = null;
        target.ivBack = null;
        target.viewPagerLeaveSchoolDetail = null;
        target.indicatorLeaveSchoolDetail = null;
    }
}
