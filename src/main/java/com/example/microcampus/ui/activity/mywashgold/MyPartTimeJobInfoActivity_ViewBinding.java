/*
 * Connects MyPartTimeJobInfoActivity to its layout. The constructor stores every view in the
 * activity's fields and sends the clicks of seven views to target.onViewClicked(View), one of
 * which has no field. unbind later clears the fields and detaches those listeners, and only one
 * unbind call is allowed.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.example.microcampus.widget.lightnumtextview.LightNumTextView;

public class MyPartTimeJobInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind has run. A null value makes any further unbind call
   * throw.
   */
  private MyPartTimeJobInfoActivity target;

  /**
   * These seven fields keep the clickable views so unbind can remove their listeners without
   * searching the hierarchy again.
   */
  private View view7f091519;

  private View view7f09151b;

  private View view7f091526;

  private View view7f09151f;

  private View view7f09151e;

  private View view7f091525;

  private View view7f0906a8;

  @UiThread
  public MyPartTimeJobInfoActivity_ViewBinding(MyPartTimeJobInfoActivity target) {
    // For an activity, the search root is the window's decor view, so the whole content hierarchy
    // is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPartTimeJobInfoActivity_ViewBinding(final MyPartTimeJobInfoActivity target,
      View source) {
    // If any required id is missing or has an unexpected type, Utils throws before the constructor
    // finishes.
    this.target = target;

    // Temporary slot for each clickable view between the lookup, the cast into the field and the
    // listener attachment.
    View view;
    // findRequiredViewAsType finds and casts in one step. It is used for views that need a field
    // but no click handling.
    target.ivJobUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_job_user_avatar, "field 'ivJobUserAvatar'", RoundedImageView.class);
    target.tvJobUserName = Utils.findRequiredViewAsType(source, R.id.tv_job_user_name, "field 'tvJobUserName'", TextView.class);
    // ivJobUserLable and ivJobState are bound as TextView even though their names start with iv,
    // because the cast follows the declared field types.
    target.ivJobUserLable = Utils.findRequiredViewAsType(source, R.id.iv_job_user_lable, "field 'ivJobUserLable'", TextView.class);
    // Looked up without a type first because the same view is also needed for attaching the
    // listener. The quoted text is used only in error messages.
    view = Utils.findRequiredView(source, R.id.iv_job_user_chat, "field 'ivJobUserChat' and method 'onViewClicked'");
    target.ivJobUserChat = Utils.castView(view, R.id.iv_job_user_chat, "field 'ivJobUserChat'", ImageView.class);
    view7f091519 = view;
    // All listeners call the single target.onViewClicked, so that method has to tell the views
    // apart itself. Debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_job_user_phone, "field 'ivJobUserPhone' and method 'onViewClicked'");
    target.ivJobUserPhone = Utils.castView(view, R.id.iv_job_user_phone, "field 'ivJobUserPhone'", ImageView.class);
    view7f09151b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivJobState = Utils.findRequiredViewAsType(source, R.id.iv_job_state, "field 'ivJobState'", TextView.class);
    target.tvJobTrustValue = Utils.findRequiredViewAsType(source, R.id.tv_job_trust_value, "field 'tvJobTrustValue'", TextView.class);
    // The address view is a LightNumTextView. castView throws if the layout has a different class
    // at this id.
    target.tvFleamarketDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_details_address, "field 'tvFleamarketDetailsAddress'", LightNumTextView.class);
    target.tvJobDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_job_details_time, "field 'tvJobDetailsTime'", TextView.class);
    target.llJobAddress = Utils.findRequiredViewAsType(source, R.id.ll_job_address, "field 'llJobAddress'", LinearLayout.class);
    target.tvJobPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_job_people_num, "field 'tvJobPeopleNum'", TextView.class);
    target.llJobPeopleNum = Utils.findRequiredViewAsType(source, R.id.ll_job_people_num, "field 'llJobPeopleNum'", LinearLayout.class);
    target.tvJobIncome = Utils.findRequiredViewAsType(source, R.id.tv_job_income, "field 'tvJobIncome'", TextView.class);
    target.tvMyPartTimeJobDetailsIncomeUnit = Utils.findRequiredViewAsType(source, R.id.tv_my_part_time_job_details_income_unit, "field 'tvMyPartTimeJobDetailsIncomeUnit'", TextView.class);
    target.frameLayoutMapJob = Utils.findRequiredViewAsType(source, R.id.frame_layout_map_job, "field 'frameLayoutMapJob'", FrameLayout.class);
    target.tvJobSignTime = Utils.findRequiredViewAsType(source, R.id.tv_job_sign_time, "field 'tvJobSignTime'", TextView.class);
    target.tvJobSignPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_job_sign_personNum, "field 'tvJobSignPersonNum'", TextView.class);
    // The talk count text is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_job_talk_personNum, "field 'tvJobTalkPersonNum' and method 'onViewClicked'");
    target.tvJobTalkPersonNum = Utils.castView(view, R.id.tv_job_talk_personNum, "field 'tvJobTalkPersonNum'", TextView.class);
    view7f091526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewJobTalk = Utils.findRequiredViewAsType(source, R.id.recyclerView_job_talk, "field 'recyclerViewJobTalk'", RecyclerView.class);
    target.llJobBottomOne = Utils.findRequiredViewAsType(source, R.id.ll_job_bottom_one, "field 'llJobBottomOne'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_job_delete, "field 'tvJobDelete' and method 'onViewClicked'");
    target.tvJobDelete = Utils.castView(view, R.id.tv_job_delete, "field 'tvJobDelete'", TextView.class);
    view7f09151f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job_cancle_sign, "field 'tvJobCancleSign' and method 'onViewClicked'");
    target.tvJobCancleSign = Utils.castView(view, R.id.tv_job_cancle_sign, "field 'tvJobCancleSign'", TextView.class);
    view7f09151e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job_talk, "field 'tvJobTalk' and method 'onViewClicked'");
    target.tvJobTalk = Utils.castView(view, R.id.tv_job_talk, "field 'tvJobTalk'", TextView.class);
    view7f091525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The top area only needs a click handler, so it gets a stored view and a listener but no
    // field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_my_part_time_job_top, "method 'onViewClicked'");
    view7f0906a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the member is cleared, so the assignments below still reach the
    // activity.
    MyPartTimeJobInfoActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbind.
    target.ivJobUserAvatar = null;
    target.tvJobUserName = null;
    target.ivJobUserLable = null;
    target.ivJobUserChat = null;
    target.ivJobUserPhone = null;
    target.ivJobState = null;
    target.tvJobTrustValue = null;
    target.tvFleamarketDetailsAddress = null;
    target.tvJobDetailsTime = null;
    target.llJobAddress = null;
    target.tvJobPeopleNum = null;
    target.llJobPeopleNum = null;
    target.tvJobIncome = null;
    target.tvMyPartTimeJobDetailsIncomeUnit = null;
    target.frameLayoutMapJob = null;
    target.tvJobSignTime = null;
    target.tvJobSignPersonNum = null;
    target.tvJobTalkPersonNum = null;
    target.recyclerViewJobTalk = null;
    target.llJobBottomOne = null;
    target.tvJobDelete = null;
    target.tvJobCancleSign = null;
    target.tvJobTalk = null;

    // These views are never null here, because the constructor stored all of them or threw.
    // Clearing each listener removes the view's reference to the activity.
    view7f091519.setOnClickListener(null);
    view7f091519 = null;
    view7f09151b.setOnClickListener(null);
    view7f09151b = null;
    view7f091526.setOnClickListener(null);
    view7f091526 = null;
    view7f09151f.setOnClickListener(null);
    view7f09151f = null;
    view7f09151e.setOnClickListener(null);
    view7f09151e = null;
    view7f091525.setOnClickListener(null);
    view7f091525 = null;
    view7f0906a8.setOnClickListener(null);
    view7f0906a8 = null;
  }
}
