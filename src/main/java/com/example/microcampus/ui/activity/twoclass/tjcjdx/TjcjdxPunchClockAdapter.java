/*
 * Fills a RecyclerView with punch-clock entries, one row per ECardEntity, using the row layout
 * returned by getLayoutId. For each row it shows the sign name and, when both ends are present, a
 * start-end time range. Tapping a row passes that row's position to the listener registered
 * through setOnItemClickListener. With no listener set, taps do nothing.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.ECardEntity;

public class TjcjdxPunchClockAdapter extends SimpleRecAdapter<ECardEntity, TjcjdxPunchClockAdapter.ViewHolder> {
    /**
     * Optional callback; it stays null until setOnItemClickListener is called, and the click
     * handler checks for null before using it.
     */
    private onItemClickListener onItemClickListener;

    public TjcjdxPunchClockAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tjcjdx_punch_clock_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_tjcjdx_punch_clock_item_title)
        TextView tvTjcjdxPunchClockItemTitle;
        @BindView(R.id.tv_tjcjdx_punch_clock_item_time)
        TextView tvTjcjdxPunchClockItemTime;
        public ViewHolder(View itemView) {
            super(itemView);
            // This fills the two @BindView fields through the generated holder binding, so they
            // are usable as soon as the holder exists.
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The data list is held by the base adapter; when it is null, the row is left showing
        // whatever it last displayed.
        if (data == null) return;
        if(!TextUtils.isEmpty(data.get(position).getSign_name())) {
            holder.tvTjcjdxPunchClockItemTitle.setText(data.get(position).getSign_name());
        }else{
            // An empty name is written as "" rather than skipped, so a recycled row never keeps
            // the previous entry's title.
            holder.tvTjcjdxPunchClockItemTitle.setText("");
        }
        // The range is shown only when both ends are non-empty; for example start "08:00" and end
        // "09:30" give "08:00-09:30". If either is missing, the text is cleared.
        if(!TextUtils.isEmpty(data.get(position).getSign_in_start())
                && !TextUtils.isEmpty(data.get(position).getSign_in_end())) {
            holder.tvTjcjdxPunchClockItemTime.setText(data.get(position).getSign_in_start()+"-"+data.get(position).getSign_in_end());
        }else{
            holder.tvTjcjdxPunchClockItemTime.setText("");
        }
        // A new listener is attached on every bind. It reports the position captured when the row
        // was bound, not a value looked up at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.setClick(position);
                }
            }
        });
    }

    /**
     * The single method receives the adapter position of the tapped row.
     */
    public interface onItemClickListener{
        void setClick(int position);
    }

    public void setOnItemClickListener(TjcjdxPunchClockAdapter.onItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }


}
