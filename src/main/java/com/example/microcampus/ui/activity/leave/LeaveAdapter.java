/*
 * Turns a list of LeaveEntity items into rows, each showing the applicant's name, leave date
 * range, review status and avatar. A tap on a row goes to the OnItemClickListener supplied by the
 * host, with the row position. A tap on the avatar opens DynamicStateActivity for that applicant.
 * The spacer below a row is taller when the next row has a different review status, which sets
 * groups of statuses apart. The host owns the list and must call a notify method after changing
 * it.
 */
package com.example.microcampus.ui.activity.leave;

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
import com.example.microcampus.entity.LeaveEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;

import java.util.List;

public class LeaveAdapter extends RecyclerView.Adapter<LeaveAdapter.ViewHolder> {

    /**
     * The host's list is kept as given, so items the host adds or removes show up after it calls
     * notifyDataSetChanged.
     */
    private List<LeaveEntity> list;
    /**
     * Set from the parent on every inflate; binding and the click handlers need it, and a holder
     * is always created before it is bound.
     */
    private Context context;

    public LeaveAdapter(List<LeaveEntity> list) {
        this.list = list;
    }

    @Override
    public LeaveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_leave_item, parent, false);
        context = parent.getContext();
        return new LeaveAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LeaveAdapter.ViewHolder holder, final int position) {
        // Each text field is set on every bind, even to empty strings, so a recycled row does not
        // keep the previous item's values.
        if (list != null) {
            // 申请人姓名
            if (TextUtils.isEmpty(list.get(position).getAdd_user_name())) {
                holder.tv_name.setText("");
            } else {
                holder.tv_name.setText(list.get(position).getAdd_user_name());
            }

            // 请假时间
            if (TextUtils.isEmpty(list.get(position).getStart_date()) || TextUtils.isEmpty(list.get(position).getEnd_date())) {
                holder.tv_time.setText("");
            } else {
                holder.tv_time.setText(BaseTools.GetSStoYMDTH(list.get(position).getStart_date()) + "~" + BaseTools.GetSStoYMDTH(list.get(position).getEnd_date()));
            }

            // 审核状态
            if (TextUtils.isEmpty(list.get(position).getIs_check())) {
                holder.tv_state.setText("");
            } else {
                // Status codes map as follows: "0" is pending with the title colour, "1" is
                // audited and "2" is rescinded, both in grey. Any other non-empty code sets
                // neither the text nor the colour.
                if (list.get(position).getIs_check().equals("0")) {
                    holder.tv_state.setText(context.getString(R.string.pending_audit));
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.title_color));
                } else if (list.get(position).getIs_check().equals("1")) {
                    holder.tv_state.setText(context.getString(R.string.audited));
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.main_black_9));
                } else if (list.get(position).getIs_check().equals("2")) {
                    holder.tv_state.setText(context.getString(R.string.rescinded));
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.main_black_9));
                }
            }

            // 点击监听
            holder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The captured final position is reported as it stood when the row was bound.
                    listener.onClickItem(position);
                }
            });

            // 加载头像
            ILFactory.getLoader().loadNet(holder.iv_head, list.get(position).getAvatar(), new ILoader.Options(R.mipmap.head_icon));
            holder.iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // 查看人员动态传值
                    bundle.putString("TO_SEEPEOPLE_ID", list.get(position).getAdd_user_id());// 用户id
                    // Appending "" turns the user type into a string whatever its declared type.
                    bundle.putString("TO_SEEPEOPLE_IDENTITY", list.get(position).getAdd_user_type() + "");  // 用户身份
                    Intent intent = new Intent(context, DynamicStateActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            // 审核状态不同的相邻项之间留出较大间距
            if (position < list.size() - 1) {
                if (!TextUtils.equals(list.get(position).getIs_check(), list.get(position + 1).getIs_check())) {
                    LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) holder.iv_distance.getLayoutParams();
                    mParams.height = ScreenUtil.dp2px(10);
                    holder.iv_distance.setLayoutParams(mParams);
                } else {
                    LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) holder.iv_distance.getLayoutParams();
                    mParams.height = ScreenUtil.dp2px(1);
                    holder.iv_distance.setLayoutParams(mParams);
                }
            } else {
                LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) holder.iv_distance.getLayoutParams();
                mParams.height = ScreenUtil.dp2px(1);
                holder.iv_distance.setLayoutParams(mParams);
            }
        }
    }

    /**
     * Looks up a row's views once when it is inflated, so binding does not search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View view;
        // 头像
        public ImageView iv_head;
        // 分割线
        public ImageView iv_distance;
        // 请假人姓名
        public TextView tv_name;
        // 请假时间
        public TextView tv_time;
        // 审核状态
        public TextView tv_state;
        // item根布局
        public LinearLayout ll_content;

        /**
         * 构造方法，形参是组件的根View
         *
         * @param view
         */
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
     * Set by the host fragment; the row click handler calls it directly.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void onClickItem(int position);
    }

    /**
     * The row count always equals the list's current size.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }
}
