/*
 * Shows the students of a class as avatar and name. It reuses the item_header_more layout: the
 * name text is forced visible and the "more" text is hidden.
 */
package com.example.microcampus.ui.activity.schedule;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;

/**
 * 课堂学生：头像与姓名
 */
public class StudentItemAdapter extends SimpleRecAdapter<CourseStudent, StudentItemAdapter.ViewHolder> {

    public StudentItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_header_more;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CourseStudent student = data.get(position);
        // The avatar is loaded from the network with an Options object built from head_icon.
        ILFactory.getLoader().loadNet(holder.ivHeader, student.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
        // A null or empty name is shown as "".
        holder.tvName.setText(TextUtils.isEmpty(student.getName()) ? "" : student.getName());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHeader;
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivHeader = itemView.findViewById(R.id.iv_header);
            tvName = itemView.findViewById(R.id.tv_name);
            // The shared layout is changed once per holder: the name is shown and the "more"
            // header is hidden, so binding only has to set data.
            tvName.setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.tv_more_header).setVisibility(View.GONE);
        }
    }
}
