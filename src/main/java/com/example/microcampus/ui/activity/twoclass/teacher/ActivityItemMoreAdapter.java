/*
 * Answer-picker adapter for supplementary-report approvers. It differs from
 * LeveDataItemMoreAdapter only in the constructor, which passes context and max through and fixes
 * the third argument to DeclareSupplyActivity.REQUEST_CODE.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.content.Context;

import com.example.microcampus.ui.activity.leave.LeveDataItemMoreAdapter;
import com.example.microcampus.ui.activity.twoclass.student.DeclareSupplyActivity;

/**
 * 补报申请的审批人，"更多"以请求码 DeclareSupplyActivity.REQUEST_CODE 回到宿主界面
 */
public class ActivityItemMoreAdapter extends LeveDataItemMoreAdapter {

    public ActivityItemMoreAdapter(Context context, int max) {
        super(context, max, DeclareSupplyActivity.REQUEST_CODE);
    }
}
