/*
 * Shows a list of file entries, each row offering download, continue or delete. Each row is tied
 * to a DownloadManager task found by the file's URL. onBindViewHolder reads the task, draws its
 * state through MyViewHolder.refresh, and attaches a MyDownloadListener that redraws the holder as
 * progress arrives. Button and row taps go to an onClickFileListener. setFileList and setPic do
 * not notify the RecyclerView, so callers must refresh it themselves.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

public class TeacherDeclareFileAdapter extends RecyclerView.Adapter<TeacherDeclareFileAdapter.MyViewHolder> {

    private List<FileEntity> fileList = new ArrayList<>();
    private Context mContext;
    private onClickFileListener listener;
    /**
     * Icon drawn on every row; setPic replaces it, and the change shows only when rows are next
     * bound.
     */
    private int icon = R.mipmap.ic_two_file;
    private boolean is_line = false;
    private DownloadManager downloadManager;

    public TeacherDeclareFileAdapter(Context context, DownloadManager downloadManager) {
        mContext = context;
        this.downloadManager=downloadManager;
    }

    /**
     * isline true shows the divider and hides the operate button on every row, which gives a
     * read-only list.
     */
    public void setPic(int i, boolean isline) {
        icon = i;
        is_line = isline;
    }

    public void setOnClickFileListener(onClickFileListener listener) {
        this.listener = listener;
    }

    public void setFileList(List<FileEntity> fileList) {
        this.fileList = fileList;
    }

    @NonNull
    @Override
    public TeacherDeclareFileAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout_* attributes are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_class_upload_data, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position){


        // The file URL is the task key, so the result is null when no download was ever started
        // for this entry; refresh(null) then leaves the label as it was.
        DownloadInfo downloadInfo = downloadManager.getDownloadInfo(fileList.get(position).getFile_url());
        holder.refresh(downloadInfo);
        if (downloadInfo!=null) {
            // A fresh listener tagged with this holder is set on the task at every bind, so
            // progress events reach whichever holder showed the task last.
            DownloadListener downloadListener = new MyDownloadListener();
            downloadListener.setUserTag(holder);
            downloadInfo.setListener(downloadListener);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the operate button, this path does not check listener for null, so one
                // must be set before rows can be tapped.
                listener.onOpenFileClick(position);
            }
        });
        // Runs after holder.refresh, so a file already present in the download folder overrides
        // the label the task state set.
        if (FileUtil.fileExists(Constants.PATH_DOWNLOAD + mContext.getString(R.string.slash) + fileList.get(position).getFile_name())) {
            holder.tvUploadOperate.setText("删除");
        } else {
            holder.tvUploadOperate.setText(mContext.getString(R.string.download));
        }
        //下载或删除文件
        holder.tvUploadOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The branch is picked from the label text. Only the exact literal 下载 asks for
                    // a download; any other label, such as continue, error or 删除, takes the delete
                    // branch, which also removes the task with true as the second argument.
                    if (holder.tvUploadOperate.getText().toString().trim().equals("下载"))
                        listener.onDownloadFileClick(position);
                    else {
                        listener.onDeleteFileClick(position);
                        if (downloadInfo != null) {
                            downloadManager.removeTask(downloadInfo.getTaskKey(),true);
                        }
                    }
                }
            }
        });


        holder.ivUploadIcon.setImageResource(icon);
        if (is_line) {
            holder.vLine.setVisibility(View.VISIBLE);
            holder.tvUploadOperate.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.GONE);
            holder.tvUploadOperate.setVisibility(View.VISIBLE);
        }
        //处理文件名为null时转空
        if (fileList.get(position).getFile_name() != null && !TextUtils.isEmpty(fileList.get(position).getFile_name())) {
            String file_name = fileList.get(position).getFile_name();
            //处理文件名称
            if (file_name.contains("_") && file_name.contains(".")){
                String substring = file_name.substring(0, file_name.lastIndexOf("_"));
                file_name = substring + file_name.substring(file_name.lastIndexOf("."));
            }
            holder.tvFileName.setText(file_name);
        } else {
            holder.tvFileName.setText("");
        }
        //文件大小为null 转空
        if (fileList.get(position).getFile_size() != null && !TextUtils.isEmpty(fileList.get(position).getFile_size())) {
            holder.tvFileSize.setText(fileList.get(position).getFile_size());
        } else {
            holder.tvFileSize.setText("");
        }
    }

    private class MyDownloadListener extends DownloadListener{
        @Override
        public void onProgress(DownloadInfo downloadInfo) {
            // A listener whose holder tag was never set ignores progress.
            if (getUserTag()==null)
                return;
            MyViewHolder holder = (MyViewHolder)getUserTag();
            // The holder may have been rebound to another file; only redraw its own task.
            if (holder.info == null || !holder.info.getTaskKey().equals(downloadInfo.getTaskKey()))
                return;
            holder.refresh(downloadInfo);
        }

        @Override
        public void onFinish(DownloadInfo downloadInfo) {
            // Shows the completion message with the file's target path appended.
            Toast.makeText(mContext, mContext.getString(R.string.download_complete)+downloadInfo.getTargetPath(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
            if (errorMsg!=null)
                Toast.makeText(mContext,errorMsg,Toast.LENGTH_SHORT).show();
            // After an error the task is removed, so the next bind finds no DownloadInfo for this
            // URL.
            downloadManager.removeTask(downloadInfo.getTaskKey(),true);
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
         * Task passed to the latest refresh, or null. onProgress compares its key to decide
         * whether a progress event still belongs to this holder.
         */
        private DownloadInfo info;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Hidden by default; onBindViewHolder sets the final visibility from is_line.
            vLine.setVisibility(View.GONE);

        }
        public void refresh(DownloadInfo downloadTask) {
            this.info = downloadTask;
            refreshView();
        }

        // 0 无, 1 等待, 2 下载中, 3 暂停, 4 完成, 5 出错
        private void refreshView() {
            if (info != null) {
                if (info.getState() == 0) {
                    tvUploadOperate.setText(mContext.getString(R.string.download));
                    tvUploadOperate.setEnabled(true);
                } else if (info.getState() == 3) {
                    tvUploadOperate.setText(mContext.getString(R.string.continues));
                    tvUploadOperate.setEnabled(true);
                } else if (info.getState() == 5) {
                    tvUploadOperate.setText( mContext.getString(R.string.error));
                    tvUploadOperate.setEnabled(true);

                    // On error, any partial file under the download folder with the task's file
                    // name is deleted.
                    FileUtil.deleleFile(Constants.PATH_DOWNLOAD + mContext.getString(R.string.slash) + info.getFileName());

                } else if (info.getState() == 1) {
                    tvUploadOperate.setText(mContext.getString(R.string.wait));
                    tvUploadOperate.setEnabled(false);
                } else if (info.getState() == 4) {
                    tvUploadOperate.setText( "删除");
                    tvUploadOperate.setEnabled(true);
                } else if (info.getState() == 2) {

                    // Rounds to two decimal places of a percent. A progress of 0.12345 gives
                    // 1234.5, which rounds to 1235, which divided by 100 gives 12.35, followed by
                    // the percent-sign string.
                    tvUploadOperate.setText(Math.round(info.getProgress()* 10000) * 1.0f / 100+mContext.getString(R.string.per_cent));
                    tvUploadOperate.setEnabled(false);
                }
            }
        }
    }

    /**
     * Positions are the indices into fileList captured when the row was bound.
     */
    public interface onClickFileListener {
        void onDownloadFileClick(int position);

        void onOpenFileClick(int position);

        void onDeleteFileClick(int position);
    }
}
