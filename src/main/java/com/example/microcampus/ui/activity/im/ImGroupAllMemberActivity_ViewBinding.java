/*
 * Looks up the member GridView for ImGroupAllMemberActivity and stores it in gvMember; unbind
 * clears it and throws if called twice. The one-argument constructor searches the window's decor
 * view, so it works only after the activity's content view has been set.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImGroupAllMemberActivity_ViewBinding implements Unbinder {
  private ImGroupAllMemberActivity target;

  public ImGroupAllMemberActivity_ViewBinding(ImGroupAllMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImGroupAllMemberActivity_ViewBinding(ImGroupAllMemberActivity target, View source) {
    this.target = target;

    target.gvMember = Utils.findRequiredViewAsType(source, R.id.gv_im_group_all_member, "field 'gvMember'", GridView.class);
  }

  @Override
  public void unbind() {
    ImGroupAllMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvMember = null;
  }
}
