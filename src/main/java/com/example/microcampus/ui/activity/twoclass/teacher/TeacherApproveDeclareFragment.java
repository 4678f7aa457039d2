/*
 * Lists applications awaiting a teacher's decision, fetched with TwoClassApiPresent.TeaIndex using
 * 0 as its second argument, and lets the teacher open, adopt or refuse each. loadData fetches the
 * first page with state screens, onRefresh refetches page 1 and onLoadMore appends further pages.
 * Row taps arrive from TeacherApproveAdapter. Adopt posts TeaApproval at once. Not-through opens
 * ExamineWindow with the row position, and the window calls back onExamine with the typed text,
 * which posts TeaRefuse. Either decision reloads from page 1 when the server's ret is "1".
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.dialog.ExamineWindow;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.entity.TwoClassDeclareEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

public class TeacherApproveDeclareFragment extends BaseFragment implements XRecyclerView.LoadingListener, ExamineWindow.OnClickCommentListener{
    @BindView(R.id.rv_teacher_approve_list)
    XRecyclerView rvTeacherApproveList;
    private TeacherApproveAdapter adapter;
    private int page = 1;
    /**
     * Popup for entering refusal text. It is created in initViewsAndEvents with this fragment as
     * its listener, so its callback lands in onExamine.
     */
    private ExamineWindow examineWindow;
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_teacher_approve;
    }

    @Override
    protected void initViewsAndEvents() {
        examineWindow = new ExamineWindow(getActivity());
        examineWindow.setOnClickCommentListener(this);
        rvTeacherApproveList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        adapter = new TeacherApproveAdapter(getContext());
        rvTeacherApproveList.setAdapter(adapter);
        rvTeacherApproveList.setLoadingListener(this);
        adapter.setOnItemClickListener(new TeacherApproveAdapter.onItemClickListener() {
            @Override
            public void setClick(int potis) {
                //点击查看该申请
                Bundle bundle = new Bundle();
                bundle.putString("id",adapter.getDataSource().get(potis).getId());
                readyGoForResult(TeacherDeclareInfoActivity.class,300,bundle);
            }

            @Override
            public void setClickNoAdopt(int potis) {
                //点击不采纳
                if (examineWindow == null){
                    examineWindow = new ExamineWindow(getActivity());
                }
                // The row position travels through the window and comes back as the potis argument
                // of onExamine, which uses it to look up the row's id.
                examineWindow.showAsDropUp(potis);
            }

            @Override
            public void setClickAdopt(int potis) {
                //点击采纳
                setAdopt(potis);
            }
        });
    }
    /**
     * Posts the adoption for the row at potis through a dialog-style request. A reply parsed to a
     * ToastEntity with ret "1" counts as success and triggers loadData; any other reply, or one
     * that fails to parse, shows the failure toast.
     */
    private void setAdopt(int potis){
        //点击采纳
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.TeaApproval("0",adapter.getDataSource().get(potis).getId(),""), new SuccessListenter() {
            @Override
            public void success(String data) {
                ToastEntity entity = FastJsonTo.StringToObject(getActivity(),data, ToastEntity.class);
                if (entity != null && "1".equals(entity.getRet())){
                    ToastUtil.showShort(getActivity(),"提交成功!");
                    loadData();
                }else {
                    ToastUtil.showShort(getActivity(),"提交失败!");
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(getActivity(),error);
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaIndex(1,0), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                // Re-enables load-more, which onLoadMore turns off after an empty page.
                rvTeacherApproveList.setNoMore(false);
                List<TwoClassDeclareEntity> declareEntities = FastJsonTo.StringToList(getActivity(), data, TwoClassDeclareEntity.class, "list");
                // A null or empty result keeps the adapter's existing rows and calls showEmpty.
                if (declareEntities != null && declareEntities.size() > 0 ) {
                    adapter.setData(declareEntities);
                }else {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the info screen opened for request 300 returns result 310.
        if (requestCode == 300 && resultCode == 310){
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaIndex(1,0), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<TwoClassDeclareEntity> declareEntities = FastJsonTo.StringToList(getActivity(), data, TwoClassDeclareEntity.class, "list");
                if (declareEntities != null && declareEntities.size() > 0 ) {
                    adapter.setData(declareEntities);
                }else {
                    showEmpty();
                }
                // refreshComplete is called on both paths so the refresh indicator stops; a
                // failure here shows no error state or toast.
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
        // page goes up before the request and back down in fail. A failed request for page 2
        // leaves page at 1, so the next scroll retries page 2.
        page ++;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaIndex(page,0), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String data) {
                List<TwoClassDeclareEntity> declareEntities = FastJsonTo.StringToList(getActivity(), data, TwoClassDeclareEntity.class, "list");
                if (declareEntities != null && declareEntities.size() > 0 ) {
                    adapter.addData(declareEntities);
                    rvTeacherApproveList.loadMoreComplete();
                }else {
                    // An empty page marks the list as having no more pages until loadData clears
                    // the mark.
                    rvTeacherApproveList.setNoMore(true);
                }
            }


            @Override
            public void fail(String error) {
                page --;
                rvTeacherApproveList.loadMoreComplete();
                ToastUtil.showShort(getActivity(),error);
            }
        });
    }

    /**
     * ExamineWindow calls this with the refusal text and the position handed to showAsDropUp. The
     * row id is read from the adapter's current data at that position, and success is judged by
     * ret "1", as in setAdopt.
     */
    @Override
    public void onExamine(String content, int potis) {
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.TeaRefuse("0",adapter.getDataSource().get(potis).getId(),"",content), new SuccessListenter() {
            @Override
            public void success(String data) {
                ToastEntity entity = FastJsonTo.StringToObject(getActivity(),data, ToastEntity.class);
                if (entity != null && "1".equals(entity.getRet())){
                    ToastUtil.showShort(getActivity(),"提交成功!");
                    loadData();
                }else {
                    ToastUtil.showShort(getActivity(),"提交失败!");
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(getActivity(),error);
            }
        });
    }
}
