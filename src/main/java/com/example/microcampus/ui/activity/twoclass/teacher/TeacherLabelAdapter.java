/*
 * Lists StyleItemLabelEntity names as selectable labels, with at most one highlighted. pos holds
 * the highlighted position and is set either from outside through setPos or by a tap. On each
 * bind, a label whose position equals pos is painted red with white text, and every other label is
 * gray with black text.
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
import com.example.microcampus.entity.StyleItemLabelEntity;

public class TeacherLabelAdapter extends SimpleRecAdapter<StyleItemLabelEntity, TeacherLabelAdapter.ViewHolder> {
    private onItemClickListener onItemClickListener;
    /**
     * -1 matches no position, so nothing is highlighted until setPos or a tap changes it.
     */
    private int pos = -1;

    public TeacherLabelAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }


    /**
     * Only the field changes here, so rows already bound keep their colors until they are rebound.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (position == pos) {
            holder.tv_name.setBackgroundResource(R.drawable.bg_publish_red);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.main_white));
        } else {
            holder.tv_name.setBackgroundResource(R.drawable.color_corner_gray_drive);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.main_black));
        }

        if (!TextUtils.isEmpty(data.get(position).getName())) {
            holder.tv_name.setText(data.get(position).getName());
        } else {
            // Clearing the text keeps a recycled row from showing an earlier label when the name
            // is null or empty.
            holder.tv_name.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;
                // Rebinding every row moves the highlight, so the old row turns gray and the
                // tapped one turns red. The listener is optional and is told afterwards.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.setClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(TeacherLabelAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void setClick(int pos);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_label_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_my_label_name)
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
