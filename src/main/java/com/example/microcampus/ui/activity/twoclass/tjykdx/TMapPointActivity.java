/*
 * Edits a fixed-point sign-in setting: a place, a radius and a start and end time. The caller's
 * values come in through extras and fill the fields. Tapping the address opens TMapSearchActivity,
 * whose result replaces the coordinates and name. The two time fields share one DateSelectWindow,
 * and isStar records which one opened it. Done checks the fields in order and returns everything
 * to the caller.
 */
package com.example.microcampus.ui.activity.twoclass.tjykdx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.dialog.DateSelectWindow;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

/**
 * 定点签到设置：签到地点（经 TMapSearchActivity 选择）、半径与签到起止时间，
 * 完成后以 TActivityAddTwoActivity.RESULT_CODE_Map 返回
 */
public class TMapPointActivity extends BaseActivity implements View.OnClickListener, DateSelectWindow.OnItemClickListener {

    /**
     * Pairs the TMapSearchActivity launch with its check in onActivityResult.
     */
    private static final int REQUEST_CODE_ADDRESS = 1;

    TextView tvAddress;
    EditText etRadius;
    TextView tvSignStar;
    TextView tvSignEnd;

    /**
     * Defaults to 0 when not passed; both are sent to the map search page and back to the caller
     * unchanged unless a new place is picked.
     */
    private double lat, lng;
    private String address = "";
    private DateSelectWindow window;
    /**
     * Set before the window opens, so onClickOKPop knows which field the picked date belongs to.
     */
    private boolean isStar = true;
    /**
     * 传入的半径、签到开始与结束时间
     */
    private String[] tvText = {"", "", ""};

    @Override
    protected void getBundleExtras(Bundle extras) {
        lat = extras.getDouble("latitude", 0);
        lng = extras.getDouble("longitude", 0);
        address = extras.getString("address", "");
        // Order is radius, start, end, matching the field setup in initViewsAndEvents.
        tvText = new String[]{extras.getString("radius", ""), extras.getString("sign_star", ""), extras.getString("sign_end", "")};
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_t_map_point;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow(getString(R.string.fixed_point_sign));
        tvTwoClassRight.setVisibility(View.VISIBLE);
        tvTwoClassRight.setText("完成");
        tvTwoClassRight.setOnClickListener(this);
        tvAddress = ButterKnife.findById(this, R.id.tv_t_map_point_address);
        etRadius = ButterKnife.findById(this, R.id.et_t_map_point_radius);
        tvSignStar = ButterKnife.findById(this, R.id.tv_t_map_point_sign_star);
        tvSignEnd = ButterKnife.findById(this, R.id.tv_t_map_point_sign_end);
        // A null address is shown as blank.
        tvAddress.setText(address == null ? "" : address);
        etRadius.setText(tvText[0]);
        tvSignStar.setText(tvText[1]);
        tvSignEnd.setText(tvText[2]);
        tvAddress.setOnClickListener(this);
        tvSignStar.setOnClickListener(this);
        tvSignEnd.setOnClickListener(this);
        window = new DateSelectWindow(this);
        window.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is closed first so it does not cover the date window or the next page.
        BaseTools.closeKeyBord(this);
        if (v == tvAddress) {
            Bundle bundle = new Bundle();
            bundle.putDouble("latitude", lat);
            bundle.putDouble("longitude", lng);
            readyGoForResult(TMapSearchActivity.class, REQUEST_CODE_ADDRESS, bundle);
        } else if (v == tvSignStar || v == tvSignEnd) {
            // The same window serves both fields; only this flag tells them apart.
            isStar = v == tvSignStar;
            window.showAsDropDown(v);
        } else if (v == tvTwoClassRight) {
            String radius = etRadius.getText().toString().trim();
            // Checks run in order and stop at the first failure. Only emptiness is checked, so any
            // non-empty radius text is accepted.
            if (TextUtils.isEmpty(address)) {
                ToastUtil.showShort(this, "请选择签到地点");
                return;
            }
            if (TextUtils.isEmpty(radius)) {
                ToastUtil.showShort(this, "请输入签到范围");
                return;
            }
            if (TextUtils.isEmpty(tvSignStar.getText()) || TextUtils.isEmpty(tvSignEnd.getText())) {
                ToastUtil.showShort(this, "请选择签到时间");
                return;
            }
            // Coordinates are returned along with the strings, so the caller gets the same keys
            // this page received.
            Bundle bundle = new Bundle();
            bundle.putDouble("latitude", lat);
            bundle.putDouble("longitude", lng);
            bundle.putString("address", address);
            bundle.putString("radius", radius);
            bundle.putString("sign_star", tvSignStar.getText().toString());
            bundle.putString("sign_end", tvSignEnd.getText().toString());
            readyGoBackResult(TActivityAddTwoActivity.RESULT_CODE_Map, bundle);
            finish();
        }
    }

    @Override
    public void onClickOKPop(String date) {
        if (isStar) {
            // A start date is accepted when no end is set yet, or when
            // BaseTools.TimeCompare(start, end) is true; otherwise the field keeps its old value.
            if (TextUtils.isEmpty(tvSignEnd.getText()) || BaseTools.TimeCompare(date, tvSignEnd.getText().toString())) {
                tvSignStar.setText(date);
            } else {
                ToastUtil.showShort(this, "开始时间不能大于结束时间");
            }
        } else {
            // The mirror check for the end date: the start goes first in the TimeCompare call.
            if (TextUtils.isEmpty(tvSignStar.getText()) || BaseTools.TimeCompare(tvSignStar.getText().toString(), date)) {
                tvSignEnd.setText(date);
            } else {
                ToastUtil.showShort(this, "结束时间不能小于开始时间");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 112 with data updates the place; the name extra becomes the address,
        // and a cancelled search leaves the old values.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == 112 && data != null) {
            lat = data.getDoubleExtra("latitude", 0);
            lng = data.getDoubleExtra("longitude", 0);
            address = data.getStringExtra("name");
            tvAddress.setText(address == null ? "" : address);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
