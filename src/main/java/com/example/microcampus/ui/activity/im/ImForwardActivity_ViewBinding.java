/*
 * Binds ImForwardActivity's contacts list, letter index bar and index letter text to the views
 * with those IDs, and clears those fields on unbind. The header views that the activity inflates
 * itself are not bound here.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.widget.QuickIndexBar;

public class ImForwardActivity_ViewBinding implements Unbinder {
  private ImForwardActivity target;

  public ImForwardActivity_ViewBinding(ImForwardActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ImForwardActivity_ViewBinding(ImForwardActivity target, View source) {
    this.target = target;

    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_im_forward_contacts, "field 'rvContacts'", XRecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.qib_im_forward_index, "field 'mIndexBar'", QuickIndexBar.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_im_forward_tag, "field 'tvIndex'", TextView.class);
  }

  @Override
  public void unbind() {
    ImForwardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContacts = null;
    target.mIndexBar = null;
    target.tvIndex = null;
  }
}
