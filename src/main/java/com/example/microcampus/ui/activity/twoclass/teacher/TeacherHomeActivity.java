/*
 * Builds the teacher home screen as a two-column grid of feature tiles, with texts and click
 * targets that depend on Constants.SCHOOL_ID. initViewsAndEvents fills four base tiles and sets up
 * the click routing by position. loadData requests the TeaIndex summary, writes the pending count
 * onto tile 1, and adds school-specific tiles before giving the list to the adapter. onResume
 * requests the same summary again but only refreshes that count. homeEntities is shared by all of
 * these and by the adapter, so tile order decides both where the count goes and where each tap
 * leads.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.TeacherHomeEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxActivityActivity;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxActivityAddActivity;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxPunchClockActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;
import java.util.List;

public class TeacherHomeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_teacher_home_button)
    RecyclerView rvTeacherHomeButton;
    @BindView(R.id.tv_teacher_home_back)
    TextView tvTeacherHomeBack;
    @BindView(R.id.tv_teacher_home_title)
    TextView tvTeacherHomeTitle;
    @BindView(R.id.rl_teacher_home_bg)
    RelativeLayout rlTeacherHomeBg;

    private TeacherHomeAdapter adapter;

    /**
     * Tile list backing the adapter. Index 1 must stay the approve tile, because both success
     * callbacks write the count there.
     */
    private List<TeacherHomeEntity> homeEntities = new ArrayList<>();

    /**
     * Back-button text, replaced by the "name" extra in getBundleExtras.
     */
    private String title = "综合素质";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_teacher_home;
    }

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }


    @Override
    protected void initViewsAndEvents() {
        // Only these three school ids set a title; any other id keeps the layout's own text.
        if (Constants.SCHOOL_ID.equals("43000")) {
            tvTeacherHomeTitle.setText("欢迎您进入教师系统!");
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            tvTeacherHomeTitle.setText("大学生成长记录系统");
        }else if (Constants.SCHOOL_ID.equals("6000")) {
            tvTeacherHomeTitle.setText("欢迎您进入教师系统!");
        }
        tvTeacherHomeBack.setText(title);
        tvTeacherHomeBack.setOnClickListener(this);
        rvTeacherHomeButton.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new TeacherHomeAdapter(this);
        rvTeacherHomeButton.setAdapter(adapter);
        rlTeacherHomeBg.setBackgroundResource(TwoClassUtil.bgTeacherHomeTop());
        adapter.setOnItemClickListener(new TeacherHomeAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // Routes by tile position, not by tile name. Position 3 (view students) has no
                // case, so tapping it does nothing. Positions 4 and 5 exist only after loadData
                // adds tiles.
                switch (position) {
                    case 0://我的活动
                        readyGo(TeacherMyActivityActivity.class);
                        break;
                    case 1://待我审批
                        readyGo(TeacherApproveActivity.class);
                        break;

                    case 2://发布活动
                        // School 43000 and 31000 open TeacherActivityAddActivity, 6000 opens
                        // TjcjdxActivityAddActivity, and any other id ignores the tap.
                        if (Constants.SCHOOL_ID.equals("43000")) {
                            readyGo(TeacherActivityAddActivity.class);
                        }else if (Constants.SCHOOL_ID.equals("31000")) {
                            readyGo(TeacherActivityAddActivity.class);
                        }else if (Constants.SCHOOL_ID.equals("6000")) {
                            readyGo(TjcjdxActivityAddActivity.class);
                        }
                        break;
                    // For school 6000 the fifth tile depends on the auditor flag. With it, the
                    // list ends with 活动审批 and 打卡, so position 4 opens TjcjdxActivityActivity.
                    // Without it, position 4 is 打卡 and opens TjcjdxPunchClockActivity. For other
                    // schools, position 4 can only be the 31000 auditor tile, which opens
                    // TjcjdxActivityActivity.
                    case 4:// 进入活动管理
                        if (Constants.SCHOOL_ID.equals("6000")) {
                            if (adapter.getDataSource().get(position).getName().equals("活动审批")) {
                                readyGo(TjcjdxActivityActivity.class);
                            } else {
                                readyGo(TjcjdxPunchClockActivity.class);
                            }
                        } else{
                            readyGo(TjcjdxActivityActivity.class);
                        }
                        break;
                    case 5:// 进入打卡管理
                        readyGo(TjcjdxPunchClockActivity.class);
                        break;
                }
            }
        });
        // Each tile starts with a count of 0; only tile 1 is updated later, from the server.
        homeEntities.add(new TeacherHomeEntity("我的活动", 0, TwoClassUtil.bgMyActivity()));
        String approveTitle = "待我审批";
        if (Constants.SCHOOL_ID.equals("31000")) {
            approveTitle = "待我审核";
        }
        homeEntities.add(new TeacherHomeEntity(approveTitle, 0, TwoClassUtil.bgApprove()));
        homeEntities.add(new TeacherHomeEntity("发布活动", 0, TwoClassUtil.bgPublishActivity()));
        homeEntities.add(new TeacherHomeEntity("查看学生", 0, TwoClassUtil.bgViewStudent()));
    }

    @Override
    protected void loadData() {
        // showLoading runs before the request, and both outcomes call showSuccess so the loading
        // state always ends.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaIndex(), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                ToastEntity toastEntity = FastJsonTo.StringToObject(TeacherHomeActivity.this, result, ToastEntity.class);
                if (toastEntity != null) {
                    // Sets the pending number shown on the approve tile.
                    homeEntities.get(1).setNum(toastEntity.getNum());
                    if (Constants.SCHOOL_ID.equals("31000")) {
                        if ("1".equals(toastEntity.getIs_auditor())) {
                            // Auditors at school 31000 get one extra tile at position 4. Auditors
                            // at 6000 get it at 4 and the punch-clock tile after it, at 5.
                            homeEntities.add(new TeacherHomeEntity("活动审核", 0, TwoClassUtil.bgActivityApproval()));
                        }
                    }
                    if (Constants.SCHOOL_ID.equals("6000")) {
                        if ("1".equals(toastEntity.getIs_auditor())) {
                            homeEntities.add(new TeacherHomeEntity("活动审批", 0, TwoClassUtil.bgActivityApproval()));
                        }
                    }
                    if (Constants.SCHOOL_ID.equals("6000")) {

                        homeEntities.add(new TeacherHomeEntity("打   卡", 0, R.mipmap.ic_tjcjdx_punch_clock));
                    }
                    // The list is set again after tiles were added so the grid picks up the new
                    // entries and count.
                    adapter.setData(homeEntities);
                }
            }

            @Override
            public void fail(String info) {
                showSuccess();
                ToastUtil.showShort(TeacherHomeActivity.this, info);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
        // Runs before the response arrives, so the four base tiles show at once; the success
        // callback sets the list again later.
        adapter.setData(homeEntities);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // If the extra has no "name" key, title becomes null.
        title = extras.getString("name");
    }

    @Override
    public void onClick(View view) {
        if (view == tvTeacherHomeBack) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A quiet refresh: before is empty so no loading view appears, and no tiles are added,
        // only tile 1's count changes.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaIndex(), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(TeacherHomeActivity.this, result, ToastEntity.class);
                if (toastEntity != null) {
                    homeEntities.get(1).setNum(toastEntity.getNum());
                    // The list itself is unchanged, so a full redraw of the existing tiles is
                    // enough to show the new count.
                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void fail(String info) {
                ToastUtil.showShort(TeacherHomeActivity.this, info);
            }
        });
    }
}
