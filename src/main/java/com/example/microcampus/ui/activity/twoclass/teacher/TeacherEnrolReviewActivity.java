/*
 * Provides a screen where a teacher approves or rejects pending enrolment requests for the item
 * whose id arrives as the "id" extra. loadData and onRefresh fetch page 1 and replace the shared
 * list, and onLoadMore appends later pages to it. Each row's tick is kept on the entity's
 * is_choose flag. Single-row swipe actions and the batch pass and reject buttons all build a list
 * of entities and hand it to ActivityAdopt or ActivityNoAdopt, which post the joined sn values. On
 * success those methods drop the rows, lower the header count through removedNum, and, once the
 * list is empty, leave batch mode and set result 302.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.entity.TwoClassUserEntity;
import com.example.microcampus.http.EntityPojo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;
import java.util.List;

public class TeacherEnrolReviewActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_teacher_enroll_review)
    XRecyclerView xRecyclerViewEnrollReview;
    @BindView(R.id.ll_enrol_review_bottom)
    LinearLayout llEnrolReviewBottom;
    @BindView(R.id.iv_allChoose)
    ImageView ivAllChoose;
    @BindView(R.id.tv_enrol_review_pass)
    TextView tvEnrolReviewPass;
    @BindView(R.id.tv_enrol_review_unpass)
    TextView tvEnrolReviewUnpass;
    private TeacherEnrolReviewSwipeAdapter adapter;
    /**
     * Header view above the rows that shows the pending count. It is created in code and added to
     * the recycler, not bound from the layout.
     */
    private TextView textView;
    /**
     * Last page requested. loadData and onRefresh reset it to 1, onLoadMore increments it, and a
     * failed load-more rolls it back.
     */
    private int page = 1;
    /**
     * Item id taken from the "id" extra and sent with every fetch, approval and refusal.
     */
    private String cid = "";
    /**
     * Rows currently shown. Selection, submission and removal all read and change this list, and
     * its indices are the positions the adapter callbacks pass in.
     */
    private List<TwoClassUserEntity> list = new ArrayList<>();
    /**
     * Mirrors whether every row is ticked and picks the select-all icon. setAll recomputes it,
     * tapping the icon flips it, and leaving batch mode clears it.
     */
    private boolean is_all = false;
    /**
     * Last parsed first-page response. Its num is the base that removedNum is subtracted from, so
     * it stays null until page 1 has loaded.
     */
    private TwoClassUserEntity twoClassUserEntity = null;
    /**
     * Rows approved or rejected since the last first-page response, subtracted from its num.
     */
    private int removedNum = 0;

    @Override
    protected boolean setOtherStatusBar() {
        // Tints the status bar with TwoClassUtil.wordColor before returning true.
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Sets the title and turns the right title button into the batch toggle, whose text
        // switches between 批量 and 完成. Then it adds the count header, attaches the adapter and
        // wires the row callbacks and bottom-bar clicks.
        setTwoClassWhiteTitleShow("报名审核");
        tvTwoClassRight.setVisibility(View.VISIBLE);
        tvTwoClassRight.setText("批量");
        tvTwoClassRight.setBackgroundResource(R.drawable.border_corner_tran_white);
        tvTwoClassRight.setOnClickListener(this);
        textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.main_black_6));
        textView.setPadding(ScreenUtil.dp2px(15), ScreenUtil.dp2px(10), ScreenUtil.dp2px(15), ScreenUtil.dp2px(10));
        xRecyclerViewEnrollReview.addHeaderView(textView);
        adapter = new TeacherEnrolReviewSwipeAdapter(this);
        xRecyclerViewEnrollReview.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerViewEnrollReview.setAdapter(adapter);
        xRecyclerViewEnrollReview.setLoadingListener(this);
        adapter.setOnItemClickListener(new TeacherEnrolReviewSwipeAdapter.onItemClickListener() {
            @Override
            public void setSelected(int position) {
                // Flips the tapped row's tick, then lets setAll re-derive is_all so the select-all
                // icon follows.
                list.get(position).setIs_choose(!list.get(position).isIs_choose());
                adapter.notifyDatasetChanged();
                setAll();
            }

            @Override
            public void setAdopt(int position) {
                // The single row is wrapped in a one-element list so a swipe approval takes the
                // same submission path as a batch.
                List<TwoClassUserEntity> lists = new ArrayList<>();
                lists.add(list.get(position));
                ActivityAdopt(lists);
            }

            @Override
            public void setNoAdopt(int position) {
                List<TwoClassUserEntity> lists = new ArrayList<>();
                lists.add(list.get(position));
                ActivityNoAdopt(lists);
            }
        });
        ivAllChoose.setOnClickListener(this);
        tvEnrolReviewPass.setOnClickListener(this);
        tvEnrolReviewUnpass.setOnClickListener(this);
        // Gives the pass button the background from TwoClassUtil.bgColorAgree.
        tvEnrolReviewPass.setBackgroundResource(TwoClassUtil.bgColorAgree());
    }

    /**
     * Joins the rows' sn values with commas, for example A, B and C become "A,B,C". It posts
     * TeaApproval with "1", cid and that string. When SCHOOL_ID is "31000", ret "1" or "2" counts
     * as success, and a msg other than "success" replaces the default toast. For other schools
     * only ret "1" succeeds. Rows are removed through setAlls only on success.
     */
    private void ActivityAdopt(final List<TwoClassUserEntity> arrayList) {
        String sn = "";
        for (int i = 0; i < arrayList.size(); i++) {
            // An empty sn leaves the string empty, so the next sn starts it without a leading
            // comma. For example, sn values "" and "B" give "B".
            if (!TextUtils.isEmpty(sn)) {
                sn += "," + arrayList.get(i).getSn();
            } else {
                sn = arrayList.get(i).getSn();
            }
        }
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.TeaApproval("1", cid, sn), new SuccessListenter() {
            @Override
            public void success(String t) {
                ToastEntity entity = FastJsonTo.StringToObject(TeacherEnrolReviewActivity.this, t, ToastEntity.class);
                if (entity != null) {
                    if (Constants.SCHOOL_ID.equals("31000")) {
                        EntityPojo pojo = null;
                        if ("1".equals(entity.getRet()) || "2".equals(entity.getRet())) {
                            try {
                                // The response is parsed a second time only to read msg. If that
                                // parse fails, pojo stays null and the plain 提交成功 toast is shown
                                // instead.
                                pojo = JSON.parseObject(t, EntityPojo.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (pojo != null && !TextUtils.isEmpty(pojo.getMsg()) && !pojo.getMsg().equals("success")) {
                                ToastUtil.showShort(TeacherEnrolReviewActivity.this, pojo.getMsg());
                            } else {
                                ToastUtil.showShort(TeacherEnrolReviewActivity.this, "提交成功");
                            }
                            setAlls(arrayList);
                        } else {
                            ToastUtil.showShort(TeacherEnrolReviewActivity.this, "提交失败!");
                        }
                    } else {
                        if ("1".equals(entity.getRet())) {
                            ToastUtil.showShort(TeacherEnrolReviewActivity.this, "提交成功");
                            setAlls(arrayList);
                        } else {
                            ToastUtil.showShort(TeacherEnrolReviewActivity.this, "提交失败!");
                        }
                    }
                } else {
                    ToastUtil.showShort(TeacherEnrolReviewActivity.this, "提交失败!");
                }
            }

            @Override
            public void fail(String e) {
                // A failed request only shows the error text, and the list and count stay
                // unchanged.
                ToastUtil.showShort(TeacherEnrolReviewActivity.this, e);
            }
        });
    }

    /**
     * Updates the header, drops the submitted rows and refreshes the selection state. The count is
     * num minus every row submitted since the first page loaded, for example num 10 shows 7 after
     * 3 are submitted, and 5 after 2 more.
     */
    private void setAlls(List<TwoClassUserEntity> arrayList) {
        // The total keeps growing across submissions until the next first-page load resets it.
        removedNum += arrayList.size();
        textView.setText("待审核学生(" + (twoClassUserEntity.getNum() - removedNum) + ")");
        // The submitted entities were taken from list itself, so removeAll finds and drops each of
        // them.
        list.removeAll(arrayList);
        adapter.notifyDatasetChanged();
        // When no rows remain, batch mode is left if it was on, because nothing is left to select.
        // The screen then sets result 302 and shows the empty state.
        if (list.size() == 0) {
            if (tvTwoClassRight.getText().toString().equals("完成")) {
                tvTwoClassRight.setText("批量");
                adapter.setEdit(false);
                xRecyclerViewEnrollReview.setPullRefreshEnabled(true);
                llEnrolReviewBottom.setVisibility(View.GONE);
                is_all = false;
                ivAllChoose.setImageResource(R.mipmap.icon_nochoose);
            }
            setResult(302);
            showEmpty();
        } else {
            // Rows remain, so is_all is recomputed. For example, swiping away the only unticked
            // row while the other rows are ticked turns the select-all icon on.
            setAll();
        }
    }

    /**
     * Builds the same comma-joined sn string as ActivityAdopt and posts TeaRefuse with an empty
     * fourth argument. Success needs ret "1" for every school. For school "31000" the response is
     * also parsed as EntityPojo before ret is checked, so its msg can be shown on both success and
     * failure. The success path repeats setAlls's steps inline.
     */
    private void ActivityNoAdopt(final List<TwoClassUserEntity> lists) {
        String submit_ids = "";
        for (int i = 0; i < lists.size(); i++) {
            if (!TextUtils.isEmpty(submit_ids)) {
                submit_ids += "," + lists.get(i).getSn();
            } else {
                submit_ids = lists.get(i).getSn();
            }
        }
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.TeaRefuse("1", cid, submit_ids, ""), new SuccessListenter() {
            @Override
            public void success(String t) {
                EntityPojo pojo = null;
                // The pojo is parsed ahead of the ret check so the failure branch below can also
                // show the server msg.
                if (Constants.SCHOOL_ID.equals("31000")) {
                    try {
                        pojo = JSON.parseObject(t, EntityPojo.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ToastEntity entity = FastJsonTo.StringToObject(TeacherEnrolReviewActivity.this, t, ToastEntity.class);
                if (entity != null && "1".equals(entity.getRet())) {
                    if (Constants.SCHOOL_ID.equals("31000")) {
                        if (pojo != null && !TextUtils.isEmpty(pojo.getMsg()) && !pojo.getMsg().equals("success")) {
                            ToastUtil.showShort(TeacherEnrolReviewActivity.this, pojo.getMsg());
                        } else {
                            ToastUtil.showShort(TeacherEnrolReviewActivity.this, "提交成功");
                        }
                    } else {
                        ToastUtil.showShort(TeacherEnrolReviewActivity.this, "提交成功!");
                    }
                    // Same bookkeeping as setAlls. The header shows num minus every row removed
                    // since the last first-page load, for example num 4 shows 3 after one refusal.
                    removedNum += lists.size();
                    textView.setText("待审核学生(" + (twoClassUserEntity.getNum() - removedNum) + ")");
                    list.removeAll(lists);
                    adapter.notifyDatasetChanged();
                    if (list.size() == 0) {
                        if (tvTwoClassRight.getText().toString().equals("完成")) {
                            tvTwoClassRight.setText("批量");
                            adapter.setEdit(false);
                            xRecyclerViewEnrollReview.setPullRefreshEnabled(true);
                            llEnrolReviewBottom.setVisibility(View.GONE);
                            is_all = false;
                            // is_all has just been set to false, so this always picks the
                            // unselected icon.
                            ivAllChoose.setImageResource(is_all ? R.mipmap.icon_choose : R.mipmap.icon_nochoose);
                        }
                        setResult(302);
                        showEmpty();
                    } else {
                        setAll();
                    }
                } else {
                    if (Constants.SCHOOL_ID.equals("31000")) {
                        if (pojo != null && !TextUtils.isEmpty(pojo.getMsg()) && !pojo.getMsg().equals("success")) {
                            ToastUtil.showShort(TeacherEnrolReviewActivity.this, pojo.getMsg());
                        } else {
                            ToastUtil.showShort(TeacherEnrolReviewActivity.this, "提交失败");
                        }
                    } else {
                        ToastUtil.showShort(TeacherEnrolReviewActivity.this, "提交失败!");
                    }
                }
            }

            @Override
            public void fail(String e) {
                ToastUtil.showShort(TeacherEnrolReviewActivity.this, e);
            }
        });
    }

    /**
     * Sets is_all to true only if no row has its tick cleared, stopping at the first unticked row.
     * An empty list leaves it true.
     */
    private void setAll() {
        boolean choose = true;
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isIs_choose()) {
                choose = false;
                break;
            }
        }
        is_all = choose;
        ivAllChoose.setImageResource(is_all ? R.mipmap.icon_choose : R.mipmap.icon_nochoose);
    }

    @Override
    protected void loadData() {
        // Fetches page 1 with the loading and error states shown through before and fail.
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaGetMembers(cid, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String t) {
                showSuccess();
                // The list is cleared before parsing, so an unparseable response leaves no stale
                // rows, only the empty state.
                list.clear();
                twoClassUserEntity = FastJsonTo.StringToObject(TeacherEnrolReviewActivity.this, t, TwoClassUserEntity.class, "list");
                if (twoClassUserEntity != null) {
                    if (twoClassUserEntity.getList() != null && twoClassUserEntity.getList().size() > 0) {
                        list.addAll(twoClassUserEntity.getList());
                        adapter.setList(list);
                    }
                    // A fresh first page brings a new num, so earlier removals must no longer be
                    // subtracted.
                    removedNum = 0;
                    textView.setText("待审核学生(" + twoClassUserEntity.getNum() + ")");
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String e) {
                showError(e);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the item id that every request sends.
        cid = extras.getString("id");
    }

    /**
     * Routes clicks from the batch toggle, the select-all icon and the pass and reject buttons.
     */
    @Override
    public void onClick(View v) {
        if (v == tvTwoClassRight) {
            // Batch mode cannot be entered, or left through this button, while there are no rows.
            if (list == null || list.size() == 0) {
                return;
            }
            // Entering batch mode shows the bottom bar and turns off pull-to-refresh, so a refresh
            // cannot clear the list in the middle of a selection.
            if (tvTwoClassRight.getText().toString().equals("批量")) {
                tvTwoClassRight.setText("完成");
                adapter.setEdit(true);
                xRecyclerViewEnrollReview.setPullRefreshEnabled(false);
                llEnrolReviewBottom.setVisibility(View.VISIBLE);
            } else {
                tvTwoClassRight.setText("批量");
                adapter.setEdit(false);
                xRecyclerViewEnrollReview.setPullRefreshEnabled(true);
                llEnrolReviewBottom.setVisibility(View.GONE);
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIs_choose(false);
                }
                adapter.notifyDatasetChanged();
                is_all = false;
                ivAllChoose.setImageResource(is_all ? R.mipmap.icon_choose : R.mipmap.icon_nochoose);
            }
        } else if (v == ivAllChoose) {
            // Flips is_all and sets every row's tick to match it.
            is_all = !is_all;
            if (is_all) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIs_choose(true);
                }
            } else {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIs_choose(false);
                }
            }
            ivAllChoose.setImageResource(is_all ? R.mipmap.icon_choose : R.mipmap.icon_nochoose);
            adapter.notifyDatasetChanged();
        } else if (v == tvEnrolReviewPass) {
            // Collects the ticked rows in list order. With none ticked, a toast is shown and no
            // request is sent.
            List<TwoClassUserEntity> lists = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).isIs_choose()) {
                    lists.add(list.get(j));
                }
            }
            if (lists.size() == 0) {
                ToastUtil.showShort(TeacherEnrolReviewActivity.this, "请选择需要审核的学生");
                return;
            }
            ActivityAdopt(lists);
        } else if (v == tvEnrolReviewUnpass) {
            // Same collection as for pass, but the ticked rows go to the refusal request.
            List<TwoClassUserEntity> lists = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).isIs_choose()) {
                    lists.add(list.get(j));
                }
            }
            if (lists.size() == 0) {
                ToastUtil.showShort(TeacherEnrolReviewActivity.this, "请选择需要审核的学生");
                return;
            }
            ActivityNoAdopt(lists);
        }
    }

    @Override
    public void onRefresh() {
        // Does the same as loadData without switching to the loading state. Both the success and
        // failure paths end the refresh indicator.
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaGetMembers(cid, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String t) {
                list.clear();
                twoClassUserEntity = FastJsonTo.StringToObject(TeacherEnrolReviewActivity.this, t, TwoClassUserEntity.class, "list");
                if (twoClassUserEntity != null) {
                    if (twoClassUserEntity.getList() != null && twoClassUserEntity.getList().size() > 0) {
                        list.addAll(twoClassUserEntity.getList());
                        adapter.setList(list);
                    }
                    removedNum = 0;
                    textView.setText("待审核学生(" + twoClassUserEntity.getNum() + ")");
                } else {
                    showEmpty();
                }
                // Called after the list and header are updated, so the indicator closes on the new
                // content.
                xRecyclerViewEnrollReview.refreshComplete();
            }

            @Override
            public void fail(String e) {
                xRecyclerViewEnrollReview.refreshComplete();
                showError(e);
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // page is incremented before the request. For example, from page 1 it requests page 2, and
        // if that fails page returns to 1, so the next scroll asks for page 2 again.
        page++;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaGetMembers(cid, page), new SuccessLoadingListenter() {
            @Override
            public void success(String t) {
                TwoClassUserEntity entity = FastJsonTo.StringToObject(TeacherEnrolReviewActivity.this, t, TwoClassUserEntity.class, "list");
                // An empty or unparseable page marks the end of the data, and loadMoreComplete is
                // not called on that path.
                if (entity != null && entity.getList() != null && entity.getList().size() > 0) {
                    list.addAll(entity.getList());
                    adapter.setList(list);
                    xRecyclerViewEnrollReview.loadMoreComplete();
                } else {
                    xRecyclerViewEnrollReview.setNoMore(true);
                }
            }

            @Override
            public void fail(String e) {
                page--;
                xRecyclerViewEnrollReview.loadMoreComplete();
                showError(e);
                ToastUtil.showShort(TeacherEnrolReviewActivity.this, e);
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    protected int getBaseContentViewLayout() {
        // Layout inflated for this screen by the base activity.
        return R.layout.activity_teacher_enrol_review;
    }
}
