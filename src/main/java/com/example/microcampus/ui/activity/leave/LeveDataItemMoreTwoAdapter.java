package com.example.microcampus.ui.activity.leave;

import android.content.Context;

/**
 * 第二组已选人员（审批人等），"更多"以请求码 200 回到宿主界面
 */
public class LeveDataItemMoreTwoAdapter extends LeveDataItemMoreAdapter {

    public LeveDataItemMoreTwoAdapter(Context context, int max) {
        super(context, max, 200);
    }
}
