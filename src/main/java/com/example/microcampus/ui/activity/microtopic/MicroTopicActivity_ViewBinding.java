/*
 * Binds MicroTopicActivity's recycler list, publish button and no-data view to their layout ids
 * when constructed, and nulls the same three fields on unbind. A missing id or wrong view type
 * throws during construction. After the first unbind, calling unbind again throws.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class MicroTopicActivity_ViewBinding implements Unbinder {
  private MicroTopicActivity target;

  public MicroTopicActivity_ViewBinding(MicroTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MicroTopicActivity_ViewBinding(MicroTopicActivity target, View source) {
    this.target = target;

    target.xRecyclerViewMicroTopic = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_Microtopic, "field 'xRecyclerViewMicroTopic'", XRecyclerView.class);
    target.ivPublishBtn = Utils.findRequiredViewAsType(source, R.id.iv_microtopic_publish_btn, "field 'ivPublishBtn'", ImageView.class);
    // view_nodata is bound as a plain View, so no type check is applied to it.
    target.view_nodata = Utils.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
  }

  @Override
  public void unbind() {
    MicroTopicActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewMicroTopic = null;
    target.ivPublishBtn = null;
    target.view_nodata = null;
  }
}
