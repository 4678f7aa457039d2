/*
 * Binds the announcement editor of the set-announcement screen on top of the base activity
 * bindings and forwards every text change to the activity's onTextChanged. The edit view and its
 * watcher are both retained because removing the listener on unbind needs the exact same watcher
 * instance. Without that, the activity would keep receiving callbacks after unbinding.
 */
package cn.brimetec.chat.kit.group;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

public class SetGroupAnnouncementActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private SetGroupAnnouncementActivity target;

  private View announcementEditTextView;

  private TextWatcher announcementTextWatcher;

  public SetGroupAnnouncementActivity_ViewBinding(SetGroupAnnouncementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetGroupAnnouncementActivity_ViewBinding(final SetGroupAnnouncementActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.announcementEditText, "field 'announcementEditText' and method 'onTextChanged'");
    target.announcementEditText = Utils.castView(view, R.id.announcementEditText, "field 'announcementEditText'", EditText.class);
    announcementEditTextView = view;
    // Only onTextChanged is forwarded, and it drops its arguments; the before and after hooks are
    // left empty.
    announcementTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(announcementTextWatcher);
  }

  @Override
  public void unbind() {
    SetGroupAnnouncementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is cleared before the listener is removed, because the removal uses the retained
    // view rather than this field.
    target.announcementEditText = null;

    ((TextView) announcementEditTextView).removeTextChangedListener(announcementTextWatcher);
    announcementTextWatcher = null;
    announcementEditTextView = null;

    super.unbind();
  }
}
