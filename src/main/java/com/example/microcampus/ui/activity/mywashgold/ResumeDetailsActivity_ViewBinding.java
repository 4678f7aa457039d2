/*
 * Connects ResumeDetailsActivity's annotated view fields and its click handler to the views under
 * a root view, and later releases them. The constructor looks up each view by id, fails when one
 * is missing or of the wrong type, and assigns it to the activity's field; the three clickable
 * views also get a listener that forwards to onViewClicked. unbind clears every field and
 * listener, and it can run only once for each binding.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class ResumeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ResumeDetailsActivity target;

  /**
   * Clickable views are kept in their own fields so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View viewModifyInformation;

  private View viewModifyJobIntention;

  private View viewAddWorkExperience;

  public ResumeDetailsActivity_ViewBinding(ResumeDetailsActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeDetailsActivity_ViewBinding(final ResumeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The descriptive string names the field in the error raised when the id is absent or the view
    // is not the stated type.
    target.tvResumePosition = Utils.findRequiredViewAsType(source, R.id.tv_resume_position, "field 'tvResumePosition'", TextView.class);
    // Views that also carry a click handler are first found as plain views, then cast to the
    // field's type and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_resume_modify_information, "field 'tvResumeModifyInformation' and method 'onViewClicked'");
    target.tvResumeModifyInformation = Utils.castView(view, R.id.tv_resume_modify_information, "field 'tvResumeModifyInformation'", TextView.class);
    viewModifyInformation = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession and forwards
    // the rest to onViewClicked, which picks the screen to open by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivResumeAvatar = Utils.findRequiredViewAsType(source, R.id.iv_resume_avatar, "field 'ivResumeAvatar'", CircleImageView.class);
    target.tvResumeName = Utils.findRequiredViewAsType(source, R.id.tv_resume_name, "field 'tvResumeName'", TextView.class);
    target.tvResumeSex = Utils.findRequiredViewAsType(source, R.id.tv_resume_sex, "field 'tvResumeSex'", TextView.class);
    target.tvResumeBirthday = Utils.findRequiredViewAsType(source, R.id.tv_resume_birthday, "field 'tvResumeBirthday'", TextView.class);
    target.tvResumePhone = Utils.findRequiredViewAsType(source, R.id.tv_resume_phone, "field 'tvResumePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resume_modify_job_intention, "field 'tvResumeModifyJobIntention' and method 'onViewClicked'");
    target.tvResumeModifyJobIntention = Utils.castView(view, R.id.tv_resume_modify_job_intention, "field 'tvResumeModifyJobIntention'", TextView.class);
    viewModifyJobIntention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResumeWorkNature = Utils.findRequiredViewAsType(source, R.id.tv_resume_work_nature, "field 'tvResumeWorkNature'", TextView.class);
    target.tvResumeWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_resume_work_address, "field 'tvResumeWorkAddress'", TextView.class);
    target.tvResumeDesiredSalary = Utils.findRequiredViewAsType(source, R.id.tv_resume_desired_salary, "field 'tvResumeDesiredSalary'", TextView.class);
    target.tvResumeIndustryCategory = Utils.findRequiredViewAsType(source, R.id.tv_resume_industry_category, "field 'tvResumeIndustryCategory'", TextView.class);
    target.tvResumeSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_resume_school_name, "field 'tvResumeSchoolName'", TextView.class);
    target.tvResumeProfessionalName = Utils.findRequiredViewAsType(source, R.id.tv_resume_professional_name, "field 'tvResumeProfessionalName'", TextView.class);
    target.llResumeEntranceTime = Utils.findRequiredViewAsType(source, R.id.ll_resume_entrance_time, "field 'llResumeEntranceTime'", LinearLayout.class);
    target.tvResumeEntranceTime = Utils.findRequiredViewAsType(source, R.id.tv_resume_entrance_time, "field 'tvResumeEntranceTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resume_add_work_experience, "field 'tvResumeAddWorkExperience' and method 'onViewClicked'");
    target.tvResumeAddWorkExperience = Utils.castView(view, R.id.tv_resume_add_work_experience, "field 'tvResumeAddWorkExperience'", ImageView.class);
    viewAddWorkExperience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewWorkExperience = Utils.findRequiredViewAsType(source, R.id.recyclerView_work_experience, "field 'recyclerViewWorkExperience'", RecyclerView.class);
    target.activityResumeDetails = Utils.findRequiredViewAsType(source, R.id.activity_resume_details, "field 'activityResumeDetails'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ResumeDetailsActivity target = this.target;
    // A second unbind throws IllegalStateException, because target was already set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null, so the activity no longer holds
    // these views.
    target.tvResumePosition = null;
    target.tvResumeModifyInformation = null;
    target.ivResumeAvatar = null;
    target.tvResumeName = null;
    target.tvResumeSex = null;
    target.tvResumeBirthday = null;
    target.tvResumePhone = null;
    target.tvResumeModifyJobIntention = null;
    target.tvResumeWorkNature = null;
    target.tvResumeWorkAddress = null;
    target.tvResumeDesiredSalary = null;
    target.tvResumeIndustryCategory = null;
    target.tvResumeSchoolName = null;
    target.tvResumeProfessionalName = null;
    target.llResumeEntranceTime = null;
    target.tvResumeEntranceTime = null;
    target.tvResumeAddWorkExperience = null;
    target.recyclerViewWorkExperience = null;
    target.activityResumeDetails = null;

    // Each listener captured the activity, so detaching it keeps the views from holding the
    // activity after unbind.
    viewModifyInformation.setOnClickListener(null);
    viewModifyInformation = null;
    viewModifyJobIntention.setOnClickListener(null);
    viewModifyJobIntention = null;
    viewAddWorkExperience.setOnClickListener(null);
    viewAddWorkExperience = null;
  }
}
