/*
 * Binds the detail activity's view fields to the views in its layout and clears them again. The
 * constructors look up each view by its resource id under a root view, check its type, and assign
 * it straight into the activity's package-visible fields. unbind sets all of those fields back to
 * null and can run only once. The lookups here must stay in step with the @BindView fields
 * declared in the activity.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.example.microcampus.widget.lightnumtextview.LightNumTextView;

/**
 * Implements Unbinder so the owner can release all twenty view references through a single unbind
 * call.
 */
public class PartTimeJobDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind uses null as its already-cleared marker.
   */
  private PartTimeJobDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public PartTimeJobDetailsActivity_ViewBinding(PartTimeJobDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup must succeed: findRequiredViewAsType throws if the id is absent under source or
   * the view is not of the given class, and the quoted field description is what appears in that
   * error.
   */
  public PartTimeJobDetailsActivity_ViewBinding(PartTimeJobDetailsActivity target, View source) {
    this.target = target;

    // The order follows the activity's field declarations; a new @BindView field needs a matching
    // line here and another in unbind.
    target.ivPartTimeJobDetailsHead = Utils.findRequiredViewAsType(source, R.id.iv_part_time_job_details_head, "field 'ivPartTimeJobDetailsHead'", RoundedImageView.class);
    target.tvPartTimeJobDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_name, "field 'tvPartTimeJobDetailsName'", TextView.class);
    target.tvPartTimeJobDetailsTrustValue = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_trust_value, "field 'tvPartTimeJobDetailsTrustValue'", TextView.class);
    target.tvPartTimeJobDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_price, "field 'tvPartTimeJobDetailsPrice'", TextView.class);
    target.tvPartTimeJobDetailsUnit = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_unit, "field 'tvPartTimeJobDetailsUnit'", TextView.class);
    target.tvPartTimeJobDetailsType = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_type, "field 'tvPartTimeJobDetailsType'", TextView.class);
    target.tvPartTimeJobDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_address, "field 'tvPartTimeJobDetailsAddress'", LightNumTextView.class);
    target.tvPartTimeJobDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_time, "field 'tvPartTimeJobDetailsTime'", TextView.class);
    target.tvPartTimeJobDetailsExplain = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_explain, "field 'tvPartTimeJobDetailsExplain'", TextView.class);
    target.tvPartTimeJobDetailsPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_people_num, "field 'tvPartTimeJobDetailsPeopleNum'", TextView.class);
    target.tvPartTimeJobDetailsIncome = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_income, "field 'tvPartTimeJobDetailsIncome'", TextView.class);
    target.tvPartTimeJobDetailsIncomeUnit = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_income_unit, "field 'tvPartTimeJobDetailsIncomeUnit'", TextView.class);
    target.rvPartTimeJobDetailsPicList = Utils.findRequiredViewAsType(source, R.id.rv_part_time_job_details_picList, "field 'rvPartTimeJobDetailsPicList'", RecyclerView.class);
    target.tvPartTimeJobDetailsIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_introduce, "field 'tvPartTimeJobDetailsIntroduce'", TextView.class);
    target.flPartTimeJobDetailsMap = Utils.findRequiredViewAsType(source, R.id.fl_part_time_job_details_map, "field 'flPartTimeJobDetailsMap'", FrameLayout.class);
    target.tvPartTimeJobDetailsWordsNum = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_words_num, "field 'tvPartTimeJobDetailsWordsNum'", TextView.class);
    target.rvPartTimeJobDetailsWordsList = Utils.findRequiredViewAsType(source, R.id.rv_part_time_job_details_wordsList, "field 'rvPartTimeJobDetailsWordsList'", RecyclerView.class);
    target.ivPartTimeJobDetailsChat = Utils.findRequiredViewAsType(source, R.id.iv_part_time_job_details_chat, "field 'ivPartTimeJobDetailsChat'", ImageView.class);
    target.tvPartTimeJobDetailsEnroll = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_enroll, "field 'tvPartTimeJobDetailsEnroll'", TextView.class);
    target.llPartTimeJobDetailsBottom = Utils.findRequiredViewAsType(source, R.id.ll_part_time_job_details_bottom, "field 'llPartTimeJobDetailsBottom'", LinearLayout.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call nulled target.
   */
  @Override
  public void unbind() {
    PartTimeJobDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding itself stops holding the activity; the local copy is what the
    // lines below use to null each field.
    this.target = null;

    // Nulling each field drops the view references while the activity object lives on; activity
    // code that touches these fields afterwards sees null.
    target.ivPartTimeJobDetailsHead = null;
    target.tvPartTimeJobDetailsName = null;
    target.tvPartTimeJobDetailsTrustValue = null;
    target.tvPartTimeJobDetailsPrice = null;
    target.tvPartTimeJobDetailsUnit = null;
    target.tvPartTimeJobDetailsType = null;
    target.tvPartTimeJobDetailsAddress = null;
    target.tvPartTimeJobDetailsTime = null;
    target.tvPartTimeJobDetailsExplain = null;
    target.tvPartTimeJobDetailsPeopleNum = null;
    target.tvPartTimeJobDetailsIncome = null;
    target.tvPartTimeJobDetailsIncomeUnit = null;
    target.rvPartTimeJobDetailsPicList = null;
    target.tvPartTimeJobDetailsIntroduce = null;
    target.flPartTimeJobDetailsMap = null;
    target.tvPartTimeJobDetailsWordsNum = null;
    target.rvPartTimeJobDetailsWordsList = null;
    target.ivPartTimeJobDetailsChat = null;
    target.tvPartTimeJobDetailsEnroll = null;
    target.llPartTimeJobDetailsBottom = null;
  }
}
