/*
 * Looks up the fragment's index letter view, quick index bar and contacts list by id in the given
 * root view and assigns them to its fields. Butter Knife throws if any view is missing or has
 * another type. unbind() clears those fields and throws if it is called a second time.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.widget.QuickIndexBar;

public class ImContactsFragment_ViewBinding implements Unbinder {
  private ImContactsFragment target;

  public ImContactsFragment_ViewBinding(ImContactsFragment target, View source) {
    this.target = target;

    target.tvIndexTag = Utils.findRequiredViewAsType(source, R.id.tv_im_contacts_tag, "field 'tvIndexTag'", TextView.class);
    target.qibIndex = Utils.findRequiredViewAsType(source, R.id.qib_im_contacts_index, "field 'qibIndex'", QuickIndexBar.class);
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_im_contacts_list, "field 'rvContacts'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ImContactsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndexTag = null;
    target.qibIndex = null;
    target.rvContacts = null;
  }
}
