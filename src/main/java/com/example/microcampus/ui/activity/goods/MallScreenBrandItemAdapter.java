/*
 * Shows brand tags as a selectable list that stays collapsed to its first three entries until it
 * is opened. Each tag's selected look comes from its entity's check flag. Tapping a tag flips that
 * flag on the stored entity and redraws the whole list, so the selection is kept in the data list
 * itself.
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
import com.example.microcampus.entity.BrandEntity;

public class MallScreenBrandItemAdapter extends SimpleRecAdapter<BrandEntity, MallScreenBrandItemAdapter.ViewHolder> {

    Context context;
    boolean is_open = false;

    public MallScreenBrandItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tag_rev;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        BrandEntity entity = data.get(position);

        holder.llTagRev.setSelected(entity.is_check());
        holder.ivTagRev.setVisibility(entity.is_check() ? View.VISIBLE : View.GONE);
        holder.tvTagRev.setSelected(entity.is_check());

        if (!TextUtils.isEmpty(entity.getBrand_name())) {
            holder.tvTagRev.setText(entity.getBrand_name());
        } else {
            // Clearing the text for an empty name keeps a recycled holder from still showing the
            // previous brand's name.
            holder.tvTagRev.setText("");
        }

        holder.llTagRev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the flag on the entry at the bound position, then rebinds every row
                // rather than just this one.
                data.get(position).setIs_check(!data.get(position).is_check());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // While collapsed, at most three rows show: 5 brands give 3 and 2 brands give 2, while an
        // opened list shows all 5. Null or empty data gives 0.
        if (data == null || data.size() == 0) {
            return 0;
        } else {
            if (is_open) {
                return data.size();
            } else {
                if (data.size() <= 3) {
                    return data.size();
                }else {
                    return 3;
                }
            }
        }
    }

    /**
     * Only stores the flag; the caller has to notify the adapter before the new item count takes
     * effect.
     */
    public void setIs_open(boolean is_open){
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

}
