/*
 * Binds a MyWishGoldActivity's views by id and wires six text views to one click handler. The
 * binding is built with the activity, and optionally a root view, and assigns every view field on
 * the activity at once. unbind() later clears those fields and detaches the listeners. The views
 * must exist in the layout when the constructor runs, and unbind() may be called once.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MyWishGoldActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets this to null, and that null is how a second
   * unbind() is detected.
   */
  private MyWishGoldActivity target;

  /**
   * The six view fields keep the clickable views, so unbind() can remove the listeners after the
   * activity's own fields are nulled.
   */
  private View view7f090ee5;

  private View view7f090ee4;

  private View view7f090ee6;

  private View view7f090ee3;

  private View view7f090ee7;

  private View view7f090ee2;

  public MyWishGoldActivity_ViewBinding(MyWishGoldActivity target) {
    // With no root given, the window's decor view is searched, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyWishGoldActivity_ViewBinding(final MyWishGoldActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_my_wishgold_resume, "field 'tvMyWishgoldResume' and method 'onViewClicked'");
    // castView fails with an error naming the field if the found view is not a TextView.
    target.tvMyWishgoldResume = Utils.castView(view, R.id.tv_my_wishgold_resume, "field 'tvMyWishgoldResume'", TextView.class);
    view7f090ee5 = view;
    // All six views call the same onViewClicked, so the activity must tell the tabs apart by the
    // view it is passed; the debouncing listener drops repeat taps that arrive too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wishgold_release, "field 'tvMyWishgoldRelease' and method 'onViewClicked'");
    target.tvMyWishgoldRelease = Utils.castView(view, R.id.tv_my_wishgold_release, "field 'tvMyWishgoldRelease'", TextView.class);
    view7f090ee4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wishgold_run, "field 'tvMyWishgoldRun' and method 'onViewClicked'");
    target.tvMyWishgoldRun = Utils.castView(view, R.id.tv_my_wishgold_run, "field 'tvMyWishgoldRun'", TextView.class);
    view7f090ee6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wishgold_job, "field 'tvMyWishgoldJob' and method 'onViewClicked'");
    target.tvMyWishgoldJob = Utils.castView(view, R.id.tv_my_wishgold_job, "field 'tvMyWishgoldJob'", TextView.class);
    view7f090ee3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wishgold_test, "field 'tvMyWishgoldTest' and method 'onViewClicked'");
    target.tvMyWishgoldTest = Utils.castView(view, R.id.tv_my_wishgold_test, "field 'tvMyWishgoldTest'", TextView.class);
    view7f090ee7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wishgold_flea, "field 'tvMyWishgoldFlea' and method 'onViewClicked'");
    target.tvMyWishgoldFlea = Utils.castView(view, R.id.tv_my_wishgold_flea, "field 'tvMyWishgoldFlea'", TextView.class);
    view7f090ee2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four line views get no listener and no cast, so they are typed as plain View on the
    // activity.
    target.lineMyWishgoldRun = Utils.findRequiredView(source, R.id.line_my_wishgold_run, "field 'lineMyWishgoldRun'");
    target.lineMyWishgoldJob = Utils.findRequiredView(source, R.id.line_my_wishgold_job, "field 'lineMyWishgoldJob'");
    target.lineMyWishgoldTest = Utils.findRequiredView(source, R.id.line_my_wishgold_test, "field 'lineMyWishgoldTest'");
    target.lineMyWishgoldFlea = Utils.findRequiredView(source, R.id.line_my_wishgold_flea, "field 'lineMyWishgoldFlea'");
    // findRequiredViewAsType does the lookup and the cast in one call, for views that need no
    // listener.
    target.viewpagerWishgold = Utils.findRequiredViewAsType(source, R.id.viewpager_wishgold, "field 'viewpagerWishgold'", ViewPager.class);
    target.activityMyWishGold = Utils.findRequiredViewAsType(source, R.id.activity_my_wish_gold, "field 'activityMyWishGold'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyWishGoldActivity target = this.target;
    // A second unbind() fails loudly here instead of dereferencing nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity, even partway through.
    this.target = null;

    target.tvMyWishgoldResume = null;
    target.tvMyWishgoldRelease = null;
    target.tvMyWishgoldRun = null;
    target.tvMyWishgoldJob = null;
    target.tvMyWishgoldTest = null;
    target.tvMyWishgoldFlea = null;
    target.lineMyWishgoldRun = null;
    target.lineMyWishgoldJob = null;
    target.lineMyWishgoldTest = null;
    target.lineMyWishgoldFlea = null;
    target.viewpagerWishgold = null;
    target.activityMyWishGold = null;

    // Each anonymous listener captures the activity, so a listener left on a view would keep the
    // activity reachable through that view.
    view7f090ee5.setOnClickListener(null);
    view7f090ee5 = null;
    view7f090ee4.setOnClickListener(null);
    view7f090ee4 = null;
    view7f090ee6.setOnClickListener(null);
    view7f090ee6 = null;
    view7f090ee3.setOnClickListener(null);
    view7f090ee3 = null;
    view7f090ee7.setOnClickListener(null);
    view7f090ee7 = null;
    view7f090ee2.setOnClickListener(null);
    view7f090ee2 = null;
  }
}
