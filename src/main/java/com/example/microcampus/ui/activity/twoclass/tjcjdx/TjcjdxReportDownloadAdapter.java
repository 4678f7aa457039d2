/*
 * Shows report download requests in a RecyclerView, one row per TermLabelEntity. The base
 * SimpleRecAdapter inflates the layout named by getLayoutId, wraps it with newViewHolder, and
 * supplies data and context. onBindViewHolder then turns each entry's time and status into the
 * row's text, colours and reason line. Taps on the download label reach the listener set through
 * setOnItemClickListener only for rows whose status is 9, and the listener receives the row's
 * adapter position.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.TermLabelEntity;
import com.example.microcampus.utils.BaseTools;

public class TjcjdxReportDownloadAdapter extends SimpleRecAdapter<TermLabelEntity, TjcjdxReportDownloadAdapter.ViewHolder> {

    /**
     * Null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private onItemClickListener mListener;

    public TjcjdxReportDownloadAdapter(Context context) {
        super(context);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tjcjdx_report_download_item_time)
        TextView tvTjcjdxReportDownloadItemTime;
        @BindView(R.id.tv_tjcjdx_report_download_item_download)
        TextView tvTjcjdxReportDownloadItemDownload;
        @BindView(R.id.tv_tjcjdx_report_download_item_reason)
        TextView tvTjcjdxReportDownloadItemReason;
        @BindView(R.id.ll_tjcjdx_report_download_item_reason)
        LinearLayout llTjcjdxReportDownloadItemReason;


        public ViewHolder(View inflate) {
            super(inflate);
            // Binds the four annotated fields to the row view, so they are set before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, inflate);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tjcjdx_report_download;
    }

    @Override
    public ViewHolder newViewHolder(View contentView) {
        return new ViewHolder(contentView);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (data != null) {
            //时间
            if (!TextUtils.isEmpty(data.get(position).getTime())) {
                holder.tvTjcjdxReportDownloadItemTime.setText("申请时间:" + BaseTools.GetSStoYMDHS(data.get(position).getTime()));
            } else {
                holder.tvTjcjdxReportDownloadItemTime.setText("");
            }

            // Status selects one of four looks. Status 0 shows black text on white. Status 1 does
            // the same, and also shows the reason row with its text. Status 9 shows white text on
            // the purple rounded background. Any other value blanks the label and hides the reason
            // row.
            if (data.get(position).getStatus() == 0) {//处理中
                holder.tvTjcjdxReportDownloadItemDownload.setText("处理中");
                holder.tvTjcjdxReportDownloadItemDownload.setTextColor(context.getResources().getColor(R.color.main_black));
                holder.tvTjcjdxReportDownloadItemDownload.setBackgroundColor(context.getResources().getColor(R.color.main_white));
                holder.llTjcjdxReportDownloadItemReason.setVisibility(View.GONE);
                holder.tvTjcjdxReportDownloadItemReason.setText("");
            } else if (1 == data.get(position).getStatus()) {//失败
                holder.tvTjcjdxReportDownloadItemDownload.setText("失败");
                holder.tvTjcjdxReportDownloadItemDownload.setTextColor(context.getResources().getColor(R.color.main_black));
                holder.tvTjcjdxReportDownloadItemDownload.setBackgroundColor(context.getResources().getColor(R.color.main_white));
                holder.llTjcjdxReportDownloadItemReason.setVisibility(View.VISIBLE);
                holder.tvTjcjdxReportDownloadItemReason.setText("原因:" + data.get(position).getReason());
            } else if (9 == data.get(position).getStatus()) {//下载
                holder.tvTjcjdxReportDownloadItemDownload.setText("下载");
                holder.tvTjcjdxReportDownloadItemDownload.setTextColor(context.getResources().getColor(R.color.main_white));
                holder.tvTjcjdxReportDownloadItemDownload.setBackgroundResource(R.drawable.tjcjdx_btn_purple_corner);
                holder.llTjcjdxReportDownloadItemReason.setVisibility(View.GONE);
                holder.tvTjcjdxReportDownloadItemReason.setText("");
            } else {//其他状态
                holder.llTjcjdxReportDownloadItemReason.setVisibility(View.GONE);
                holder.tvTjcjdxReportDownloadItemDownload.setBackgroundColor(context.getResources().getColor(R.color.main_white));
                holder.tvTjcjdxReportDownloadItemDownload.setText("");
            }

            // Each bind sets a new listener, which replaces the one from the row's earlier use.
            holder.tvTjcjdxReportDownloadItemDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // The status is read from data when the label is tapped, using the
                        // position captured at bind time, so the check runs against the list as it
                        // is at that moment.
                        if (9 == data.get(position).getStatus()) {
                            mListener.onItemClick(position);
                        }
                    }
                }
            });

        }
    }

    //回调接口
    public interface onItemClickListener {
        /**
         * position is the adapter position of the tapped row, as passed to onBindViewHolder.
         */
        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener, and passing null stops the download taps from reaching
     * anything.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }
}
