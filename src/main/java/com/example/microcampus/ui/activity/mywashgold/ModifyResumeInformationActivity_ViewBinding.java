/*
 * Connects ModifyResumeInformationActivity's annotated fields to views found by id and sends
 * clicks on the avatar, the avatar arrow, the phone and the save view to onViewClicked. Each click
 * goes through a DebouncingOnClickListener, and the clickable views are kept so unbind can detach
 * their listeners. unbind nulls the activity fields and listeners, and it may run only once.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class ModifyResumeInformationActivity_ViewBinding implements Unbinder {
  private ModifyResumeInformationActivity target;

  private View ivResumeAvatarView;
  private View tvResumePhoneView;
  private View tvResumeModifySaveView;
  private View ivResumeAvatarRightView;

  public ModifyResumeInformationActivity_ViewBinding(ModifyResumeInformationActivity target) {
    // With no source view given, lookups start from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyResumeInformationActivity_ViewBinding(final ModifyResumeInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails if the layout lacks the id. The description string is used only in that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_resume_avatar, "field 'ivResumeAvatar' and method 'onViewClicked'");
    target.ivResumeAvatar = Utils.castView(view, R.id.iv_resume_avatar, "field 'ivResumeAvatar'", CircleImageView.class);
    ivResumeAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResumeName = Utils.findRequiredViewAsType(source, R.id.tv_resume_name, "field 'tvResumeName'", TextView.class);
    target.tvResumeSex = Utils.findRequiredViewAsType(source, R.id.tv_resume_sex, "field 'tvResumeSex'", TextView.class);
    target.tvResumeBirthday = Utils.findRequiredViewAsType(source, R.id.tv_resume_birthday, "field 'tvResumeBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resume_phone, "field 'tvResumePhone' and method 'onViewClicked'");
    target.tvResumePhone = Utils.castView(view, R.id.tv_resume_phone, "field 'tvResumePhone'", TextView.class);
    tvResumePhoneView = view;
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
    // The arrow view gets only a click listener and no field, because the activity has no field
    // bound to this id.
    view = Utils.findRequiredView(source, R.id.iv_resume_avatar_right, "method 'onViewClicked'");
    ivResumeAvatarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyResumeInformationActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResumeAvatar = null;
    target.tvResumeName = null;
    target.tvResumeSex = null;
    target.tvResumeBirthday = null;
    target.tvResumePhone = null;
    target.tvResumeModifySave = null;

    ivResumeAvatarView.setOnClickListener(null);
    ivResumeAvatarView = null;
    tvResumePhoneView.setOnClickListener(null);
    tvResumePhoneView = null;
    tvResumeModifySaveView.setOnClickListener(null);
    tvResumeModifySaveView = null;
    ivResumeAvatarRightView.setOnClickListener(null);
    ivResumeAvatarRightView = null;
  }
}
