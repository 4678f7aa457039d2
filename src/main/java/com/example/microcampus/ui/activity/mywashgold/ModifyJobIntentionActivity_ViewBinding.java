/*
 * Connects ModifyJobIntentionActivity's annotated fields to the views in its layout and routes
 * clicks on the four clickable views to onViewClicked. The constructor looks up each view by id
 * under the source view and stores it in the activity. It also keeps its own reference to each
 * clickable view so that unbind can later detach the listeners. unbind then nulls every field it
 * set.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.ClearEditText;

public class ModifyJobIntentionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ModifyJobIntentionActivity target;

  private View tvResumeWorkNatureView;
  private View tvResumeWorkAddressView;
  private View tvResumeIndustryCategoryView;
  private View tvResumeModifySaveView;

  public ModifyJobIntentionActivity_ViewBinding(ModifyJobIntentionActivity target) {
    // For an activity, the whole window's decor view is the root the lookups search under.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyJobIntentionActivity_ViewBinding(final ModifyJobIntentionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the description
    // string names the field in that error message.
    target.tvResumePosition = Utils.findRequiredViewAsType(source, R.id.tv_resume_position, "field 'tvResumePosition'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_resume_work_nature, "field 'tvResumeWorkNature' and method 'onViewClicked'");
    target.tvResumeWorkNature = Utils.castView(view, R.id.tv_resume_work_nature, "field 'tvResumeWorkNature'", TextView.class);
    tvResumeWorkNatureView = view;
    // Debounced listener, so rapid repeated taps don't all reach onViewClicked; the clicked view
    // is passed on so its id selects the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resume_work_address, "field 'tvResumeWorkAddress' and method 'onViewClicked'");
    target.tvResumeWorkAddress = Utils.castView(view, R.id.tv_resume_work_address, "field 'tvResumeWorkAddress'", TextView.class);
    tvResumeWorkAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The salary field gets only a field binding and no click listener, so no view reference is
    // kept for it.
    target.tvResumeDesiredSalary = Utils.findRequiredViewAsType(source, R.id.tv_resume_desired_salary, "field 'tvResumeDesiredSalary'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_resume_industry_category, "field 'tvResumeIndustryCategory' and method 'onViewClicked'");
    target.tvResumeIndustryCategory = Utils.castView(view, R.id.tv_resume_industry_category, "field 'tvResumeIndustryCategory'", TextView.class);
    tvResumeIndustryCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resume_modify_save, "field 'tvResumeModifySave' and method 'onViewClicked'");
    target.tvResumeModifySave = Utils.castView(view, R.id.tv_resume_modify_save, "field 'tvResumeModifySave'", TextView.class);
    tvResumeModifySaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyJobIntentionActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResumePosition = null;
    target.tvResumeWorkNature = null;
    target.tvResumeWorkAddress = null;
    target.tvResumeDesiredSalary = null;
    target.tvResumeIndustryCategory = null;
    target.tvResumeModifySave = null;

    // Listeners are removed so these views no longer hold the anonymous listeners that reference
    // the activity.
    tvResumeWorkNatureView.setOnClickListener(null);
    tvResumeWorkNatureView = null;
    tvResumeWorkAddressView.setOnClickListener(null);
    tvResumeWorkAddressView = null;
    tvResumeIndustryCategoryView.setOnClickListener(null);
    tvResumeIndustryCategoryView = null;
    tvResumeModifySaveView.setOnClickListener(null);
    tvResumeModifySaveView = null;
  }
}
