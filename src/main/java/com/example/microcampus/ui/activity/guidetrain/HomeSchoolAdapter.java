/*
 * Lists EducationRankEntity schools in rank order using the acticity_home_school_item row. Each
 * row shows a rank image or number, the school name and, when type is 0, a circular progress bar
 * for the school's rate. Each ViewHolder styles its progress bar once when it is created.
 * onBindViewHolder then sets the values for each row: name, border, progress visibility and rank.
 */
package com.example.microcampus.ui.activity.guidetrain;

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
import com.example.microcampus.entity.EducationRankEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.circularprogressbar.RateTextCircularProgressBar;

public class HomeSchoolAdapter extends SimpleRecAdapter<EducationRankEntity, HomeSchoolAdapter.ViewHolder> {
    private HomeSchoolAdapter.onItemClickListener onItemClickListener;
    private int type=0;//0显示进度,其他隐藏进度

    public HomeSchoolAdapter(Context context) {
        super(context);
    }

    @Override
    public HomeSchoolAdapter.ViewHolder newViewHolder(View itemView) {
        return new HomeSchoolAdapter.ViewHolder(itemView);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onBindViewHolder(HomeSchoolAdapter.ViewHolder holder, int position) {
        if (!TextUtils.isEmpty(data.get(position).getSchool_name())) {
            holder.tvHomeSchoolItemTitle.setText(data.get(position).getSchool_name());
        }else {
            holder.tvHomeSchoolItemTitle.setText("");
        }
        // The last row has no background and so no bottom border. Other rows get
        // border_white_gray_bottom again on each bind because holders are recycled.
        if (position==data.size()-1){
            holder.llHomeSchoolItemContent.setBackgroundResource(0);
        }else {
            holder.llHomeSchoolItemContent.setBackgroundResource(R.drawable.border_white_gray_bottom);
        }
        // type is read at bind time, so rows already on screen keep their progress state until
        // they are bound again.
        if (type==0) {
            // With a max of 100, the rate is read as a percent.
            holder.pbHomeSchoolItemView.setMax(100);
            holder.pbHomeSchoolItemView.setProgress(data.get(position).getRate());
            holder.pbHomeSchoolItemView.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the space the bar takes up, so the row's layout does not shift when
            // progress is hidden.
            holder.pbHomeSchoolItemView.setVisibility(View.INVISIBLE);
        }
        // Ranks start at 1. Rows one to three use the train_home_one, two and three images with
        // blank text. Later rows show zero-padded numbers below 10: position 5 shows "06" and
        // position 9 shows "10". Background 0 removes an image from a recycled row.
        switch (position+1){
            case 1:
                holder.tvHomeSchoolItemRank.setText("");
                holder.tvHomeSchoolItemRank.setBackgroundResource(R.mipmap.train_home_one);
                break;
            case 2:
                holder.tvHomeSchoolItemRank.setText("");
                holder.tvHomeSchoolItemRank.setBackgroundResource(R.mipmap.train_home_two);
                break;
            case 3:
                holder.tvHomeSchoolItemRank.setText("");
                holder.tvHomeSchoolItemRank.setBackgroundResource(R.mipmap.train_home_three);
                break;
            default:
                if (position+1<10){
                    holder.tvHomeSchoolItemRank.setText("0"+(position+1));
                }else {
                    holder.tvHomeSchoolItemRank.setText(""+(position+1));
                }
                holder.tvHomeSchoolItemRank.setBackgroundResource(0);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_home_school_item;
    }

    /**
     * As an inner class it reads the outer adapter's context, so it can only be created through an
     * adapter instance.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_home_school_item_rank)
        TextView tvHomeSchoolItemRank;
        @BindView(R.id.tv_home_school_item_title)
        TextView tvHomeSchoolItemTitle;
        @BindView(R.id.pb_home_school_item_view)
        RateTextCircularProgressBar pbHomeSchoolItemView;
        @BindView(R.id.ll_home_school_item_content)
        LinearLayout llHomeSchoolItemContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The same for every row, so it is set once per holder rather than on each bind. The
            // ring width is 2 dp converted to pixels by ScreenUtil.dp2px.
            pbHomeSchoolItemView.setTextSize(6.0F);
            pbHomeSchoolItemView.setTextColor(context.getResources().getColor(R.color.main_black_9));
            pbHomeSchoolItemView.getCircularProgressBar().setBackgroundColor(context.getResources().getColor(R.color.train_gray_f2));
            pbHomeSchoolItemView.getCircularProgressBar().setCircleWidth(ScreenUtil.dp2px(2.0F));
            pbHomeSchoolItemView.getCircularProgressBar().setPrimaryColor(context.getResources().getColor(R.color.train_title));
        }
    }

    public void setOnItemClickListener(HomeSchoolAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter position of a clicked row.
     */
    public interface onItemClickListener{
        void setClick(int position);
    }
}
