/*
 * Connects the personal-information screen's views to fields of PersonalInformationActivity, and
 * later releases them. The one-argument constructor passes the window's decor view to the
 * two-argument one as the search root. That constructor looks up each view by id, casts it to the
 * field's type and assigns it. unbind() may succeed only once: it detaches the activity and nulls
 * every field the constructor set.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind(), which is how a repeated
   * unbind is detected.
   */
  private PersonalInformationActivity target;

  /**
   * The decor view is the root of the whole window, so each id below is searched across the
   * activity's full content hierarchy.
   */
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted text names the field in that error, so the layout must contain every one of these
    // ids.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_personal_information_avatar, "field 'iv_avatar'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_age, "field 'tv_age'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_phone, "field 'tv_phone'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_account, "field 'tv_account'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_sex, "field 'tv_sex'", TextView.class);
    target.tv_mailbox = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_mailbox, "field 'tv_mailbox'", TextView.class);
    target.tv_date_of_birth = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_date_of_birth, "field 'tv_date_of_birth'", TextView.class);
    target.tv_nation = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_nation, "field 'tv_nation'", TextView.class);
    target.tv_native_place = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_native_place, "field 'tv_native_place'", TextView.class);
    target.tv_ID = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_ID, "field 'tv_ID'", TextView.class);
    target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_constellation, "field 'tv_constellation'", TextView.class);
    target.tv_hobby = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_hobby, "field 'tv_hobby'", TextView.class);
    target.rlMineQrCode = Utils.findRequiredViewAsType(source, R.id.rl_personal_qrcode_mine, "field 'rlMineQrCode'", RelativeLayout.class);

    //学校
    target.ll_school = Utils.findRequiredViewAsType(source, R.id.ll_personal_information_school, "field 'll_school'", LinearLayout.class);
    // Each affiliation section binds a container and its text as a pair. The school container is a
    // LinearLayout while the other three are RelativeLayouts, and each class must match its layout
    // tag or the cast fails.
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_school, "field 'tv_school'", TextView.class);

    //学院
    target.rl_college = Utils.findRequiredViewAsType(source, R.id.rl_personal_information_college, "field 'rl_college'", RelativeLayout.class);
    target.tv_college = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_college, "field 'tv_college'", TextView.class);

    //学系
    target.rl_system = Utils.findRequiredViewAsType(source, R.id.rl_personal_information_system, "field 'rl_system'", RelativeLayout.class);
    target.tv_system = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_system, "field 'tv_system'", TextView.class);

    //行政部门
    target.rl_administration = Utils.findRequiredViewAsType(source, R.id.rl_personal_information_administration, "field 'rl_administration'", RelativeLayout.class);
    target.tv_administration = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_administration, "field 'tv_administration'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // A second unbind() finds target null and fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first; the nulling below works through the local copy.
    this.target = null;

    // Releasing each view stops the activity from holding views after unbinding. Any field added
    // to the constructor needs a matching line here.
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_phone = null;
    target.tv_account = null;
    target.tv_nickname = null;
    target.tv_sex = null;
    target.tv_mailbox = null;
    target.tv_date_of_birth = null;
    target.tv_nation = null;
    target.tv_native_place = null;
    target.tv_ID = null;
    target.tv_constellation = null;
    target.tv_hobby = null;
    target.rlMineQrCode = null;

    target.ll_school = null;
    target.tv_school = null;
    target.rl_college = null;
    target.tv_college = null;
    target.rl_system = null;
    target.tv_system = null;
    target.rl_administration = null;
    target.tv_administration = null;
  }
}
