/*
 * Lists Hierarchy entries as rows with an avatar, a name and info text, and opens
 * MyMailListActivity for a tapped row unless its sel_level is "7" or "8". Rows come from the data
 * list held by SimpleRecAdapter; getLayoutId supplies the row layout and newViewHolder wraps it in
 * a ViewHolder that binds its views. The adapter also builds a HierarchyBlackShowWindow and
 * receives its onClose callback, which resets that entry's click flag and redraws the row.
 */
package com.example.microcampus.ui.activity.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.dialog.HierarchyBlackShowWindow;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class HierarchyListItemAdapter extends SimpleRecAdapter<Hierarchy, HierarchyListItemAdapter.ViewHolder>
        implements HierarchyBlackShowWindow.OnClickListener {
    /**
     * Must be an Activity: the constructor and the click handler both cast it, so any other
     * Context throws ClassCastException.
     */
    Context context;
    HierarchyBlackShowWindow hierarchyBlackShowWindow;

    public HierarchyListItemAdapter(Context context) {
        super(context);
        this.context = context;
        hierarchyBlackShowWindow = new HierarchyBlackShowWindow((Activity) context);
        hierarchyBlackShowWindow.setOnClickListener(this);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Hierarchy content = data.get(position);
        ILFactory.getLoader().loadNet(holder.ivHierarchyItemPic, content.getAvatar(),
                new ILoader.Options( R.mipmap.head_icon));
        // Blank or null text is set to "" explicitly so that a reused row does not keep the
        // previous entry's name or info.
        if(TextUtils.isEmpty(content.getName())){
            holder.tvHierarchyItemTitle.setText("");
        }else{
            holder.tvHierarchyItemTitle.setText(content.getName());
        }
        if(TextUtils.isEmpty(content.getInfo())){
            holder.tvHierarchyItemInfo.setText("");
        }else{
            holder.tvHierarchyItemInfo.setText(content.getInfo());
        }

        // The listener keeps the position from bind time and reads the entry from data only when
        // tapped, so the level check sees whatever is at that index then.
        holder.llItemHomeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // levels 7 and 8 do not open the mail list
                if(!"7".equals(data.get(position).getSel_level()) && !"8".equals(data.get(position).getSel_level())){
                    // The whole entry travels as a Serializable under "hierarchy", and the
                    // activity is started for a result with request code 100, which arrives at the
                    // hosting activity.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("hierarchy", data.get(position));
                    Intent intent = new Intent(context, MyMailListActivity.class);
                    intent.putExtras(bundle);
                    ((Activity)context).startActivityForResult(intent, 100);
                }
            }
        });
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }
    @Override
    public void onClose(int index) {
        data.get(index).setIs_click(false);
        notifyItemChanged(index);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_hierarchy_list_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_hierarchy_item_pic)
        RoundedImageView ivHierarchyItemPic;
        @BindView(R.id.tv_hierarchy_item_title)
        TextView tvHierarchyItemTitle;
        @BindView(R.id.tv_hierarchy_item_info)
        TextView tvHierarchyItemInfo;
        @BindView(R.id.ll_item_home_item)
        LinearLayout llItemHomeItem;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
