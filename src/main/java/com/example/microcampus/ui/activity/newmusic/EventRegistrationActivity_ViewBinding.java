/*
 * Butter Knife binding for EventRegistrationActivity. It looks up twelve views by id: the header
 * image, six text inputs, the submit button, and the image and row for each sex option. It assigns
 * them to the activity's package-visible fields. unbind nulls the same twelve fields and clears
 * the stored target, so the binding can be used only once. Every view that
 * EventRegistrationActivity touches in initViewsAndEvents, onClick and loadData comes from here.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

/**
 * Holds the activity until unbind. A null target means the bindings have already been cleared.
 */
public class EventRegistrationActivity_ViewBinding implements Unbinder {
  private EventRegistrationActivity target;

  public EventRegistrationActivity_ViewBinding(EventRegistrationActivity target) {
    // Searches from the window's decor view, so the layout returned by getBaseContentViewLayout
    // must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form lets the caller pick any root view for the lookups.
   */
  public EventRegistrationActivity_ViewBinding(EventRegistrationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class. The quoted
    // field name appears in that error message.
    target.ivEventRegistrationPic = Utils.findRequiredViewAsType(source, R.id.iv_event_registration_pic, "field 'ivEventRegistrationPic'", ImageView.class);
    target.etEventRegistrationName = Utils.findRequiredViewAsType(source, R.id.et_event_registration_name, "field 'etEventRegistrationName'", EditText.class);
    target.etEventRegistrationIdCard = Utils.findRequiredViewAsType(source, R.id.et_event_registration_id_card, "field 'etEventRegistrationIdCard'", EditText.class);
    target.etEventRegistrationContactNumber = Utils.findRequiredViewAsType(source, R.id.et_event_registration_contact_number, "field 'etEventRegistrationContactNumber'", EditText.class);
    target.etEventRegistrationEmail = Utils.findRequiredViewAsType(source, R.id.et_event_registration_email, "field 'etEventRegistrationEmail'", EditText.class);
    target.etEventRegistrationSchool = Utils.findRequiredViewAsType(source, R.id.et_event_registration_school, "field 'etEventRegistrationSchool'", EditText.class);
    target.etEventRegistrationDepartment = Utils.findRequiredViewAsType(source, R.id.et_event_registration_department, "field 'etEventRegistrationDepartment'", EditText.class);
    target.tvEventRegistrationSubmit = Utils.findRequiredViewAsType(source, R.id.tv_event_registration_submit, "field 'tvEventRegistrationSubmit'", TextView.class);
    target.ivEventRegistrationMale = Utils.findRequiredViewAsType(source, R.id.iv_event_registration_male, "field 'ivEventRegistrationMale'", ImageView.class);
    // The rows, not the small images, receive clicks. The images only show the checked or
    // unchecked icon.
    target.llEventRegistrationMale = Utils.findRequiredViewAsType(source, R.id.ll_event_registration_male, "field 'llEventRegistrationMale'", LinearLayout.class);
    target.ivEventRegistrationFemale = Utils.findRequiredViewAsType(source, R.id.iv_event_registration_female, "field 'ivEventRegistrationFemale'", ImageView.class);
    target.llEventRegistrationFemale = Utils.findRequiredViewAsType(source, R.id.ll_event_registration_female, "field 'llEventRegistrationFemale'", LinearLayout.class);
  }

  /**
   * Releases every view reference so that the activity no longer holds them after teardown.
   */
  @Override
  public void unbind() {
    EventRegistrationActivity target = this.target;
    // Calling unbind twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    // The fields are nulled in the same order they were bound in the constructor.
    target.ivEventRegistrationPic = null;
    target.etEventRegistrationName = null;
    target.etEventRegistrationIdCard = null;
    target.etEventRegistrationContactNumber = null;
    target.etEventRegistrationEmail = null;
    target.etEventRegistrationSchool = null;
    target.etEventRegistrationDepartment = null;
    target.tvEventRegistrationSubmit = null;
    target.ivEventRegistrationMale = null;
    target.llEventRegistrationMale = null;
    target.ivEventRegistrationFemale = null;
    target.llEventRegistrationFemale = null;
  }
}
