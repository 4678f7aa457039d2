/*
 * Shows a list of FileEntity rows in a RecyclerView, each with a trimmed file name, a size and an
 * action label. The label is set first from the row's DownloadManager task state and then from
 * whether the file is already in Constants.PATH_DOWNLOAD. Clicks on a row and on its label go to
 * onClickFileListener by position. A MyDownloadListener attached per bound row pushes task
 * progress back into that row's holder.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.FileEntity;
import com.example.microcampus.utils.FileUtil;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.listener.DownloadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件列表适配器，支持打开、下载和删除文件
 */

public class DeclareFileAdapter  extends RecyclerView.Adapter<DeclareFileAdapter.MyViewHolder> {
    private Context mContext;

    /**
     * Starts empty, so getItemCount is 0 until setFileList is called.
     */
    private List<FileEntity> fileList = new ArrayList<>();
    private DownloadManager downloadManager;
    private onClickFileListener listener;
    public DeclareFileAdapter(Context mContext, DownloadManager downloadManager) {
        this.mContext = mContext;
        this.downloadManager = downloadManager;
    }

    public void setOnClickFileListener(onClickFileListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView; the caller must trigger a
     * refresh for new rows to show.
     */
    public void setFileList(List<FileEntity> fileList) {
        this.fileList = fileList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_class_upload_data, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // 这里拿到了下载信息, 但是可能为空, 也可能下载了一部分, 也可能下载完了, 所以要区分对待
        DownloadInfo downloadInfo = downloadManager.getDownloadInfo(fileList.get(position).getFile_url());
        // The task is looked up by the file's URL, and a null result still goes through refresh,
        // which then leaves the label untouched.
        holder.refresh(downloadInfo);

        if (downloadInfo != null) {
            // 绑定下载监听, 每个 holder 在对应的 position 绑定自己的下载 listener
            DownloadListener downloadListener = new MyDownloadListener();
            // 用户数据绑定自己 ViewHolder
            downloadListener.setUserTag(holder);
            // Setting a new listener on each bind replaces the one from an earlier bind of this
            // task, so progress goes to the holder bound last.
            downloadInfo.setListener(downloadListener);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOpenFileClick(position);
            }
        });

