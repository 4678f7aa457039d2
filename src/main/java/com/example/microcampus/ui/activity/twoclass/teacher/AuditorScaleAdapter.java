/*
 * Subclass of LeveDataItemMoreAdapter whose constructor passes context and max through and always
 * supplies TeacherActivityAddActivity.REQUEST_CODE_2 as the third argument.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.content.Context;

import com.example.microcampus.ui.activity.leave.LeveDataItemMoreAdapter;

/**
 * 审核人员，"更多"以请求码 300（TeacherActivityAddActivity.REQUEST_CODE_2）回到宿主界面
 */
public class AuditorScaleAdapter extends LeveDataItemMoreAdapter {

    public AuditorScaleAdapter(Context context, int max) {
        super(context, max, TeacherActivityAddActivity.REQUEST_CODE_2);
    }
}
