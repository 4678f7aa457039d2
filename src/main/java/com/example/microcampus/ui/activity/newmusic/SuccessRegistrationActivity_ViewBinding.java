/*
 * Binds the ten views of the registration-success screen onto a SuccessRegistrationActivity's
 * fields, and releases them again. The one-argument constructor searches the activity's whole
 * window, while the two-argument form searches any given root view. Both fill the same fields in
 * the same order. unbind nulls them all and may be called only once.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SuccessRegistrationActivity_ViewBinding implements Unbinder {
  private SuccessRegistrationActivity target;

  public SuccessRegistrationActivity_ViewBinding(SuccessRegistrationActivity target) {
    // Searching from the window's decor view only finds the views once the activity's layout has
    // been placed in its window, so binding must come after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails immediately when an id is missing from the layout or names a view
   * of another type, and its message names the field concerned.
   */
  public SuccessRegistrationActivity_ViewBinding(SuccessRegistrationActivity target, View source) {
    this.target = target;

    target.ivEventSuccessPic = Utils.findRequiredViewAsType(source, R.id.iv_event_success_pic, "field 'ivEventSuccessPic'", ImageView.class);
    target.tvEventSuccessCompetitionCode = Utils.findRequiredViewAsType(source, R.id.tv_event_success_competition_code, "field 'tvEventSuccessCompetitionCode'", TextView.class);
    target.tvEventSuccessName = Utils.findRequiredViewAsType(source, R.id.tv_event_success_name, "field 'tvEventSuccessName'", TextView.class);
    target.tvEventSuccessSex = Utils.findRequiredViewAsType(source, R.id.tv_event_success_sex, "field 'tvEventSuccessSex'", TextView.class);
    target.tvEventSuccessSchool = Utils.findRequiredViewAsType(source, R.id.tv_event_success_school, "field 'tvEventSuccessSchool'", TextView.class);
    target.tvEventSuccessDepartment = Utils.findRequiredViewAsType(source, R.id.tv_event_success_department, "field 'tvEventSuccessDepartment'", TextView.class);
    target.tvEventSuccessEmail = Utils.findRequiredViewAsType(source, R.id.tv_event_success_email, "field 'tvEventSuccessEmail'", TextView.class);
    target.tvEventSuccessIdCard = Utils.findRequiredViewAsType(source, R.id.tv_event_success_id_card, "field 'tvEventSuccessIdCard'", TextView.class);
    target.tvEventSuccessContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_event_success_contact_number, "field 'tvEventSuccessContactNumber'", TextView.class);
    target.tvEventSuccessModify = Utils.findRequiredViewAsType(source, R.id.tv_event_success_modify, "field 'tvEventSuccessModify'", TextView.class);
  }

  @Override
  public void unbind() {
    SuccessRegistrationActivity target = this.target;
    // target is cleared before the fields are nulled, so a repeated unbind throws rather than
    // running twice. After unbinding, the activity's view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEventSuccessPic = null;
    target.tvEventSuccessCompetitionCode = null;
    target.tvEventSuccessName = null;
    target.tvEventSuccessSex = null;
    target.tvEventSuccessSchool = null;
    target.tvEventSuccessDepartment = null;
    target.tvEventSuccessEmail = null;
    target.tvEventSuccessIdCard = null;
    target.tvEventSuccessContactNumber = null;
    target.tvEventSuccessModify = null;
  }
}