        // This disk check runs after refresh, so at bind time its delete or download label
        // replaces the one from the task state.
        if( FileUtil.fileExists(Constants.PATH_DOWNLOAD + mContext.getString(R.string.slash) +fileList.get(position).getFile_name())){
            holder.tvUploadOperate.setText( "删除");
        }else{
            holder.tvUploadOperate.setText(mContext.getString(R.string.download));
        }
        holder.tvUploadOperate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // Only the exact "下载" label starts a download; any other enabled label,
                    // including the continue and error labels, is handled as a delete.
                    if(holder.tvUploadOperate.getText().toString().trim().equals("下载")){
                        listener.onDownloadFileClick(position);
                    }else{
                        listener.onDeleteFileClick(position);
                        // 删除下载任务,并删除文件
                        if (downloadInfo != null) {
                            // Removing the task along with its file keeps the next lookup by URL
                            // from finding a stale task.
                            downloadManager.removeTask(downloadInfo.getTaskKey(), true);
                        }
                    }
                }
            }
        });

        holder.ivUploadIcon.setImageResource(R.mipmap.ic_two_file);
        if (fileList.get(position).getFile_name() != null && !TextUtils.isEmpty(fileList.get(position).getFile_name())) {
            String fileName = fileList.get(position).getFile_name();

            // Drops the part from the last underscore up to the last dot, e.g. "notes_1532.pdf"
            // becomes "notes.pdf"; names missing either character are shown whole.
            if(fileName.contains("_") && fileName.contains(".")){
                fileName=fileName.substring(0,fileName.lastIndexOf("_"))+fileName.substring(fileName.lastIndexOf("."));
            }else{
                fileName = fileList.get(position).getFile_name();
            }

            holder.tvFileName.setText(fileName);
        } else {
            holder.tvFileName.setText("");
        }
        // A null or empty size shows a blank label, the same as the name above.
        if (fileList.get(position).getFile_size() != null && !TextUtils.isEmpty(fileList.get(position).getFile_size())) {
            holder.tvFileSize.setText(fileList.get(position).getFile_size());
        } else {
            holder.tvFileSize.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_fileName)
        TextView tvFileName;
        @BindView(R.id.tv_fileSize)
        TextView tvFileSize;
        @BindView(R.id.tv_upload_operate)
        TextView tvUploadOperate;
        @BindView(R.id.iv_upload_icon)
        ImageView ivUploadIcon;
        @BindView(R.id.v_line)
        View vLine;

        /**
         * The task this holder last showed; MyDownloadListener compares task keys against it
         * before redrawing.
         */
        private DownloadInfo info;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The divider line is always hidden for these rows.
            vLine.setVisibility(View.GONE);
        }


        public void refresh(DownloadInfo downloadInfo) {
            this.info = downloadInfo;
            refreshView();
        }

        private void refreshView() {
            if (info != null) {
                // Maps the task state to the action label: 0 download, 1 wait, 2 progress, 3
                // continue, 4 delete, 5 error. The label stays clickable except while waiting or
                // showing progress.
                if (info.getState() == 0) {
                    tvUploadOperate.setText(mContext.getString(R.string.download));
                    tvUploadOperate.setEnabled(true);
                } else if (info.getState() == 3) {
                    tvUploadOperate.setText(mContext.getString(R.string.continues));
                    tvUploadOperate.setEnabled(true);
                } else if (info.getState() == 5) {
                    // On the error state the partial file under the download path is also deleted.
                    tvUploadOperate.setText(mContext.getString(R.string.error));
                    tvUploadOperate.setEnabled(true);
                    // 删除失败文件
                    FileUtil.deleleFile(Constants.PATH_DOWNLOAD + mContext.getString(R.string.slash) +info.getFileName());
                } else if (info.getState() == 1) {
                    tvUploadOperate.setText(mContext.getString(R.string.wait));
                    tvUploadOperate.setEnabled(false);
                } else if (info.getState() == 4) {
                    tvUploadOperate.setText("删除" );
                    tvUploadOperate.setEnabled(true);
                } else if (info.getState() == 2) {
                    // Converts the progress fraction to a percentage with two decimals: 0.12345
                    // becomes 1234.5, rounds to 1235, then divides to 12.35.
                    float progress = info.getProgress();
                    float f = (float) Math.round(progress * 10000) * 1.0f / 100;
                    tvUploadOperate.setText(f + mContext.getString(R.string.per_cent));
                    tvUploadOperate.setEnabled(false);
            }
        }
        }
    }


    /**
     * Each position is the adapter position captured when the row was bound.
     */
    public interface onClickFileListener{
        void onOpenFileClick(int position);  //点击打开文件
        void onDownloadFileClick(int position);  //点击下载文件
        void onDeleteFileClick(int position);  //点击删除文件
    }

    /**
     * Updates reach the holder stored as the user tag while it still shows this task. A null tag
     * skips the refresh.
     */
    private class MyDownloadListener extends DownloadListener {

        @Override
        public void onProgress(DownloadInfo downloadInfo) {
            MyViewHolder holder = (MyViewHolder) getUserTag();
            if (holder == null) return;
            // The holder may have been rebound to another file; only redraw its own task.
            if (holder.info == null || !holder.info.getTaskKey().equals(downloadInfo.getTaskKey())) return;
            holder.refresh(downloadInfo);
        }

        @Override
        public void onFinish(DownloadInfo downloadInfo) {
            // The toast appends the task's target path to the completion text.
            Toast.makeText(mContext, mContext.getString(R.string.download_complete)+downloadInfo.getTargetPath(), Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
            if (errorMsg!=null){
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
            // Removing the failed task and its file means the next bind finds no task and falls
            // back to the disk check for its label.
            downloadManager.removeTask(downloadInfo.getTaskKey(), true);

        }
    }
}
