/*
 * Adds or edits one work-experience entry (company, position, salary, description) and returns it
 * to the caller. getBundleExtras takes the entry from the "work" extra, or a new empty one, plus
 * its list position, and loadData copies it into the fields. Tapping save checks that all four
 * fields are filled, then posts them with the entry's id. A blank id makes the call an add, which
 * changes only the toast texts. On a "1" response the typed values are written into the entity,
 * which is returned with its position under result code 1003.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.microcampus.R;
import com.example.microcampus.api.MyGoldApiPresent;
import com.example.microcampus.entity.WorkExperienceEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.ClearEditText;

public class ModifyWorkActivity extends BaseActivity {


    @BindView(R.id.tv_work_experience_corporate_name)
    ClearEditText tvWorkExperienceCorporateName;
    @BindView(R.id.tv_work_experience_position_name)
    ClearEditText tvWorkExperiencePositionName;
    @BindView(R.id.tv_work_experience_position_salary)
    ClearEditText tvWorkExperiencePositionSalary;
    @BindView(R.id.tv_work_experience_indroduce)
    EditText tvWorkExperienceIndroduce;
    @BindView(R.id.tv_resume_modify_save)
    TextView tvResumeModifySave;
    private WorkExperienceEntity workExperienceEntity;
    /**
     * List position of the entry, sent back unchanged so the caller can find the item to replace.
     */
    private int pos_key=-1;

    @Override
    protected void getBundleExtras(Bundle extras) {
        workExperienceEntity=(WorkExperienceEntity) extras.getSerializable("work");
        // Bundle.getInt returns 0 when the key is absent, so the initial -1 is always overwritten
        // here.
        pos_key=extras.getInt("POSITION");
        if (workExperienceEntity==null){
            // A missing "work" extra produces a blank entity, so save can later write the typed
            // values into it.
            workExperienceEntity=new WorkExperienceEntity();
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_modify_work;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.modify_resume);

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {
        if (workExperienceEntity!=null){
            if (!TextUtils.isEmpty(workExperienceEntity.getCompany_name()))
                tvWorkExperienceCorporateName.setText(workExperienceEntity.getCompany_name());
            else
                tvWorkExperienceCorporateName.setText("");

            if (!TextUtils.isEmpty(workExperienceEntity.getWork_name()))
                tvWorkExperiencePositionName.setText(workExperienceEntity.getWork_name());
            else
                tvWorkExperiencePositionName.setText("");

            if (!TextUtils.isEmpty(workExperienceEntity.getSalary()))
                tvWorkExperiencePositionSalary.setText(workExperienceEntity.getSalary());
            else
                tvWorkExperiencePositionSalary.setText("");

            if (!TextUtils.isEmpty(workExperienceEntity.getContent()))
                tvWorkExperienceIndroduce.setText(workExperienceEntity.getContent());
            else
                tvWorkExperienceIndroduce.setText("");
        }
    }

    private void save(){
        // The entity's wh_id is sent when present and "" otherwise. The four texts are read
        // straight from the fields at the moment of saving.
        HttpPost.getDataDialog(this, MyGoldApiPresent.EditWorkHistory((workExperienceEntity!=null&&!TextUtils.isEmpty(workExperienceEntity.getWh_id()))?workExperienceEntity.getWh_id():"",tvWorkExperienceCorporateName.getText().toString(),tvWorkExperiencePositionName.getText().toString()
                ,tvWorkExperiencePositionSalary.getText().toString(),tvWorkExperienceIndroduce.getText().toString()), new SuccessListenter() {
            @Override
            public void success(String str) {
                // The response is parsed as a plain string, and only "1" counts as success. A null
                // parse falls into the failure branch.
                String result=FastJsonTo.StringToObject(ModifyWorkActivity.this,str,String.class);
                if (result!=null&&result.equals("1")){
                    // A non-empty wh_id means an existing entry was edited, so the "fixed" toast
                    // is shown. Otherwise the "added" toast is shown, and the failure branch below
                    // chooses its toast the same way.
                    if (workExperienceEntity!=null&&!TextUtils.isEmpty(workExperienceEntity.getWh_id())){
                        ToastUtil.showShort(ModifyWorkActivity.this,getString(R.string.fix_success));
                    }else {
                        ToastUtil.showShort(ModifyWorkActivity.this,getString(R.string.add_success));
                    }
                    // Copies the saved texts into the entity so the caller receives what the
                    // server accepted. The id is not changed, so a newly added entry goes back
                    // without one.
                    workExperienceEntity.setWork_name(tvWorkExperiencePositionName.getText().toString());
                    workExperienceEntity.setSalary(tvWorkExperiencePositionSalary.getText().toString());
                    workExperienceEntity.setCompany_name(tvWorkExperienceCorporateName.getText().toString());
                    workExperienceEntity.setContent(tvWorkExperienceIndroduce.getText().toString());
                    final Bundle bundle=new Bundle();
                    bundle.putSerializable("work",workExperienceEntity);
                    // Returns the entity with its original position under result code 1003.
                    bundle.putInt("POSITION",pos_key);
                    readyGoBackResult(1003,bundle);
                    finish();
                }else {
                    if (workExperienceEntity!=null&&!TextUtils.isEmpty(workExperienceEntity.getWh_id())){
                        ToastUtil.showShort(ModifyWorkActivity.this,getString(R.string.modify_fail));
                    }else {
                        ToastUtil.showShort(ModifyWorkActivity.this,getString(R.string.add_fail));
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(ModifyWorkActivity.this,error);
            }
        });
    }


    @OnClick({R.id.tv_work_experience_position_name, R.id.tv_work_experience_position_salary, R.id.tv_resume_modify_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_resume_modify_save:
                // Fields are checked in the order company, position, salary, description. The
                // first empty one shows its own hint as the toast and stops the save, so the hints
                // serve as the error messages.
                if (TextUtils.isEmpty(tvWorkExperienceCorporateName.getText().toString())){
                    ToastUtil.showShort(ModifyWorkActivity.this,tvWorkExperienceCorporateName.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(tvWorkExperiencePositionName.getText().toString())){
                    ToastUtil.showShort(ModifyWorkActivity.this,tvWorkExperiencePositionName.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(tvWorkExperiencePositionSalary.getText().toString())){
                    ToastUtil.showShort(ModifyWorkActivity.this,tvWorkExperiencePositionSalary.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(tvWorkExperienceIndroduce.getText().toString())){
                    ToastUtil.showShort(ModifyWorkActivity.this,tvWorkExperienceIndroduce.getHint().toString());
                    return;
                }
                save();
                break;
        }
    }
}
