/*
 * Feeds a RecyclerView with one cell per person, showing the person's name and an avatar loaded
 * from the network. setList keeps the caller's ArrayList as it is, so the caller's later clear and
 * addAll become visible after notifyDataSetChanged. A tap on a cell's row layout reports that
 * cell's position through the listener given to setOnClickListener.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.UnConfirmedEntity;

import java.util.ArrayList;

public class UnConfirmedAdapter extends RecyclerView.Adapter<UnConfirmedAdapter.MyViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setList is called.
     */
    private ArrayList<UnConfirmedEntity> list = new ArrayList<>();
    private onClickListener listener;

    public void setOnClickListener(onClickListener listener){
        this.listener = listener;
    }
    public void setList(ArrayList<UnConfirmedEntity> list) {
        this.list = list;
    }

    @Override
    public UnConfirmedAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        // Inflated with a null parent, so layout params from the RecyclerView are not applied at
        // inflation.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_unconfirmed, null);
        return new UnConfirmedAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(UnConfirmedAdapter.MyViewHolder myViewHolder, final int position) {
        // A null or empty name clears the text, so a recycled cell does not keep the previous
        // person's name.
        if (list.get(position).getAdd_user_name() != null && !TextUtils.isEmpty(list.get(position).getAdd_user_name()))
            myViewHolder.tvPeopleName.setText(list.get(position).getAdd_user_name());
        else
           myViewHolder.tvPeopleName.setText("");
        ILFactory.getLoader().loadNet(myViewHolder.ivPeopleHead, list.get(position).getAvatar(), new ILoader.Options(R.mipmap.head_icon));
        myViewHolder.ll_unconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is called without a null check, so setOnClickListener must run before
                // any cell can be tapped.
                listener.onClick(position);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the three views of one cell; ButterKnife.bind fills them from itemView.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_unconfirmed_peopleHead)
        ImageView ivPeopleHead;
        @BindView(R.id.tv_unconfirmed_peopleName)
        TextView tvPeopleName;
        @BindView(R.id.ll_unconfirm)
        LinearLayout ll_unconfirm;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the position the tapped cell was bound with.
     */
    public interface onClickListener{
        void onClick(int position);
    }
}
