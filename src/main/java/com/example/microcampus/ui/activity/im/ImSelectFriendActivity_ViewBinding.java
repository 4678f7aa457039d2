/*
 * Butter Knife view binding for ImSelectFriendActivity. The constructor looks up the index tag,
 * the index bar and the contact list by id under the given root and assigns them to the activity's
 * fields. unbind sets those fields back to null.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.widget.QuickIndexBar;

/**
 * Provides unbinding from butter knife lib.
 *
 */
public class ImSelectFriendActivity_ViewBinding implements Unbinder {
  private ImSelectFriendActivity target;

  public ImSelectFriendActivity_ViewBinding(ImSelectFriendActivity target) {
    // With no root given, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ImSelectFriendActivity_ViewBinding(ImSelectFriendActivity target, View source) {
    this.target = target;

    target.tvIndexTag = Utils.findRequiredViewAsType(source, R.id.tv_im_contacts_tag, "field 'tvIndexTag'", TextView.class);
    target.qibIndex = Utils.findRequiredViewAsType(source, R.id.qib_im_contacts_index, "field 'qibIndex'", QuickIndexBar.class);
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_im_contacts_list, "field 'rvContacts'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ImSelectFriendActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndexTag = null;
    target.qibIndex = null;
    target.rvContacts = null;
  }
}
