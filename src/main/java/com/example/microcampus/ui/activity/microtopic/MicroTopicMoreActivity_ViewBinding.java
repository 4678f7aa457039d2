/*
 * Binds and releases the two views MicroTopicMoreActivity reads through its annotated fields. The
 * constructor looks both up under a root view and fails if either is missing or has the wrong
 * type. unbind clears both fields.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class MicroTopicMoreActivity_ViewBinding implements Unbinder {
  private MicroTopicMoreActivity target;

  public MicroTopicMoreActivity_ViewBinding(MicroTopicMoreActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MicroTopicMoreActivity_ViewBinding(MicroTopicMoreActivity target, View source) {
    this.target = target;

    target.xRecyclerViewMicroTopic = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_Microtopic, "field 'xRecyclerViewMicroTopic'", XRecyclerView.class);
    target.ivPublishBtn = Utils.findRequiredViewAsType(source, R.id.iv_microtopic_publish_btn, "field 'ivPublishBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    MicroTopicMoreActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewMicroTopic = null;
    target.ivPublishBtn = null;
  }
}
