/*
 * Shows a list of Hierarchy records in a RecyclerView, choosing for each row between a plain
 * layout and a person layout from the record's sel_level. Person rows show one of two detail
 * panels depending on the record's is_click flag. Tapping the first icon opens a StudentInfoWindow
 * shared by all rows, and that window calls onClose to reset the flag and redraw the row. Row taps
 * go to an onItemClickListener set by the host, but they are ignored while
 * Constants.THE_FIRST_GUID is true. Rows read from SimpleRecAdapter's data list, and the context
 * passed in must be an Activity.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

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
import com.example.microcampus.dialog.StudentInfoWindow;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class TeacherHierarchyItemAdapter extends SimpleRecAdapter<Hierarchy, TeacherHierarchyItemAdapter.ViewHolder>
        implements StudentInfoWindow.OnClickListener {

    Context context;
    HierarchyDB hierarchyDB;
    /**
     * A single popup shared by every row; it is created in the constructor and reports back
     * through onClose.
     */
    StudentInfoWindow hierarchyBlackShowWindow;

    public TeacherHierarchyItemAdapter(Context context, HierarchyDB hierarchyDB) {
        super(context);
        this.context = context;
        this.hierarchyDB = hierarchyDB;
        // The cast throws ClassCastException if the adapter is built with a context that is not an
        // Activity.
        hierarchyBlackShowWindow = new StudentInfoWindow((Activity) this.context);
        // Registers this adapter so that closing the window calls onClose with the row's position.
        hierarchyBlackShowWindow.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Hierarchy hierarchy = data.get(position);
        ILFactory.getLoader().loadNet(holder.ivHierarchyItemPic, hierarchy.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
        String level = hierarchy.getSel_level();
        // Levels "7" and "8" use the person layout, and every other value uses the plain layout,
        // including null, because equals is called on the literal. For example, "3" shows title
        // and info, while "8" shows name, label and a detail panel.
        if (!"7".equals(level) && !"8".equals(level)) {
            holder.rlHierarchyNoPeople.setVisibility(View.VISIBLE);
            holder.rlHierarchyIsPeople.setVisibility(View.GONE);
            // Empty or null text is written as "" on purpose: holders are recycled, so leaving the
            // field untouched would keep the previous row's text.
            if (TextUtils.isEmpty( hierarchy.getName())) {
                holder.tvHierarchyItemTitle.setText("");
            } else {
                holder.tvHierarchyItemTitle.setText(hierarchy.getName());
            }
            if (TextUtils.isEmpty( hierarchy.getInfo())) {
                holder.tvHierarchyItemInfo.setText("");
            } else {
                holder.tvHierarchyItemInfo.setText(hierarchy.getInfo());
            }
        } else {
            // Both containers get a visibility on every bind, so a recycled holder never shows
            // both layouts at once.
            holder.rlHierarchyNoPeople.setVisibility(View.GONE);
            holder.rlHierarchyIsPeople.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty( hierarchy.getName())) {
                holder.tvHierarchyItemPeopletitle.setText("");
            } else {
                holder.tvHierarchyItemPeopletitle.setText(hierarchy.getName());
            }
            if (TextUtils.isEmpty( hierarchy.getLabel())) {
                holder.tvHierarchyItemPeoplelabel.setText("");
            } else {
                holder.tvHierarchyItemPeoplelabel.setText(hierarchy.getLabel());
            }
            // is_click true shows the second panel and false shows the first. Both panels'
            // visibility is set on each call for the same recycling reason.
            if (hierarchy.is_click()) {
                holder.rlHierarchyItemPeople1.setVisibility(View.GONE);
                holder.rlHierarchyItemPeople2.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty( hierarchy.getInfo())) {
                    holder.tvHierarchyItemPeopleinfo2.setText("");
                } else {

                    // Only the second panel passes info through TextUtil.replaceToBlank with
                    // "-|-"; the first panel shows the raw string.
                    holder.tvHierarchyItemPeopleinfo2.setText(TextUtil.replaceToBlank( hierarchy.getInfo(), "-|-"));
                }
            } else {
                holder.rlHierarchyItemPeople1.setVisibility(View.VISIBLE);
                holder.rlHierarchyItemPeople2.setVisibility(View.GONE);
                if (TextUtils.isEmpty( hierarchy.getInfo())) {
                    holder.tvHierarchyItemPeopleinfo1.setText("");
                } else {
                    holder.tvHierarchyItemPeopleinfo1.setText(hierarchy.getInfo());
                }
            }
        }

        //点击每一个人
        holder.llItemHomeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing when no listener is set. The position reported is the one captured
                // when this row was bound.
                if (mListener != null) {
                    if (!Constants.THE_FIRST_GUID) {
                        mListener.onItemClick(position);
                    }
                }
            }
        });
        // Only the first icon opens the window; the second icon gets no listener here.
        holder.ivHierarchyItemPeopleicon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!Constants.THE_FIRST_GUID) {
                    if (hierarchyBlackShowWindow != null) {
                        // The window is anchored under the whole row and is given the current
                        // record and its position, which it returns through onClose.
                        hierarchyBlackShowWindow.showAsDropDown(holder.llItemHomeItem, data.get(position), position);

                    }
                }
            }
        });
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter that created it.
     */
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
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching ViewBinding. This must run before
            // any field is used, including the line below.
            ButterKnife.bind(this, itemView);
            // The check icon is hidden once per holder, and nothing in this adapter shows it
            // again.
            ivHierarchyItemCheck.setVisibility(View.GONE);
        }
    }

    /**
     * Called by StudentInfoWindow when it closes. Clearing is_click and rebinding the row puts it
     * back on the first panel. For example, onClose(3) sets data[3].is_click to false, and
     * notifyItemChanged(3) then shows rlHierarchyItemPeople1.
     */
    @Override
    public void onClose(int position) {
        data.get(position).setIs_click(false);
        notifyItemChanged(position);
    }

    /**
     * Callback for a tap on a whole row; it receives the adapter position.
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }

    private onItemClickListener mListener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getLayoutId() {
        // The row layout whose ids must all be present for the ViewHolder binding to succeed.
        return R.layout.item_hierarchy_item;
    }
}
