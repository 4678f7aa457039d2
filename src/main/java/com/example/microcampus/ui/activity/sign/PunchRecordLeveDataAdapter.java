/*
 * Reuses LeveDataItemMoreAdapter unchanged except that the request code is fixed to
 * PunchRecordActivity.REQUEST_CODE; max is passed through as given.
 */
package com.example.microcampus.ui.activity.sign;

import android.content.Context;

import com.example.microcampus.ui.activity.leave.LeveDataItemMoreAdapter;

/**
 * 打卡记录筛选的人员，"更多"以请求码 PunchRecordActivity.REQUEST_CODE 回到宿主界面
 */
public class PunchRecordLeveDataAdapter extends LeveDataItemMoreAdapter {

    public PunchRecordLeveDataAdapter(Context context, int max) {
        super(context, max, PunchRecordActivity.REQUEST_CODE);
    }
}
