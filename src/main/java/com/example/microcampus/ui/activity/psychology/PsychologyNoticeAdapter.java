/*
 * Lists psychology notices, one row per NoticeEntity showing its content and a formatted add date.
 * A row tap is passed out as a position through the onCloseListener, whose single callback
 * onDetails is left to the owning screen.
 */
package com.example.microcampus.ui.activity.psychology;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.NoticeEntity;
import com.example.microcampus.utils.BaseTools;

public class PsychologyNoticeAdapter extends SimpleRecAdapter<NoticeEntity, PsychologyNoticeAdapter.ViewHolder> {


    private Context context;

    public PsychologyNoticeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Empty or null fields set blank text so a reused row does not keep the previous notice's
        // text.
        if (!TextUtils.isEmpty(data.get(position).getContent())) {
            holder.tvItemPsychologyNoticeContent.setText(data.get(position).getContent());
        } else {
            holder.tvItemPsychologyNoticeContent.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getAdd_date())) {
            holder.tvItemPsychologyNoticeTime.setText(BaseTools.GetSStoYMDTH(data.get(position).getAdd_date()));
        } else {
            holder.tvItemPsychologyNoticeTime.setText("");
        }
        // The handler uses the position bound here and does nothing if no listener has been set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PsychologyNoticeAdapter.this.listener != null)
                    PsychologyNoticeAdapter.this.listener.onDetails(position);
            }
        });
    }

    /**
     * Null until setOnCloseListener; the adapter calls only onDetails on it.
     */
    public onCloseListener listener;

    public void setOnCloseListener(onCloseListener listener) {
        this.listener = listener;
    }

    public interface onCloseListener {

        void onDetails(int position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_psychology_notice;
    }

    /**
     * Both text views are filled by ButterKnife.bind from the row view in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_psychology_notice_content)
        TextView tvItemPsychologyNoticeContent;
        @BindView(R.id.tv_item_psychology_notice_time)
        TextView tvItemPsychologyNoticeTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
