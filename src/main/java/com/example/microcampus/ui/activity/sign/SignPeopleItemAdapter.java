/*
 * Fills each row of the sign-in people list from a SignEntity and sends taps to other screens.
 * SimpleRecAdapter holds the data list and builds holders from item_sign_list_in through
 * newViewHolder and getLayoutId. onBindViewHolder sets the avatar, the texts, the own-row
 * highlight and the sign-in status, then attaches row and avatar click listeners that read data at
 * the bound position when tapped.
 */
package com.example.microcampus.ui.activity.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.utils.BaseTools;

public class SignPeopleItemAdapter extends SimpleRecAdapter<SignEntity, SignPeopleItemAdapter.ViewHolder> {
    /**
     * Used to start the target screens and to resolve strings and colors; SignPeopleListActivity
     * passes itself here.
     */
    Context context;

    public SignPeopleItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sign_list_in;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        SignEntity entity = data.get(position);
        // Loads the avatar URL into the icon, with head_icon given as the loader option.
        ILFactory.getLoader().loadNet(
                holder.ivItemSignListInIcon, entity.getAvatar(),
                new ILoader.Options(R.mipmap.head_icon));
        // Null or empty values set an empty string, so a recycled row never keeps the previous
        // entity's text.
        if (!TextUtils.isEmpty(entity.getName())) {
            holder.tvItemSignInTitle.setText(entity.getName());
        } else {
            holder.tvItemSignInTitle.setText("");
        }
        if (!TextUtils.isEmpty(entity.getUser_name())) {
            holder.tvItemSignInTime.setText(entity.getUser_name());
        } else {
            holder.tvItemSignInTime.setText("");
        }
        // is_my 0 hides the label and crown and uses the transparent-white border; any other
        // value, not only 1, shows them with the red border.
        if (entity.getIs_my() == 0) {
            holder.tvItemSignInIsmy.setVisibility(View.GONE);
            holder.ivItemSignListInCrown.setVisibility(View.GONE);
            holder.ivItemSignListInLine.setBackgroundResource(R.drawable.border_corner_tran_white);
        } else {
            holder.tvItemSignInIsmy.setVisibility(View.VISIBLE);
            holder.ivItemSignListInCrown.setVisibility(View.VISIBLE);
            holder.ivItemSignListInLine.setBackgroundResource(R.drawable.border_corner_red);
        }
        //签到状态显示
        if (entity.getIs_my() == 1 && entity.getSign_in_num() != -1) {
            //自己已经签到多少次
            holder.tvItemSignListInSign.setText(context.getString(R.string.had_sign_, entity.getSign_in_num() + ""));
            // had_sign_ takes the count as a string argument; for example, sign_in_num 3 fills in
            // "3".
            holder.tvItemSignListInSign.setTextColor(context.getResources().getColor(R.color.main_gray_CCCCCC));
        } else if (TextUtils.isEmpty(entity.getSign_in_date())) {
            long nowTime = BaseTools.getNowTime();
            // parseLong throws on a null or non-numeric sign_in_end. The value is compared
            // directly with BaseTools.getNowTime(), so both must use the same unit, and equal
            // times still count as open.
            long timeDate = Long.parseLong(entity.getSign_in_end());
            if (nowTime > timeDate) {
                //没有签到已经结束
                holder.tvItemSignListInSign.setText(R.string.no_sign);
                holder.tvItemSignListInSign.setTextColor(context.getResources().getColor(R.color.main_gray_CCCCCC));
            } else {
                //去签到
                holder.tvItemSignListInSign.setText(R.string.go_to_sign);
                holder.tvItemSignListInSign.setTextColor(context.getResources().getColor(R.color.red));
            }
        } else {
            // Appends the raw sign_in_date string to the had_sign text.
            holder.tvItemSignListInSign.setText(context.getString(R.string.had_sign) + entity.getSign_in_date());
            holder.tvItemSignListInSign.setTextColor(context.getResources().getColor(R.color.main_gray_CCCCCC));
        }
        // Row tap opens a screen by sign_in_type: 2 dormitory. For 1 and 0, activity_type 0
        // opens the course screen and anything else opens face-to-face. Any other type sets no
        // target class.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads data.get(position) at tap time, so it uses the list contents at that
                // moment.
                Intent intent = new Intent();
                if (data.get(position).getSign_in_type() == 2) {
                    //宿舍签到
                    intent.setClass(context, SignDormitoryShowActivity.class);
                } else if (data.get(position).getSign_in_type() == 1 && data.get(position).getActivity_type() == 0) {
                    //课程签到
                    intent.setClass(context, SignCourseShowActivity.class);
                } else if (data.get(position).getSign_in_type() == 0 || data.get(position).getSign_in_type() == 1) {
                    if (data.get(position).getActivity_type() == 0) {
                        intent.setClass(context, SignCourseShowActivity.class);
                    } else {
                        intent.setClass(context, SignFaceToFaceShowActivity.class);
                    }
                }
                Bundle bundle = new Bundle();
                // The whole entity travels under the key signEntity, the same key
                // SignPeopleListActivity reads back from its extras.
                bundle.putSerializable("signEntity", data.get(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        // The avatar has its own listener, so a tap on it opens DynamicStateActivity for that user
        // instead of the row's sign-in screen.
        holder.ivItemSignListInIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("TO_SEEPEOPLE_ID", data.get(position).getUser_id());
                bundle.putString("TO_SEEPEOPLE_IDENTITY", data.get(position).getUser_type());
                /**
                 * 查看其他用户的个人资料，id和identity都要传值
                 */
                Intent intent = new Intent(context, DynamicStateActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    /**
     * view keeps the row root for the row click listener. The seven other fields are filled by the
     * generated ViewBinding when ButterKnife.bind runs in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        @BindView(R.id.iv_item_sign_list_in_icon)
        ImageView ivItemSignListInIcon;
        @BindView(R.id.tv_item_sign_in_student)
        TextView tvItemSignInTime;
        @BindView(R.id.tv_item_sign_in_title)
        TextView tvItemSignInTitle;
        @BindView(R.id.tv_item_sign_list_in_sign)
        TextView tvItemSignListInSign;
        @BindView(R.id.iv_item_sign_list_in_line)
        ImageView ivItemSignListInLine;
        @BindView(R.id.iv_item_sign_list_in_crown)
        ImageView ivItemSignListInCrown;
        @BindView(R.id.tv_item_sign_in_ismy)
        TextView tvItemSignInIsmy;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
