/*
 * Edits a remark. The text is pre-filled from the launch extras "remarks", and the extra "id" is
 * read as well. The toolbar's right button trims the input and shows the field's hint as a toast
 * when the result is empty. A clear icon empties the field. The keyboard is closed on every click
 * before either action runs.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

public class RemarksActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_remarks_input_remarks)
    EditText et_input_remarks;
    @BindView(R.id.iv_remarks_clear)
    ImageView iv_clear;
    private String remarks;
    private String uid;

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both values are read from the extras. A missing key gives null, and setText in loadData
        // then leaves the field empty.
        remarks = extras.getString("remarks");
        uid = extras.getString("id");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_remarks;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.remarks_information));
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(getString(R.string.complete));
        tvToolbarRight.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // The saved remark is filled in here, after initViewsAndEvents has set up the toolbar and
        // click listeners.
        et_input_remarks.setText(remarks);
    }

    @Override
    public void onClick(View view) {
        // Both registered views share this listener, so the keyboard is hidden whichever one is
        // tapped.
        BaseTools.closeKeyBord(this);
        if (view == tvToolbarRight) {
            //完成
            remarks = et_input_remarks.getText().toString().trim();
            if (TextUtils.isEmpty(remarks)) {
                // The hint text doubles as the prompt, so a whitespace-only entry shows the hint
                // as a toast.
                ToastUtil.showShort(RemarksActivity.this, et_input_remarks.getHint().toString());
            }
        } else if (view == iv_clear) {
            et_input_remarks.setText("");
        }
    }
}
