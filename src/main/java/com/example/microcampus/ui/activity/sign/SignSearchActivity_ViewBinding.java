/*
 * Binds SignSearchActivity's recycler view field and sends clicks on the three status buttons to
 * its onClick. The button views are kept here so unbind can detach their listeners. unbind clears
 * the field and the listeners and throws if it is called twice.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class SignSearchActivity_ViewBinding implements Unbinder {
  private SignSearchActivity target;

  private View tvSignSearchNoView;

  private View tvSignSearchHadView;

  private View tvSignSearchAllView;

  public SignSearchActivity_ViewBinding(SignSearchActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SignSearchActivity_ViewBinding(final SignSearchActivity target, View source) {
    this.target = target;

    View view;
    target.xRecyclerViewSignSearch = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_sign_search, "field 'xRecyclerViewSignSearch'", XRecyclerView.class);
    // The three buttons have no fields on the activity; they are looked up only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_sign_search_no, "method 'onClick'");
    tvSignSearchNoView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap starts a single screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_search_had, "method 'onClick'");
    tvSignSearchHadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_search_all, "method 'onClick'");
    tvSignSearchAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignSearchActivity target = this.target;
    // A second unbind fails here instead of touching listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewSignSearch = null;

    tvSignSearchNoView.setOnClickListener(null);
    tvSignSearchNoView = null;
    tvSignSearchHadView.setOnClickListener(null);
    tvSignSearchHadView = null;
    tvSignSearchAllView.setOnClickListener(null);
    tvSignSearchAllView = null;
  }
}
