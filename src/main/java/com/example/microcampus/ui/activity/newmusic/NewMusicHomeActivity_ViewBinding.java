/*
 * Connects the banner and list views of NewMusicHomeActivity to its fields by id, and clears those
 * fields again on unbind. The one-argument constructor searches the activity's window decor view.
 * unbind may run only once, and a second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.youth.banner.Banner;

public class NewMusicHomeActivity_ViewBinding implements Unbinder {
  private NewMusicHomeActivity target;

  public NewMusicHomeActivity_ViewBinding(NewMusicHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewMusicHomeActivity_ViewBinding(NewMusicHomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type.
    target.bannerHead = Utils.findRequiredViewAsType(source, R.id.banner_newmusic_home, "field 'bannerHead'", Banner.class);
    target.xRecyclerViewNewMusicHome = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_newmusic_home, "field 'xRecyclerViewNewMusicHome'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewMusicHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerHead = null;
    target.xRecyclerViewNewMusicHome = null;
  }
}
