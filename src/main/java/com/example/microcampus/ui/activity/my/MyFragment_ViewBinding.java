/*
 * Connects MyFragment to its layout. The constructor looks up every view under source and stores
 * it in the fragment's fields. Eighteen clickable views get a debouncing listener that forwards to
 * target.onClick(View), and four of those have no field of their own. unbind undoes both steps and
 * must be called at most once, after the constructor.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. Null means the bindings are already cleared.
   */
  private MyFragment target;

  /**
   * Each view7f… field keeps one clickable view so unbind can detach its listener later, including
   * the four views that have no field on the fragment.
   */
  private View view7f091a14;

  private View view7f091a27;

  private View view7f091a23;

  private View view7f091a16;

  private View view7f091a25;

  private View view7f091a1c;

  private View view7f091a1d;

  private View view7f091a1f;

  private View view7f091a21;

  private View view7f091a1b;

  private View view7f091a22;

  private View view7f091a19;

  private View view7f091a17;

  private View view7f091a24;

  private View view7f091a18;

  private View view7f091a1e;

  private View view7f091a20;

  private View view7f091a1a;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the fragment field, stored
    // in its view7f… field, then given its listener.
    View view;
    // The quoted text only feeds the exception message that Utils raises when the id is missing or
    // the view is not a ScrollView.
    target.scl_me = Utils.findRequiredViewAsType(source, R.id.scl_me, "field 'scl_me'", ScrollView.class);
    target.rv_label = Utils.findRequiredViewAsType(source, R.id.rv_me_label, "field 'rv_label'", RecyclerView.class);
    // Found untyped first because the same view is needed both for the cast into the field and for
    // attaching the listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_me_avatar, "field 'ivMeAvatar' and method 'onClick'");
    target.ivMeAvatar = Utils.castView(view, R.id.iv_me_avatar, "field 'ivMeAvatar'", CircleImageView.class);
    view7f091a14 = view;
    // Every listener forwards to the same target.onClick, so MyFragment.onClick has to tell the
    // views apart, for example by id. DebouncingOnClickListener drops rapid repeat clicks before
    // they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMeName = Utils.findRequiredViewAsType(source, R.id.tv_me_name, "field 'tvMeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_me_autograph, "field 'tvMeAutograph' and method 'onClick'");
    target.tvMeAutograph = Utils.castView(view, R.id.tv_me_autograph, "field 'tvMeAutograph'", TextView.class);
    view7f091a27 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_qrcode_scan, "field 'llQrCodeScan' and method 'onClick'");
    target.llQrCodeScan = Utils.castView(view, R.id.ll_me_qrcode_scan, "field 'llQrCodeScan'", LinearLayout.class);
    view7f091a23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_qrcode_mine, "field 'ivQrCodeMine' and method 'onClick'");
    target.ivQrCodeMine = Utils.castView(view, R.id.iv_my_qrcode_mine, "field 'ivQrCodeMine'", ImageView.class);
    view7f091a16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The top background is both a field and a click source, while its content container and image
    // below it are bound as fields only.
    view = Utils.findRequiredView(source, R.id.rl_me_top_bg, "field 'rl_top_bg' and method 'onClick'");
    target.rl_top_bg = Utils.castView(view, R.id.rl_me_top_bg, "field 'rl_top_bg'", RelativeLayout.class);
    view7f091a25 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain field with no listener, so no view7f… field is kept for it.
    target.rl_me_top_bg_content = Utils.findRequiredViewAsType(source, R.id.rl_me_top_bg_content, "field 'rl_me_top_bg_content'", RelativeLayout.class);
    target.iv_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_me_top_bg, "field 'iv_top_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_me_my_collection, "field 'llMeMyCollection' and method 'onClick'");
    target.llMeMyCollection = Utils.castView(view, R.id.ll_me_my_collection, "field 'llMeMyCollection'", LinearLayout.class);
    view7f091a1c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_my_comments, "field 'llMeMyComments' and method 'onClick'");
    target.llMeMyComments = Utils.castView(view, R.id.ll_me_my_comments, "field 'llMeMyComments'", LinearLayout.class);
    view7f091a1d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_my_praise, "field 'llMeMyPraise' and method 'onClick'");
    target.llMeMyPraise = Utils.castView(view, R.id.ll_me_my_praise, "field 'llMeMyPraise'", LinearLayout.class);
    view7f091a1f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_my_wallet, "field 'llMeMyWallet' and method 'onClick'");
    target.llMeMyWallet = Utils.castView(view, R.id.ll_me_my_wallet, "field 'llMeMyWallet'", LinearLayout.class);
    view7f091a21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_my_address, "field 'llMeMyAddress' and method 'onClick'");
    target.llMeMyAddress = Utils.castView(view, R.id.ll_me_my_address, "field 'llMeMyAddress'", LinearLayout.class);
    view7f091a1b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_my_wishgold, "field 'llMeMyWishgold' and method 'onClick'");
    target.llMeMyWishgold = Utils.castView(view, R.id.ll_me_my_wishgold, "field 'llMeMyWishgold'", LinearLayout.class);
    view7f091a22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_mail_list, "field 'llMeMailList' and method 'onClick'");
    target.llMeMailList = Utils.castView(view, R.id.ll_me_mail_list, "field 'llMeMailList'", LinearLayout.class);
    view7f091a19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_dynamic_state, "field 'llMeDynamicState' and method 'onClick'");
    target.llMeDynamicState = Utils.castView(view, R.id.ll_me_dynamic_state, "field 'llMeDynamicState'", LinearLayout.class);
    view7f091a17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_setting, "field 'llMeSetting' and method 'onClick'");
    target.llMeSetting = Utils.castView(view, R.id.ll_me_setting, "field 'llMeSetting'", LinearLayout.class);
    view7f091a24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the three after it only receive clicks, so they are found but never stored on
    // the fragment. Their only reference is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_me_integral_ranking, "method 'onClick'");
    view7f091a18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_my_order, "method 'onClick'");
    view7f091a1e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_my_resume, "method 'onClick'");
    view7f091a20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_my_activities, "method 'onClick'");
    view7f091a1a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before this.target is cleared, so the fields below can still be reached.
    MyFragment target = this.target;
    // A second unbind call fails here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    // Nulling the fragment's view fields lets the fragment outlive its view hierarchy without
    // holding it.
    target.scl_me = null;
    target.rv_label = null;
    target.ivMeAvatar = null;
    target.tvMeName = null;
    target.tvMeAutograph = null;
    target.llQrCodeScan = null;
    target.ivQrCodeMine = null;
    target.rl_top_bg = null;
    target.rl_me_top_bg_content = null;
    target.iv_top_bg = null;
    target.llMeMyCollection = null;
    target.llMeMyComments = null;
    target.llMeMyPraise = null;
    target.llMeMyWallet = null;
    target.llMeMyAddress = null;
    target.llMeMyWishgold = null;
    target.llMeMailList = null;
    target.llMeDynamicState = null;
    target.llMeSetting = null;

    // No null checks are needed because the constructor either stored all eighteen views or threw.
    // Removing each listener drops the view's reference to target that the anonymous listener
    // holds.
    view7f091a14.setOnClickListener(null);
    view7f091a14 = null;
    view7f091a27.setOnClickListener(null);
    view7f091a27 = null;
    view7f091a23.setOnClickListener(null);
    view7f091a23 = null;
    view7f091a16.setOnClickListener(null);
    view7f091a16 = null;
    view7f091a25.setOnClickListener(null);
    view7f091a25 = null;
    view7f091a1c.setOnClickListener(null);
    view7f091a1c = null;
    view7f091a1d.setOnClickListener(null);
    view7f091a1d = null;
    view7f091a1f.setOnClickListener(null);
    view7f091a1f = null;
    view7f091a21.setOnClickListener(null);
    view7f091a21 = null;
    view7f091a1b.setOnClickListener(null);
    view7f091a1b = null;
    view7f091a22.setOnClickListener(null);
    view7f091a22 = null;
    view7f091a19.setOnClickListener(null);
    view7f091a19 = null;
    view7f091a17.setOnClickListener(null);
    view7f091a17 = null;
    view7f091a24.setOnClickListener(null);
    view7f091a24 = null;
    view7f091a18.setOnClickListener(null);
    view7f091a18 = null;
    view7f091a1e.setOnClickListener(null);
    view7f091a1e = null;
    view7f091a20.setOnClickListener(null);
    view7f091a20 = null;
    view7f091a1a.setOnClickListener(null);
    view7f091a1a = null;
  }
}
