/*
 * Finds the collection screen's two tab text views and its ViewPager under a root view and stores
 * them in the activity. Unbind nulls them again. Without an explicit root, the window's decor view
 * is searched, and a second unbind throws.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws, and the error names the quoted field.
    target.tv_mall = Utils.findRequiredViewAsType(source, R.id.tv_my_collection_mall, "field 'tv_mall'", TextView.class);
    target.tv_style = Utils.findRequiredViewAsType(source, R.id.tv_my_collection_style, "field 'tv_style'", TextView.class);
    target.vp_viewPager = Utils.findRequiredViewAsType(source, R.id.vp_my_collection_viewPager, "field 'vp_viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    // The first unbind clears the target, so calling unbind again ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_mall = null;
    target.tv_style = null;
    target.vp_viewPager = null;
  }
}
