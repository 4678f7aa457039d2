/*
 * ButterKnife binding for SchoolPassDetailActivity that fills its title bar, detail list and
 * bottom-button fields by id, and clears them all on unbind.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class SchoolPassDetailActivity_ViewBinding implements Unbinder {
  private SchoolPassDetailActivity target;

  public SchoolPassDetailActivity_ViewBinding(SchoolPassDetailActivity target) {
    // Searches the ids from the activity's decor view, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolPassDetailActivity_ViewBinding(SchoolPassDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's type differs from the field's, so the
    // layout must contain every one of these views.
    target.rl_schoolpass_title = Utils.findRequiredViewAsType(source, R.id.rl_schoolpass_title, "field 'rl_schoolpass_title'", RelativeLayout.class);
    target.toolbar_title_show = Utils.findRequiredViewAsType(source, R.id.toolbar_title_show, "field 'toolbar_title_show'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.xRecyclerView_schoolpass_detail = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_schoolpass_detail, "field 'xRecyclerView_schoolpass_detail'", XRecyclerView.class);
    // Three bottom bars (confirm, receipt, recall) are bound separately, each with its own label,
    // and the recall bar also has an image.
    target.ll_bottom_btn_confirm = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn_confirm, "field 'll_bottom_btn_confirm'", LinearLayout.class);
    target.tv_confirmBtn = Utils.findRequiredViewAsType(source, R.id.tv_confirmBtn, "field 'tv_confirmBtn'", TextView.class);
    target.ll_bottom_btn_receipt = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn_receipt, "field 'll_bottom_btn_receipt'", LinearLayout.class);
    target.tv_receipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tv_receipt'", TextView.class);
    target.ll_bottom_btn_recall = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn_recall, "field 'll_bottom_btn_recall'", LinearLayout.class);
    target.tv_recall = Utils.findRequiredViewAsType(source, R.id.tv_recall, "field 'tv_recall'", TextView.class);
    target.iv_recallImg = Utils.findRequiredViewAsType(source, R.id.iv_recallImg, "field 'iv_recallImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SchoolPassDetailActivity target = this.target;
    // Throws on a repeated unbind, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once it no longer needs
    // them.
    target.rl_schoolpass_title = null;
    target.toolbar_title_show = null;
    target.iv_back = null;
    target.xRecyclerView_schoolpass_detail = null;
    target.ll_bottom_btn_confirm = null;
    target.tv_confirmBtn = null;
    target.ll_bottom_btn_receipt = null;
    target.tv_receipt = null;
    target.ll_bottom_btn_recall = null;
    target.tv_recall = null;
    target.iv_recallImg = null;
  }
}
