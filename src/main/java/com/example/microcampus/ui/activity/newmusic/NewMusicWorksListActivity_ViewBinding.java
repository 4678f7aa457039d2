/*
 * Binds the nine views that NewMusicWorksListActivity declares with @BindView (banner image, works
 * list, upload button, ranking row, four text labels and the empty layout) by looking up each
 * layout id in a root view. The constructor must run before the activity touches these fields.
 * unbind() nulls them all and may be called once.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class NewMusicWorksListActivity_ViewBinding implements Unbinder {
  private NewMusicWorksListActivity target;

  @UiThread
  public NewMusicWorksListActivity_ViewBinding(NewMusicWorksListActivity target) {
    // Falls back to the window's decor view as the root, so each id is searched across the
    // activity's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMusicWorksListActivity_ViewBinding(NewMusicWorksListActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed. A missing id, or a view that is not of the given class,
    // throws an exception naming the field, so the layout and the field types must agree.
    target.ivWorksListPic = Utils.findRequiredViewAsType(source, R.id.iv_newmusic_works_list_pic, "field 'ivWorksListPic'", ImageView.class);
    target.recyclerViewNewMusicWorksList = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_newmusic_works_list, "field 'recyclerViewNewMusicWorksList'", XRecyclerView.class);
    target.ivUploadWorks = Utils.findRequiredViewAsType(source, R.id.iv_upload_works, "field 'ivUploadWorks'", ImageView.class);
    target.llRanking = Utils.findRequiredViewAsType(source, R.id.ll_newmusic_works_list_ranking, "field 'llRanking'", LinearLayout.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_newmusic_works_list_activityname, "field 'tvActivityName'", TextView.class);
    target.tvWorksListName = Utils.findRequiredViewAsType(source, R.id.tv_newmusic_works_list_name, "field 'tvWorksListName'", TextView.class);
    target.tvWorksListBallot = Utils.findRequiredViewAsType(source, R.id.tv_newmusic_works_list_ballot, "field 'tvWorksListBallot'", TextView.class);
    target.tvWorksListRanking = Utils.findRequiredViewAsType(source, R.id.tv_newmusic_works_list_ranking, "field 'tvWorksListRanking'", TextView.class);
    target.notData = Utils.findRequiredViewAsType(source, R.id.ll_newmusic_works_list_notData, "field 'notData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMusicWorksListActivity target = this.target;
    // The first unbind() clears the stored target, so a repeated call fails here instead of
    // silently nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWorksListPic = null;
    target.recyclerViewNewMusicWorksList = null;
    target.ivUploadWorks = null;
    target.llRanking = null;
    target.tvActivityName = null;
    target.tvWorksListName = null;
    target.tvWorksListBallot = null;
    target.tvWorksListRanking = null;
    target.notData = null;
  }
}
