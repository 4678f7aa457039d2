/*
 * Sends an opinion text and a chosen set of people for the record given as "apply_id" as one
 * transfer request. The people arrive as a JSON string through onActivityResult. That string is
 * kept unchanged in jsonString for sending and parsed into LevelData for display in a five-column
 * grid. Submitting is refused until such a result has arrived. On a "success" reply the activity
 * broadcasts a local "com.leave_home" intent, sets result code 1 and closes.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

public class LeaveSubmitOpinionsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Result code handed back to the caller after a successful transfer.
     */
    private final int RESULT_CODE=1;
    private String apply_id;
    /**
     * Raw JSON of the chosen people, sent as-is in the request; null until a matching activity
     * result arrives.
     */
    private String jsonString;
    /**
     * Both codes must match in onActivityResult before the returned JSON is accepted.
     */
    public static final int REQUEST_CODE=100;
    public static final int HIERARCHY_RESULT_CODE=201;

    @BindView(R.id.iv_submit_opinion_back)
    ImageView iv_back;
    @BindView(R.id.rv_submit_opinion_people)
    RecyclerView rv_people;
    @BindView(R.id.tv_submit_opinion_right)
    TextView tv_right;
    @BindView(R.id.et_submit_opinion_editText)
    EditText et_editText;
    private LeveDataItemMoreAdapter leveDataItemMoreAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        apply_id = extras.getString("apply_id");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_submit_opinion;
    }

    @Override
    protected void initViewsAndEvents() {
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        rv_people.setLayoutManager(new GridLayoutManager(this, 5));
        leveDataItemMoreAdapter = new LeveDataItemMoreAdapter(this, 4);
        rv_people.setAdapter(leveDataItemMoreAdapter);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // The keyboard is closed on any click, before either button is handled.
        BaseTools.closeKeyBord(this);
        if (v == iv_back) {
            finish();
        } else if (v == tv_right) {
            // The opinion is trimmed and may be empty; only the selection is checked before
            // sending.
            final String opinion = et_editText.getText().toString().trim();
            if(TextUtils.isEmpty(jsonString)){
                ToastUtil.showShort(this,getString(R.string.input_selection_forwarded_to));
                return;
            }
            HttpPost.getDataDialog(this, ApplyApiPresent.getApplyTransfer(apply_id,opinion,jsonString), new SuccessListenter() {
                @Override
                public void success(String result) {
                    String entity = FastJsonTo.StringToObject(LeaveSubmitOpinionsActivity.this, result,String.class);
                    // Only a parsed value of exactly "success" closes the screen; any other value
                    // leaves it open with no message.
                    if("success".equals(entity)){
                        ToastUtil.showShort(LeaveSubmitOpinionsActivity.this,getString(R.string.success));
                        // Notifies receivers registered with LocalBroadcastManager for this action
                        // before the result is set and the screen finishes.
                        Intent sdIntent=new Intent("com.leave_home");
                        LocalBroadcastManager.getInstance(LeaveSubmitOpinionsActivity.this).sendBroadcast(sdIntent);
                        setResult(RESULT_CODE);
                        finish();
                    }
                }

                @Override
                public void fail(String result) {
                    ToastUtil.showShort(LeaveSubmitOpinionsActivity.this,result);
                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE && resultCode == HIERARCHY_RESULT_CODE) {
            // jsonString is stored before parsing, so after a parse error the toast is shown but
            // the unparsed string is still what a later submit sends.
            jsonString = data.getStringExtra("json_string");
            try {
                List<LevelData> list = JSON.parseArray(jsonString, LevelData.class);
                leveDataItemMoreAdapter.setData(list);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
