/*
 * Shows each answered question's detail as a swipeable page, with a counter of the current
 * question number. getBundleExtras reads the tapped index "pos", the record id "id" and the
 * question list as JSON under "entity". initViewsAndEvents creates the pager adapter, and loadData
 * then builds one TwoClassAnswerHistoryDetailFragment per question and hands them over. Because
 * loadData uses vpAdapter, it must run after initViewsAndEvents.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.entity.TwoClassAnswerListEntity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题历史详细页
 */
public class TwoClassAnswerHistoryDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_two_class_answer_history_num)
    TextView tvAnswerHistoryNum;
    @BindView(R.id.viewpager_two_class_answer_history)
    ViewPager viewPagerAnswerHistory;
    private TwoClassAnswerVPAdapter vpAdapter;
    private int pos = 0;
    private int size = 0;
    private String rid = "";
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<TwoClassAnswerListEntity> list = new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_two_class_answer_history_detail;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            pos = extras.getInt("pos");//点击的哪一个
            rid = extras.getString("id");
            // The list is replaced only when parsing yields at least one item. Otherwise it stays
            // empty and no pages are built.
            List<TwoClassAnswerListEntity> lists = JSON.parseArray(extras.getString("entity"), TwoClassAnswerListEntity.class);
            if (lists != null && lists.size() > 0) {
                list.clear();
                list.addAll(lists);
            }
        }
    }

    @Override
    protected void initViewsAndEvents() {
        ivBack.setOnClickListener(this);
        // pos is zero-based, so the counter shows pos + 1. For example, tapping the first question
        // shows "1".
        tvAnswerHistoryNum.setText(pos + 1 + "");
        tvAnswerHistoryNum.setTextColor(getResources().getColor(TwoClassUtil.answerHistoryTextColor()));

        vpAdapter = new TwoClassAnswerVPAdapter(getSupportFragmentManager());
        viewPagerAnswerHistory.setAdapter(vpAdapter);
        // Setting the limit to the list size keeps every question page alive, so swiping back does
        // not recreate fragments.
        viewPagerAnswerHistory.setOffscreenPageLimit(list.size());
        viewPagerAnswerHistory.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter in step with swipes, again as one-based.
                tvAnswerHistoryNum.setText(position + 1 + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void loadData() {
        for (int i = 0; i < list.size(); i++) {
            TwoClassAnswerHistoryDetailFragment fragment = new TwoClassAnswerHistoryDetailFragment();
            Bundle b = new Bundle();
            // Each fragment gets the shared record id plus its own question's qid.
            b.putString("id", rid);
            b.putString("qid", list.get(i).getQid());
            fragment.setArguments(b);
            fragmentList.add(fragment);
        }

        vpAdapter.setFragmentList(fragmentList);
        // The jump to pos happens only after the fragments are set, so the index exists in the
        // pager.
        viewPagerAnswerHistory.setCurrentItem(pos);
    }

    @Override
    public void onClick(View view) {
        if (view == ivBack) {
            finish();
        }
    }
}
