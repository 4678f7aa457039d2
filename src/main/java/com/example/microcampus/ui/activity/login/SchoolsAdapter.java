/*
 * Shows one school name per list row. The TextView found in each inflated row serves as the
 * holder, and convert writes SchoolsEntity.getName into it.
 */
package com.example.microcampus.ui.activity.login;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.basic.base.SimpleListAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.SchoolsEntity;

import java.util.List;

/**
 * 学校列表：每行一个学校名称
 */
public class SchoolsAdapter extends SimpleListAdapter<SchoolsEntity, TextView> {

    public SchoolsAdapter(Context mContext, List<SchoolsEntity> list) {
        super(mContext);
        // The caller's list is assigned directly rather than copied here, so later changes to it
        // show up once the adapter is refreshed.
        this.data = list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectschools_item;
    }

    @Override
    public TextView newViewHolder(View view) {
        return view.findViewById(R.id.tv_schoolName);
    }

    @Override
    protected void convert(TextView tv, SchoolsEntity item, int position) {
        tv.setText(item.getName());
    }
}
