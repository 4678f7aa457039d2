/*
 * Lets the user write an opinion and forward a declaration to chosen people, then posts both for
 * the declaration id from "apply_id". The chosen people arrive through onActivityResult as a JSON
 * array string. That string is parsed to fill the five-column grid and also kept as jsonString for
 * the request. Tapping the right-hand text checks that a selection exists and sends the transfer.
 * On a "success" reply it broadcasts "com.declare_home" locally, sets the result and closes.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.DeclareApiPresent;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.activity.leave.LeveDataItemMoreAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

/**
 * 提出意见
 *
 */
public class DeclareSubmitOpinionsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_submit_opinion_back)
    ImageView iv_back;

    @BindView(R.id.tv_submit_opinion_right)
    TextView tv_right;

    @BindView(R.id.et_submit_opinion_editText)
    EditText et_editText;

    @BindView(R.id.rv_submit_opinion_people)
    RecyclerView rv_people;

    private LeveDataItemMoreAdapter leveDataItemMoreAdapter;
    /**
     * Set only in onActivityResult; while it is null or empty, sending is refused with a toast.
     */
    private String jsonString;//传递过来的json 转发的人


    /**
     * Request and result codes that onActivityResult must see together before it reads the
     * selection.
     */
    public static final int REQUEST_CODE = 100;
    public static final int HIERARCHY_RESULT_CODE = 0xc9;
    /**
     * Result code returned to the screen that started this one, set only after a successful
     * transfer.
     */
    private final int RESULT_CODE = 0x01;

    private String declare_id;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_submit_opinion;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        declare_id = extras.getString("apply_id");
    }

    @Override
    protected void initViewsAndEvents() {
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);

        rv_people.setLayoutManager(new GridLayoutManager(this,5));
        leveDataItemMoreAdapter = new LeveDataItemMoreAdapter(this,4);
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
        // The keyboard is closed first, for both the back and the send tap.
        BaseTools.closeKeyBord(this);
        if (v == iv_back){
            finish();
        }else if (v == tv_right){
            // The opinion is trimmed and may be empty; only the selection of people is required.
            String opinion = et_editText.getText().toString().trim();
            if (TextUtils.isEmpty(jsonString)){
                ToastUtil.showShort(this,getString(R.string.input_selection_forwarded_to));
                return;
            }
            HttpPost.getDataDialog(this, DeclareApiPresent.getDeclareTransfer(declare_id,opinion,jsonString), new SuccessListenter() {
                @Override
                public void success(String msg) {
                    // The reply is parsed as a string and compared with "success". Only that value
                    // shows the toast, notifies receivers, sets RESULT_CODE and finishes; any
                    // other value leaves the screen open with no message.
                    if ("success".equals(FastJsonTo.StringToObject(DeclareSubmitOpinionsActivity.this,msg,String.class))){
                        ToastUtil.showShort(DeclareSubmitOpinionsActivity.this,getString(R.string.success));
                        // A local broadcast with action "com.declare_home" reaches only receivers
                        // registered through LocalBroadcastManager in this app.
                        Intent intent = new Intent("com.declare_home");
                        LocalBroadcastManager.getInstance(DeclareSubmitOpinionsActivity.this).sendBroadcast(intent);
                        setResult(RESULT_CODE);
                        finish();
                    }
                }
                @Override
                public void fail(String msg) {
                    ToastUtil.showShort(DeclareSubmitOpinionsActivity.this,msg);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == HIERARCHY_RESULT_CODE){
            // jsonString is stored before parsing, so it stays set even when parsing fails and the
            // parse-error toast is shown.
            jsonString = data.getStringExtra("json_string");
            try {
                List<LevelData> sourceList = JSON.parseArray(jsonString, LevelData.class);
                leveDataItemMoreAdapter.setData(sourceList);
            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(DeclareSubmitOpinionsActivity.this,getString(R.string.error_parse_data_error),Toast.LENGTH_SHORT).show();
            }
        }
    }
}
