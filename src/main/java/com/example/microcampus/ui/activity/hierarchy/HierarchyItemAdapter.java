/*
 * Shows a list of Hierarchy entries, drawing each row either as a person block with a name, label
 * and one of two info blocks, or as a plain title-and-info row, with a check icon reflecting the
 * entry's check value. Row taps and check-icon taps go to the registered onItemClickListener.
 * Tapping the first person icon sets the entry's is_click flag, redraws the row and opens the
 * shared HierarchyBlackShowWindow under it; the window's onClose clears the flag and redraws
 * again. That flag is the state shared between the popup and onBindViewHolder, and all three tap
 * handlers do nothing while Constants.THE_FIRST_GUID is true.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.db.HierarchyDB;
import com.example.microcampus.dialog.HierarchyBlackShowWindow;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

/**
 * 层级适配器
 */

public class HierarchyItemAdapter extends SimpleRecAdapter<Hierarchy, HierarchyItemAdapter.ViewHolder>
        implements HierarchyBlackShowWindow.OnClickListener {

    /**
     * Must be an Activity, because the constructor casts it to create the popup window.
     */
    Context context;
    HierarchyDB hierarchyDB;

    /**
     * Null until setOnItemClickListener is called; until then row and check-icon taps do nothing.
     */
    private onItemClickListener mListener;

    /**
     * Created once per adapter and shared by every row; each opening passes the row's entry and
     * position, so onClose can find the same entry again.
     */
    HierarchyBlackShowWindow hierarchyBlackShowWindow;

    public HierarchyItemAdapter(Context _context, HierarchyDB hierarchyDB) {
        super(_context);
        this.context = _context;
        this.hierarchyDB = hierarchyDB;
        // Registering this adapter as the popup's listener is what routes its onClose back here to
        // clear the row's expanded state.
        hierarchyBlackShowWindow = new HierarchyBlackShowWindow((Activity) context);
        hierarchyBlackShowWindow.setOnClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_hierarchy_item;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position is also captured by the listeners below and used as an index into data on each
        // tap.
        Hierarchy item = data.get(position);
        ILFactory.getLoader().loadNet(holder.ivHierarchyItemPic, item.getAvatar(), new ILoader.Options(R.mipmap.head_icon));

        // sel_level is compared as a string: "7" or "8" shows the person block and hides the plain
        // one; any other value, including null, takes the plain branch.
        if ("7".equals(item.getSel_level()) || "8".equals(item.getSel_level())) {//真人
            holder.rlHierarchyNoPeople.setVisibility(View.GONE);
            holder.rlHierarchyIsPeople.setVisibility(View.VISIBLE);
            // Empty values are written as "" explicitly, because a recycled row would otherwise
            // keep the previous entry's text.
            if (TextUtils.isEmpty(item.getName())) {
                holder.tvHierarchyItemPeopletitle.setText("");
            } else {
                holder.tvHierarchyItemPeopletitle.setText(item.getName());
            }
            if (TextUtils.isEmpty(item.getLabel())) {
                holder.tvHierarchyItemPeoplelabel.setText("");
            } else {
                holder.tvHierarchyItemPeoplelabel.setText(item.getLabel());
            }
            // is_click picks which info block is visible: true shows block 2 with the info passed
            // through TextUtil.replaceToBlank with "-|-", false shows block 1 with the raw info.
            if (item.is_click()) {
                holder.rlHierarchyItemPeople1.setVisibility(View.GONE);
                holder.rlHierarchyItemPeople2.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(item.getInfo())) {
                    holder.tvHierarchyItemPeopleinfo2.setText("");
                } else {
                    holder.tvHierarchyItemPeopleinfo2.setText(TextUtil.replaceToBlank(item.getInfo(), "-|-"));
                }

            } else {
                holder.rlHierarchyItemPeople1.setVisibility(View.VISIBLE);
                holder.rlHierarchyItemPeople2.setVisibility(View.GONE);
                if (TextUtils.isEmpty(item.getInfo())) {
                    holder.tvHierarchyItemPeopleinfo1.setText("");
                } else {
                    holder.tvHierarchyItemPeopleinfo1.setText(item.getInfo());
                }
            }
        } else {//普通item
            holder.rlHierarchyNoPeople.setVisibility(View.VISIBLE);
            holder.rlHierarchyIsPeople.setVisibility(View.GONE);
            if (TextUtils.isEmpty(item.getName())) {
                holder.tvHierarchyItemTitle.setText("");
            } else {
                holder.tvHierarchyItemTitle.setText(item.getName());
            }
            if (TextUtils.isEmpty(item.getInfo())) {
                holder.tvHierarchyItemInfo.setText("");
            } else {
                holder.tvHierarchyItemInfo.setText(item.getInfo());
            }
        }
        //0 未选中，1 半选中，其他 已选中
        holder.ivHierarchyItemCheck.setImageResource(item.getCheck() == 0 ? R.mipmap.icon_nochoose : item.getCheck() == 1 ? R.mipmap.ic_hierarcy_halfcheck : R.mipmap.icon_choose);


        // Tapping anywhere on the row reports only the position to the listener.
        holder.llItemHomeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && !Constants.THE_FIRST_GUID) {
                    mListener.onItemClick(position);
                }
            }
        });


        // The icon view is handed over with the position, so the listener can change its image
        // directly.
        holder.ivHierarchyItemCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && !Constants.THE_FIRST_GUID) {
                    mListener.onItemCheck(position, holder.ivHierarchyItemCheck);
                }
            }
        });

        // Order matters here: the flag is set and the row redrawn to show block 2 before the popup
        // opens below the row, and onClose later reverses the flag.
        holder.ivHierarchyItemPeopleicon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Constants.THE_FIRST_GUID) {
                    data.get(position).setIs_click(true);
                    notifyItemChanged(position);
                    if (hierarchyBlackShowWindow != null) {
                        hierarchyBlackShowWindow.showAsDropDown(holder.llItemHomeItem, data.get(position), position);
                    }
                }
            }
        });
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Called by the popup with the position it was opened for; clearing is_click and redrawing
     * switches the row back to info block 1.
     */
    @Override
    public void onClose(int position) {
        data.get(position).setIs_click(false);
        notifyItemChanged(position);

    }


    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    //回调函数
    public interface onItemClickListener {
        //点击事件的回调函数
        void onItemClick(int position);

        //单击check 选中
        void onItemCheck(int position, ImageView imageView);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_hierarchy_item_check)
        ImageView ivHierarchyItemCheck;
        @BindView(R.id.iv_hierarchy_item_pic)
        RoundedImageView ivHierarchyItemPic;
        @BindView(R.id.tv_hierarchy_item_title)
        TextView tvHierarchyItemTitle;
        @BindView(R.id.tv_hierarchy_item_info)
        TextView tvHierarchyItemInfo;
        @BindView(R.id.iv_hierarchy_item_right)
        ImageView ivHierarchyItemRight;
        @BindView(R.id.rl_hierarchy_no_people)
        RelativeLayout rlHierarchyNoPeople;
        @BindView(R.id.tv_hierarchy_item_peopletitle)
        TextView tvHierarchyItemPeopletitle;
        @BindView(R.id.tv_hierarchy_item_peoplelabel)
        TextView tvHierarchyItemPeoplelabel;
        @BindView(R.id.tv_hierarchy_item_peopleinfo1)
        TextView tvHierarchyItemPeopleinfo1;
        @BindView(R.id.iv_hierarchy_item_peopleicon1)
        ImageView ivHierarchyItemPeopleicon1;
        @BindView(R.id.rl_hierarchy_item_people1)
        RelativeLayout rlHierarchyItemPeople1;
        @BindView(R.id.tv_hierarchy_item_peopleinfo2)
        TextView tvHierarchyItemPeopleinfo2;
        @BindView(R.id.iv_hierarchy_item_peopleicon2)
        ImageView ivHierarchyItemPeopleicon2;
        @BindView(R.id.rl_hierarchy_item_people2)
        RelativeLayout rlHierarchyItemPeople2;
        @BindView(R.id.rl_hierarchy_is_people)
        LinearLayout rlHierarchyIsPeople;
        @BindView(R.id.ll_item_home_item)
        LinearLayout llItemHomeItem;

        public ViewHolder(View view) {
            super(view);
            // Binding runs once per holder; every annotated id must exist in item_hierarchy_item
            // or this call throws.
            ButterKnife.bind(this, view);
        }
    }
}
