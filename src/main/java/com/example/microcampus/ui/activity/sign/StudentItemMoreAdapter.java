/*
 * Shows a grid of people as avatar plus name cells, optionally capped at max cells, with the last
 * capped cell replaced by an "etc" label. getItemCount applies the cap. onBindViewHolder loads the
 * avatar, sets the name, and at position max-1 hides the avatar cell and shows the label. Clicking
 * the label reports its position to the registered item-click listener. Each holder sizes the
 * avatar and the label to a seventh of the screen width less 40dp.
 */
package com.example.microcampus.ui.activity.sign;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.utils.ScreenUtil;

public class StudentItemMoreAdapter extends SimpleRecAdapter<SignEntity, StudentItemMoreAdapter.ViewHolder> {

    /**
     * A negative value means no cap.
     */
    private int max = -1;

    Context context;

    @Override
    public int getItemCount() {
        // Without a cap, null data counts as 0. With a cap, data is read directly and so must be
        // non-null. For example, max 7 gives 7 with 10 items and 3 with 3 items.
        if (max < 0) {
            return data == null ? 0 : data.size();
        }
        if (data.size() < max) {
            return data.size();
        }

        return max;
    }

    public StudentItemMoreAdapter(Context cxt, int max) {
        super(cxt);
        context = cxt;
        this.max = max;

    }


    @Override
    public int getLayoutId() {
        return R.layout.item_header_more;
    }

    @Override
    public StudentItemMoreAdapter.ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StudentItemMoreAdapter.ViewHolder holder, final int position) {
        SignEntity studentEntity = data.get(position);
        ILFactory.getLoader().loadNet(holder.iv_header, studentEntity.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
        if (!TextUtils.isEmpty(studentEntity.getUser_name())) {
            holder.tv_name.setText(studentEntity.getUser_name());
        } else holder.tv_name.setText("");

        // Only the cell at max-1 shows the label. With max 7 and 10 items that is position 6. With
        // 3 items, positions 0 to 2 never reach 6, so no label appears.
        if (max >= 0 && position == max - 1) {
            holder.rl_header_more.setVisibility(View.GONE);
            holder.tv_more_header.setVisibility(View.VISIBLE);
        } else {
            holder.rl_header_more.setVisibility(View.VISIBLE);
            holder.tv_more_header.setVisibility(View.GONE);
        }
        // Text and listener are set on every bind, even when the label is hidden, so the listener
        // always carries the current position.
        holder.tv_more_header.setText(context.getString(R.string.etc));
        holder.tv_more_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No listener is required; without one the click does nothing.
                if (StudentItemMoreAdapter.this.getRecItemClick() != null) {
                    StudentItemMoreAdapter.this.getRecItemClick().onItemClick(position);
                }
            }
        });

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_header_more)
        RelativeLayout rl_header_more;

        @BindView(R.id.tv_more_header)
        TextView tv_more_header;
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.iv_header)
        ImageView iv_header;

        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);

            RelativeLayout.LayoutParams layoutParams0 = (RelativeLayout.LayoutParams) iv_header.getLayoutParams();
            // Integer division keeps the size whole. For example, a 1080px-wide screen at density
            // 3 has 40dp = 120px, which gives 960 / 7 = 137px; the height is the same, so the cell
            // is square.
            layoutParams0.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(40)) / 7;
            layoutParams0.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(40)) / 7;
            iv_header.setLayoutParams(layoutParams0);

            // The label gets the same size as the avatar, so it fills the cell it replaces.
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) tv_more_header.getLayoutParams();
            layoutParams1.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(40)) / 7;
            layoutParams1.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(40)) / 7;
            tv_more_header.setLayoutParams(layoutParams1);

            // The name is made visible once per holder and is never hidden by onBindViewHolder.
            tv_name.setVisibility(View.VISIBLE);
        }
    }
}
