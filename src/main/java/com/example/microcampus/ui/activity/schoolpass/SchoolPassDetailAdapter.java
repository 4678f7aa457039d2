/*
 * RecyclerView adapter that lists people who have or have not read a notice. Each row shows an
 * avatar, a name and a date converted by BaseTools.GetSStoYMD, plus optional content. Tapping the
 * avatar reports the row position to the registered onClickListener. Data and listener are both
 * supplied from outside through setters.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.ConfirmAndUnConfirmEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看已阅及未阅的recyclerview适配器
 */
public class SchoolPassDetailAdapter extends RecyclerView.Adapter<SchoolPassDetailAdapter.MyViewHolder>{
    /**
     * Starts empty so getItemCount returns 0 before setList is called.
     */
    private List<ConfirmAndUnConfirmEntity.UnConfirmListBean> list=new ArrayList<>();
    public void setListener(onClickListener listener) {
        this.listener = listener;
    }
    private onClickListener listener;

    public void setList(List<ConfirmAndUnConfirmEntity.UnConfirmListBean> list) {
        // Swaps the reference without notifying; the caller must refresh the adapter after setting
        // a new list.
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_* attributes from the item layout
        // are not applied.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schoolpass_detail_list,null);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Shows the head_icon resource as the option given to the loader for each avatar.
        ILFactory.getLoader().loadNet(holder.ivHeadPortrait, list.get(position).getAvatar(), new ILoader.Options(R.mipmap.head_icon));
        // Reports the position captured at bind time; setListener must have been called before any
        // avatar is tapped, since listener is used directly.
        holder.ivHeadPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.lookPersonalInfo(position);
            }
        });
        // Empty or null names clear the text explicitly so a recycled row does not keep the
        // previous person's name.
        if(list.get(position).getAdd_user_name()!=null&&!TextUtils.isEmpty(list.get(position).getAdd_user_name())){
            holder.tvName.setText(list.get(position).getAdd_user_name());
        } else {
            holder.tvName.setText("");
        }
        if(list.get(position).getAdd_date()!=null&&!TextUtils.isEmpty(list.get(position).getAdd_date())){
            holder.tvDate.setText(BaseTools.GetSStoYMD(list.get(position).getAdd_date()));
        } else {
            holder.tvDate.setText("");
        }
        // Rows without content hide the view; rows with content re-show it, because a recycled
        // holder may have been hidden earlier.
        if(list.get(position).getContent()!=null&&!TextUtils.isEmpty(list.get(position).getContent())){
            holder.tvContent.setText(list.get(position).getContent());
            holder.tvContent.setVisibility(View.VISIBLE);
        } else {
            holder.tvContent.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Holder whose four fields are filled by the generated MyViewHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_receipt_headportrait)
        CircleImageView ivHeadPortrait;

        @BindView(R.id.tv_receipt_name)
        TextView tvName;

        @BindView(R.id.tv_receipt_date)
        TextView tvDate;

        @BindView(R.id.tv_receipt_content)
        TextView tvContent;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Callback through which the hosting screen opens the personal info for the tapped row's
     * position.
     */
    public interface onClickListener{
        void lookPersonalInfo(int position);
    }
}
