/*
 * Shows teachers a paged list of activities awaiting approval and lets them open, approve or
 * reject each one. loadData and onRefresh fetch page 1 through TeaIndex and replace the adapter's
 * rows. onLoadMore appends the next page and tracks it in page. Opening a row starts a details
 * screen with request code 300, and onActivityResult reloads the list when that screen returns the
 * audited result. Approving goes through setAdopt and rejecting through teaRefuse, either directly
 * or via onExamine from the ExamineWindow. A response with ret "1" reloads the list from page 1.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.ExamineWindow;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.entity.TwoClassDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.TwoClassDetailsBaseActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherActivityDetailsActivity;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyTeacherVideoActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.List;

/**
 * 教师活动审批列表
 */
public class TjcjdxActivityActivity extends BaseActivity implements
        XRecyclerView.LoadingListener, ExamineWindow.OnClickCommentListener {
    @BindView(R.id.rv_teacher_approve_list)
    XRecyclerView rvTeacherApproveList;
    private TjcjdxActivityAdapter adapter;
    /**
     * Number of the last page loaded. Every call to loadData or onRefresh sets it to 1, and
     * onLoadMore advances it.
     */
    private int page = 1;
    private ExamineWindow examineWindow;

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(TjcjdxActivityActivity.this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        String title="";
        // The title and the reject flow below both depend on Constants.SCHOOL_ID: "31000" gets one
        // title and every other id gets the other.
        if(Constants.SCHOOL_ID.equals("31000")){
            title="活动审核";
        }else{
            title="活动审批";
        }
        setTwoClassWhiteTitleShow(title);

        examineWindow = new ExamineWindow(TjcjdxActivityActivity.this);
        // Comments entered in this window come back through onExamine.
        examineWindow.setOnClickCommentListener(this);

        rvTeacherApproveList.setLayoutManager(new LinearLayoutManager(TjcjdxActivityActivity.this, LinearLayoutManager.VERTICAL, false));
        adapter = new TjcjdxActivityAdapter(TjcjdxActivityActivity.this);
        rvTeacherApproveList.setAdapter(adapter);
        // This activity receives both the pull-to-refresh and the load-more callbacks of the list.
        rvTeacherApproveList.setLoadingListener(this);

        adapter.setOnItemClickListener(new TjcjdxActivityAdapter.onItemClickListener() {
            @Override
            public void setClick(int postion) {
                Bundle bundle = new Bundle();
                // The same bundle, with is_approve set to 1, goes to whichever details screen is
                // chosen below.
                bundle.putString("id", adapter.getDataSource().get(postion).getId());
                bundle.putInt("is_approve", 1);

                // An empty file_type or "0" opens the image details screen, and any other value,
                // such as "1", opens the video screen. Both use request code 300 so that
                // onActivityResult can recognise the return.
                if (TextUtils.isEmpty(adapter.getDataSource().get(postion).getFile_type())) {
                    //图片
                    readyGoForResult(TeacherActivityDetailsActivity.class, 300, bundle);
                } else {
                    if (!"0".equals(adapter.getDataSource().get(postion).getFile_type())) {
                        //视频
                        readyGoForResult(TjtdxyTeacherVideoActivity.class, 300, bundle);
                    } else {

                        //图片
                        readyGoForResult(TeacherActivityDetailsActivity.class, 300, bundle);
                    }
                }
            }

            @Override
            public void setClickNoAdopt(int position) {
                // For "6000" the row is rejected at once with an empty comment. For "31000" the
                // comment window is shown for that position. For any other school id the tap does
                // nothing.
                if(Constants.SCHOOL_ID.equals("6000")){
                    teaRefuse("",position);
                }else if(Constants.SCHOOL_ID.equals("31000")){
                    if (examineWindow == null){
                        examineWindow = new ExamineWindow(TjcjdxActivityActivity.this);
                    }
                    examineWindow.showAsDropUp(position);
                }

            }

            @Override
            public void setClickAdopt(int position) {
                setAdopt(position);
            }
        });
    }

    /**
     * The position indexes the adapter's current rows, so it has to still point at the tapped row
     * when this runs. A ret of "1" counts as success and reloads from page 1. Any other or
     * unparsable response only shows a failure toast and leaves the list as it is.
     */
    private void setAdopt(int position) {
        TwoClassHttpPost.getDataDialog(TjcjdxActivityActivity.this, TwoClassApiPresent.TeaApproval("2", adapter.getDataSource().get(position).getId(), ""), new SuccessListenter() {
            @Override
            public void success(String data) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(TjcjdxActivityActivity.this, data, ToastEntity.class);
                if (toastEntity != null && "1".equals(toastEntity.getRet())) {
                    ToastUtil.showShort(TjcjdxActivityActivity.this, "提交成功!");
                    loadData();
                } else {
                    ToastUtil.showShort(TjcjdxActivityActivity.this, "提交失败!");
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(TjcjdxActivityActivity.this, error);
            }
        });
    }

    @Override
    protected void loadData() {
        // Resetting page and the no-more flag lets load-more start over after a full reload.
        page = 1;
        rvTeacherApproveList.setNoMore(false);
        TwoClassHttpPost.getStringData(TjcjdxActivityActivity.this, TwoClassApiPresent.TeaIndex(1, 2),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String data) {
                        showSuccess();
                        // Rows are read from the "list" field of the response.
                        List<TwoClassDetailsEntity> dataTwo = FastJsonTo.StringToList(TjcjdxActivityActivity.this, data, TwoClassDetailsEntity.class, "list");
                        if (dataTwo != null && dataTwo.size() > 0) {
                            adapter.setData(dataTwo);
                        } else {
                            showEmpty();
                        }
                    }

                    @Override
                    public void before() {
                        showLoading();
                    }

                    @Override
                    public void fail(String error) {
                        showError(error);
                    }
                });
    }

    /**
     * No extras are read; the list is fetched without any input from the caller.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from a screen started with 300 that reports RESULT_CODE_AUDITED triggers a
        // reload. Any other return leaves the list as it is.
        if (requestCode == 300 && resultCode == TwoClassDetailsBaseActivity.RESULT_CODE_AUDITED) {
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        // Unlike loadData, this shows no loading state. refreshComplete runs on both success and
        // failure so the pull indicator stops, and a failure is otherwise silent.
        page = 1;
        TwoClassHttpPost.getStringData(TjcjdxActivityActivity.this, TwoClassApiPresent.TeaIndex(1, 2),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String data) {
                        List<TwoClassDetailsEntity> dataTwo = FastJsonTo.StringToList(TjcjdxActivityActivity.this, data, TwoClassDetailsEntity.class, "list");
                        if (dataTwo != null && dataTwo.size() > 0) {
                            adapter.setData(dataTwo);
                        } else {
                            showEmpty();
                        }
                        rvTeacherApproveList.refreshComplete();
                    }

                    @Override
                    public void before() {
                    }

                    @Override
                    public void fail(String error) {
                        rvTeacherApproveList.refreshComplete();
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request. It is rolled back on failure but not on an empty
        // page.
        TwoClassHttpPost.getStringData(TjcjdxActivityActivity.this, TwoClassApiPresent.TeaIndex(++page, 2),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String data) {
                        List<TwoClassDetailsEntity> dataTwo = FastJsonTo.StringToList(TjcjdxActivityActivity.this, data, TwoClassDetailsEntity.class, "list");
                        // A non-empty page is appended. An empty or unparsable page turns
                        // load-more off, and only loadData turns it back on.
                        if (dataTwo != null && dataTwo.size() > 0) {
                            adapter.addData(dataTwo);
                            rvTeacherApproveList.loadMoreComplete();
                        } else {
                            rvTeacherApproveList.setNoMore(true);
                        }
                    }

                    @Override
                    public void before() {
                    }

                    @Override
                    public void fail(String error) {
                        // On failure, loading stops and the error is toasted. The next attempt
                        // requests the same page again.
                        page--;
                        rvTeacherApproveList.loadMoreComplete();
                        ToastUtil.showShort(TjcjdxActivityActivity.this, error);
                    }
                });
    }

    @Override
    public void onExamine(String content,int position) {
        teaRefuse(content,position);
    }

    //拒绝审批
    private void teaRefuse(String content,int position) {
        // Sends the row's id together with the given content, which is empty on the direct "6000"
        // path. Results are handled as in setAdopt: ret "1" shows a toast and reloads from page 1,
        // and anything else shows a failure toast.
        TwoClassHttpPost.getDataDialog(TjcjdxActivityActivity.this,
                TwoClassApiPresent.TeaRefuse("2", adapter.getDataSource().get(position).getId(), "",
                        content), new SuccessListenter() {
                    @Override
                    public void success(String data) {
                        ToastEntity toastEntity = FastJsonTo.StringToObject(TjcjdxActivityActivity.this, data, ToastEntity.class);
                        if (toastEntity != null && "1".equals(toastEntity.getRet())) {
                            ToastUtil.showShort(TjcjdxActivityActivity.this, "提交成功!");
                            loadData();
                        } else {
                            ToastUtil.showShort(TjcjdxActivityActivity.this, "提交失败!");
                        }
                    }

                    @Override
                    public void fail(String error) {
                        ToastUtil.showShort(TjcjdxActivityActivity.this, error);
                    }
                });
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_teacher_approve;
    }
}
