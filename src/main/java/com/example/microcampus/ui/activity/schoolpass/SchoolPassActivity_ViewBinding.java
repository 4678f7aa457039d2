/*
 * Connects the activity's twelve title-bar, pager, indicator and delete-bar fields to views in its
 * layout and releases them on unbind. The one-argument constructor searches the window's decor
 * view, so it can find the views only after the activity has set its content view. The
 * two-argument form searches any given root. unbind nulls the target first, so a second call
 * throws rather than clearing twice.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.IsScrollViewPager;
import com.example.microcampus.widget.TitleIndicatorNewSecond;

public class SchoolPassActivity_ViewBinding implements Unbinder {
  private SchoolPassActivity target;

  @UiThread
  public SchoolPassActivity_ViewBinding(SchoolPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolPassActivity_ViewBinding(SchoolPassActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view is of another class. A layout change that drops one of these ids therefore fails here
    // at bind time rather than later.
    target.rl_schoolpass_title = Utils.findRequiredViewAsType(source, R.id.rl_schoolpass_title, "field 'rl_schoolpass_title'", RelativeLayout.class);
    target.viewpager_campuspass = Utils.findRequiredViewAsType(source, R.id.viewpager_campuspass, "field 'viewpager_campuspass'", IsScrollViewPager.class);
    target.iv_choosetype = Utils.findRequiredViewAsType(source, R.id.iv_choosetype, "field 'iv_choosetype'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.iv_schoolpath_add = Utils.findRequiredViewAsType(source, R.id.iv_schoolpath_add, "field 'iv_schoolpath_add'", ImageView.class);
    target.ll_delete_layout = Utils.findRequiredViewAsType(source, R.id.ll_delete_layout, "field 'll_delete_layout'", LinearLayout.class);
    target.iv_allChoose = Utils.findRequiredViewAsType(source, R.id.iv_allChoose, "field 'iv_allChoose'", ImageView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_chooseNum = Utils.findRequiredViewAsType(source, R.id.tv_chooseNum, "field 'tv_chooseNum'", TextView.class);
    target.titleIndicator = Utils.findRequiredViewAsType(source, R.id.titleIndicator, "field 'titleIndicator'", TitleIndicatorNewSecond.class);
  }

  @Override
  public void unbind() {
    SchoolPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views, so any later use of them
    // in the activity hits null.
    target.rl_schoolpass_title = null;
    target.viewpager_campuspass = null;
    target.iv_choosetype = null;
    target.iv_back = null;
    target.tv_edit = null;
    target.iv_search = null;
    target.iv_schoolpath_add = null;
    target.ll_delete_layout = null;
    target.iv_allChoose = null;
    target.tv_delete = null;
    target.tv_chooseNum = null;
    target.titleIndicator = null;
  }
}
