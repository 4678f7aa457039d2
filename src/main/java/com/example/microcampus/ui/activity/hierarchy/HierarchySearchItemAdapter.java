/*
 * Shows Hierarchy entries as rows in a RecyclerView, each with an avatar, name, info text, label
 * and a three-state check icon. onBindViewHolder copies one entry into a ViewHolder that
 * SimpleRecAdapter makes from item_hierarchy_item through newViewHolder. The check state and the
 * is_click flag live in the Hierarchy objects in the shared data list, not in the views. Tapping
 * the check icon changes that state and then reports the position to the adapter's item-click
 * listener.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.utils.TextUtil;

public class HierarchySearchItemAdapter extends SimpleRecAdapter<Hierarchy, HierarchySearchItemAdapter.ViewHolder> {

    Context context;

    public HierarchySearchItemAdapter(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final Hierarchy hierarchy = data.get(position);

        // The avatar is loaded from the network, with head_icon as the placeholder and error
        // image.
        ILFactory.getLoader().loadNet(holder.ivHierarchyItemPic, hierarchy.getAvatar(), new ILoader.Options(R.mipmap.head_icon));

        // Empty names are written as "" rather than skipped, so a reused holder never keeps text
        // from the entry it showed before. The same reasoning applies to the info and label blocks
        // below.
        if(TextUtils.isEmpty(hierarchy.getName())){
            holder.tvHierarchyItemTitle.setText("");
            holder.tvHierarchyItemPeopletitle.setText("");
        }else{
            holder.tvHierarchyItemTitle.setText(hierarchy.getName());
            holder.tvHierarchyItemPeopletitle.setText(hierarchy.getName());
        }

        if (TextUtils.isEmpty(hierarchy.getInfo())) {
            holder.tvHierarchyItemInfo.setText("");
            holder.tvHierarchyItemPeopleinfo1.setText("");
            holder.tvHierarchyItemPeopleinfo2.setText("");
        } else{
            holder.tvHierarchyItemInfo.setText(hierarchy.getInfo());
            holder.tvHierarchyItemPeopleinfo1.setText(hierarchy.getInfo());
            // The second info view shows the info text after TextUtil.replaceToBlank has been
            // applied with "-|-". The first info view shows it unchanged.
            holder.tvHierarchyItemPeopleinfo2.setText(TextUtil.replaceToBlank(hierarchy.getInfo(),"-|-"));

        }


        // Every row shows the people layout and hides the no-people layout, whatever the entry
        // holds.
        holder.rlHierarchyNoPeople.setVisibility(View.GONE);
        holder.rlHierarchyIsPeople.setVisibility(View.VISIBLE);

        if(TextUtils.isEmpty(hierarchy.getLabel())){
            holder.tvHierarchyItemPeoplelabel.setText("");
        }else {
            holder.tvHierarchyItemPeoplelabel.setText(hierarchy.getLabel());
        }

        // The check value maps to icons as 0 to not chosen, 1 to half checked, and any other
        // value, such as 2, to chosen.
        holder.ivHierarchyItemCheck.setImageResource(hierarchy.getCheck()==0?R.mipmap.icon_nochoose:
                (hierarchy.getCheck()==1?R.mipmap.ic_hierarcy_halfcheck:R.mipmap.icon_choose));

        // is_click chooses which of the two people blocks is visible, and exactly one of them is
        // shown.
        if(hierarchy.is_click()){
            holder.rlHierarchyItemPeople1.setVisibility(View.GONE);
            holder.rlHierarchyItemPeople2.setVisibility(View.VISIBLE);
        }else{
            holder.rlHierarchyItemPeople1.setVisibility(View.VISIBLE);
            holder.rlHierarchyItemPeople2.setVisibility(View.GONE);
        }

        // The listener captures the position from bind time and reads and writes the entry at that
        // index in data.
        holder.ivHierarchyItemCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // unchecked (0) or half checked (1) becomes checked (2); checked becomes unchecked
                if(data.get(position).getCheck()==0||
                        data.get(position).getCheck()==1){
                    data.get(position).setCheck(2);
                }else{
                    data.get(position).setCheck(0);
                }

                notifyItemChanged(position+1);
                // The item-click listener is called after the check value has changed, so it sees
                // the new value.
                getRecItemClick().onItemClick(position);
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
        return R.layout.item_hierarchy_item;
    }


    /**
     * Holds the views of one row, which the ButterKnife binding class fills in.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_hierarchy_item_check)
        ImageView ivHierarchyItemCheck;
        @BindView(R.id.iv_hierarchy_item_pic)
        ImageView ivHierarchyItemPic;
        @BindView(R.id.tv_hierarchy_item_title)
        TextView tvHierarchyItemTitle;
        @BindView(R.id.tv_hierarchy_item_info)
        TextView tvHierarchyItemInfo;
        @BindView(R.id.iv_hierarchy_item_right)
        ImageView ivHierarchyItemRight;

        @BindView(R.id.iv_hierarchy_item_peopleicon1)
        ImageView ivHierarchyItemPeopleicon1;
        @BindView(R.id.tv_hierarchy_item_peopleinfo1)
        TextView tvHierarchyItemPeopleinfo1;
        @BindView(R.id.tv_hierarchy_item_peopletitle)
        TextView tvHierarchyItemPeopletitle;
        @BindView(R.id.tv_hierarchy_item_peoplelabel)
        TextView tvHierarchyItemPeoplelabel;
        @BindView(R.id.rl_hierarchy_item_people1)
        RelativeLayout rlHierarchyItemPeople1;

        @BindView(R.id.tv_hierarchy_item_peopleinfo2)
        TextView tvHierarchyItemPeopleinfo2;
        @BindView(R.id.iv_hierarchy_item_peopleicon2)
        ImageView ivHierarchyItemPeopleicon2;
        @BindView(R.id.rl_hierarchy_item_people2)
        RelativeLayout rlHierarchyItemPeople2;

        @BindView(R.id.ll_item_home_item)
        LinearLayout llItemHomeItem;
        @BindView(R.id.rl_hierarchy_no_people)
        RelativeLayout rlHierarchyNoPeople;
        @BindView(R.id.rl_hierarchy_is_people)
        LinearLayout rlHierarchyIsPeople;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields. The statements below run after it, so that the fields
            // are not null.
            ButterKnife.bind(this, itemView);

            // Both people icons are hidden once, when the holder is created. onBindViewHolder
            // never changes their visibility, so they stay hidden when the holder is reused.
            ivHierarchyItemPeopleicon1.setVisibility(View.GONE);
            ivHierarchyItemPeopleicon2.setVisibility(View.GONE);

        }
    }

}
