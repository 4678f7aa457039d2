/*
 * Shows a group's HierarchyTag items as selectable cells, with only the first three visible while
 * the group is collapsed. Each cell's selected look comes from the tag's is_check flag, and
 * tapping the cell flips that flag in place. The is_open flag is read only in getItemCount.
 * Setting it through setIs_open has no visible effect until the caller notifies the adapter.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.HierarchyTag;

public class TagRevItemAdapter extends SimpleRecAdapter<HierarchyTag, TagRevItemAdapter.ViewHolder> {

    Context context;
    boolean is_open = false;

    public TagRevItemAdapter(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final HierarchyTag mdata = data.get(position);
        // The container and the text share the selected state, and the extra view is visible only
        // for checked tags, so all three change together.
        holder.llTagRev.setSelected(mdata.is_check());
        holder.ivTagRev.setVisibility(mdata.is_check()?View.VISIBLE : View.GONE);
        holder.tvTagRev.setSelected(mdata.is_check());

        if(!TextUtils.isEmpty(mdata.getName())){
            holder.tvTagRev.setText(mdata.getName());
        }else{
            holder.tvTagRev.setText("");
        }

        holder.llTagRev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored on the HierarchyTag itself, so the selection survives
                // rebinding and a new adapter built over the same list.
                data.get(position).setIs_check(!data.get(position).is_check());
                // The whole set is redrawn, not just this cell.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no cells.
        if(data==null||data.size()==0){
            return 0;
        }else{
            if(is_open){
                return data.size();
            }else{
                // When collapsed, the count is capped at three: 5 tags give 3 cells and 2 tags
                // give 2. When open, 5 tags give all 5.
                return data.size()>3?3:data.size();
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder newViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tag_rev;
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
