/*
 * Binds the four views of one tag-group row in TagRevListAdapter.ViewHolder and clears them on
 * unbind. Each view is found by id under the row's root and checked against its type. The nested
 * RecyclerView bound here gets its layout manager in the holder's own constructor, after this
 * binding has run.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TagRevListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TagRevListAdapter.ViewHolder target;

  @UiThread
  public TagRevListAdapter$ViewHolder_ViewBinding(TagRevListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvFilterTopTagTitle = Utils.findRequiredViewAsType(source, R.id.tv_filter_top_tag_title, "field 'tvFilterTopTagTitle'", TextView.class);
    target.ivFilterTopTagAll = Utils.findRequiredViewAsType(source, R.id.iv_filter_top_tag_all, "field 'ivFilterTopTagAll'", ImageView.class);
    target.llFilterTopTagAll = Utils.findRequiredViewAsType(source, R.id.ll_filter_top_tag_all, "field 'llFilterTopTagAll'", LinearLayout.class);
    // The nested list must exist in the row layout. Otherwise the lookup throws here rather than
    // leaving the field null.
    target.recyclerViewFilterTopTag = Utils.findRequiredViewAsType(source, R.id.recyclerView_filter_top_tag, "field 'recyclerViewFilterTopTag'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagRevListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nested RecyclerView reference is cleared along with the other three, so the holder keeps
    // none of them.
    target.tvFilterTopTagTitle = null;
    target.ivFilterTopTagAll = null;
    target.llFilterTopTagAll = null;
    target.recyclerViewFilterTopTag = null;
  }
}
