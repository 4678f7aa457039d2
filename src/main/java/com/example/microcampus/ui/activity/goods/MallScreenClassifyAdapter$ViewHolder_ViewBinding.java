/*
 * Connects a MallScreenClassifyAdapter row holder to its views. The constructor looks up four
 * views in the row by resource id and stores them in the holder's fields, and unbind clears them
 * again. Unbind can succeed only once per binding, because it drops its own reference to the
 * holder first.
 */
package com.example.microcampus.ui.activity.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MallScreenClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallScreenClassifyAdapter.ViewHolder target;

  public MallScreenClassifyAdapter$ViewHolder_ViewBinding(MallScreenClassifyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view is not of the given class;
    // the quoted field name appears in that error.
    target.tvFilterTopTagTitle = Utils.findRequiredViewAsType(source, R.id.tv_filter_top_tag_title, "field 'tvFilterTopTagTitle'", TextView.class);
    target.ivFilterTopTagAll = Utils.findRequiredViewAsType(source, R.id.iv_filter_top_tag_all, "field 'ivFilterTopTagAll'", ImageView.class);
    target.llFilterTopTagAll = Utils.findRequiredViewAsType(source, R.id.ll_filter_top_tag_all, "field 'llFilterTopTagAll'", LinearLayout.class);
    target.recyclerViewFilterTopTag = Utils.findRequiredViewAsType(source, R.id.recyclerView_filter_top_tag, "field 'recyclerViewFilterTopTag'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MallScreenClassifyAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping the row's views reachable after unbinding.
    target.tvFilterTopTagTitle = null;
    target.ivFilterTopTagAll = null;
    target.llFilterTopTagAll = null;
    target.recyclerViewFilterTopTag = null;
  }
}
