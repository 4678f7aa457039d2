/*
 * Binds the find-password fragment's views to its fields, then clears those fields again on
 * unbind. The constructor looks up every view by id in the given root view and stores it, typed,
 * on the fragment. Three of them, the code timer button and the two confirm texts, also get click
 * listeners that all forward to the fragment's onClick. Once unbind has run, the binding cannot be
 * used again.
 */
package com.example.microcampus.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.ClearEditText;
import com.example.microcampus.widget.TimeButton;

public class FindPswFragment_ViewBinding implements Unbinder {
  private FindPswFragment target;

  /**
   * Each of these three fields keeps a view that was given a listener, so that unbind can detach
   * that listener after the typed fields are cleared.
   */
  private View timeBtnClickView;

  private View ensureClickView;

  private View sureClickView;

  public FindPswFragment_ViewBinding(final FindPswFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout has no view with this id, and the quoted text names the
    // field in that error, so a missing or renamed id fails here at bind time rather than later
    // when the field is used.
    target.ll_findpsw_one = Utils.findRequiredViewAsType(source, R.id.ll_findpsw_one, "field 'll_findpsw_one'", LinearLayout.class);
    target.et_findback_pwd_id = Utils.findRequiredViewAsType(source, R.id.et_findback_pwd_id, "field 'et_findback_pwd_id'", ClearEditText.class);
    target.et_findback_pwd_phone = Utils.findRequiredViewAsType(source, R.id.et_findback_pwd_phone, "field 'et_findback_pwd_phone'", EditText.class);
    // A view that also takes a click is found untyped first, so the same view can be cast into its
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.timebtn_findback_pwd_code, "field 'timebtn_findback_pwd_code' and method 'onClick'");
    target.timebtn_findback_pwd_code = Utils.castView(view, R.id.timebtn_findback_pwd_code, "field 'timebtn_findback_pwd_code'", TimeButton.class);
    timeBtnClickView = view;
    // All three listeners call the fragment's single onClick, which has to tell the views apart by
    // id; the debouncing wrapper keeps a burst of quick taps from each reaching it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_findback_pwd_pwd = Utils.findRequiredViewAsType(source, R.id.et_findback_pwd_pwd, "field 'et_findback_pwd_pwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_findback_pwd_ensure, "field 'tv_findback_pwd_ensure' and method 'onClick'");
    target.tv_findback_pwd_ensure = Utils.castView(view, R.id.tv_findback_pwd_ensure, "field 'tv_findback_pwd_ensure'", TextView.class);
    ensureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_findpsw_two = Utils.findRequiredViewAsType(source, R.id.ll_findpsw_two, "field 'll_findpsw_two'", LinearLayout.class);
    target.et_modify_pwd_pwd1 = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_pwd1, "field 'et_modify_pwd_pwd1'", ClearEditText.class);
    target.et_modify_pwd_pwd2 = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_pwd2, "field 'et_modify_pwd_pwd2'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_activation_sure, "field 'tv_activation_sure' and method 'onClick'");
    target.tv_activation_sure = Utils.castView(view, R.id.tv_activation_sure, "field 'tv_activation_sure'", TextView.class);
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPswFragment target = this.target;
    // Because target is cleared before anything else, a second call to unbind fails with this
    // exception instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_findpsw_one = null;
    target.et_findback_pwd_id = null;
    target.et_findback_pwd_phone = null;
    target.timebtn_findback_pwd_code = null;
    target.et_findback_pwd_pwd = null;
    target.tv_findback_pwd_ensure = null;
    target.ll_findpsw_two = null;
    target.et_modify_pwd_pwd1 = null;
    target.et_modify_pwd_pwd2 = null;
    target.tv_activation_sure = null;

    // Listeners are removed as well, since each one refers to the fragment and would keep it
    // reachable from the views.
    timeBtnClickView.setOnClickListener(null);
    timeBtnClickView = null;
    ensureClickView.setOnClickListener(null);
    ensureClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
  }
}
