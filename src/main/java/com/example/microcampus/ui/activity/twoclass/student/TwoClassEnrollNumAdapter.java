/*
 * Shows enrolled users as rows of avatar and name, on top of SimpleRecAdapter, which holds the
 * UserInfo items in data and inflates each row from getLayoutId. newViewHolder wraps each inflated
 * row in MyViewHolder, whose two annotated views ButterKnife fills. onBindViewHolder then fills
 * those views from the item at the given position.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.UserInfo;
import com.example.microcampus.widget.CircleImageView;

/**
 * 报名人员列表（头像与姓名）
 */
public class TwoClassEnrollNumAdapter extends SimpleRecAdapter<UserInfo, TwoClassEnrollNumAdapter.MyViewHolder> {
    public TwoClassEnrollNumAdapter(Context context) {
        super(context);
    }

    @Override
    public MyViewHolder newViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The avatar is loaded from a network URL, with the head icon resource given in the
        // loader's options.
        ILFactory.getLoader().loadNet(holder.ivTwoClassEnrollHeader, data.get(position).getUser_avatar(), new ILoader.Options(R.mipmap.head_icon));
        if (!TextUtils.isEmpty(data.get(position).getUser_name())) {
            holder.ivTwoClassEnrollName.setText(data.get(position).getUser_name());
        } else {
            holder.ivTwoClassEnrollName.setText("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_two_class_enroll_num;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_two_class_enroll_header)
        CircleImageView ivTwoClassEnrollHeader;
        @BindView(R.id.iv_two_class_enroll_name)
        TextView ivTwoClassEnrollName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
