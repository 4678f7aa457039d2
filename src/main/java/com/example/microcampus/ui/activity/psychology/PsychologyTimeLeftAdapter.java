/*
 * Adapter for a list of time ranges held as plain strings such as "09:00~10:00", showing the part
 * before the "~" as the start and the part after it as the end. Each row's height is fixed when
 * its holder is created and depends on how many items are in data at that moment. This lets the
 * rows share the screen height when there are few of them.
 */
package com.example.microcampus.ui.activity.psychology;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

/**
 * 心理健康-- 选择
 */
public class PsychologyTimeLeftAdapter extends SimpleRecAdapter<String, PsychologyTimeLeftAdapter.ViewHolder> {
    Context context;

    public PsychologyTimeLeftAdapter(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_psychology_left;
    }


    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    private onItemClickListener mListener;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // "09:00~10:00" splits into {"09:00", "10:00"}. A string without "~", or with more than
        // one, gives a length other than 2, and then neither TextView is written on this bind.
        String[] split = data.get(position).split("~");
        if (split.length == 2) {
            if (!TextUtils.isEmpty(split[0]))
                holder.tvItemPsychologyStart.setText(split[0]);
            else
                holder.tvItemPsychologyStart.setText("");

            if (!TextUtils.isEmpty(split[1]))
                holder.tvItemPsychologyEnd.setText(split[1]);
            else
                holder.tvItemPsychologyEnd.setText("");
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_psychology_start)
        TextView tvItemPsychologyStart;
        @BindView(R.id.tv_item_psychology_end)
        TextView tvItemPsychologyEnd;
        @BindView(R.id.ll_item_psychology_left)
        LinearLayout llItemPsychologyLeft;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) llItemPsychologyLeft.getLayoutParams();
            // The inner ViewHolder reads the adapter's current data list. The screen height, less
            // 110dp, is divided evenly among the items. For example, with 1920px, dp2px(110)=330
            // and 5 items, each row is (1920-330)/5 = 318px.
            int i = (ScreenUtil.getScreenHeight() - ScreenUtil.dp2px(110)) / data.size();
            // The row height never drops below 55dp, so long lists scroll instead of squeezing
            // their rows. With dp2px(55)=165, the 318px from the example is kept.
            if (i > ScreenUtil.dp2px(55)) {
                params.height = i;
            } else {
                params.height = ScreenUtil.dp2px(55);
            }
            llItemPsychologyLeft.setLayoutParams(params);
        }

    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    /*
     * 设置点击事件
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

}
