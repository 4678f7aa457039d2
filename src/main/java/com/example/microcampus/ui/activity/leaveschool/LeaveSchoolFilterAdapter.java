/*
 * Shows one row per LeaveSchoolListEntity, with a choose icon and a joined class label, and passes
 * taps back out. A tap on the choose icon only reports the row position to the registered
 * onItemClickListener, which must change the entity and refresh. A tap on the show icon opens
 * LeaveSchoolFilterBlackShowWindow below the row with that entity and position. setList keeps the
 * caller's list instance rather than a copy.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.app.Activity;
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
import com.example.microcampus.dialog.LeaveSchoolFilterBlackShowWindow;
import com.example.microcampus.entity.LeaveSchoolListEntity;

import java.util.ArrayList;
import java.util.List;

public class LeaveSchoolFilterAdapter extends RecyclerView.Adapter<LeaveSchoolFilterAdapter.MyViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setList is called.
     */
    private List<LeaveSchoolListEntity> list = new ArrayList<>();
    private Context mContext;

    private onItemClickListener listener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onClick(int pos);
    }

    public void setList(List<LeaveSchoolListEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private LeaveSchoolFilterBlackShowWindow showWindow;

    /**
     * The context is cast to Activity for the popup, so a non-Activity context throws
     * ClassCastException here.
     */
    public LeaveSchoolFilterAdapter(Context context) {
        this.mContext = context;
        showWindow = new LeaveSchoolFilterBlackShowWindow((Activity) mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_school_filter, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.ivFilterIfChoose.setImageResource(list.get(position).isIfChoose() ? R.mipmap.icon_choose_black : R.mipmap.icon_nochoose);
        // Label example: class A, departments_name X, departments_name2 Y and school S give
        // "A-Y-X-S"; with an empty departments_name2 the label is "A-X-S".
        if (!TextUtils.isEmpty(list.get(position).getDepartments_name2())){
            holder.tvFilterClassName.setText(list.get(position).getClass_name() + "-" + list.get(position).getDepartments_name2() + "-" + list.get(position).getDepartments_name() + "-" + list.get(position).getSchool_name());
        }else {
            holder.tvFilterClassName.setText(list.get(position).getClass_name() + "-" + list.get(position).getDepartments_name() + "-" + list.get(position).getSchool_name());

        }

        holder.ivFilterIfChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps on the choose icon do nothing; this adapter never changes
                // the choose state itself.
                if (listener!=null){
                    listener.onClick(position);
                }
            }
        });

        holder.ivFilterShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showWindow!=null){
                    showWindow.showAsDropDown(holder.itemView,list.get(position),position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_leave_school_filter_ifChoose)
        ImageView ivFilterIfChoose;
        @BindView(R.id.tv_leave_school_filter_className)
        TextView tvFilterClassName;
        @BindView(R.id.iv_leave_school_filter_show)
        ImageView ivFilterShow;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from the row view through the matching view-binding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }


}
