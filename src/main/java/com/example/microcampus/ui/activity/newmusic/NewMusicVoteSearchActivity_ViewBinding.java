/*
 * Binds the eight views that NewMusicVoteSearchActivity declares as fields (a search box, cancel
 * and confirm labels, a history list inside a scroll view, a result list and an empty-result
 * layout) by looking up each layout id in a root view, using ButterKnife's Unbinder contract. The
 * constructor fills every field. unbind() later nulls them all and may run only once per binding.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class NewMusicVoteSearchActivity_ViewBinding implements Unbinder {
  private NewMusicVoteSearchActivity target;

  @UiThread
  public NewMusicVoteSearchActivity_ViewBinding(NewMusicVoteSearchActivity target) {
    // With no explicit root, the window's decor view is searched, so every id must exist somewhere
    // in the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMusicVoteSearchActivity_ViewBinding(NewMusicVoteSearchActivity target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_newmusic_vote_search, "field 'edtSearch'", EditText.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_newmusic_cancle, "field 'tvCancle'", TextView.class);
    target.llCleanHistory = Utils.findRequiredViewAsType(source, R.id.ll_newmusic_vote_clean_history, "field 'llCleanHistory'", LinearLayout.class);
    target.recyclerViewSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_newmusic_vote_search_history, "field 'recyclerViewSearchHistory'", RecyclerView.class);
    target.scrollViewSearchHistory = Utils.findRequiredViewAsType(source, R.id.sl_newmusic_vote_search_history, "field 'scrollViewSearchHistory'", ScrollView.class);
    target.xRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_newmusic_vote_search, "field 'xRecyclerViewSearch'", XRecyclerView.class);
    target.tvSearchConfirm = Utils.findRequiredViewAsType(source, R.id.tv_newmusic_vote_search_confirm, "field 'tvSearchConfirm'", TextView.class);
    // notSearchData is typed as a plain View, so it is looked up without a type check, unlike the
    // seven casts above.
    target.notSearchData = Utils.findRequiredView(source, R.id.layout_not_search_data, "field 'notSearchData'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMusicVoteSearchActivity target = this.target;
    // A second unbind() throws here because the target reference is cleared on the first call.
    // Clearing the reference before nulling the fields releases the activity even though the
    // fields are reset next.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.tvCancle = null;
    target.llCleanHistory = null;
    target.recyclerViewSearchHistory = null;
    target.scrollViewSearchHistory = null;
    target.xRecyclerViewSearch = null;
    target.tvSearchConfirm = null;
    target.notSearchData = null;
  }
}
