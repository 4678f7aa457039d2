/*
 * Lets the user edit a hobby and save it to the server. The current value arrives in the extras
 * and pre-fills the input. Saving trims the text, rejects it when empty or over 100 characters,
 * then posts it through updateUserInfo under "hobby". On a "success" answer it passes the new
 * value back through readyGoBackResult with code 102 and closes.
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
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

//修改爱好
public class HobbyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_hobby_input_hobby)
    EditText et_input_hobby;
    @BindView(R.id.tv_hobby_keep)
    TextView tv_keep;
    @BindView(R.id.tv_hobby_cancel)
    TextView tv_cancel;

    /**
     * Holds the value passed in; onClick uses a local of the same name for the edited text.
     */
    private String hobby;

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_hobby;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "hobby" key yields null, which initViewsAndEvents treats like empty and leaves
        // the input blank.
        hobby = extras.getString("hobby");
    }

    @Override
    protected void initViewsAndEvents() {
        tv_cancel.setOnClickListener(this);
        tv_keep.setOnClickListener(this);
        if (!TextUtils.isEmpty(hobby))
            et_input_hobby.setText(hobby);
    }


    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden for either button before acting.
        BaseTools.closeKeyBord(this);
        if (v == tv_cancel) {
            finish();
        } else if (v == tv_keep) {
            String hobby = et_input_hobby.getText().toString().trim();
            if(TextUtils.isEmpty(hobby)){
                ToastUtil.showShort(this,getString(R.string.edit_content));
                return;
            }
            // Length is counted after trimming, in Java chars: 100 passes, 101 is refused with a
            // toast.
            if(hobby.length() > 100) {
                ToastUtil.showShort(this,getString(R.string.no_more_than_100_words));
                return;
            }
            saveHobby(hobby);
        }
    }
    private void saveHobby(final String hobby) {
        HttpPost.getDataDialog(this,PersonalSetApiPresent.updateUserInfo("hobby",hobby),new SuccessListenter() {
            @Override
            public void success(String data) {
                // The response is parsed as a String; any answer other than "success" ends
                // silently, with no toast and the screen left open.
                String answer = FastJsonTo.StringToObject(HobbyActivity.this, data, String.class);
                if("success".equals(answer)){
                    ToastUtil.showShort(HobbyActivity.this,getString(R.string.success));
                    Bundle bundle = new Bundle();
                    bundle.putString("key","hobby");
                    bundle.putString("value",hobby);
                    // Key "hobby" and the saved value let the caller update the matching field,
                    // and finish then returns to it.
                    readyGoBackResult(102,bundle);
                    finish();
                }
            }

            @Override
            public void fail(String msg) {
                // On failure the server message is shown and the screen stays open so the user can
                // try again.
                ToastUtil.showShort(HobbyActivity.this,msg);
            }
        });
    }
}
