/*
 * Connects PsychologyDetailsActivity's view fields to the views in its layout and sends clicks on
 * three of those views to the activity's onViewClicked. The constructor that takes a source view
 * finds each required view by ID, casts it to the field's type and assigns it. The three clickable
 * views are also kept in this object's own fields. unbind reverses all of this once: it drops the
 * activity reference, nulls every view field that was set and detaches the three click listeners,
 * so it must run only after a constructor, and only once.
 */
package com.example.microcampus.ui.activity.psychology;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.StretchyTextView;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class PsychologyDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings have already been released.
     */
    private PsychologyDetailsActivity target;
    /**
     * view2131300058, view2131298015 and view2131300259 hold the three views that get click
     * listeners, so unbind can still reach them and remove the listeners after the activity's
     * fields are nulled.
     */
    private View view2131300058;
    private View view2131298015;
    private View view2131300259;

    /**
     * Searches the window's decor view, so the activity's content view must already be set when
     * this runs; otherwise the required lookups fail.
     */
    public PsychologyDetailsActivity_ViewBinding(PsychologyDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: if an ID is absent under source or the view is not of the
     * requested class, the call throws, and the quoted description names the field in that error.
     */
    public PsychologyDetailsActivity_ViewBinding(final PsychologyDetailsActivity target, View source) {
        this.target = target;
        target.tvPsychologyDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_psychology_details_name, "field 'tvPsychologyDetailsName'", TextView.class);
        target.tvPsychologyDetailsLevel = Utils.findRequiredViewAsType(source, R.id.tv_psychology_details_level, "field 'tvPsychologyDetailsLevel'", TextView.class);
        target.tvPsychologyDetailsIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_psychology_details_introduce, "field 'tvPsychologyDetailsIntroduce'", TextView.class);
        target.tvPsychologyCourseName = Utils.findRequiredViewAsType(source, R.id.tv_psychology_course_name, "field 'tvPsychologyCourseName'", TextView.class);
        // tvPsychologyCourseIntroduce is cast to the app's StretchyTextView, so the layout must
        // use that widget for this ID or binding fails here.
        target.tvPsychologyCourseIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_psychology_course_introduce, "field 'tvPsychologyCourseIntroduce'", StretchyTextView.class);
        target.tvPsychologyCourseClassroom = Utils.findRequiredViewAsType(source, R.id.tv_psychology_course_classroom, "field 'tvPsychologyCourseClassroom'", TextView.class);
        target.recyclerPsychologyTime = Utils.findRequiredViewAsType(source, R.id.recycler_psychology_time, "field 'recyclerPsychologyTime'", RecyclerView.class);
        target.tvPsychologySubscribeTime = Utils.findRequiredViewAsType(source, R.id.tv_psychology_subscribe_time, "field 'tvPsychologySubscribeTime'", TextView.class);
        target.llPsychologyNoSubscribe = Utils.findRequiredViewAsType(source, R.id.ll_psychology_no_subscribe, "field 'llPsychologyNoSubscribe'", LinearLayout.class);
        target.tvPsychologyHadSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_psychology_had_subscribe, "field 'tvPsychologyHadSubscribe'", TextView.class);
        // ivPsychologyDetailsHead likewise must be the app's RoundedImageView for the cast to
        // succeed.
        target.ivPsychologyDetailsHead = Utils.findRequiredViewAsType(source, R.id.iv_psychology_details_head, "field 'ivPsychologyDetailsHead'", RoundedImageView.class);
        target.llPsychologyBottom = Utils.findRequiredViewAsType(source, R.id.ll_psychology_bottom, "field 'llPsychologyBottom'", RelativeLayout.class);
        target.tvPsychologyState = Utils.findRequiredViewAsType(source, R.id.tv_psychology_state, "field 'tvPsychologyState'", TextView.class);
        target.llPsychologyState = Utils.findRequiredViewAsType(source, R.id.ll_psychology_state, "field 'llPsychologyState'", LinearLayout.class);
        target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
        target.tvPsychologyTimeSlot = Utils.findRequiredViewAsType(source, R.id.tv_psychology_time_slot, "field 'tvPsychologyTimeSlot'", TextView.class);
        target.rlPsychologyTime = Utils.findRequiredViewAsType(source, R.id.rl_psychology_time, "field 'rlPsychologyTime'", RelativeLayout.class);
        target.tvPsychologyRecord = Utils.findRequiredViewAsType(source, R.id.tv_psychology_record, "field 'tvPsychologyRecord'", TextView.class);
        target.llPsychologyRecord = Utils.findRequiredViewAsType(source, R.id.ll_psychology_record, "field 'llPsychologyRecord'", LinearLayout.class);
        // findRequiredView followed by castView is used here instead of findRequiredViewAsType
        // because the same untyped View is also stored and given a listener; the description names
        // both the field and the method for the error message.
        View view = Utils.findRequiredView(source, R.id.tv_psychology_subscribe_ensure, "field 'tvPsychologySubscribeEnsure' and method 'onViewClicked'");
        target.tvPsychologySubscribeEnsure = Utils.castView(view, R.id.tv_psychology_subscribe_ensure, "field 'tvPsychologySubscribeEnsure'", TextView.class);
        this.view2131300259 = view;
        // DebouncingOnClickListener drops clicks that come too soon after one it has just handled,
        // so a double tap calls onViewClicked only once. The clicked View is passed through
        // unchanged, so onViewClicked must tell the three sources apart itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivPsychologyMyNews = Utils.findRequiredViewAsType(source, R.id.iv_psychology_my_news, "field 'ivPsychologyMyNews'", ImageView.class);
        target.tvPsychologyMyNum = Utils.findRequiredViewAsType(source, R.id.tv_psychology_my_num, "field 'tvPsychologyMyNum'", TextView.class);
        // Same pattern for llPsychologyMyNews; all three listeners forward to the same target
        // method.
        View view2 = Utils.findRequiredView(source, R.id.ll_psychology_my_news, "field 'llPsychologyMyNews' and method 'onViewClicked'");
        target.llPsychologyMyNews = Utils.castView(view2, R.id.ll_psychology_my_news, "field 'llPsychologyMyNews'", LinearLayout.class);
        this.view2131298015 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_my_reservation_right, "field 'tvMyReservationRight' and method 'onViewClicked'");
        target.tvMyReservationRight = Utils.castView(view3, R.id.tv_my_reservation_right, "field 'tvMyReservationRight'", TextView.class);
        this.view2131300058 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llMyBottom is bound last and gets no listener, so unbind only nulls its field.
        target.llMyBottom = Utils.findRequiredViewAsType(source, R.id.ll_my_bottom, "field 'llMyBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local so the field can be cleared before the views are released; a
        // second call sees null and throws instead of touching fields that are already null.
        PsychologyDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvPsychologyDetailsName = null;
        target.tvPsychologyDetailsLevel = null;
        target.tvPsychologyDetailsIntroduce = null;
        target.tvPsychologyCourseName = null;
        target.tvPsychologyCourseIntroduce = null;
        target.tvPsychologyCourseClassroom = null;
        target.recyclerPsychologyTime = null;
        target.tvPsychologySubscribeTime = null;
        target.llPsychologyNoSubscribe = null;
        target.tvPsychologyHadSubscribe = null;
        target.ivPsychologyDetailsHead = null;
        target.llPsychologyBottom = null;
        target.tvPsychologyState = null;
        target.llPsychologyState = null;
        target.imageView3 = null;
        target.tvPsychologyTimeSlot = null;
        target.rlPsychologyTime = null;
        target.tvPsychologyRecord = null;
        target.llPsychologyRecord = null;
        target.tvPsychologySubscribeEnsure = null;
        target.ivPsychologyMyNews = null;
        target.tvPsychologyMyNum = null;
        target.llPsychologyMyNews = null;
        target.tvMyReservationRight = null;
        target.llMyBottom = null;
        // The anonymous listeners capture target, so removing them stops these views from keeping
        // the activity reachable.
        this.view2131300259.setOnClickListener(null);
        this.view2131300259 = null;
        this.view2131298015.setOnClickListener(null);
        this.view2131298015 = null;
        this.view2131300058.setOnClickListener(null);
        this.view2131300058 = null;
    }
}
