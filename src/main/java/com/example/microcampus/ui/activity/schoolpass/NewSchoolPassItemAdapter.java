package com.example.microcampus.ui.activity.schoolpass;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.SchoolPassHomeListEntity;
import com.example.microcampus.utils.BaseTools;

import java.util.ArrayList;

/**
 * 校园通item的adapter
 **/

public class NewSchoolPassItemAdapter extends RecyclerView.Adapter<NewSchoolPassItemAdapter.MyViewHolder>{

    private Context context;

    private   ArrayList<SchoolPassHomeListEntity> list=new ArrayList<>();

    private onItemClickListener listener;

    private String type="";

    private boolean isShow=false;

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getType() {
        return type;
    }

    /**
     * A null type would make the equals checks in binding throw; the default is the empty string.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setList(ArrayList<SchoolPassHomeListEntity> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cached for binding. RecyclerView creates a holder before binding it, so context is set
        // whenever onBindViewHolder runs.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schoolpass_new, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A single row gets background six; otherwise the first row gets four and the last gets
        // five. Middle rows keep whatever background the view already has.
        if(list.size()==1){
            holder.rl_schoolpath.setBackgroundResource(R.drawable.bg_schoolpass_six);
        }else{
            if(position==0){
                holder.rl_schoolpath.setBackgroundResource(R.drawable.bg_schoolpass_four);
            }else{
                if(position==list.size()-1){
                    holder.rl_schoolpath.setBackgroundResource(R.drawable.bg_schoolpass_five);
                }
            }
        }

        // Position is captured at bind time, so rows must be rebound after items are inserted or
        // removed.
        holder.ll_schoolpass_item_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While selection mode is on, tapping the content or the forward icon does
                // nothing.
                if(!isShow){
                    listener.onItemClick(position);
                }
            }
        });

        //选择
        if(isShow) {
            holder.rl_schoolpass_choose.setVisibility(View.VISIBLE);
        }else{
            holder.rl_schoolpass_choose.setVisibility(View.GONE);
        }
        if (list.get(position).isChoose()) {
            holder.iv_isChoose.setImageResource(R.mipmap.icon_choose);
        } else {
            holder.iv_isChoose.setImageResource(R.mipmap.icon_nochoose);
        }
        // The choose area passes on taps in any mode, but it is only visible while isShow is set.
        holder.rl_schoolpass_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onChooseClick(position);
            }
        });


        //是否未读
        if(getType().equals(context.getString(R.string.my_release))){
            // Own releases never show the unread dot.
            holder.ivUnread.setVisibility(View.GONE);
        }else{
            // Only "0" marks a row unread; null or any other value hides the dot.
            if("0".equals(list.get(position).getIs_read())){
                holder.ivUnread.setVisibility(View.VISIBLE);
            }else{
                holder.ivUnread.setVisibility(View.GONE);
            }
        }

        //学校
        if(list.get(position).getSchool_name()!=null&&!TextUtils.isEmpty(list.get(position).getSchool_name())){
            holder.tvSchoolName.setText(list.get(position).getSchool_name());
        }else{
            holder.tvSchoolName.setText("");
        }

        //是否有附件
        if("0".equals(list.get(position).getIs_attachment())){
            // "0" means no attachment; any other value, null included, shows the icon.
            holder.ivIsAttachment.setVisibility(View.GONE);
            if(list.get(position).getTopic()!=null&&!TextUtils.isEmpty(list.get(position).getTopic())){
                holder.tvTitle.setText(list.get(position).getTopic());
            }else{
                holder.tvTitle.setText("");
            }
        }else{
            holder.ivIsAttachment.setVisibility(View.VISIBLE);
            if(list.get(position).getTopic()!=null&&!TextUtils.isEmpty(list.get(position).getTopic())){
                // The topic gets six leading spaces only when the attachment icon is visible.
                holder.tvTitle.setText("      "+list.get(position).getTopic());
            }else{
                holder.tvTitle.setText("");
            }
        }

        //回执
        if(getType().equals(context.getString(R.string.my_release))){
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not
            // shift.
            holder.tv_receipt_state.setVisibility(View.INVISIBLE);
        }else{
            //回执类型为0时不显示回执
            if(list.get(position).getReceipt_type()!=null&&list.get(position).getReceipt_type().equals("0")){
                // Receipt type "0" hides the badge; a null receipt type still shows it.
                holder.tv_receipt_state.setVisibility(View.INVISIBLE);
            }else{
                holder.tv_receipt_state.setVisibility(View.VISIBLE);
                // Only "0" counts as pending; any other value, null included, reads as received.
                if("0".equals(list.get(position).getIs_receipt())){
                    holder.tv_receipt_state.setText("待回执");
                    holder.tv_receipt_state.setBackgroundResource(R.drawable.bg_schoolpass_two);
                    holder.tv_receipt_state.setTextColor(context.getResources().getColor(R.color.main_white));
                }else{
                    holder.tv_receipt_state.setText("已回执");
                    holder.tv_receipt_state.setBackgroundResource(R.drawable.bg_schoolpass_three);
                    holder.tv_receipt_state.setTextColor(context.getResources().getColor(R.color.calendar_text_choose));
                }
            }
        }

        //转发
        holder.ivIsForward.setVisibility(View.VISIBLE);
        // The forward icon is set on every bind, so a recycled view always shows it.
        holder.ivIsForward.setImageResource(R.mipmap.icon_forward);
        holder.ivIsForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //转发
                if(!isShow){
                    listener.onItemForward(position);
                }
            }
        });

        //创建时间
        if(list.get(position).getAdd_date()!=null&&!TextUtils.isEmpty(list.get(position).getAdd_date())){
            holder.tvDate.setText("创建时间："+ BaseTools.GetSStoYMD(list.get(position).getAdd_date()));
        }else{
            holder.tvDate.setText("");
        }

        //发布人/老师
        if(list.get(position).getAdd_user_name()!=null&&!TextUtils.isEmpty(list.get(position).getAdd_user_name())){
            holder.tvPublisher.setText("创建人："+list.get(position).getAdd_user_name());
        }else{
            holder.tvPublisher.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, but binding still assumes the list is not null.
        return list==null?0:list.size();
    }

    /** -----------------------自定义监听事件-------------------------- */
    public interface onItemClickListener{
        void onItemClick(int position);
        void onItemForward(int position);
        void onChooseClick(int position);
    }

    /**
     * All three callbacks are called without a null check, so set this before the list can be
     * tapped.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_schoolpath)
        RelativeLayout rl_schoolpath;
        @BindView(R.id.ll_schoolpass_item_content)
        LinearLayout ll_schoolpass_item_content;
        @BindView(R.id.iv_unread)
        ImageView ivUnread;//是否未读
        @BindView(R.id.tv_schoolName)
        TextView tvSchoolName;//school name
        @BindView(R.id.tv_receipt_state)
        TextView tv_receipt_state;//是否待回执
        @BindView(R.id.iv_schoolpass_home_isAttachment)
        ImageView ivIsAttachment;//是否有附件
        @BindView(R.id.tv_schoolpass_home_title)
        TextView tvTitle;
        @BindView(R.id.iv_schoolpass_home_isForward)
        ImageView   ivIsForward;//转发
        @BindView(R.id.tv_schoolpass_home_date)
        TextView    tvDate;
        @BindView(R.id.tv_schoolpass_home_publisher)
        TextView    tvPublisher;//发布人
        @BindView(R.id.rl_schoolpass_choose)
        RelativeLayout rl_schoolpass_choose;
        @BindView(R.id.iv_isChoose)
        ImageView iv_isChoose;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }




}
