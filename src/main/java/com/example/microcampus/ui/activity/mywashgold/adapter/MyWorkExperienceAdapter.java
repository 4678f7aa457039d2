/*
 * Shows a list of work-experience entries, one row per entity, using the item_work_experience
 * layout. Rows are built through newViewHolder, whose holder binds its text views with
 * ButterKnife. onBindViewHolder fills the four text fields from the entity at that position. It
 * sends taps on the delete and modify views, with the row position, to the single listener set by
 * setOnEditListener.
 */
package com.example.microcampus.ui.activity.mywashgold.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.WorkExperienceEntity;

public class MyWorkExperienceAdapter extends SimpleRecAdapter<WorkExperienceEntity, MyWorkExperienceAdapter.ViewHolder> {
    private Context context;
    /**
     * Optional: while it is null, delete and modify taps do nothing. Because it is public, it can
     * be assigned directly as well as through setOnEditListener.
     */
    public onEditListener listener;
    public MyWorkExperienceAdapter(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    @Override
    public MyWorkExperienceAdapter.ViewHolder newViewHolder(View view) {
        return new MyWorkExperienceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyWorkExperienceAdapter.ViewHolder holder, final int position) {
        // Each field falls back to an empty string instead of being skipped, so a recycled holder
        // never keeps text from the row it showed before. Null and empty values both take the
        // fallback branch.
        if(!TextUtils.isEmpty(data.get(position).getCompany_name())){
            holder.tvWorkExperienceCorporateName.setText(data.get(position).getCompany_name());
        }else{
            holder.tvWorkExperienceCorporateName.setText("");
        }
        if(!TextUtils.isEmpty(data.get(position).getWork_name())){
            holder.tvWorkExperiencePositionName.setText(data.get(position).getWork_name());
        }else{
            holder.tvWorkExperiencePositionName.setText("");
        }
        if(!TextUtils.isEmpty(data.get(position).getSalary())){
            holder.tvWorkExperiencePositionSalary.setText(data.get(position).getSalary());
        }else{
            holder.tvWorkExperiencePositionSalary.setText("");
        }
        if(!TextUtils.isEmpty(data.get(position).getContent())){
            holder.tvWorkExperienceIndroduce.setText(data.get(position).getContent());
        }else{
            holder.tvWorkExperienceIndroduce.setText("");
        }
        // A new click handler replaces the old one on every bind, and it captures the position as
        // it was at bind time.
        holder.tvWorkExperienceDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onDelete(position);
                }
            }
        });
        holder.tvWorkExperienceModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onEdite(position);
                }
            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_work_experience_corporate_name)
        TextView tvWorkExperienceCorporateName;
        @BindView(R.id.tv_work_experience_position_name)
        TextView tvWorkExperiencePositionName;
        @BindView(R.id.tv_work_experience_position_salary)
        TextView tvWorkExperiencePositionSalary;
        @BindView(R.id.tv_work_experience_indroduce)
        TextView tvWorkExperienceIndroduce;
        @BindView(R.id.tv_work_experience_delete)
        TextView tvWorkExperienceDelete;
        @BindView(R.id.tv_work_experience_modify)
        TextView tvWorkExperienceModify;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the matching ViewBinding class, so
            // each id must exist in item_work_experience.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_work_experience;
    }

    public void setOnEditListener(onEditListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive the adapter position of the tapped row; onEdite is fired by the
     * modify view.
     */
    public interface onEditListener{
        void onDelete(int position);
        void onEdite(int position);
    }
}
