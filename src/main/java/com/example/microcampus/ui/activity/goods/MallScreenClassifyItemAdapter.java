/*
 * Shows the children of one category group as selectable tags inside a parent row's grid. The
 * is_open flag, set by the parent adapter, caps the visible count at three when false. Selection
 * lives on each CatInfoEntity's is_check flag; a tap toggles it and the whole grid is then
 * redrawn.
 */
package com.example.microcampus.ui.activity.goods;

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
import com.example.microcampus.entity.CatEntity;

public class MallScreenClassifyItemAdapter extends SimpleRecAdapter<CatEntity.CatInfoEntity, MallScreenClassifyItemAdapter.ViewHolder> {
    /**
     * Starts collapsed; setIs_open changes it, and the new value shows only after the adapter is
     * notified.
     */
    boolean is_open = false;
    Context context;

    public MallScreenClassifyItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_tag_rev)
        TextView ivTagRev;
        @BindView(R.id.tv_tag_rev)
        TextView tvTagRev;
        @BindView(R.id.ll_tag_rev)
        LinearLayout llTagRev;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tag_rev;
    }

    // Collapsed lists show at most one row of three items
    @Override
    public int getItemCount() {
        // Null or empty data yields zero items instead of failing on size().
        if (data == null || data.size() == 0) {
            return 0;
        }
        if (is_open) {
            return data.size();
        } else {
            // Seven children show 3 when closed and 7 when open; two children show 2 either way.
            return data.size() > 3 ? 3 : data.size();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CatEntity.CatInfoEntity data = this.data.get(position);

        // The container, mark and label all follow is_check, so the selected look comes from the
        // views' selected state.
        holder.llTagRev.setSelected(data.is_check());
        holder.ivTagRev.setVisibility(data.is_check() ? View.VISIBLE : View.GONE);
        holder.tvTagRev.setSelected(data.is_check());
        if (!TextUtils.isEmpty(data.getCat_name())) {
            holder.tvTagRev.setText(data.getCat_name());
        } else {
            holder.tvTagRev.setText("");
        }

        holder.llTagRev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tag toggles on its own, so several tags in one group can be checked at
                // once.
                MallScreenClassifyItemAdapter.this.data.get(position).setIs_check(!MallScreenClassifyItemAdapter.this.data.get(position).is_check());
                // Redraws every visible cell so each one reflects its entity's current is_check
                // value.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

}
