/*
 * Renders each leave-school record as a row with a name line, a finished or unfinished status and
 * a class line. Taps are passed to the listener only for unfinished rows. Rows come from setList,
 * which keeps the caller's list by reference.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.LeaveSchoolListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName:LeaveSchoolSearchAdapter
 * @Description: 离校生检索适配器
 */
public class LeaveSchoolSearchAdapter extends RecyclerView.Adapter<LeaveSchoolSearchAdapter.MyViewHolder> {

    private Context mContext;
    private List<LeaveSchoolListEntity> list = new ArrayList<>();

    private onClickListener listener;

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public LeaveSchoolSearchAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the given list itself and refreshes everything, so the activity's later changes to
     * dataList appear on the next setList call.
     */
    public void setList(List<LeaveSchoolListEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public LeaveSchoolSearchAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the parent is null, the layout parameters set on the item root are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_school_search, null);
        return new LeaveSchoolSearchAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LeaveSchoolSearchAdapter.MyViewHolder holder, final int position) {
        // The number is appended only when present: name A with sn 1001 shows "A-1001", and an
        // empty sn shows just "A".
        if (!TextUtils.isEmpty(list.get(position).getSn())) {
            holder.tvName.setText(list.get(position).getName() + "-" + list.get(position).getSn());
        } else {
            holder.tvName.setText(list.get(position).getName());
        }

        // Only the string "1" counts as finished; null or any other value shows as unfinished in
        // blue with the arrow. INVISIBLE hides the arrow on finished rows but keeps its space.
        if ("1".equals(list.get(position).getFinish())) {
            holder.tvState.setText("已完成");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.main_black_6));
            holder.ivArrowRight.setVisibility(View.INVISIBLE);
        } else {
            holder.tvState.setText("未完成");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.blue));
            holder.ivArrowRight.setVisibility(View.VISIBLE);
        }

        // departments_name2 is an optional middle segment: class-dept2-dept-school when present,
        // class-dept-school otherwise.
        if (TextUtils.isEmpty(list.get(position).getDepartments_name2())) {
            holder.tvClassName.setText(list.get(position).getClass_name() + "-" + list.get(position).getDepartments_name() + "-" + list.get(position).getSchool_name());
        } else {
            holder.tvClassName.setText(list.get(position).getClass_name() + "-" + list.get(position).getDepartments_name2() +
                    "-" + list.get(position).getDepartments_name() + "-" + list.get(position).getSchool_name());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check reads the displayed status text, so finished rows ignore taps and
                // unfinished ones send the position they were bound with.
                if ("未完成".equals(holder.tvState.getText().toString())) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_leave_school_search_name)
        TextView tvName;    // 学生姓名

        @BindView(R.id.tv_leave_school_search_state)
        TextView tvState;    // 离校状态

        @BindView(R.id.tv_leave_school_search_className)
        TextView tvClassName;    // 班级名

        @BindView(R.id.iv_arrow_right)
        ImageView ivArrowRight;    // 右箭头

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position, which the activity uses as an index into its dataList.
     */
    public interface onClickListener {
        void onClick(int position);
    }

}
