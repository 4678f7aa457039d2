/*
 * Shows extra menu entries as rows with a network-loaded icon and a name, on top of
 * SimpleRecAdapter, whose data list supplies the entries. getLayoutId and newViewHolder provide
 * the row layout and holder. A tapped row hands its bound entity, not its position, to the
 * registered listener.
 */
package com.example.microcampus.ui.activity.my;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.MyExtraMenuEntity;

/*我的额外功能栏的适配器*/
public class MypageAdapter extends SimpleRecAdapter<MyExtraMenuEntity,MypageAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Must be set before any row is tapped, since the click handler calls it without a check.
     */
    private onItemClickListener mListener;

    public MypageAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MypageAdapter.ViewHolder holder, final int position) {
        // Made final so the click handler receives the entity bound at this position.
        final MyExtraMenuEntity entity = data.get(position);
        if(entity != null){
            //加载图片内容
            ILFactory.getLoader().loadNet(holder.iv_me_icon,entity.getIcon(),null);
            //显示文字内容
            holder.tv_me_content.setText(entity.getName());
        }
        // The listener is attached even when the entity is null, in which case a tap passes null.
        holder.ll_mysetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(entity);
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ll_mysetting)
        LinearLayout ll_mysetting;

        @BindView(R.id.iv_me_icon)
        ImageView iv_me_icon;

        @BindView(R.id.tv_me_content)
        TextView tv_me_content;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public void setOnItemClickListener(onItemClickListener listener){
        this.mListener = listener;
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_me_adapter;
    }

    public interface onItemClickListener{
        /**
         * Receives the tapped row's entity, which may be null.
         */
        void onItemClick(MyExtraMenuEntity entity);
    }

}
