/*
 * Lists the attachments picked on the notice publish page, each row showing a file name, a
 * formatted size and an icon chosen from the path's extension. The host sets the list with
 * setFileList and a delete callback with setOnDeleteFileListener; tapping a row's delete icon
 * reports its bind-time position, and the host removes the file and refreshes. Only the list
 * reference is stored, so changes must be made by the host, followed by a refresh.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.FileEntity;
import com.example.microcampus.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:校园通知发布页面(展示附件)
 */
public class SchoolPassPublishFileAdapter extends RecyclerView.Adapter<SchoolPassPublishFileAdapter.MyViewHolder> {
    /**
     * getItemCount reads this without a null check, so it must not be set to null.
     */
    private List<FileEntity> fileList = new ArrayList<>();

    public void setFileList(List<FileEntity> fileList) {
        this.fileList = fileList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, as in the notice item adapter.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schoolpass_publish_file, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The captured position is the index at bind time; the listener must be set before the
        // first tap.
        holder.fileDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.deleteFile(position);
            }
        });

        // 文件名称
        if (fileList.get(position).getFilePath() != null && !TextUtils.isEmpty(fileList.get(position).getFilePath())) {
            String filePath = fileList.get(position).getFilePath();
            // Takes the text after the last slash. For example, "/sdcard/docs/plan.doc" gives
            // "plan.doc"; a path with no slash has lastIndexOf -1, so the whole path is shown.
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            holder.fileName.setText(fileName);
        } else {
            holder.fileName.setText("");
        }

        // 文件大小
        if (fileList.get(position).getFileSize() != null && !TextUtils.isEmpty(fileList.get(position).getFileSize())) {
            // fileSize must hold a whole number of bytes; text that Long.parseLong cannot read
            // throws NumberFormatException.
            String fileSize = FileUtil.FormetFileSize(Long.parseLong(fileList.get(position).getFileSize()));
            holder.fileSize.setText(fileSize);
        } else {
            holder.fileSize.setText("");
        }

        // 文件图标
        if (fileList.get(position).getFilePath() != null && !TextUtils.isEmpty(fileList.get(position).getFilePath())) {
            String filePath = fileList.get(position).getFilePath();
            // Takes the text after the last dot, such as "pdf" for "plan.pdf"; with no dot the
            // whole path is used.
            String fileExt = filePath.substring(filePath.lastIndexOf(".") + 1);
            // Tests use contains and the first match wins, so "docx" matches "doc" and "xlsx"
            // matches "xls".
            if (fileExt.contains("txt")) {
                holder.fileIcon.setImageResource(R.mipmap.txt_school_pass);
            } else if (fileExt.contains("ppt")) {
                holder.fileIcon.setImageResource(R.mipmap.txt_school_pass);
            } else if (fileExt.contains("doc")) {
                holder.fileIcon.setImageResource(R.mipmap.txt_school_pass);
            } else if (fileExt.contains("xls")) {
                holder.fileIcon.setImageResource(R.mipmap.txt_school_pass);
            } else if (fileExt.contains("pdf")) {
                // PDF files share the picture icon with image types; every other case uses the
                // text icon.
                holder.fileIcon.setImageResource(R.mipmap.pic_school_pass);
            } else if (fileExt.contains("jpg")) {
                holder.fileIcon.setImageResource(R.mipmap.pic_school_pass);
            } else if (fileExt.contains("png")) {
                holder.fileIcon.setImageResource(R.mipmap.pic_school_pass);
            } else if (fileExt.contains("gif")) {
                holder.fileIcon.setImageResource(R.mipmap.pic_school_pass);
            } else if (fileExt.contains("bmp")) {
                holder.fileIcon.setImageResource(R.mipmap.pic_school_pass);
            } else if (fileExt.contains("jpeg")) {
                holder.fileIcon.setImageResource(R.mipmap.pic_school_pass);
            } else if (fileExt.contains("zip")) {
                holder.fileIcon.setImageResource(R.mipmap.txt_school_pass);
            } else {
                holder.fileIcon.setImageResource(R.mipmap.txt_school_pass);
            }
        } else {
            holder.fileIcon.setImageResource(R.mipmap.txt_school_pass);
        }
    }

    @Override
    public int getItemCount() {
        // Assumes a non-null list.
        return fileList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_fileIcon)
        ImageView fileIcon;
        @BindView(R.id.tv_fileName)
        TextView fileName;
        @BindView(R.id.tv_fileSize)
        TextView fileSize;
        @BindView(R.id.iv_fileDelete)
        ImageView fileDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnDeleteFileListener(onDeleteFileListener listener) {
        this.listener = listener;
    }

    /**
     * Only one listener is held; setting a new one replaces the old.
     */
    private onDeleteFileListener listener;

    public interface onDeleteFileListener {
        void deleteFile(int position);
    }
}
