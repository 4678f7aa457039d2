/*
 * Connects HierarchySearchActivity's annotated view fields to the views in its layout and routes
 * clicks on the check-all and ensure views to its onClick method. Every lookup is required and
 * fails when its id is absent, so the binding must run after the layout exists. unbind reverses
 * the wiring and can run only once.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class HierarchySearchActivity_ViewBinding implements Unbinder {
  private HierarchySearchActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View view7f090d6b;

  private View view7f090d6e;

  public HierarchySearchActivity_ViewBinding(HierarchySearchActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public HierarchySearchActivity_ViewBinding(final HierarchySearchActivity target, View source) {
    this.target = target;

    View view;
    target.tvHierarchySearchCount = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_search_count, "field 'tvHierarchySearchCount'", TextView.class);
    target.xRecyclerViewHierarchySearch = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_hierarchy_search, "field 'xRecyclerViewHierarchySearch'", XRecyclerView.class);
    target.tvHierarchySearchCheckContent = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_search_check_content, "field 'tvHierarchySearchCheckContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hierarchy_search_check_all, "field 'tvHierarchySearchCheckAll' and method 'onClick'");
    target.tvHierarchySearchCheckAll = Utils.castView(view, R.id.tv_hierarchy_search_check_all, "field 'tvHierarchySearchCheckAll'", TextView.class);
    view7f090d6b = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHierarchySearchBottom = Utils.findRequiredViewAsType(source, R.id.ll_hierarchy_search_bottom, "field 'llHierarchySearchBottom'", LinearLayout.class);
    target.activityHierarchySearch = Utils.findRequiredViewAsType(source, R.id.activity_hierarchy_search, "field 'activityHierarchySearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_hierarchy_search_ensure, "method 'onClick'");
    view7f090d6e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HierarchySearchActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHierarchySearchCount = null;
    target.xRecyclerViewHierarchySearch = null;
    target.tvHierarchySearchCheckContent = null;
    target.tvHierarchySearchCheckAll = null;
    target.llHierarchySearchBottom = null;
    target.activityHierarchySearch = null;

    // Clears the click listeners before dropping the references, so the views no longer call back
    // into the activity.
    view7f090d6b.setOnClickListener(null);
    view7f090d6b = null;
    view7f090d6e.setOnClickListener(null);
    view7f090d6e = null;
  }
}
