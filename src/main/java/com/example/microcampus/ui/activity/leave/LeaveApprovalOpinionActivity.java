/*
 * An approver writes an optional opinion and submits it as an agree or a reject decision for one
 * application. The application id and the decision label come in through the extras, and that
 * label then sets both the input hint and the request that onClick sends. Both requests go through
 * HttpPost.getDataDialog with the trimmed text. If the reply parses to "success", the screen shows
 * a toast, returns result code 1 and closes; the agree path also sends a local broadcast first.
 */
package com.example.microcampus.ui.activity.leave;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

public class LeaveApprovalOpinionActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_approval_opinion;
    }

    @BindView(R.id.iv_approval_opinion_back)
    ImageView iv_back;
    @BindView(R.id.tv_approval_opinion_right)
    TextView tv_right;
    @BindView(R.id.et_approval_opinion_editText)
    EditText et_editText;

    /**
     * Application id sent with both the agree and the refuse request.
     */
    private String apply_id;
    /**
     * Decision label from the caller, compared against the localized R.string.agree and
     * R.string.reject text, so it must match one of them exactly; any other non-empty value keeps
     * the layout's default hint and makes the submit button do nothing.
     */
    private String apply_data;
    /**
     * Passed to setResult after a successful submit so the caller can tell the decision went
     * through and refresh.
     */
    private final int RESULT_CODE = 1;


    @Override
    protected void getBundleExtras(Bundle extras) {
        apply_id = extras.getString("apply_id");
        apply_data = extras.getString("apply_data");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        // The isEmpty check lets a missing label skip the equals calls, which would otherwise
        // throw on null.
        if (!TextUtils.isEmpty(apply_data)) {
            if (apply_data.equals(getString(R.string.agree))) {
                et_editText.setHint(R.string.input_reason_consent);
            } else if (apply_data.equals(getString(R.string.reject))) {
                et_editText.setHint(R.string.input_reason_rejection);
            }
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // The keyboard is closed before either button acts, so it does not stay open over the
        // previous screen after finish.
        BaseTools.closeKeyBord(this);
        if (v == iv_back) {
            finish();

        } else if (v == tv_right) {
            // An empty field is still sent, as an empty string, so the opinion is optional.
            String s = et_editText.getText().toString().trim();

            if (apply_data.equals(getString(R.string.agree))) {
                HttpPost.getDataDialog(this, ApplyApiPresent.getApplyAgree(apply_id, s), new SuccessListenter() {
                    @Override
                    public void success(String result) {
                        // The reply is parsed as a plain String and only the exact value "success"
                        // counts; any other reply leaves the screen open with no message.
                        if ("success".equals(FastJsonTo.StringToObject(LeaveApprovalOpinionActivity.this, result, String.class))) {
                            ToastUtil.showShort(LeaveApprovalOpinionActivity.this, getString(R.string.success));
                            //发送广播
                            Intent intent = new Intent("com.leave_home");
                            // Only the agree path notifies receivers registered for
                            // "com.leave_home"; the reject path below sets the result without
                            // broadcasting.
                            LocalBroadcastManager.getInstance(LeaveApprovalOpinionActivity.this).sendBroadcast(intent);
                            setResult(RESULT_CODE);
                            finish();
                        }
                    }

                    @Override
                    public void fail(String error) {
                        // On failure the server's error text is shown and the screen stays open,
                        // keeping the typed opinion for a retry.
                        Toast.makeText(LeaveApprovalOpinionActivity.this, error, Toast.LENGTH_SHORT).show();
                    }
                });
            } else if (apply_data.equals(getString(R.string.reject))) {
                HttpPost.getDataDialog(this, ApplyApiPresent.getApplyRefuse(apply_id, s), new SuccessListenter() {
                    @Override
                    public void success(String result) {
                        if ("success".equals(FastJsonTo.StringToObject(LeaveApprovalOpinionActivity.this, result, String.class))) {
                            ToastUtil.showShort(LeaveApprovalOpinionActivity.this, getString(R.string.success));
                            // The reject path returns the same result code as the agree path, so
                            // the caller cannot tell the two decisions apart from the code.
                            setResult(RESULT_CODE);
                            finish();
                        }
                    }

                    @Override
                    public void fail(String error) {
                        Toast.makeText(LeaveApprovalOpinionActivity.this, error, Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }
    }


}
