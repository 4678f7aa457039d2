/*
 * Shows a consultation chat as a list in which each item is a JSON string, parsed into
 * PsychologyChatEntity on every bind. Identity "1" shows the left bubble with the avatar given to
 * the constructor. Identity "0" shows the right bubble with the head from Constants.HEAD. Any
 * other value, or a null parse result, hides both bubbles. The time label appears only on the row
 * at position last - 1. ViewHolder gets its views through ButterKnife.bind from the layout that
 * getLayoutId names.
 */
package com.example.microcampus.ui.activity.psychology;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.PsychologyChatEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.widget.imageview.RoundedImageView;

/**
 * 心理咨询聊天Adapter
 */
public class PsychologyChatAdapter extends SimpleRecAdapter<String, PsychologyChatAdapter.ViewHolder> {

    private onItemClickListener mListener;
    Context context;
    /**
     * Row count used to pick the time row: with last = 5 only position 4 can show a time, and with
     * 0 no position matches.
     */
    private int last = 0;
    private String avatar;

    public PsychologyChatAdapter(Context context, int last, String avatar) {
        super(context);
        this.context = context;
        this.last = last;
        this.avatar = avatar;
    }

    @Override
    public void onBindViewHolder(final PsychologyChatAdapter.ViewHolder holder, final int position) {
        PsychologyChatEntity bean = JSON.parseObject(data.get(position), PsychologyChatEntity.class);
        if (bean != null) {
            // Both bubbles are set on every bind because holders are reused; a holder last used
            // for a right message would otherwise keep its right bubble visible.
            if ("1".equals(bean.getIdentity())) {// 左
                holder.rlChatLeft.setVisibility(View.VISIBLE);
                holder.rlChatRight.setVisibility(View.GONE);
                ILFactory.getLoader().loadNet(holder.ivChatHeadLeft, avatar, new ILoader.Options(R.mipmap.head_icon, R.mipmap.head_icon));
                // The text is cleared rather than left unset, so a reused holder does not show the
                // previous message.
                if (TextUtils.isEmpty(bean.getValue())) {
                    holder.tvChatTextLeft.setText("");
                } else {
                    holder.tvChatTextLeft.setText(bean.getValue());
                }
            } else if ("0".equals(bean.getIdentity())) {// 右
                holder.rlChatRight.setVisibility(View.VISIBLE);
                holder.rlChatLeft.setVisibility(View.GONE);
                ILFactory.getLoader().loadNet(holder.ivChatHeadRight, Constants.HEAD, new ILoader.Options(R.mipmap.head_icon, R.mipmap.head_icon));
                if (TextUtils.isEmpty(bean.getValue())) {
                    holder.tvChatTextRight.setText("");
                } else {
                    holder.tvChatTextRight.setText(bean.getValue());
                }
            } else {// 其他，不存在
                // The time label hidden here can still be shown again by the time check below if
                // this is the last - 1 row.
                holder.rlChatLeft.setVisibility(View.GONE);
                holder.rlChatRight.setVisibility(View.GONE);
                holder.tvChatTime.setVisibility(View.GONE);
            }
            // 显示聊天时间，仅显示最后一条记录
            if (position == last - 1) {
                // Example: with last = 3 only position 2 gets a time, and an empty time there
                // still hides the label.
                holder.tvChatTime.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getTime())) {
                    holder.tvChatTime.setText(BaseTools.GetSStoMDTH(bean.getTime()));
                } else {
                    holder.tvChatTime.setVisibility(View.GONE);
                }
            } else {
                holder.tvChatTime.setVisibility(View.GONE);
            }
        } else {// 不存在
            // A null entity hides both bubbles and the time, so nothing from a reused holder
            // remains on screen.
            holder.rlChatLeft.setVisibility(View.GONE);
            holder.rlChatRight.setVisibility(View.GONE);
            holder.tvChatTime.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_chat_head_left)
        RoundedImageView ivChatHeadLeft;
        @BindView(R.id.tv_chat_text_left)
        TextView tvChatTextLeft;
        @BindView(R.id.rl_chat_left)
        RelativeLayout rlChatLeft;
        @BindView(R.id.iv_chat_head_right)
        RoundedImageView ivChatHeadRight;
        @BindView(R.id.tv_chat_text_right)
        TextView tvChatTextRight;
        @BindView(R.id.rl_chat_right)
        RelativeLayout rlChatRight;
        @BindView(R.id.tv_chat_time)
        TextView tvChatTime;

        public ViewHolder(View view) {
            super(view);
            // The fields stay null until this bind runs, so it must come before any use of them.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getLayoutId() {
        // This layout must hold all seven ids bound in ViewHolder, or binding throws when a holder
        // is created.
        return R.layout.item_psychology_chat;
    }
}
