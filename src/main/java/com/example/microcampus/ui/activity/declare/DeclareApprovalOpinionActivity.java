/*
 * Collects the approver's opinion and submits an agree or reject decision for the declaration id
 * passed in the extras. The apply_data extra is compared with the agree and reject string
 * resources to choose the input hint and which request to send. If the server answers "success", a
 * toast is shown, result code 1 is returned and the screen closes. Only the agree path also sends
 * the "com.declare_home" local broadcast that rebuilds DeclareActivity's pages.
 */
package com.example.microcampus.ui.activity.declare;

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
import com.example.microcampus.api.DeclareApiPresent;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

/**
 * 申报审批意见
 */
public class DeclareApprovalOpinionActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_approval_opinion_back)
    ImageView iv_back;
    @BindView(R.id.tv_approval_opinion_right)
    TextView tv_right;
    @BindView(R.id.et_approval_opinion_editText)
    EditText et_editText;
    private String declare_id;
    /**
     * Holds the displayed text of the agree or reject button. Comparing it with getString makes
     * the match follow the current locale.
     */
    private String apply_data;

    /**
     * Returned to the caller on a successful submission.
     */
    private final int RESULT_CODE = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_approval_opinion;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        declare_id = extras.getString("apply_id");
        apply_data = extras.getString("apply_data");
    }

    @Override
    protected void initViewsAndEvents() {
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);


        // Any other value keeps the layout's default hint.
        if(!TextUtils.isEmpty(apply_data)){
            if (apply_data.equals(getString(R.string.agree))) {
                et_editText.setHint(R.string.input_reason_consent);
            } else if (apply_data.equals(getString(R.string.reject))) {
                et_editText.setHint(R.string.input_reason_rejection);
            }
        }
    }

    @Override
    protected void loadData() {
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
        // Hides the keyboard before acting on either button.
        BaseTools.closeKeyBord(this);
        if (v == iv_back) {
            finish();//返回
        } else if (v == tv_right) {//发送意见

            // The trimmed text is sent as is, so an empty opinion is submitted too.
            String opinion = et_editText.getText().toString().trim();
            if(apply_data.equals(getString(R.string.agree))){//同意

                HttpPost.getDataDialog(this, DeclareApiPresent.getDeclareAgree(declare_id,opinion), new SuccessListenter() {
                    @Override
                    public void success(String response) {
                        // The response is parsed into a plain string. Only the exact value
                        // "success" closes the screen; any other result leaves it open with no
                        // message.
                        String result = FastJsonTo.StringToObject(DeclareApprovalOpinionActivity.this,response,String.class);
                        if ("success".equals(result)){
                            ToastUtil.showShort(DeclareApprovalOpinionActivity.this,getString(R.string.success));
                            // Tells DeclareActivity to rebuild its pages so the agreed item moves
                            // to its new list.
                            Intent intent=new Intent("com.declare_home");
                            LocalBroadcastManager.getInstance(DeclareApprovalOpinionActivity.this).sendBroadcast(intent);
                            setResult(RESULT_CODE);
                            finish();
                        }
                    }

                    @Override
                    public void fail(String error) {
                        ToastUtil.showShort(DeclareApprovalOpinionActivity.this,error);
                    }
                });

            }else if(apply_data.equals(getString(R.string.reject))){//拒绝

                HttpPost.getDataDialog(this, DeclareApiPresent.getDeclareRefuse(declare_id,opinion), new SuccessListenter() {
                    @Override
                    public void success(String response) {
                        String result = FastJsonTo.StringToObject(DeclareApprovalOpinionActivity.this,response,String.class);
                        if ("success".equals(result)){
                            ToastUtil.showShort(DeclareApprovalOpinionActivity.this,getString(R.string.success));
                            setResult(RESULT_CODE);
                            finish();
                        }
                    }

                    @Override
                    public void fail(String error) {
                        // On failure the server's error text is shown and the screen stays open so
                        // the user can retry.
                        Toast.makeText(DeclareApprovalOpinionActivity.this,error,Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }
}
