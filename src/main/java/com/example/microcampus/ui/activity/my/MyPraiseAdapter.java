/*
 * Shows a list of NewsEntity items as RecyclerView rows from the item_home_item layout, each with
 * a network picture, a title and a formatted date, with the praise and read counters hidden. Every
 * holder sets its row height to a third of the screen width when it is created, so all rows share
 * that height whatever their content. A tapped row is reported to the registered
 * onItemClickListener as its adapter position. The list given to the constructor is stored, not
 * copied, so the caller changes it and then notifies the adapter.
 */
package com.example.microcampus.ui.activity.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;

import java.util.List;

public class MyPraiseAdapter extends RecyclerView.Adapter<MyPraiseAdapter.ViewHolder> {
    private Context context;
    private List<NewsEntity> list;
    /**
     * Must be set through setOnItemClickListener before any row is tapped, because the click
     * handler calls it without a null check.
     */
    private onItemClickListener onItemClickListener;

    public class ViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout ll_item;
        public ImageView iv_pic,iv_praise_img,iv_read_img; //图片
        public TextView tv_title,tv_time,tv_praise,tv_read;    //名称
        public View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            iv_pic = view.findViewById(R.id.iv_item_home_item_pic);
            tv_title = view.findViewById(R.id.tv_item_home_item_title);
            tv_time = view.findViewById(R.id.tv_item_home_item_time);
            iv_praise_img = view.findViewById(R.id.iv_item_home_item_praise_img);
            tv_praise = view.findViewById(R.id.tv_item_home_item_praise);
            iv_read_img = view.findViewById(R.id.iv_item_home_item_read_img);
            tv_read = view.findViewById(R.id.tv_item_home_item_read);
            ll_item = view.findViewById(R.id.ll_item_home_item);
            // The cast only holds while ll_item is the root view of item_home_item, since the
            // RecyclerView gives RecyclerView.LayoutParams only to its direct children.
            RecyclerView.LayoutParams linearParams = (RecyclerView.LayoutParams) ll_item.getLayoutParams(); //取控件ll_item当前的布局参数
            // Integer division, e.g. a width of 1080 gives a height of 360, and 1081 also gives
            // 360.
            linearParams.height = ScreenUtil.getScreenWidth()/3;  //控件的高设置为屏幕宽度的三分之一
            ll_item.setLayoutParams(linearParams);
            // The counters are hidden once per holder and onBindViewHolder never shows them, so
            // recycled rows stay without them too.
            tv_praise.setVisibility(View.GONE);
            iv_praise_img.setVisibility(View.GONE);
            tv_read.setVisibility(View.GONE);
            iv_read_img.setVisibility(View.GONE);
        }
    }

    public MyPraiseAdapter(List<NewsEntity> list){
        this.list = list;
    }

    @Override
    public MyPraiseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the root view the
        // RecyclerView layout params that the holder then resizes.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_item,parent,false);
        final MyPraiseAdapter.ViewHolder holder = new MyPraiseAdapter.ViewHolder(view);
        context = parent.getContext();
        return holder;
    }

    @Override
    public void onBindViewHolder(MyPraiseAdapter.ViewHolder holder, final int position) {
        if(list != null){
            ILFactory.getLoader().loadNet(holder.iv_pic, list.get(position).getImg(), null);
            // A null or empty title sets "" explicitly, so a recycled holder does not keep the
            // previous item's title.
            if(!TextUtils.isEmpty(list.get(position).getTitle())){
                holder.tv_title.setText(list.get(position).getTitle());
            }else{
                holder.tv_title.setText("");
            }
            if(!TextUtils.isEmpty(list.get(position).getAdd_date())){
                // The raw add_date string is reformatted by BaseTools.GetSStoMD. An empty value
                // clears the field for the same recycling reason as the title.
                holder.tv_time.setText(BaseTools.GetSStoMD(list.get(position).getAdd_date()));
            }else{
                holder.tv_time.setText("");
            }


            // A new listener is attached on each bind. It reports the position passed to this
            // bind, not one read at tap time.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.setClick(position);
                }
            });
        }

    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener{
        void setClick(int position);
    }

    @Override
    public int getItemCount() {
        // Unlike onBindViewHolder, this reads the list without a null check, so the list must be
        // non-null.
        return list.size();
    }


}
