/*
 * RecyclerView adapter for declaration rows. Each row shows the applicant's name, a formatted
 * submission date, a review-state label and colour, and an avatar. Row taps are passed to an
 * OnItemClickListener with the row position. Avatar taps open DynamicStateActivity for that
 * applicant. A spacer under each row is 10dp tall where the next row's is_check differs and 1dp
 * otherwise, so rows appear grouped by state. The adapter keeps the caller's list, so the caller
 * changes that list and then calls notifyDataSetChanged.
 */
package com.example.microcampus.ui.activity.declare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.DeclareEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;

import java.util.List;

public class DeclareAdapter extends RecyclerView.Adapter<DeclareAdapter.ViewHolder> {

    /**
     * The list object passed in by the caller, stored directly; rows reflect whatever the caller
     * later puts in it.
     */
    private List<DeclareEntity> list;

    public DeclareAdapter(List<DeclareEntity> list) {
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_head;
        public ImageView iv_distance;
        public TextView tv_name;
        public TextView tv_time;
        public TextView tv_state;
        public LinearLayout ll_content;
        public View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            iv_head = (ImageView) view.findViewById(R.id.iv_leave_item_head);
            iv_distance = (ImageView) view.findViewById(R.id.iv_leave_item_distance);
            tv_name = (TextView) view.findViewById(R.id.tv_leave_item_name);
            tv_time = (TextView) view.findViewById(R.id.tv_leave_item_time);
            tv_state = (TextView) view.findViewById(R.id.tv_leave_item_state);
            ll_content = (LinearLayout) view.findViewById(R.id.ll_leave_item_content);
        }
    }

    /**
     * Taken from the parent in onCreateViewHolder. A holder is always created before it is bound,
     * so this is set by the time onBindViewHolder uses it.
     */
    private Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_leave_item, parent, false);
        context = parent.getContext();
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (list != null) {
            if (TextUtils.isEmpty(list.get(position).getAdd_user_name())) {
                holder.tv_name.setText("");
            } else {
                holder.tv_name.setText(list.get(position).getAdd_user_name());//申请人名称
            }

            if (TextUtils.isEmpty(list.get(position).getAdd_date())) {
                holder.tv_time.setText("");
            } else {
                holder.tv_time.setText(BaseTools.GetSStoYMDTH(list.get(position).getAdd_date()));//申请时间
            }

            // is_check codes are "0" pending audit, "1" audited and "2" rescinded. Pending rows
            // use the title colour and the other two use the grey text colour.
            if (TextUtils.isEmpty(list.get(position).getIs_check())) {
                holder.tv_state.setText("");
            } else {
                if (list.get(position).getIs_check().equals("0")) {
                    holder.tv_state.setText(context.getString(R.string.pending_audit));//未审核
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.title_color));
                } else if (list.get(position).getIs_check().equals("1")) {
                    holder.tv_state.setText(context.getString(R.string.audited));
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.main_black_9));
                } else if (list.get(position).getIs_check().equals("2")) {
                    holder.tv_state.setText(context.getString(R.string.rescinded));
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.main_black_9));
                }
            }

            holder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses whatever listener is set at tap time, so setOnItemClickListener must be
                    // called before rows can be tapped.
                    listener.onClickItem(position);
                }
            });
            // Shows head_icon while the avatar URL loads.
            ILFactory.getLoader().loadNet(holder.iv_head, list.get(position).getAvatar(), new ILoader.Options(R.mipmap.head_icon));
            //申请人头像点击查看个人信息
            holder.iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b = new Bundle();
                    b.putString("TO_SEEPEOPLE_ID", list.get(position).getAdd_user_id());
                    // Appending "" turns the user type into a string for the extra.
                    b.putString("TO_SEEPEOPLE_IDENTITY", list.get(position).getAdd_user_type() + "");

                    Intent intent1 = new Intent(context, DynamicStateActivity.class);
                    intent1.putExtras(b);
                    context.startActivity(intent1);
                }
            });

            // Example: if is_check runs "0", "0", "1", row 0 gets 1dp, row 1 gets 10dp because the
            // next state differs, and row 2 gets 1dp as the last row.
            if (position < list.size() - 1) {
                // The comparison is null-safe, so a row's is_check may be null.
                if (!TextUtils.equals(list.get(position).getIs_check(), list.get(position + 1).getIs_check())) {
                    // The cast requires the spacer's parent in fragment_leave_item to be a
                    // LinearLayout.
                    LinearLayout.LayoutParams LayoutParams = (LinearLayout.LayoutParams) holder.iv_distance.getLayoutParams();
                    LayoutParams.height = ScreenUtil.dp2px(10);
                    holder.iv_distance.setLayoutParams(LayoutParams);
                } else {
                    LinearLayout.LayoutParams LayoutParams = (LinearLayout.LayoutParams) holder.iv_distance.getLayoutParams();
                    LayoutParams.height = ScreenUtil.dp2px(1);
                    holder.iv_distance.setLayoutParams(LayoutParams);
                }
            } else {
                LinearLayout.LayoutParams LayoutParams = (LinearLayout.LayoutParams) holder.iv_distance.getLayoutParams();
                LayoutParams.height = ScreenUtil.dp2px(1);
                holder.iv_distance.setLayoutParams(LayoutParams);
            }
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the hosting fragment, which maps the position back into the same list to open
     * the details.
     */
    public interface OnItemClickListener {
        void onClickItem(int position);
    }
}
