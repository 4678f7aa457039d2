/*
 * Connects the fragment's two view fields, ivFragmentSignPic and tvFragmentSignSign, to widgets
 * under a given root view and releases them on unbind. There is only a root-view constructor,
 * because a fragment has no window of its own to search.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TeacherActivitySignFragment_ViewBinding implements Unbinder {
  private TeacherActivitySignFragment target;

  /**
   * Both lookups are required and fail at once, naming the field, if the id is absent or the view
   * has another type.
   */
  public TeacherActivitySignFragment_ViewBinding(TeacherActivitySignFragment target, View source) {
    this.target = target;

    target.ivFragmentSignPic = Utils.findRequiredViewAsType(source, R.id.iv_fragment_sign_pic, "field 'ivFragmentSignPic'", ImageView.class);
    target.tvFragmentSignSign = Utils.findRequiredViewAsType(source, R.id.tv_fragment_sign_sign, "field 'tvFragmentSignSign'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherActivitySignFragment target = this.target;
    // A second unbind call on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This null is what the fragment's ivFragmentSignPic checks detect when a code arrives after
    // its view is gone.
    target.ivFragmentSignPic = null;
    target.tvFragmentSignSign = null;
  }
}
