/*
 * Shows comments in a RecyclerView, each row with an avatar, a name, a formatted date, the
 * content, and a praise icon with a like count. Rows read directly from the list passed to
 * setList. Taps on the avatar or the praise icon go to one listener, identified by position. A row
 * whose is_user_zan is 0 shows the unpraised icon and hides the count; any other value shows the
 * praised icon and the count. The praise tap reaches the listener only while the count is hidden.
 */
package com.example.microcampus.ui.activity.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.StyleDetailCommentEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.widget.CircleImageView;

import java.util.ArrayList;

public class StyleDetailAdapter extends RecyclerView.Adapter<StyleDetailAdapter.MyViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first row is
     * created.
     */
    private Context context;
    private ArrayList<StyleDetailCommentEntity> list = new ArrayList<>();
    /**
     * Must be set before any row is tapped, because both click handlers call it directly.
     */
    private onClickPraiseListener listener;
    public StyleDetailAdapter() {
    }

    public void setOnClickPraiseListener(onClickPraiseListener listener) {
        this.listener = listener;
    }

    public void setList(ArrayList<StyleDetailCommentEntity> list) {
        this.list = list;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_style_detail_list, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ILFactory.getLoader().loadNet(holder.ivHeadPortrait, list.get(position).getAvatar(),
                new ILoader.Options(R.mipmap.head_icon));
        holder.ivHeadPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.lookPersonalInfo(position);
            }
        });

        // A null or empty field sets empty text, so a recycled holder does not keep the value from
        // the row it showed before.
        if (list.get(position).getName() == null || TextUtils.isEmpty(list.get(position).getName()))
            holder.tvName.setText("" );
        else
            holder.tvName.setText(list.get(position).getName());
        if (list.get(position).getAdd_date() == null || TextUtils.isEmpty(list.get(position).getAdd_date()))
            holder.tvDate.setText("");
        else
            holder.tvDate.setText(BaseTools.GetSStoYMDTH(list.get(position).getAdd_date()));
        if (list.get(position).getContent() == null || TextUtils.isEmpty(list.get(position).getContent()))
            holder.tvContent.setText( "");
        else
            holder.tvContent.setText(list.get(position).getContent());
        // For example, a like_num of 12 with is_user_zan 1 shows the praised icon and "12"; with
        // is_user_zan 0 the count is hidden whatever like_num holds.
        if(list.get(position).getIs_user_zan()==0){
            holder.iv_style_detail_adapter_praise.setImageResource(R.mipmap.icon_unpraise);
            holder.tv_adapter_browseNum.setVisibility(View.GONE);
        }else{
            holder.iv_style_detail_adapter_praise.setImageResource(R.mipmap.icon_praise);
            holder.tv_adapter_browseNum.setText(""+list.get(position).getLike_num());
            holder.tv_adapter_browseNum.setVisibility(View.VISIBLE);
        }
        holder.iv_style_detail_adapter_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count's visibility follows is_user_zan as set above, so only rows shown as
                // unpraised report a praise tap.
                if(holder.tv_adapter_browseNum.getVisibility()==View.GONE)
                    listener.onClick(position);
            }
        });
    }

    public interface onClickPraiseListener{
        void onClick(int position);
        void lookPersonalInfo(int position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_commentlist_headportrait)
        CircleImageView ivHeadPortrait;
        @BindView(R.id.tv_commentlist_name)
        TextView tvName;
        @BindView(R.id.tv_commentlist_date)
        TextView tvDate;
        @BindView(R.id.iv_style_detail_adapter_praise)
        ImageView iv_style_detail_adapter_praise;
        @BindView(R.id.tv_commentlist_content)
        TextView tvContent;
        @BindView(R.id.tv_adapter_browseNum)
        TextView tv_adapter_browseNum;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
