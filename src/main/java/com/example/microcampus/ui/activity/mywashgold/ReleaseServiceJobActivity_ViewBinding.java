/*
 * Butter Knife view binding for ReleaseServiceJobActivity: the constructor looks up each required
 * view in the given root and stores it in the activity's field, and unbind() later clears those
 * fields. The binding must be created after the activity's layout is in place, because every
 * lookup is mandatory, and unbind() may run only once per binding.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.example.microcampus.widget.lightnumtextview.LightNumTextView;

public class ReleaseServiceJobActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null by unbind() so a second unbind can be
   * detected.
   */
  private ReleaseServiceJobActivity target;

  /**
   * Convenience form that uses the window's decor view as the search root, so the content view
   * must already be set when this runs.
   */
  public ReleaseServiceJobActivity_ViewBinding(ReleaseServiceJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call finds the view by id under source and casts it to the given
   * class; a missing id or wrong type makes Butter Knife throw, naming the field in the quoted
   * description.
   */
  public ReleaseServiceJobActivity_ViewBinding(ReleaseServiceJobActivity target, View source) {
    this.target = target;

    target.ivReleaseServiceJobHead = Utils.findRequiredViewAsType(source, R.id.iv_release_service_job_head, "field 'ivReleaseServiceJobHead'", RoundedImageView.class);
    target.tvReleaseServiceJobName = Utils.findRequiredViewAsType(source, R.id.tv_release_service_job_name, "field 'tvReleaseServiceJobName'", TextView.class);
    target.tvReleaseServiceJobTrustValue = Utils.findRequiredViewAsType(source, R.id.tv_release_service_job_trust_value, "field 'tvReleaseServiceJobTrustValue'", TextView.class);
    target.tvReleaseServiceJobPrice = Utils.findRequiredViewAsType(source, R.id.tv_release_service_job_price, "field 'tvReleaseServiceJobPrice'", TextView.class);
    target.tvReleaseServiceJobUnit = Utils.findRequiredViewAsType(source, R.id.tv_release_service_job_unit, "field 'tvReleaseServiceJobUnit'", TextView.class);
    target.tvReleaseServiceJobType = Utils.findRequiredViewAsType(source, R.id.tv_release_service_job_type, "field 'tvReleaseServiceJobType'", TextView.class);
    target.tvReleaseServiceJobTel = Utils.findRequiredViewAsType(source, R.id.tv_release_service_job_tel, "field 'tvReleaseServiceJobTel'", TextView.class);
    // The address field is bound as LightNumTextView, so the layout's view with this id must be
    // that class or a subclass.
    target.tvReleaseServiceJobAddress = Utils.findRequiredViewAsType(source, R.id.tv_release_service_job_address, "field 'tvReleaseServiceJobAddress'", LightNumTextView.class);
    target.tvReleaseServiceJobTime = Utils.findRequiredViewAsType(source, R.id.tv_release_service_job_time, "field 'tvReleaseServiceJobTime'", TextView.class);
    target.tvReleaseServiceJobExplain = Utils.findRequiredViewAsType(source, R.id.tv_release_service_job_explain, "field 'tvReleaseServiceJobExplain'", TextView.class);
    // The picture list is bound only as a RecyclerView; its layout manager and adapter are not set
    // here.
    target.rvReleaseServiceJobPicList = Utils.findRequiredViewAsType(source, R.id.rv_release_service_job_picList, "field 'rvReleaseServiceJobPicList'", RecyclerView.class);
    target.tvReleaseServiceJobIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_release_service_job_introduce, "field 'tvReleaseServiceJobIntroduce'", TextView.class);
    target.tvReleaseServiceJobUndercarriage = Utils.findRequiredViewAsType(source, R.id.tv_release_service_job_undercarriage, "field 'tvReleaseServiceJobUndercarriage'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and cleared first; if it is already null, unbind() was
    // called before and the call fails instead of silently passing.
    ReleaseServiceJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree.
    target.ivReleaseServiceJobHead = null;
    target.tvReleaseServiceJobName = null;
    target.tvReleaseServiceJobTrustValue = null;
    target.tvReleaseServiceJobPrice = null;
    target.tvReleaseServiceJobUnit = null;
    target.tvReleaseServiceJobType = null;
    target.tvReleaseServiceJobTel = null;
    target.tvReleaseServiceJobAddress = null;
    target.tvReleaseServiceJobTime = null;
    target.tvReleaseServiceJobExplain = null;
    target.rvReleaseServiceJobPicList = null;
    target.tvReleaseServiceJobIntroduce = null;
    target.tvReleaseServiceJobUndercarriage = null;
  }
}
