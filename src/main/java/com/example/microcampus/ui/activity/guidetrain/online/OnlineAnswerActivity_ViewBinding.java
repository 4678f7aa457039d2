/*
 * Connects OnlineAnswerActivity's seven view fields to views in its layout, and unbind sets them
 * back to null. The one-argument constructor uses the activity window's decor view as the search
 * root, so it needs the content view to be set first. Each lookup throws when its id is absent or
 * the view has another type, naming the field in the message.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.MyWebView;
import com.example.microcampus.widget.imageview.RoundedImageView;

@SuppressWarnings("all")
public class OnlineAnswerActivity_ViewBinding implements Unbinder {
  private OnlineAnswerActivity target;

  public OnlineAnswerActivity_ViewBinding(OnlineAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view must contain every listed id; a single missing one stops the binding with an
   * exception.
   */
  public OnlineAnswerActivity_ViewBinding(OnlineAnswerActivity target, View source) {
    this.target = target;

    target.ivAnswerDetailsImg = Utils.findRequiredViewAsType(source, R.id.iv_answer_details_img, "field 'ivAnswerDetailsImg'", RoundedImageView.class);
    target.tvAnswerDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_details_title, "field 'tvAnswerDetailsTitle'", TextView.class);
    target.tvAnswerDetailsHouse = Utils.findRequiredViewAsType(source, R.id.tv_answer_details_house, "field 'tvAnswerDetailsHouse'", TextView.class);
    target.tvAnswerDetailsView = Utils.findRequiredViewAsType(source, R.id.tv_answer_details_view, "field 'tvAnswerDetailsView'", TextView.class);
    target.ivAnswerDetailsComplete = Utils.findRequiredViewAsType(source, R.id.iv_answer_details_complete, "field 'ivAnswerDetailsComplete'", ImageView.class);
    target.wvAnswerDetailsContent = Utils.findRequiredViewAsType(source, R.id.wv_answer_details_content, "field 'wvAnswerDetailsContent'", MyWebView.class);
    target.tvAnswerDetailsAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer_details_answer, "field 'tvAnswerDetailsAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineAnswerActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAnswerDetailsImg = null;
    target.tvAnswerDetailsTitle = null;
    target.tvAnswerDetailsHouse = null;
    target.tvAnswerDetailsView = null;
    target.ivAnswerDetailsComplete = null;
    target.wvAnswerDetailsContent = null;
    target.tvAnswerDetailsAnswer = null;
  }
}
