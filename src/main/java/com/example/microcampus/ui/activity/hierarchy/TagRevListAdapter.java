/*
 * Shows groups of tags, one row per HierarchyTagData, each with a title and a nested three-column
 * grid of its tags. Each bind builds a fresh TagRevItemAdapter for the row's nested RecyclerView
 * and gives it the group's open flag and tag list. The expand toggle appears only when a group has
 * more than three tags, which matches the inner adapter's collapsed cap of three. Open and check
 * state both live in the data objects, so rebuilding the inner adapter on every bind keeps them.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.HierarchyTagData;

public class TagRevListAdapter extends SimpleRecAdapter<HierarchyTagData, TagRevListAdapter.ViewHolder> {

    Context context;

    public TagRevListAdapter(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        HierarchyTagData mData = data.get(position);

        // A missing tag object and an empty name both give a blank title, which also clears text
        // left from a reused row.
        if(mData.getTag()==null||TextUtils.isEmpty(mData.getTag().getName())){
            holder.tvFilterTopTagTitle.setText( "");
        }else {
            holder.tvFilterTopTagTitle.setText( mData.getTag().getName());
        }

        // A new inner adapter is made on every bind, so no state carries over through the adapter.
        // It all comes from mData.
        final TagRevItemAdapter tagRevItemAdapter = new TagRevItemAdapter(context);
        holder.recyclerViewFilterTopTag.setAdapter(tagRevItemAdapter);

        // The open flag is set before the data, so the item count already reflects this group's
        // state when the tags arrive.
        tagRevItemAdapter.setIs_open(data.get(position).is_open());
        tagRevItemAdapter.setData(mData.getTagList());

        // With 4 or more tags the toggle is shown. With 3 or fewer all tags already fit, so it is
        // hidden, and a null list hides it too.
        if (mData.getTagList()!=null&&mData.getTagList().size()>3) {
            holder.llFilterTopTagAll.setVisibility(View.VISIBLE);
        }else{
            holder.llFilterTopTagAll.setVisibility(View.GONE);
        }


        // The arrow shows the current state: up when the group is open, down when it is closed.
        holder.ivFilterTopTagAll.setImageResource(mData.is_open()?R.mipmap.arrow_up:R.mipmap.arrow_down);


        holder.llFilterTopTagAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is flipped on the group object first, so the rebind triggered below
                // reads the new value.
                data.get(position).setIs_open( !data.get(position).is_open());
                tagRevItemAdapter.setIs_open(data.get(position).is_open());
                // The inner adapter is told to recount so the grid grows or shrinks at once.
                // notifyItemChanged then rebinds the row to update the arrow.
                tagRevItemAdapter.notifyDataSetChanged();
                notifyItemChanged(position);

            }
        });

    }

    @NonNull
    @Override
    public ViewHolder newViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tag_rev_list;
    }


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
            // The three-column grid is set once per holder. The adapter swapped in on each bind
            // reuses it.
            recyclerViewFilterTopTag.setLayoutManager(new GridLayoutManager(context, 3));
        }
    }

}
