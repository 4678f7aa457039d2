/*
 * Renders the category filter as a list of groups, one row per CatEntity, each holding a
 * three-column grid of its children in a nested MallScreenClassifyItemAdapter. A group's is_open
 * flag is stored on the entity, so it survives row recycling. Each bind copies that flag into the
 * nested adapter, which then shows either the first three children or all of them. Tapping a row's
 * expand area flips the flag, refreshes the nested grid and rebinds the row so its arrow updates.
 */
package com.example.microcampus.ui.activity.goods;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.CatEntity;

public class MallScreenClassifyAdapter extends SimpleRecAdapter<CatEntity, MallScreenClassifyAdapter.ViewHolder> {
    /**
     * Kept so each holder can build its grid layout manager and each bind can create a nested
     * adapter.
     */
    Context context;
    public MallScreenClassifyAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Non-static inner class so the constructor can reach the outer adapter's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_filter_top_tag_title)
        TextView tvFilterTopTagTitle;
        @BindView(R.id.iv_filter_top_tag_all)
        ImageView ivFilterTopTagAll;
        @BindView(R.id.ll_filter_top_tag_all)
        LinearLayout llFilterTopTagAll;
        @BindView(R.id.recyclerView_filter_top_tag)
        RecyclerView recyclerViewFilterTopTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Three columns match the nested adapter's collapsed limit of three items, so a closed
            // group fills exactly one row.
            recyclerViewFilterTopTag.setLayoutManager(new GridLayoutManager(context, 3));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tag_rev_list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The local name shadows the inherited data list, which is why the rest of the method
        // reads the list through this.data.
        CatEntity data = this.data.get(position);

        // A null or empty name still sets blank text, so a recycled row never keeps the previous
        // group's title.
        if (TextUtils.isEmpty(data.getCat_name())) {
            holder.tvFilterTopTagTitle.setText("");
        } else {
            holder.tvFilterTopTagTitle.setText(data.getCat_name());
        }
        // A fresh nested adapter is made on every bind, so a recycled grid never shows another
        // group's children.
        MallScreenClassifyItemAdapter tagRevItemAdapter = new MallScreenClassifyItemAdapter(context);
        holder.recyclerViewFilterTopTag.setAdapter(tagRevItemAdapter);

        // With five children, an open group lists 5 tags and a closed one lists 3.
        tagRevItemAdapter.setIs_open(this.data.get(position).is_open());
        tagRevItemAdapter.setData(data.getNext());
        // The expand toggle is only needed when there are more children than one collapsed row shows
        if (data.getNext() != null && data.getNext().size() > 3) {
            holder.llFilterTopTagAll.setVisibility(View.VISIBLE);
        } else {
            holder.llFilterTopTagAll.setVisibility(View.GONE);
        }

        // Arrow points up while expanded and down while collapsed.
        holder.ivFilterTopTagAll.setImageResource(data.is_open() ? R.mipmap.arrow_up : R.mipmap.arrow_down);
        holder.llFilterTopTagAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the flag on the entity rather than the holder keeps it tied to the group
                // as rows are recycled.
                MallScreenClassifyAdapter.this.data.get(position).setIs_open(!MallScreenClassifyAdapter.this.data.get(position).is_open());
                tagRevItemAdapter.setIs_open(MallScreenClassifyAdapter.this.data.get(position).is_open());
                // The nested grid must be refreshed for its item count to switch between three and
                // all children.
                tagRevItemAdapter.notifyDataSetChanged();
                // Rebinding the row redraws the arrow and builds a new nested adapter from the
                // updated flag.
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

}
