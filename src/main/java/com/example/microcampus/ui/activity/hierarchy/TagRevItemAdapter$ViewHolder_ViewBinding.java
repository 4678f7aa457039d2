/*
 * Binds the three views of one tag cell in TagRevItemAdapter.ViewHolder and clears them on unbind.
 * Each view is found by id under the cell's root and checked against its type.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TagRevItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TagRevItemAdapter.ViewHolder target;

  @UiThread
  public TagRevItemAdapter$ViewHolder_ViewBinding(TagRevItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ivTagRev is looked up as a TextView, matching its declared type in the holder despite its
    // prefix.
    target.ivTagRev = Utils.findRequiredViewAsType(source, R.id.iv_tag_rev, "field 'ivTagRev'", TextView.class);
    target.tvTagRev = Utils.findRequiredViewAsType(source, R.id.tv_tag_rev, "field 'tvTagRev'", TextView.class);
    target.llTagRev = Utils.findRequiredViewAsType(source, R.id.ll_tag_rev, "field 'llTagRev'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagRevItemAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTagRev = null;
    target.tvTagRev = null;
    target.llTagRev = null;
  }
}
