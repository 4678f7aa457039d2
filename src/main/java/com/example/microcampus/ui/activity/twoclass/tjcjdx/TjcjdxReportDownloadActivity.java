/*
 * Lists downloadable report files and displays an accompanying note. loadData fetches the task
 * list over HTTP. Its callbacks show loading before the request, an error message on failure, and
 * on success parse the response into a TaskEntity that fills the note and the adapter. Tapping a
 * row hands that row's file URL to the system through ACTION_VIEW, but only for URLs starting with
 * "http".
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.TaskEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;

public class TjcjdxReportDownloadActivity extends BaseActivity {
    @BindView(R.id.rv_report_download_list)
    RecyclerView rvReportDownloadList;
    @BindView(R.id.tv_report_download_note)
    TextView tvReportDownloadNote;
    private TjcjdxReportDownloadAdapter adapter;

    /**
     * The screen reads no launch extras; the request it sends is fixed.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_report_download;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("下载成绩单");
        rvReportDownloadList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new TjcjdxReportDownloadAdapter(this);
        rvReportDownloadList.setAdapter(adapter);
        // The adapter and its data source are read at click time, so the row shown is the one that
        // was tapped.
        adapter.setOnItemClickListener(new TjcjdxReportDownloadAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String url=adapter.getDataSource().get(position).getFile();
                // 仅打开网络地址，交给系统浏览器处理
                if(!TextUtils.isEmpty(url)) {
                    // The prefix check also admits "https" addresses. An empty URL, or one without
                    // the prefix such as a relative path, is ignored without any message.
                    if (url.startsWith("http")) {
                        Uri uri = Uri.parse(adapter.getDataSource().get(position).getFile());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The request comes from TwoClassApiPresent.getTaskList. The listener's before, success
        // and fail callbacks drive the loading, content and error states.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.getTaskList(), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                // The success state is shown before parsing, and the code below may replace it
                // with the empty state.
                showSuccess();
                TaskEntity entity = FastJsonTo.StringToObject(TjcjdxReportDownloadActivity.this, str, TaskEntity.class);
                // A null entity, a null task list and an empty task list all end in showEmpty. The
                // note is still set whenever the entity itself parsed.
                if (entity != null) {
                    if(!TextUtils.isEmpty(entity.getNote())) {
                        tvReportDownloadNote.setText(entity.getNote());
                    }else{
                        tvReportDownloadNote.setText("");
                    }
                    if(entity.getTask()!=null) {
                        if (entity.getTask().size() > 0) {
                            // Data is replaced only when tasks exist. On the empty paths the
                            // adapter keeps whatever it held before.
                            adapter.setData(entity.getTask());
                        } else {
                            showEmpty();
                        }
                    }else {
                        showEmpty();
                    }
                }else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String str) {
                showError(str);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

}
