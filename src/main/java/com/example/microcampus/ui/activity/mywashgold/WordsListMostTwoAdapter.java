/*
 * The same message-row adapter as the full list, except that getItemCount caps it at two rows, so
 * only the first two WordsEntity items of data are ever shown however long the list is. Binding
 * and the avatar click behave as in the full list.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.WordsEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.widget.imageview.RoundedImageView;

/**
 * 留言列表适配器--最多2条的列表
 */
public class WordsListMostTwoAdapter extends SimpleRecAdapter<WordsEntity, WordsListMostTwoAdapter.ViewHolder> {
    /**
     * Used to start DynamicStateActivity when an avatar is tapped.
     */
    private Context mContext;

    public WordsListMostTwoAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_words_list_item;
    }

    /**
     * The holder binds its four views through ButterKnife in its constructor, so the row layout
     * must contain them or binding throws.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_words_list_item_head)
        RoundedImageView ivWordsListItemHead;//头像
        @BindView(R.id.tv_words_list_item_name)
        TextView tvWordsListItemName;//姓名
        @BindView(R.id.tv_words_list_item_time)
        TextView tvWordsListItemTime;//时间
        @BindView(R.id.tv_words_list_item_txt)
        TextView tvWordsListItemTxt;//留言

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Five items give 2 rows, one gives 1 and an empty list gives 0, so onBindViewHolder only
        // ever sees position 0 or 1.
        return Math.min(data.size(), 2);
    }

    /**
     * A missing name, date or content is shown as an empty string, so a recycled row does not keep
     * an earlier message's text; add_date is reformatted by BaseTools.GetSStoMDHMSlash.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //头像
        ILFactory.getLoader().loadNet(holder.ivWordsListItemHead, data.get(position).getAvatar(), null);
        //用户名
        if (!TextUtils.isEmpty(data.get(position).getUser_name())) {
            holder.tvWordsListItemName.setText(data.get(position).getUser_name());
        } else {
            holder.tvWordsListItemName.setText("");
        }
        //留言创建时间
        if (!TextUtils.isEmpty(data.get(position).getAdd_date())) {
            holder.tvWordsListItemTime.setText(BaseTools.GetSStoMDHMSlash(data.get(position).getAdd_date()));
        } else {
            holder.tvWordsListItemTime.setText("");
        }
        //留言内容
        if (!TextUtils.isEmpty(data.get(position).getContent())) {
            holder.tvWordsListItemTxt.setText(data.get(position).getContent());
        } else {
            holder.tvWordsListItemTxt.setText("");
        }
        //进入他人动态页面
        holder.ivWordsListItemHead.setOnClickListener(new View.OnClickListener() {
            // At tap time the row is read again at the bound position, and the author's id and
            // type are sent as extras.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DynamicStateActivity.class);
                intent.putExtra("TO_SEEPEOPLE_ID", data.get(position).getUser_id());//他人id
                intent.putExtra("TO_SEEPEOPLE_IDENTITY", data.get(position).getUser_type());//他人类型
                mContext.startActivity(intent);
            }
        });
    }
}
