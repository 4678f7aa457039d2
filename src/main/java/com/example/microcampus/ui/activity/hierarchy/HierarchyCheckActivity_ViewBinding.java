/*
 * Looks up the hierarchy-check screen's views by id and stores them in the activity's fields, then
 * routes taps on the confirm text view to the activity's onClick. The one-argument constructor
 * uses the window's decor view as the root and hands off to the two-argument one. unbind is the
 * required counterpart: it may run once, nulls each field the constructor filled and detaches the
 * click listener.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class HierarchyCheckActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null set there is what lets unbind detect a
   * repeated call.
   */
  private HierarchyCheckActivity target;

  /**
   * Remembers the confirm view solely so unbind can take its click listener off again.
   */
  private View view7f090d62;

  @UiThread
  public HierarchyCheckActivity_ViewBinding(HierarchyCheckActivity target) {
    // The activity's content view must already be set, or the required lookups below find nothing
    // and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HierarchyCheckActivity_ViewBinding(final HierarchyCheckActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the given class, and
    // puts the quoted field name in the message.
    target.tvHierarchyListLocation = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_list_location, "field 'tvHierarchyListLocation'", TextView.class);
    target.recyclerViewHierarchyHigherLevel = Utils.findRequiredViewAsType(source, R.id.recyclerView_hierarchy_higherLevel, "field 'recyclerViewHierarchyHigherLevel'", RecyclerView.class);
    target.recyclerViewHierarchySelfSameLevel = Utils.findRequiredViewAsType(source, R.id.recyclerView_hierarchy_selfSameLevel, "field 'recyclerViewHierarchySelfSameLevel'", RecyclerView.class);
    target.recyclerViewHierarchyLowerLevel = Utils.findRequiredViewAsType(source, R.id.recyclerView_hierarchy_lowerLevel, "field 'recyclerViewHierarchyLowerLevel'", RecyclerView.class);
    target.recyclerViewHierarchySameLevel = Utils.findRequiredViewAsType(source, R.id.recyclerView_hierarchy_sameLevel, "field 'recyclerViewHierarchySameLevel'", RecyclerView.class);
    target.activityHierarchyCheckJiaoWei = Utils.findRequiredViewAsType(source, R.id.activity_hierarchy_check_jiao_wei, "field 'activityHierarchyCheckJiaoWei'", RelativeLayout.class);
    target.tvHierarchyBottomLeft = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_bottom_left, "field 'tvHierarchyBottomLeft'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_hierarchy_bottom_ensure, "field 'tvHierarchyBottomEnsure' and method 'onClick'");
    target.tvHierarchyBottomEnsure = Utils.castView(view, R.id.tv_hierarchy_bottom_ensure, "field 'tvHierarchyBottomEnsure'", TextView.class);
    view7f090d62 = view;
    // The debouncing listener ignores further taps until a reset posted to the main thread has
    // run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick();
      }
    });
    target.tvHierarchyBottomContent = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_bottom_content, "field 'tvHierarchyBottomContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HierarchyCheckActivity target = this.target;
    // Calling unbind a second time fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHierarchyListLocation = null;
    target.recyclerViewHierarchyHigherLevel = null;
    target.recyclerViewHierarchySelfSameLevel = null;
    target.recyclerViewHierarchyLowerLevel = null;
    target.recyclerViewHierarchySameLevel = null;
    target.activityHierarchyCheckJiaoWei = null;
    target.tvHierarchyBottomLeft = null;
    target.tvHierarchyBottomEnsure = null;
    target.tvHierarchyBottomContent = null;

    // Clearing the listener drops the anonymous listener's reference to the activity captured as
    // target.
    view7f090d62.setOnClickListener(null);
    view7f090d62 = null;
  }
}
