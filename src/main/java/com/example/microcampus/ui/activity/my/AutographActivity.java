/*
 * Lets the user edit a signature. The field is prefilled from the shared Constants.SIGNATURE
 * value. Cancel hides the keyboard and finishes. Keep sends the text to the server through
 * PersonalSetApiPresent.updateUserInfo with the key "signature". The new text is written to
 * Constants.SIGNATURE and saved under Constants.SIGNATURE_KEY only when the reply parses to the
 * string "success", so local state changes only after the server accepts it.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.PersonalSetApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

/**
 * <p>描述：编辑签名</p>
 */
public class AutographActivity extends BaseActivity implements View.OnClickListener{

  @BindView(R.id.tv_autograph_cancel) TextView tv_cancel;
  @BindView(R.id.tv_autograph_keep) TextView tv_keep;
  @BindView(R.id.et_autograph_input_autograph) EditText et_input_autograph;

  @Override protected int getBaseContentViewLayout() {
    return R.layout.activity_autograph;
  }

  @Override protected boolean setOtherStatusBar() {
    return false;
  }

  @Override protected void getBundleExtras(Bundle extras) {

  }

  @Override protected void initViewsAndEvents() {
    tv_cancel.setOnClickListener(this);
    tv_keep.setOnClickListener(this);
    // Prefill only when a signature exists; a null or empty value leaves the field as the layout
    // defines it.
    if(!TextUtils.isEmpty(Constants.SIGNATURE)){
      et_input_autograph.setText(Constants.SIGNATURE);
    }
  }

  @Override protected void loadData() {

  }

  @Override public void onClick(View view) {
    if(view==tv_cancel){
      BaseTools.closeKeyBord(this);
      finish();
    }else if(view==tv_keep){
      BaseTools.closeKeyBord(this);
      // Only a fully empty input is refused; text made only of spaces passes the check and is sent
      // as typed.
      String result=et_input_autograph.getText().toString();
      if(TextUtils.isEmpty(result)){
        ToastUtil.showShort(this, getString(R.string.input_autograph));
        return;
      }else{
        saveNickname(result);
      }
    }
  }

  /**
   * 描述：保存签名
   */
  private void saveNickname(final String result) {
    // result is final so the callback can store exactly the text that was sent.
    HttpPost.getDataDialog(this, PersonalSetApiPresent.updateUserInfo("signature", result), new SuccessListenter() {
      @Override public void success(String data) {
        String isSuccess=FastJsonTo.StringToObject(AutographActivity.this,data,String.class);
        // Any other reply, including a parse that yields null, leaves the screen open with no
        // toast and keeps the old signature.
        if("success".equals(isSuccess)){
          ToastUtil.showShort(AutographActivity.this,getString(R.string.success));
          // The in-memory value is updated before it is saved, so the next time this screen opens
          // it prefills the new text.
          Constants.SIGNATURE=result;
          GetData.save(AutographActivity.this,Constants.SIGNATURE_KEY,Constants.SIGNATURE);
          finish();
        }
      }
      @Override public void fail(String msg) {
        // On a failed request the message is shown and the screen stays open for another try.
        ToastUtil.showShort(AutographActivity.this,msg);
      }
    });
  }
}
