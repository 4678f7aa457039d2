/*
 * Connects PsychologyHomeActivity's title bar and three RecyclerView fields to its layout, and
 * sends clicks on iv_back, iv_psychology_notice and iv_my_reservation to onViewClicked. unbind
 * undoes this once, nulling the four fields and removing the three listeners.
 */
package com.example.microcampus.ui.activity.psychology;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PsychologyHomeActivity_ViewBinding implements Unbinder {
    private PsychologyHomeActivity target;
    private View view2131297132;
    private View view2131297406;
    private View view2131297456;

    /**
     * Searches the window's decor view, so the activity's content view must be set first.
     */
    public PsychologyHomeActivity_ViewBinding(PsychologyHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PsychologyHomeActivity_ViewBinding(final PsychologyHomeActivity target, View source) {
        this.target = target;
        target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", RelativeLayout.class);
        target.recyclerPsychologyLeft = Utils.findRequiredViewAsType(source, R.id.recycler_psychology_left, "field 'recyclerPsychologyLeft'", RecyclerView.class);
        target.recyclerPsychologyRight = Utils.findRequiredViewAsType(source, R.id.recycler_psychology_right, "field 'recyclerPsychologyRight'", RecyclerView.class);
        target.recyclerPsychologyDate = Utils.findRequiredViewAsType(source, R.id.recycler_psychology_date, "field 'recyclerPsychologyDate'", RecyclerView.class);
        // These three views have no activity field; they are kept only in this object so unbind
        // can clear their listeners.
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.view2131297132 = view;
        // Debouncing drops rapid repeat taps, so a double tap on iv_back reaches finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_psychology_notice, "method 'onViewClicked'");
        this.view2131297456 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.iv_my_reservation, "method 'onViewClicked'");
        this.view2131297406 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PsychologyHomeActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.llTopTitle = null;
        target.recyclerPsychologyLeft = null;
        target.recyclerPsychologyRight = null;
        target.recyclerPsychologyDate = null;
        // Listeners are removed after the fields are nulled; each captured target, so this lets
        // the views stop referencing the activity.
        this.view2131297132.setOnClickListener(null);
        this.view2131297132 = null;
        this.view2131297456.setOnClickListener(null);
        this.view2131297456 = null;
        this.view2131297406.setOnClickListener(null);
        this.view2131297406 = null;
    }
}
