package com.example.microcampus.ui.activity.leaveschool;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.LeaveSchoolListEntity;
import com.example.microcampus.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class LeaveSchoolListAdapter extends RecyclerView.Adapter<LeaveSchoolListAdapter.MyViewHolder> {

    private Context mContext;
    private List<LeaveSchoolListEntity> list = new ArrayList<>();
    private onClickListener listener;

    public LeaveSchoolListAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list object itself, not a copy. The list must not be null, since
     * getItemCount calls size on it.
     */
    public void setList(List<LeaveSchoolListEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_school_list, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        if (!TextUtils.isEmpty(list.get(position).getClass_name()))
            holder.tvClassName.setText(list.get(position).getClass_name());
        else
            holder.tvClassName.setText("");

        // With no second department name, the department field shows the first name and the school
        // text is the school name plus a newline. Otherwise the department field shows the second
        // name and the school text is the first department, a newline, then the school. Either way
        // the text holds one line break.
        if (TextUtils.isEmpty(list.get(position).getDepartments_name2())) {
            holder.tvDepartment.setText(list.get(position).getDepartments_name());
            holder.tvSchool.setText(list.get(position).getSchool_name() + "\n");
        } else {
            holder.tvDepartment.setText(list.get(position).getDepartments_name2());
            holder.tvSchool.setText(list.get(position).getDepartments_name() + "\n" + list.get(position).getSchool_name());
        }

        if (!TextUtils.isEmpty(list.get(position).getTodo()))
            holder.tvNum.setText(TextUtil.getSpannableNum(mContext, list.get(position).getTodo(), list.get(position).getCnt()));
        else
            holder.tvNum.setText(TextUtil.getSpannableNum(mContext, "0", list.get(position).getCnt()));

        // A new listener is set on every bind and reports the position this bind received. Nothing
        // happens when no listener is registered.
        holder.tvLookAll.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_leave_school_list_className)
        TextView tvClassName;
        @BindView(R.id.tv_leave_school_list_department)
        TextView tvDepartment;
        @BindView(R.id.tv_leave_school_list_num)
        TextView tvNum;
        @BindView(R.id.tv_leave_school_list_school)
        TextView tvSchool;
        @BindView(R.id.tv_leave_school_list_lookAll)
        TextView tvLookAll;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onClickListener {
        void onClick(int position);
    }
}
