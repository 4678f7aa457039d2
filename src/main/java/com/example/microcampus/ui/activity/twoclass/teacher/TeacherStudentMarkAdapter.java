/*
 * Shows each ScoreListEntity as a row with its name and total value, and reports row taps by
 * position to one optional listener. The base class holds the rows in data, and onBindViewHolder
 * reads each row from there. Each ViewHolder binds its two text views through ButterKnife when it
 * is created from the layout returned by getLayoutId.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.ScoreListEntity;

public class TeacherStudentMarkAdapter extends SimpleRecAdapter<ScoreListEntity, TeacherStudentMarkAdapter.ViewHolder> {


    private onItemClickListener onItemClickListener;

    public TeacherStudentMarkAdapter(Context context) {
        super(context);
    }


    @Override
    public ViewHolder newViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final TeacherStudentMarkAdapter.ViewHolder holder, final int position) {
        // A null or empty name is shown as an empty string, so a reused row never keeps the
        // previous item's name.
        if (!TextUtils.isEmpty(data.get(position).getName())) {
            holder.tvStudentMarkItemTitle.setText(data.get(position).getName());
        } else {
            holder.tvStudentMarkItemTitle.setText("");
        }
        // A total of 0 is shown as "--". Any other value is printed as text, so a total of 12
        // shows "12".
        if (data.get(position).getTotalValue()==0){
            holder.tvStudentMarkItemHouse.setText("--");
        }else {
            holder.tvStudentMarkItemHouse.setText(data.get(position).getTotalValue()+"");
        }

        // The listener field is read when the tap happens, so a listener set after binding still
        // receives taps. The reported position is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.setClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {

        void setClick(int postion);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_student_mark_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_student_mark_item_title)
        TextView tvStudentMarkItemTitle;
        @BindView(R.id.tv_student_mark_item_house)
        TextView tvStudentMarkItemHouse;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
