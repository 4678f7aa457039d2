/*
 * Turns a list of PanAppDetailEntity records into list rows, with an int type fixed at
 * construction that picks the styling and tap target. onBindViewHolder first fills the parts
 * shared by all rows: image, title, date text, amount and badge text. It then branches on type.
 * Type 1 adds a unit label and opens PartTimeJobDetailsActivity, type 2 opens PanAppDetailActivity
 * and type 3 opens FleaMarketDetailActivity. Each tap passes the entity id under the key "id". For
 * any other type the badge keeps its layout style unless it is the job-wanted kind, the action
 * button keeps its layout text and no tap listener is set.
 */
package com.example.microcampus.ui.activity.washgold;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.PanAppDetailEntity;
import com.example.microcampus.utils.BaseTools;

import java.util.List;

public class PanHomeListAdapter extends RecyclerView.Adapter<PanHomeListAdapter.PanHomeListViewHolder> {

    private Context mContext;
    /**
     * Held by reference, so edits made to the list elsewhere show up in the rows once the adapter
     * is notified.
     */
    private List<PanAppDetailEntity> mList;
    /**
     * Only the values 1, 2 and 3 change styling or tap behaviour; every row of this adapter shares
     * the same value.
     */
    private int type;

    public PanHomeListAdapter(Context context, List<PanAppDetailEntity> mList, int type) {
        this.mContext = context;
        this.mList = mList;
        this.type = type;
    }

