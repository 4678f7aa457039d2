/*
 * Assigns the notice screen's picture, name and notice views from its layout by id, and releases
 * them on unbind. The one-argument constructor searches the window's decor view.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.jalsaren.customize.siv.SImageView;

public class ImGroupLookDesActivity_ViewBinding implements Unbinder {
  private ImGroupLookDesActivity target;

  @UiThread
  public ImGroupLookDesActivity_ViewBinding(ImGroupLookDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImGroupLookDesActivity_ViewBinding(ImGroupLookDesActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing or the view has another type.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_im_group_look_des_pic, "field 'ivPic'", SImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_im_group_look_des_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_im_group_look_des_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ImGroupLookDesActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
    target.tvContent = null;
  }
}
