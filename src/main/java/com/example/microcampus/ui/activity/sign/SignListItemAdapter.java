/*
 * Fills rows of a RecyclerView list of SignEntity sign-in records and adds a day header above the
 * first row of each day. For each row, onBindViewHolder decides whether to show the header by
 * comparing this row's day with the previous row's. It then styles the row by whether the record
 * is the user's own and picks one status label from the leave, close, deadline and sign-in fields.
 * Tapping a row passes its position to the base adapter's item-click listener. Tapping the avatar
 * opens DynamicStateActivity for the row's user, or for the current user when the row has no user
 * id.
 */
package com.example.microcampus.ui.activity.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class SignListItemAdapter extends SimpleRecAdapter<SignEntity, SignListItemAdapter.ViewHolder> {

    /**
     * Used for string and color lookups and to start the profile activity.
     */
    private Context context;

    public SignListItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // data is the list held by SimpleRecAdapter.
        SignEntity item = data.get(position);
        // A header shows only where the day changes. With days A, A, B, rows 0 and 2 show it and
        // row 1 hides it. Equal days must therefore be adjacent, and each row after the first must
        // have a non-null day because equals is called on it outside the try block.
        if (position == 0) {
            holder.llSignListTop.setVisibility(View.VISIBLE);
        } else {
            if (data.get(position).getDay().equals(data.get(position - 1).getDay())) {
                holder.llSignListTop.setVisibility(View.GONE);
            } else {
                holder.llSignListTop.setVisibility(View.VISIBLE);
            }
        }
        //顶部时间
        if (holder.llSignListTop.getVisibility() == View.VISIBLE) {
            holder.ivItemSignTopTitle.setVisibility(View.GONE);
            try {
                if (!TextUtils.isEmpty(item.getDay())) {
                    holder.tvItemSignTopData.setText(item.getDay());
                    // IsToday's result maps 0 to today, 1 to tomorrow and -1 to yesterday; any
                    // other value leaves the title blank. It is called up to three times for the
                    // same day.
                    if (BaseTools.IsToday(item.getDay()) == 0) {
                        holder.tvItemSignTopTitle.setText(context.getString(R.string.today));
                    } else if (BaseTools.IsToday(item.getDay()) == 1) {
                        holder.tvItemSignTopTitle.setText(context.getString(R.string.tomorrow));
                    } else if (BaseTools.IsToday(item.getDay()) == -1) {
                        holder.tvItemSignTopTitle.setText(context.getString(R.string.yestoday));
                    } else {
                        holder.tvItemSignTopTitle.setText("");
                        holder.ivItemSignTopTitle.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvItemSignTopTitle.setText("");
                    holder.tvItemSignTopData.setText("");
                    holder.ivItemSignTopTitle.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An is_my of 0 hides the badge and crown and uses the plain border. Any other value shows
        // both and uses the red border.
        if (item.getIs_my()==0){
            holder.tvItemSignInIsmy.setVisibility(View.GONE);
            holder.ivItemSignListInCrown.setVisibility(View.GONE);
            holder.ivItemSignListInLine.setBackgroundResource(R.drawable.border_corner_tran_white);
        }else {
            holder.tvItemSignInIsmy.setVisibility(View.VISIBLE);
            holder.ivItemSignListInCrown.setVisibility(View.VISIBLE);
            holder.ivItemSignListInLine.setBackgroundResource(R.drawable.border_corner_red);
        }

        ILFactory.getLoader().loadNet(holder.ivItemSignListInIcon,
                item.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
        // Empty text is set explicitly so a reused holder does not keep the previous row's name.
        if (!TextUtils.isEmpty(item.getName())){
            holder.tvItemSignInTitle.setText(item.getName());
        }else {
            holder.tvItemSignInTitle.setText("");
        }
        // The view named for time shows the user name.
        if (!TextUtils.isEmpty(item.getUser_name())){
            holder.tvItemSignInTime.setText(item.getUser_name());
        }else{
            holder.tvItemSignInTime.setText("");
        }

        // Leave takes priority over all other states. Next, a today value of 2 shows only a spacer
        // string.
        if (item.getIs_leave() == 1) {//已请假
            holder.tvItemSignListInSign.setText(R.string.is_leave);
            holder.tvItemSignListInSign.setTextColor(context.getResources().getColor(R.color.is_leave_green));
        } else {
            if (item.getToday() == 2) {
                holder.tvItemSignListInSign.setText(R.string.space_four);
            } else if (item.getIs_my() == 0) {
                // An empty sign-in date means the user has not signed in. The label then depends
                // on whether the item is closed or the end time has passed.
                if (TextUtils.isEmpty(item.getSign_in_date())) {
                    if (item.getIs_close() == 1) {//已关闭
                        holder.tvItemSignListInSign.setText(R.string.had_close);
                        holder.tvItemSignListInSign.setTextColor(context.getResources().getColor(R.color.main_gray_CCCCCC));
                    } else {
                        // Long.parseLong throws on a non-numeric end time, and it is not caught
                        // here. For example, with an end of 1000 and a current time of 1200, the
                        // label is no_sign.
                        long time = Long.parseLong(item.getSign_in_end());
                        if (BaseTools.getNowTime() > time) {//未签到
                            holder.tvItemSignListInSign.setText(R.string.no_sign);
                            holder.tvItemSignListInSign.setTextColor(context.getResources().getColor(R.color.main_gray_CCCCCC));
                        } else {
                            holder.tvItemSignListInSign.setText(R.string.go_to_sign);
                            holder.tvItemSignListInSign.setTextColor(context.getResources().getColor(R.color.red));
                        }
                    }
                } else {
                    // The date string is appended directly after the had_sign text.
                    holder.tvItemSignListInSign.setText(context.getString(R.string.had_sign)+item.getSign_in_date());
                    holder.tvItemSignListInSign.setTextColor(context.getResources().getColor(R.color.main_gray_CCCCCC));
                }

            } else {
                // When is_my is not 0, the label shows the sign-in count through the had_sign_
                // format string.
                holder.tvItemSignListInSign.setText(context.getString(R.string.had_sign_, "" + item.getSign_in_num()));
                holder.tvItemSignListInSign.setTextColor(context.getResources().getColor(R.color.main_gray_CCCCCC));
            }
        }


        // The position captured at bind time is what gets reported. The listener is replaced on
        // each bind.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position);
                }
            }
        });

        holder.ivItemSignListInIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no user id, the current user's Constants.USER_ID and IDENTITY are sent
                // under the same two keys that a row's own id and user_type would use.
                if (TextUtils.isEmpty(data.get(position).getUser_id())) {
                    Bundle b = new Bundle();
                    b.putString("TO_SEEPEOPLE_ID", Constants.USER_ID);
                    b.putString("TO_SEEPEOPLE_IDENTITY", "" + Constants.IDENTITY);
                    Intent intent = new Intent(context, DynamicStateActivity.class);
                    intent.putExtras(b);
                    context.startActivity(intent);
                } else {
                    Bundle b = new Bundle();
                    b.putString("TO_SEEPEOPLE_ID", data.get(position).getUser_id());
                    b.putString("TO_SEEPEOPLE_IDENTITY", data.get(position).getUser_type());
                    Intent intent = new Intent(context, DynamicStateActivity.class);
                    intent.putExtras(b);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        // Each row is inflated from this layout, whose ids the ViewHolder bindings require.
        return R.layout.item_sign_list_in;
    }

    /**
     * Its annotated fields are filled by ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row's root view, which receives the whole-row click listener.
         */
        View view;
        @BindView(R.id.iv_item_sign_list_in_crown)
        ImageView ivItemSignListInCrown;
        @BindView(R.id.iv_item_sign_list_in_icon)
        RoundedImageView ivItemSignListInIcon;
        @BindView(R.id.iv_item_sign_list_in_line)
        ImageView ivItemSignListInLine;
        @BindView(R.id.tv_item_sign_in_ismy)
        TextView tvItemSignInIsmy;
        @BindView(R.id.tv_item_sign_in_student)
        TextView tvItemSignInTime;
        @BindView(R.id.tv_item_sign_in_title)
        TextView tvItemSignInTitle;
        @BindView(R.id.tv_item_sign_list_in_sign)
        TextView tvItemSignListInSign;
        @BindView(R.id.iv_item_sign_top_title)
        ImageView ivItemSignTopTitle;
        @BindView(R.id.tv_item_sign_top_title)
        TextView tvItemSignTopTitle;
        @BindView(R.id.tv_item_sign_top_data)
        TextView tvItemSignTopData;
        @BindView(R.id.ll_sign_list_top)
        LinearLayout llSignListTop;

        public ViewHolder(View v) {
            super(v);
            // Binding happens before any field is read, and it fails if the layout lacks a
            // required id.
            ButterKnife.bind(this, itemView);
            this.view = v;
        }
    }
}
