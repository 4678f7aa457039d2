/*
 * Binds the views of a job-publishing screen's layout to the fields of PanPublishJobActivity, and
 * later clears them. The one-argument constructor uses the activity's window decor view as the
 * lookup root and hands off to the two-argument constructor, which fills every field by resource
 * id. unbind() then nulls each of those fields and drops the target, so each binding can be
 * released only once.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.example.microcampus.R;
import com.example.microcampus.widget.NoScrollGridView;

public class PanPublishJobActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs; null here means the bindings were already
   * cleared.
   */
  private PanPublishJobActivity target;

  public PanPublishJobActivity_ViewBinding(PanPublishJobActivity target) {
    // The decor view only contains the layout after the activity has set its content view, so
    // constructing the binding any earlier makes the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public PanPublishJobActivity_ViewBinding(PanPublishJobActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted field name only labels that error message.
    target.rlPublishTypeParent = Utils.findRequiredViewAsType(source, R.id.rl_publish_job_type_parent, "field 'rlPublishTypeParent'", RelativeLayout.class);
    target.tvPublishJobType = Utils.findRequiredViewAsType(source, R.id.tv_publish_job_type, "field 'tvPublishJobType'", TextView.class);
    target.etPublishJobPhone = Utils.findRequiredViewAsType(source, R.id.et_publish_job_phone, "field 'etPublishJobPhone'", EditText.class);
    target.rlPublishJobEndTimeParent = Utils.findRequiredViewAsType(source, R.id.rl_publish_job_end_time_parent, "field 'rlPublishJobEndTimeParent'", RelativeLayout.class);
    target.tvPublishJobEndTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_job_end_time, "field 'tvPublishJobEndTime'", TextView.class);
    target.etPublishJobPriceNum = Utils.findRequiredViewAsType(source, R.id.et_publish_job_price_num, "field 'etPublishJobPriceNum'", EditText.class);
    target.rlPublishJobUnitTypeParent = Utils.findRequiredViewAsType(source, R.id.rl_publish_job_unit_parent, "field 'rlPublishJobUnitTypeParent'", RelativeLayout.class);
    target.tvPublishJobUnitType = Utils.findRequiredViewAsType(source, R.id.tv_publish_job_unit_type, "field 'tvPublishJobUnitType'", TextView.class);
    target.etPublishJobTitle = Utils.findRequiredViewAsType(source, R.id.et_publish_job_title, "field 'etPublishJobTitle'", EditText.class);
    target.tvPublishJobTitleCount = Utils.findRequiredViewAsType(source, R.id.tv_publish_job_title_count, "field 'tvPublishJobTitleCount'", TextView.class);
    target.etPublishJobDes = Utils.findRequiredViewAsType(source, R.id.et_publish_job_des, "field 'etPublishJobDes'", EditText.class);
    target.tvPublishJobDesCount = Utils.findRequiredViewAsType(source, R.id.tv_publish_job_des_count, "field 'tvPublishJobDesCount'", TextView.class);
    target.sgvPublishJobPic = Utils.findRequiredViewAsType(source, R.id.sgv_publish_job_pic, "field 'sgvPublishJobPic'", NoScrollGridView.class);
    target.tvPublishJobSubmit = Utils.findRequiredViewAsType(source, R.id.tv_publish_job_submit, "field 'tvPublishJobSubmit'", TextView.class);
    target.rlPublishJobAddress = Utils.findRequiredViewAsType(source, R.id.rl_pan_publish_job_address, "field 'rlPublishJobAddress'", RelativeLayout.class);
    // Only the field is assigned here; no map lifecycle method is called by this binding.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_pan_publish_job, "field 'mMapView'", TextureMapView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local, checked, and the member is cleared before the fields, so a
    // second unbind() call hits the null check and throws.
    PanPublishJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's references to the view tree after unbinding.
    target.rlPublishTypeParent = null;
    target.tvPublishJobType = null;
    target.etPublishJobPhone = null;
    target.rlPublishJobEndTimeParent = null;
    target.tvPublishJobEndTime = null;
    target.etPublishJobPriceNum = null;
    target.rlPublishJobUnitTypeParent = null;
    target.tvPublishJobUnitType = null;
    target.etPublishJobTitle = null;
    target.tvPublishJobTitleCount = null;
    target.etPublishJobDes = null;
    target.tvPublishJobDesCount = null;
    target.sgvPublishJobPic = null;
    target.tvPublishJobSubmit = null;
    target.rlPublishJobAddress = null;
    target.mMapView = null;
  }
}