    @Override
    public PanHomeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pan_home_list, parent, false);
        return new PanHomeListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PanHomeListViewHolder holder, int position) {
        // Final so the click listeners below can capture this row's entity.
        final PanAppDetailEntity entity = mList.get(position);
        // Loads the image from the entity's URL into the row's picture view, passing no extra load
        // options.
        ILFactory.getLoader().loadNet(holder.ivItemPanHomePic, entity.getImg(), null);
        holder.tvItemPanHomeTitle.setText(entity.getTitle());
        // An end date of "0" means there is none, so only the start date is shown; any other value
        // gives "start-end", each part formatted by BaseTools.
        if (!"0".equals(entity.getEnd_date())) {
            holder.tvItemPanHomeTime.setText(BaseTools.GetSStoYMDSlash(entity.getAdd_date()) + "-" + BaseTools.GetSStoYMDSlash(entity.getEnd_date()));
        } else {
            holder.tvItemPanHomeTime.setText(BaseTools.GetSStoYMDSlash(entity.getAdd_date()));
        }

        holder.tvItemPanHomeMoney.setText(entity.getAmount());
        // The unit is shown only for type 1 and only when it is non-empty, prefixed by the slash
        // string; INVISIBLE still keeps its space so the row layout does not shift.
        if (type == 1) {
            if (!TextUtils.isEmpty(entity.getUnit())) {
                holder.tvItemPanHomeUnit.setText(mContext.getString(R.string.slash) + entity.getUnit());
                holder.tvItemPanHomeUnit.setVisibility(View.VISIBLE);
            } else {
                holder.tvItemPanHomeUnit.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.tvItemPanHomeUnit.setVisibility(View.INVISIBLE);
        }

        holder.tvItemPanHomeType.setText(entity.getStyle_type());
        // A style type equal to the job-wanted string gets its own background and white text
        // whatever the adapter type is, and the check for empty text keeps a null style type out
        // of equals.
        if (!TextUtils.isEmpty(entity.getStyle_type()) && entity.getStyle_type().equals(mContext.getString(R.string.pan_job_type_want))) {//求职
            holder.tvItemPanHomeType.setBackgroundResource(R.mipmap.icon_job_g);
            holder.tvItemPanHomeType.setTextColor(mContext.getResources().getColor(R.color.main_white));
        } else {
            // There is no default case, so for other type values the badge keeps whatever
            // background and colour the layout or an earlier bind gave it.
            switch (type) {
                case 1:
                    holder.tvItemPanHomeType.setBackgroundResource(R.mipmap.icon_job_b);
                    holder.tvItemPanHomeType.setTextColor(mContext.getResources().getColor(R.color.yellow_bg));
                    break;
                case 2:
                    holder.tvItemPanHomeType.setBackgroundResource(R.mipmap.icon_job_y);
                    holder.tvItemPanHomeType.setTextColor(mContext.getResources().getColor(R.color.main_black));
                    break;
                case 3:
                    holder.tvItemPanHomeType.setBackgroundResource(R.mipmap.icon_job_b);
                    holder.tvItemPanHomeType.setTextColor(mContext.getResources().getColor(R.color.yellow_bg));
                    break;
            }
        }

        switch (type) {
            case 1:
                // A row counts as the user's own when both the user id and the user type match the
                // current user; IDENTITY is an int, so for example 2 is compared as the string
                // "2".
                if (Constants.USER_ID.equals(entity.getUser_id()) && (String.valueOf(Constants.IDENTITY).equals(entity.getUser_type()))) {
                    holder.tvItemPanHomeOpen.setText(mContext.getString(R.string.view_details));
                    holder.tvItemPanHomeOpen.setBackgroundResource(R.drawable.border_corner_gray_white_20);
                } else {
                    // An is_attend value of exactly "1" means the user has already enrolled; null
                    // or any other value shows the enroll button.
                    if ("1".equals(entity.getIs_attend())) {
                        holder.tvItemPanHomeOpen.setText(mContext.getString(R.string.already_enroll));
                        holder.tvItemPanHomeOpen.setBackgroundResource(R.drawable.border_corner_gray_white_20);
                    } else {
                        holder.tvItemPanHomeOpen.setText(R.string.enroll);
                        holder.tvItemPanHomeOpen.setBackgroundResource(R.drawable.border_corner_yellow);
                    }
                }
                holder.tvItemPanHomeOpen.setTextColor(mContext.getResources().getColor(R.color.main_black));
                // A new listener is set on each bind, which replaces the one left on a recycled
                // holder from its previous row.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", entity.getId());
                        Intent in = new Intent();
                        in.setClass(mContext, PartTimeJobDetailsActivity.class);
                        in.putExtras(bundle);
                        mContext.startActivity(in);
                    }
                });
                break;
            case 2:
                // Either an attended flag or a full flag of "1" shows the already-started label in
                // the grey style.
                if ("1".equals(entity.getIs_attend()) || "1".equals(entity.getIs_full())) {
                    holder.tvItemPanHomeOpen.setBackgroundResource(R.drawable.border_corner_gray_white_20);
                    holder.tvItemPanHomeOpen.setText(R.string.pan_app_already_begin_mission);
                    holder.tvItemPanHomeOpen.setTextColor(mContext.getResources().getColor(R.color.main_black));
                } else {
                    holder.tvItemPanHomeOpen.setText(R.string.pan_app_begin_mission);
                    holder.tvItemPanHomeOpen.setBackgroundResource(R.drawable.bg_black_circle);
                    holder.tvItemPanHomeOpen.setTextColor(mContext.getResources().getColor(R.color.yellow_bg));
                }
                // Opens the detail screen with this row's id whatever state the button shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", entity.getId());

                        Intent intent = new Intent(mContext, PanAppDetailActivity.class);
                        intent.putExtras(bundle);
                        intent.setClass(mContext, PanAppDetailActivity.class);
                        mContext.startActivity(intent);

                    }
                });
                break;
            case 3:
                // Same own-item test as type 1, but the labels are the apply variants and the text
                // is black in every branch.
                if (Constants.USER_ID.equals(entity.getUser_id()) && (String.valueOf(Constants.IDENTITY).equals(entity.getUser_type()))) {
                    holder.tvItemPanHomeOpen.setText(mContext.getString(R.string.view_details));
                    holder.tvItemPanHomeOpen.setTextColor(mContext.getResources().getColor(R.color.main_black));
                    holder.tvItemPanHomeOpen.setBackgroundResource(R.drawable.border_corner_gray_white_20);
                } else {
                    if ("1".equals(entity.getIs_attend())) {
                        holder.tvItemPanHomeOpen.setText(mContext.getString(R.string.already_apply));
                        holder.tvItemPanHomeOpen.setTextColor(mContext.getResources().getColor(R.color.main_black));
                        holder.tvItemPanHomeOpen.setBackgroundResource(R.drawable.border_corner_gray_white_20);
                    } else {
                        holder.tvItemPanHomeOpen.setText(R.string.apply);
                        holder.tvItemPanHomeOpen.setTextColor(mContext.getResources().getColor(R.color.main_black));
                        holder.tvItemPanHomeOpen.setBackgroundResource(R.drawable.border_corner_yellow);
                    }
                }
                // Every row opens the same detail screen, whether or not the user owns it.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", entity.getId());
                        Intent in = new Intent();
                        in.putExtras(bundle);
                        if (Constants.USER_ID.equals(entity.getUser_id()) && (String.valueOf(Constants.IDENTITY).equals(entity.getUser_type()))) {
                            in.setClass(mContext, FleaMarketDetailActivity.class);
                        } else {
                            in.setClass(mContext, FleaMarketDetailActivity.class);
                        }
                        mContext.startActivity(in);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Its fields are package-private because the generated binding class assigns them directly.
     */
    class PanHomeListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_pan_home_pic)
        ImageView ivItemPanHomePic;
        @BindView(R.id.tv_item_pan_home_type)
        TextView tvItemPanHomeType;
        @BindView(R.id.tv_item_pan_home_title)
        TextView tvItemPanHomeTitle;
        @BindView(R.id.tv_item_pan_home_time)
        TextView tvItemPanHomeTime;
        @BindView(R.id.tv_item_pan_home_money)
        TextView tvItemPanHomeMoney;
        @BindView(R.id.tv_item_pan_home_unit)
        TextView tvItemPanHomeUnit;
        @BindView(R.id.tv_item_pan_home_open)
        TextView tvItemPanHomeOpen;

        public PanHomeListViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from this item view through the generated
            // PanHomeListAdapter$PanHomeListViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
