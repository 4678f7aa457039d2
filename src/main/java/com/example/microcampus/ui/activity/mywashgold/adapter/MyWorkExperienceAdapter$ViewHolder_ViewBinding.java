/*
 * Binds the six text views of one work-experience row holder. The constructor looks each view up
 * by resource id in the row view and stores it in the holder's field, and unbind clears them
 * again. The binding can be unbound only once, because unbind drops its target reference.
 */
package com.example.microcampus.ui.activity.mywashgold.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MyWorkExperienceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MyWorkExperienceAdapter.ViewHolder target;

  public MyWorkExperienceAdapter$ViewHolder_ViewBinding(MyWorkExperienceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's required lookup throws, naming the field, when the id is missing from the row
    // layout or the view found is not a TextView.
    target.tvWorkExperienceCorporateName = Utils.findRequiredViewAsType(source, R.id.tv_work_experience_corporate_name, "field 'tvWorkExperienceCorporateName'", TextView.class);
    target.tvWorkExperiencePositionName = Utils.findRequiredViewAsType(source, R.id.tv_work_experience_position_name, "field 'tvWorkExperiencePositionName'", TextView.class);
    target.tvWorkExperiencePositionSalary = Utils.findRequiredViewAsType(source, R.id.tv_work_experience_position_salary, "field 'tvWorkExperiencePositionSalary'", TextView.class);
    target.tvWorkExperienceIndroduce = Utils.findRequiredViewAsType(source, R.id.tv_work_experience_indroduce, "field 'tvWorkExperienceIndroduce'", TextView.class);
    target.tvWorkExperienceDelete = Utils.findRequiredViewAsType(source, R.id.tv_work_experience_delete, "field 'tvWorkExperienceDelete'", TextView.class);
    target.tvWorkExperienceModify = Utils.findRequiredViewAsType(source, R.id.tv_work_experience_modify, "field 'tvWorkExperienceModify'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWorkExperienceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind fails at the check above.
    this.target = null;

    target.tvWorkExperienceCorporateName = null;
    target.tvWorkExperiencePositionName = null;
    target.tvWorkExperiencePositionSalary = null;
    target.tvWorkExperienceIndroduce = null;
    target.tvWorkExperienceDelete = null;
    target.tvWorkExperienceModify = null;
  }
}
