/*
 * Binds SignPeopleListActivity's recycler view and root layout by id, searching the window's decor
 * view when only the activity is given. unbind clears both fields and throws if it is called a
 * second time.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class SignPeopleListActivity_ViewBinding implements Unbinder {
  private SignPeopleListActivity target;

  public SignPeopleListActivity_ViewBinding(SignPeopleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignPeopleListActivity_ViewBinding(SignPeopleListActivity target, View source) {
    this.target = target;

    // Each lookup throws when the layout lacks the id or the view has a different type.
    target.xRecyclerViewPeopleList = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_people_list, "field 'xRecyclerViewPeopleList'", XRecyclerView.class);
    target.activitySignPeopleList = Utils.findRequiredViewAsType(source, R.id.activity_sign_people_list, "field 'activitySignPeopleList'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SignPeopleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewPeopleList = null;
    target.activitySignPeopleList = null;
  }
}
