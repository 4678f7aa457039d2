/*
 * Binds the views of MyMailListActivity with ButterKnife. The one-argument constructor uses the
 * activity's window decor view as the root. The two-argument one looks up each id under that root
 * and assigns the typed view to the matching field. Utils.findRequiredViewAsType fails when an id
 * is missing or its view has another type, naming the field in its message. unbind clears the
 * target reference and every bound field, and throws IllegalStateException if called a second
 * time.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.QuickIndexBar;
import com.example.microcampus.widget.swipemenu.SwipeMenuListView;

public class MyMailListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private MyMailListActivity target;

  public MyMailListActivity_ViewBinding(MyMailListActivity target) {
    // Lookups search the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each assignment below writes straight into the activity's package-visible fields, so those
   * fields cannot be private.
   */
  public MyMailListActivity_ViewBinding(MyMailListActivity target, View source) {
    this.target = target;

    target.recyclerViewMyMailList = Utils.findRequiredViewAsType(source, R.id.recyclerView_my_mail_list, "field 'recyclerViewMyMailList'", SwipeMenuListView.class);
    target.tvMyMailListTag = Utils.findRequiredViewAsType(source, R.id.tv_my_mail_list_tag, "field 'tvMyMailListTag'", TextView.class);
    target.qibMyMailListIndex = Utils.findRequiredViewAsType(source, R.id.qib_my_mail_list_index, "field 'qibMyMailListIndex'", QuickIndexBar.class);
    target.tvHierarchyListLocation = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_list_location, "field 'tvHierarchyListLocation'", TextView.class);
    target.recyclerViewHierarchyHigherLevel = Utils.findRequiredViewAsType(source, R.id.recyclerView_hierarchy_higherLevel, "field 'recyclerViewHierarchyHigherLevel'", RecyclerView.class);
    target.recyclerViewHierarchySelfSameLevel = Utils.findRequiredViewAsType(source, R.id.recyclerView_hierarchy_selfSameLevel, "field 'recyclerViewHierarchySelfSameLevel'", RecyclerView.class);
    target.recyclerViewHierarchyLowerLevel = Utils.findRequiredViewAsType(source, R.id.recyclerView_hierarchy_lowerLevel, "field 'recyclerViewHierarchyLowerLevel'", RecyclerView.class);
    target.recyclerViewHierarchySameLevel = Utils.findRequiredViewAsType(source, R.id.recyclerView_hierarchy_sameLevel, "field 'recyclerViewHierarchySameLevel'", RecyclerView.class);
    target.sclMyMaillistHierarchy = Utils.findRequiredViewAsType(source, R.id.scl_my_maillist_hierarchy, "field 'sclMyMaillistHierarchy'", ScrollView.class);
    target.sclMyMaillistPeople = Utils.findRequiredViewAsType(source, R.id.scl_my_maillist_people, "field 'sclMyMaillistPeople'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyMailListActivity target = this.target;
    // Reading the field into a local and nulling it before clearing makes a second unbind call
    // fail instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the activity no longer holds its views after unbinding.
    target.recyclerViewMyMailList = null;
    target.tvMyMailListTag = null;
    target.qibMyMailListIndex = null;
    target.tvHierarchyListLocation = null;
    target.recyclerViewHierarchyHigherLevel = null;
    target.recyclerViewHierarchySelfSameLevel = null;
    target.recyclerViewHierarchyLowerLevel = null;
    target.recyclerViewHierarchySameLevel = null;
    target.sclMyMaillistHierarchy = null;
    target.sclMyMaillistPeople = null;
  }
}
