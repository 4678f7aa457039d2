/*
 * Shows a student's past answer sheet: a header with the score and scoring rule, then a ten-column
 * grid of answer items. The id from the extras is posted to the GetAnswers endpoint. On success
 * the reply fills the header, stores the record id and replaces the grid's data; if there is
 * nothing to list, an empty state is shown instead. Tapping a grid item opens
 * TwoClassAnswerHistoryDetailActivity with the tapped index, the record id and the whole list
 * serialized to JSON.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.TwoClassAnswerHistoryEntity;
import com.example.microcampus.entity.TwoClassAnswerListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;

public class TwoClassAnswerHistoryActivity extends BaseActivity implements View.OnClickListener {

    private String id = "";
    /**
     * Record id from the last successful load, passed on to the detail screen; it stays empty
     * until a load succeeds.
     */
    private String rid="";
    private String titleName = "";
    @BindView(R.id.xRecyclerView_two_class_answer_history)
    XRecyclerView xRecyclerViewAnswerHistory;
    /**
     * Header views, looked up in initViewsAndEvents; the load callback writes to them, so it
     * relies on that lookup having happened first.
     */
    private TextView tvMark;
    private TextView tvRule;
    private TwoClassAnswerHistoryAdapter adapter;
    /**
     * Kept in step with the adapter's data on each load and serialized whole for the detail
     * screen.
     */
    private ArrayList<TwoClassAnswerListEntity> dataList = new ArrayList<>();


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_two_class_answer_history;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            id = extras.getString("id");
            titleName = extras.getString("name");
        }
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetAnswers(id), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                // Clears the loading state before filling the views, whichever branch follows.
                showSuccess();
                TwoClassAnswerHistoryEntity entity = FastJsonTo.StringToObject(TwoClassAnswerHistoryActivity.this, str, TwoClassAnswerHistoryEntity.class);
                if (entity != null) {
                    rid = entity.getRid();
                    // A missing mark is shown as 0.
                    if (!TextUtils.isEmpty(entity.getMark())) {
                        tvMark.setText(entity.getMark());
                    }else {
                        tvMark.setText("0");
                    }

                    // With full marks 100 and pass mark 60, the rule reads "满分100分,60分及格". With no
                    // pass mark only the full-mark part is shown, and with neither value the rule
                    // is blank.
                    if (!TextUtils.isEmpty(entity.getPass_mark())) {
                        tvRule.setText("满分" + entity.getFull_mark() + "分," + entity.getPass_mark() + "分及格");
                    }else if(!TextUtils.isEmpty(entity.getFull_mark())){
                        tvRule.setText("满分" + entity.getFull_mark() + "分");
                    }else {
                        tvRule.setText("");
                    }

                    if (entity.getList() != null && entity.getList().size() > 0) {
                        // Clearing first stops a reload from adding duplicates to the list.
                        dataList.clear();
                        dataList.addAll(entity.getList());
                        adapter.setList(dataList);
                    } else {
                        showEmpty("还没有历史记录哦~", TwoClassUtil.answerHistoryEmptyIcon());
                    }
                } else {
                    showEmpty("还没有历史记录哦~", TwoClassUtil.answerHistoryEmptyIcon());
                }
            }

            @Override
            public void fail(String error) {
                // On failure the loading state is cleared and the error text is shown as a toast;
                // the header and list keep whatever they held.
                showSuccess();
                ToastUtil.showShort(TwoClassAnswerHistoryActivity.this, error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow(titleName);
        View view = LayoutInflater.from(this).inflate(R.layout.head_two_class_answer_history, null);
        RelativeLayout headTop = view.findViewById(R.id.rl_head_two_class_answer_history);
        tvMark = view.findViewById(R.id.tv_two_class_answer_history_mark);
        tvRule = view.findViewById(R.id.tv_two_class_answer_history_rule);

        ViewGroup.LayoutParams layoutParams = headTop.getLayoutParams();
        // The header height is a third of the screen width, for example 360 px on a 1080 px wide
        // screen.
        layoutParams.height = ScreenUtil.getScreenWidth() / 3;
        headTop.setLayoutParams(layoutParams);
        // The school id picks the header background; any other id keeps the layout's own
        // background.
        if (Constants.SCHOOL_ID.equals("43000")) {
            headTop.setBackgroundResource(R.mipmap.ic_two_mark_top_bg);
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            headTop.setBackgroundResource(R.drawable.border_corner_pink_solid);
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            headTop.setBackgroundResource(R.mipmap.ic_tjcjdx_mark_top_bg);
        }

        xRecyclerViewAnswerHistory.addHeaderView(view);
        // A span count of 10 lays the answer items out in ten columns.
        xRecyclerViewAnswerHistory.setLayoutManager(new GridLayoutManager(this, 10));
        xRecyclerViewAnswerHistory.setPullRefreshEnabled(false);
        adapter = new TwoClassAnswerHistoryAdapter(this);
        xRecyclerViewAnswerHistory.setAdapter(adapter);
        adapter.setOnItemClickListener(new TwoClassAnswerHistoryAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                Bundle bundle = new Bundle();
                bundle.putInt("pos", pos);
                bundle.putString("id", rid);
                // The detail screen gets the whole list plus the tapped index rather than a single
                // item.
                bundle.putString("entity", JSON.toJSONString(dataList));
                readyGo(TwoClassAnswerHistoryDetailActivity.class, bundle);
            }
        });

    }

    @Override
    public void onClick(View view) {

    }
}
