/*
 * Lists FileEntity rows that each show a name, a size, a shared icon and a delete action. The
 * caller supplies the list with setFileList, and the adapter reads that list directly for binding
 * and counting. A tap on a row's delete view sends the row position to the onDeleteListener, and
 * the listener decides what to do with it.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.FileEntity;

import java.util.ArrayList;
import java.util.List;

public class TwoClassUploadDataAdapter extends RecyclerView.Adapter<TwoClassUploadDataAdapter.MyViewHolder> {


    private onDeleteListener mListener;
    private List<FileEntity> fileList =new ArrayList<>();
    private int icon=R.mipmap.ic_two_file;

    public void setFileList(List<FileEntity> fileList) {
        // Keeps the given reference and does not notify the adapter, so the caller must trigger a
        // redraw.
        this.fileList = fileList;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setOnDeleteListener(onDeleteListener listener) {
        mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_class_upload_data, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // A null or empty name is set to "" explicitly, because a recycled holder would otherwise
        // still show the previous row's text; the same applies to size below.
        if (!TextUtils.isEmpty(fileList.get(position).getFile_name())){
            holder.tvFileName.setText(fileList.get(position).getFile_name());
        }else {
            holder.tvFileName.setText("");
        }

        if (!TextUtils.isEmpty(fileList.get(position).getFile_size())){
            holder.tvFileSize.setText(fileList.get(position).getFile_size());
        }else {
            holder.tvFileSize.setText("");
        }

        // Passes the position captured at bind time; when no listener is set, the tap does
        // nothing.
        holder.tvFileDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.onDelete(position);
                }
            }
        });

        // Every row uses the same icon; setIcon applies to rows bound after it is called.
        holder.iv_icon.setImageResource(icon);


    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }



    public interface onDeleteListener {
        void onDelete(int position);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_upload_icon)
        ImageView iv_icon;

        @BindView(R.id.tv_fileName)
        TextView tvFileName;

        @BindView(R.id.tv_fileSize)
        TextView tvFileSize;

        @BindView(R.id.tv_upload_operate)
        TextView tvFileDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
