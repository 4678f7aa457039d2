/*
 * Attaches a praise-list row's avatar image and name label to the holder's fields by looking them
 * up in the row view, and releases them again on unbind; the holder's constructor starts this
 * through ButterKnife.bind.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class MicroTopicPraiseListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MicroTopicPraiseListAdapter.MyViewHolder target;

  @UiThread
  public MicroTopicPraiseListAdapter$MyViewHolder_ViewBinding(
      MicroTopicPraiseListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivPraiseListHead = Utils.findRequiredViewAsType(source, R.id.iv_praise_list_head, "field 'ivPraiseListHead'", RoundedImageView.class);
    target.tvPraiseListName = Utils.findRequiredViewAsType(source, R.id.tv_praise_list_name, "field 'tvPraiseListName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MicroTopicPraiseListAdapter.MyViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPraiseListHead = null;
    target.tvPraiseListName = null;
  }
}
