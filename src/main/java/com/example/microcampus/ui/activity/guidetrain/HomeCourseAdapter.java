/*
 * Shows a ranked list of EducationEntity courses in the acticity_home_course_item row. Each row
 * has a rank image or number, the course name and the scan count. Clicking a row opens the course
 * catalog when type is 0 and the line info screen otherwise, and the course id travels in the id
 * extra. type is read when the click happens, so a setType call also changes where rows that are
 * already bound lead.
 */
package com.example.microcampus.ui.activity.guidetrain;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.EducationEntity;
import com.example.microcampus.ui.activity.guidetrain.line.LineInfoActivity;
import com.example.microcampus.ui.activity.guidetrain.online.CourseCatalogActivity;

public class HomeCourseAdapter extends SimpleRecAdapter<EducationEntity, HomeCourseAdapter.ViewHolder> {

    private onItemClickListener onItemClickListener;
    private int type=0;//0网络课程,1线下课程

    public HomeCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {
        if (!TextUtils.isEmpty(data.get(position).getCourse_name())) {
            holder.tvHomeCourseItemTitle.setText(data.get(position).getCourse_name());
        }else {
            holder.tvHomeCourseItemTitle.setText("");
        }
        // Concatenating with "" passes a String. setText(int) would treat the count as a resource
        // id.
        holder.tvHomeCourseItemView.setText(""+data.get(position).getScan_num());
        // The last row gets no background and so no bottom border. Every other row gets
        // border_white_gray_bottom, which is set on each bind because holders are recycled.
        if (position==data.size()-1){
            holder.llHomeCourseItemContent.setBackgroundResource(0);
        }else {
            holder.llHomeCourseItemContent.setBackgroundResource(R.drawable.border_white_gray_bottom);
        }
        // Ranks start at 1. The first three rows show the train_home_one, two and three images
        // with empty text. Later rows show numbers, padded with a zero below 10: position 4 shows
        // "05" and position 11 shows "12". Background 0 removes an image left over from recycling.
        switch (position+1){
            case 1:
                holder.tvHomeCourseItemRank.setText("");
                holder.tvHomeCourseItemRank.setBackgroundResource(R.mipmap.train_home_one);
                break;
            case 2:
                holder.tvHomeCourseItemRank.setText("");
                holder.tvHomeCourseItemRank.setBackgroundResource(R.mipmap.train_home_two);
                break;
            case 3:
                holder.tvHomeCourseItemRank.setText("");
                holder.tvHomeCourseItemRank.setBackgroundResource(R.mipmap.train_home_three);
                break;
            default:
                if (position+1<10){
                    holder.tvHomeCourseItemRank.setText("0"+(position+1));
                }else {
                    holder.tvHomeCourseItemRank.setText(""+(position+1));
                }
                holder.tvHomeCourseItemRank.setBackgroundResource(0);
                break;
        }
        // position is fixed at bind time. The id and is_selected values are read from data only
        // when the click happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type==0) {
                    Intent intent = new Intent(context, CourseCatalogActivity.class);
                    intent.putExtra("id", data.get(position).getId());
                    intent.putExtra("type",data.get(position).getIs_selected());
                    // The state extra is always 1 for clicks coming from this list.
                    intent.putExtra("state",1);
                    context.startActivity(intent);
                }else {
                    Intent intent=new Intent(context, LineInfoActivity.class);
                    intent.putExtra("id",data.get(position).getId());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_home_course_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_home_course_item_rank)
        TextView tvHomeCourseItemRank;
        @BindView(R.id.tv_home_course_item_title)
        TextView tvHomeCourseItemTitle;
        @BindView(R.id.tv_home_course_item_view)
        TextView tvHomeCourseItemView;
        @BindView(R.id.ll_home_course_item_content)
        LinearLayout llHomeCourseItemContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener{
        void setClick(int position);
    }
}
