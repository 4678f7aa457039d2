/*
 * Connects SelectSchoolActivity's annotated fields to views in its layout and sends clicks on the
 * search-cancel view to its onClick. unbind reverses this: it nulls the fields and removes the
 * listener.
 */
package com.example.microcampus.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SelectSchoolActivity_ViewBinding implements Unbinder {
  private SelectSchoolActivity target;

  private View tvSearchCancleView;

  public SelectSchoolActivity_ViewBinding(SelectSchoolActivity target) {
    // With only an activity, the search for views starts at the window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectSchoolActivity_ViewBinding(final SelectSchoolActivity target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.listviewSchools = Utils.findRequiredViewAsType(source, R.id.listview_schools, "field 'listviewSchools'", ListView.class);
    target.tvShowEmty = Utils.findRequiredViewAsType(source, R.id.tv_show_emty, "field 'tvShowEmty'", TextView.class);
    // The view is kept in tvSearchCancleView so that unbind can remove its listener after the
    // target's field is nulled.
    View view = Utils.findRequiredView(source, R.id.tv_search_cancle, "field 'tvSearchCancle' and method 'onClick'");
    target.tvSearchCancle = Utils.castView(view, R.id.tv_search_cancle, "field 'tvSearchCancle'", TextView.class);
    tvSearchCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectSchoolActivity target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.listviewSchools = null;
    target.tvShowEmty = null;
    target.tvSearchCancle = null;

    tvSearchCancleView.setOnClickListener(null);
    tvSearchCancleView = null;
  }
}
