/*
 * Lets the user pick one string from a list passed in as a JSON array under "info", and returns it
 * to TjtdxyApplyActivity. Tapping a row marks it in the adapter, records mPosition and shows the
 * "完成" button. That button sends the chosen string back under "name" and closes the screen. The
 * title text acts as a cancel button that closes without a result. The status bar colour and the
 * title style depend on Constants.SCHOOL_ID: "6000" gets a coloured bar and a white title, "31000"
 * gets a black title, and any other id gets neither title call.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;
import java.util.List;

public class TjtdxyApplyTypeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_tjtdxy_organize_type_list) RecyclerView rvTjtdxyOrganizeTypeList;

    private TjtdxyApplyTypeAdapter adapter;
    /**
     * Stays -1 until a row is tapped. The done button is hidden until then, so onClick only reads
     * this after a real choice.
     */
    private int mPosition = -1;
    /**
     * Stays null when the "info" extra is missing or empty, and is passed to the adapter as it is.
     */
    private List<String> list;
    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();

    @Override
    protected boolean setOtherStatusBar() {
        if (Constants.SCHOOL_ID.equals("6000")) {
            StatusBarUtil.setColor(TjtdxyApplyTypeActivity.this,
                    getResources().getColor(TwoClassUtil.wordColor()),0);
        }
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() { return R.layout.activity_tjtdxy_apply_type; }

    @Override
    protected void initViewsAndEvents() {
        if (Constants.SCHOOL_ID.equals("31000")) {
            setTwoClassBlackTitleShow("取消");
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            setTwoClassWhiteTitleShow("取消");
        }
        // The back arrow is hidden because the title text, "取消", closes the screen instead.
        ivTwoClassBack.setVisibility(View.GONE);
        tvTwoClassTitle.setOnClickListener(this);
        tvTwoClassTitle.setPadding(ScreenUtil.dp2px(15), 0, ScreenUtil.dp2px(10), 0);
        tvTwoClassRight.setOnClickListener(this);
        tvTwoClassRight.setBackgroundResource(R.drawable.bg_white_with_gray_border);
        tvTwoClassRight.setText("完成");
        tvTwoClassRight.setTextColor(getResources().getColor(R.color.main_black));
        // Hidden at the start so nothing can be returned before a row is chosen. setClick makes it
        // visible.
        tvTwoClassRight.setVisibility(View.GONE);

        rvTjtdxyOrganizeTypeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new TjtdxyApplyTypeAdapter(this);
        rvTjtdxyOrganizeTypeList.setAdapter(adapter);

        adapter.setOnItemClickListener(new TjtdxyApplyTypeAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // The whole list is refreshed so the previously marked row loses its mark too.
                adapter.setChoosePos(position);
                adapter.notifyDataSetChanged();
                mPosition = position;
                tvTwoClassRight.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void loadData() {
        // Clears any mark before the data is set, so the list opens with no row chosen.
        adapter.setChoosePos(-1);
        adapter.setData(list);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        String ss = extras.getString("info");
        if(!TextUtils.isEmpty(ss)) {
            list = JSON.parseArray(ss, String.class);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tvTwoClassTitle) { finish(); }
        else if (v == tvTwoClassRight) {
            Bundle bundle = new Bundle();
            // Returns the chosen string as "name" under TjtdxyApplyActivity.result, then finishes
            // so the caller receives it.
            bundle.putString("name", adapter.getDataSource().get(mPosition).toString());
            readyGoBackResult(TjtdxyApplyActivity.result, bundle);
            finish();
        }
    }
}
