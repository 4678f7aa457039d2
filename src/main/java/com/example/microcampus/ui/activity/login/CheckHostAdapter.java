package com.example.microcampus.ui.activity.login;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import cn.droidlover.basic.base.SimpleListAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.HostEntity;

import java.util.List;

/**
 * 环境切换列表：每行一个环境名称，选中的行打勾
 */
public class CheckHostAdapter extends SimpleListAdapter<HostEntity, CheckedTextView> {

    public CheckHostAdapter(Context mContext, List<HostEntity> list) {
        super(mContext);
        this.data = list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_check_host;
    }

    @Override
    public CheckedTextView newViewHolder(View view) {
        return view.findViewById(R.id.ctv_item_check_host);
    }

    @Override
    protected void convert(CheckedTextView tv, HostEntity item, int position) {
        tv.setText(item.getHostStr());
        tv.setChecked(item.isCheck());
    }
}
