/*
 * Shows a paged list of activity records for a teacher to approve or refuse, backed by
 * TjcjdxActivityAdapter inside an XRecyclerView. loadData and pull-to-refresh both fetch page 1
 * and replace the adapter's data, while load-more fetches the next page and appends it; the page
 * counter is the state these three share. Row clicks open a details screen for a result, an
 * approve click posts an approval directly, and a refuse click opens ExamineWindow, whose
 * onExamine callback posts the refusal with the entered text. A successful approval or refusal, or
 * an audited result from the details screen, reloads the list from the first page.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.dialog.ExamineWindow;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.entity.TwoClassDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.TwoClassDetailsBaseActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherActivityDetailsActivity;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

public class TjcjdxActivityFragment extends BaseFragment implements XRecyclerView.LoadingListener, ExamineWindow.OnClickCommentListener {

    @BindView(R.id.rv_teacher_approve_list)
    XRecyclerView rvTeacherApproveList;

    /**
     * Last page number requested. It is reset to 1 on load or refresh, advanced before each
     * load-more request and stepped back if that request fails.
     */
    private int page = 1;

    private TjcjdxActivityAdapter adapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_teacher_approve;
    }

    private ExamineWindow examineWindow;

    @Override
    protected void initViewsAndEvents() {
        // Created once here with this fragment registered as its listener, so text entered in the
        // window comes back through onExamine.
        examineWindow = new ExamineWindow(getActivity());
        examineWindow.setOnClickCommentListener(this);
        rvTeacherApproveList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new TjcjdxActivityAdapter(getContext());
        rvTeacherApproveList.setAdapter(adapter);
        rvTeacherApproveList.setLoadingListener(this);
        // Each callback receives a row position and reads the row from adapter.getDataSource(), so
        // the position must index the list the adapter currently holds.
        adapter.setOnItemClickListener(new TjcjdxActivityAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                TwoClassDetailsEntity twoClassDetailsEntity = adapter.getDataSource().get(position);
                bundle.putString("id", twoClassDetailsEntity.getId());
                // Request code 300 is the one onActivityResult checks, so a details screen that
                // returns RESULT_CODE_AUDITED triggers a reload.
                readyGoForResult(TeacherActivityDetailsActivity.class, 300, bundle);
            }

            @Override
            public void setClickNoAdopt(int position) {
                if (examineWindow == null) {
                    examineWindow = new ExamineWindow(getActivity());
                }
                // The window is given the row position; onExamine later receives a position and
                // the comment text and sends the refusal for that row.
                examineWindow.showAsDropUp(position);
            }

            @Override
            public void setClickAdopt(int position) {
                setAdopt(position);

            }
        });
    }

    /**
     * Sends an approval for the row at position as a dialog-style request, using the row's id and
     * an empty third argument. The reply is parsed as a ToastEntity, and only a ret value of
     * exactly the string "true" counts as success. A null parse or any other ret shows the failure
     * toast, and a request failure shows the message passed to fail.
     */
    private void setAdopt(int position) {
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.TeaApproval("1", adapter.getDataSource().get(position).getId(), ""), new SuccessListenter() {
            @Override
            public void success(String result) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(getActivity(), result, ToastEntity.class);
                if (toastEntity != null && "true".equals(toastEntity.getRet())) {
                    ToastUtil.showShort(getActivity(), "提交成功!");
                    // Reloads from page 1 so the approved row's new state is fetched rather than
                    // edited locally.
                    loadData();
                } else {
                    ToastUtil.showShort(getActivity(), "提交失败!");
                }
            }

            @Override
            public void fail(String result) {
                ToastUtil.showShort(getActivity(), result);
            }
        });
    }

    @Override
    protected void loadData() {
        // Resets paging and clears the no-more flag so load-more works again after an earlier page
        // came back empty.
        page = 1;
        rvTeacherApproveList.setNoMore(false);
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaIndex(1, 0), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                // Parses the array under the "list" key. A null or empty result switches to the
                // empty view instead of replacing the adapter's rows.
                List<TwoClassDetailsEntity> t3List = FastJsonTo.StringToList(getActivity(), result, TwoClassDetailsEntity.class, "list");
                if (t3List != null && t3List.size() > 0) {
                    adapter.setData(t3List);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String result) {
                showError(result);
            }

            @Override
            public void before() {
                // Only full loads show the loading state; refresh and load-more leave before empty
                // and rely on the list's own indicators.
                showLoading();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match, so a details screen closed without
        // auditing leaves the list unchanged.
        if (requestCode == 300 && resultCode == TwoClassDetailsBaseActivity.RESULT_CODE_AUDITED) {
            loadData();
        }
    }


    @Override
    public void onRefresh() {
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaIndex(1, 0), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                List<TwoClassDetailsEntity> t3List = FastJsonTo.StringToList(getActivity(), result, TwoClassDetailsEntity.class, "list");
                if (t3List != null && t3List.size() > 0) {
                    adapter.setData(t3List);
                } else {
                    showEmpty();
                }
                // refreshComplete is called on both success and failure so the pull-to-refresh
                // indicator stops either way.
                rvTeacherApproveList.refreshComplete();
            }

            @Override
            public void fail(String result) {
                rvTeacherApproveList.refreshComplete();
            }
        });
    }

    /**
     * page is incremented before the request is built, so from page 1 the first load-more asks for
     * page 2. An empty or null page marks the list as having no more data and leaves page at the
     * number just requested. A failure steps page back so the next attempt asks for the same page.
     */
    @Override
    public void onLoadMore() {
        //请求数据
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaIndex(++page, 0), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                List<TwoClassDetailsEntity> t3List = FastJsonTo.StringToList(getActivity(), result, TwoClassDetailsEntity.class, "list");
                if (t3List != null && t3List.size() > 0) {
                    // New rows are appended here, unlike the replacement done by load and refresh.
                    adapter.addData(t3List);
                    rvTeacherApproveList.loadMoreComplete();
                } else {
                    rvTeacherApproveList.setNoMore(true);
                }
            }

            @Override
            public void fail(String result) {
                page--;
                rvTeacherApproveList.loadMoreComplete();
                ToastUtil.showShort(getActivity(), result);
            }
        });
    }

    @Override
    public void onExamine(String str, int position) {
        // Looks up the id of the row at the position handed back through onExamine and sends it
        // with the entered text. The reply is judged the same way as in setAdopt.
        String id = adapter.getDataSource().get(position).getId();
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.TeaRefuse("1", id, "", str), new SuccessListenter() {
            @Override
            public void success(String result) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(getActivity(), result, ToastEntity.class);
                if (toastEntity != null && "true".equals(toastEntity.getRet())) {
                    ToastUtil.showShort(getActivity(), "提交成功!");
                    loadData();
                } else {
                    ToastUtil.showShort(getActivity(), "提交失败!");
                }
            }

            @Override
            public void fail(String result) {
                ToastUtil.showShort(getActivity(), result);
            }
        });
    }
}
