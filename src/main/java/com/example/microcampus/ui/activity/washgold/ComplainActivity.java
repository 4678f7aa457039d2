/*
 * Lets the user file a complaint against an item named by the "type" and "id" extras. loadData
 * fetches the complaint types into ComplainTypeAdapter, and the adapter's selection callback keeps
 * type_id in step with the highlighted row. The confirm button posts the type, the item and the
 * description through addReport. type_id starts empty and is set to the first type when the list
 * arrives, which matches the adapter's default selection of row 0. A post whose "ret" flag is true
 * opens ComplainDialog, and a failed request shows a toast.
 */
package com.example.microcampus.ui.activity.washgold;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.dialog.ComplainDialog;
import com.example.microcampus.entity.ClassifyEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

public class ComplainActivity extends BaseActivity implements View.OnClickListener {
    private ComplainTypeAdapter adapter;
    private ComplainDialog mDialog;
    /**
     * Id of the chosen complaint type sent with the report; it stays empty until the type list
     * loads or a row is tapped.
     */
    private String type_id="";
    private String gp_type;
    private String gp_id;

    @BindView(R.id.rv_complain_type_list)
    RecyclerView rvComplainTypeList;
    @BindView(R.id.et_complain_describe)
    EditText etComplainDescribe;
    @BindView(R.id.tv_complain_txt_num)
    TextView tvComplainTxtNum;
    @BindView(R.id.tv_complain_ensure)
    TextView tvComplainEnsure;
    @BindView(R.id.scrollView_complain)
    ScrollView scrollViewComplain;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_complain;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both values go to addReport unchanged as the target of the complaint.
        gp_type=extras.getString("type");
        gp_id=extras.getString("id");
    }


    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(getString(R.string.complain));
        toolbarBack.setOnClickListener(this);
        tvComplainEnsure.setOnClickListener(this);
        rvComplainTypeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mDialog=new ComplainDialog(this);
        adapter = new ComplainTypeAdapter(this);
        rvComplainTypeList.setAdapter(adapter);
        // The adapter calls back only when a different row is tapped, so after the first load
        // type_id always matches the highlighted row.
        adapter.setOnCloseListener(new ComplainTypeAdapter.onCloseListener() {
            @Override
            public void onDetails(int pos) {
                type_id=adapter.getDataSource().get(pos).getId();
            }
        });

        etComplainDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // The counter shows the current length, e.g. typing "abc" shows 3 followed by
                    // the complain_txt_num text.
                    int num = s.length();
                    tvComplainTxtNum.setText(num + getString(R.string.complain_txt_num));
                }
            }
        });

        etComplainDescribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseTools.isSoftShowing(ComplainActivity.this)) {//键盘显示，则调用隐藏
                    BaseTools.closeKeyBord(ComplainActivity.this);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == toolbarBack) {
            finish();
        }else if (v==tvComplainEnsure){
            String describe = etComplainDescribe.getText().toString();
            // An empty description stops the request with a toast; type_id is not checked here.
            if(TextUtils.isEmpty(describe)){
                ToastUtil.showShort(this,getString(R.string.input_complaint_details));
            }else {
                HttpPost.getDataDialog(this, ApiPresent.addReport(gp_type, gp_id, type_id, describe), new SuccessListenter() {
                    @Override
                    public void success(String json) {
                        // Reads the boolean "ret" field of the response; only true opens the
                        // confirmation dialog, and any other value leaves the screen as it is.
                        boolean ret= FastJsonTo.StringToObject(ComplainActivity.this,json,Boolean.class,"ret");
                        if(ret){
                            if(mDialog!=null){
                                mDialog.showDialog();
                            }
                        }
                    }

                    @Override
                    public void fail(String msg) {
                        ToastUtil.showShort(ComplainActivity.this,msg);
                    }
                });
            }
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, ApiPresent.getReportTypeList(), new SuccessLoadingListenter() {
            @Override
            public void before() {
                // The loading, success and error states shown around this request cover the whole
                // screen's content while the type list loads.
                showLoading();
            }

            @Override
            public void success(String json) {
                showSuccess();
                // The types come from the "reportTypeData" field of the response.
                List<ClassifyEntity> result= FastJsonTo.StringToList(ComplainActivity.this,json,ClassifyEntity.class,"reportTypeData");
                // On a missing or empty list the adapter gets no rows and type_id keeps its
                // previous value.
                if(result!=null&&result.size()>0){
                    adapter.setData(result);
                    // Preselects the first type so a report can be sent without tapping a row, in
                    // line with the adapter's pos of 0.
                    type_id=result.get(0).getId();
                }
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }
        });
    }
}
