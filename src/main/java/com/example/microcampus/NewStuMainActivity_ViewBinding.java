/*
 * Connects a NewStuMainActivity to its two layout views. The constructors look up the fragment
 * container and the bottom bar by id in the given root, which defaults to the window's decor view,
 * and store them in the activity's fields; unbind clears those fields again.
 */
package com.example.microcampus;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.bottomnavigation.BottomNavigationBar;

public class NewStuMainActivity_ViewBinding implements Unbinder {
  private NewStuMainActivity target;

  @UiThread
  public NewStuMainActivity_ViewBinding(NewStuMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewStuMainActivity_ViewBinding(NewStuMainActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type throws, with a message naming the field.
    target.fragmentNavigation = Utils.findRequiredViewAsType(source, R.id.fragment_navigation, "field 'fragmentNavigation'", FrameLayout.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStuMainActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentNavigation = null;
    target.bottomNavigation = null;
  }
}
