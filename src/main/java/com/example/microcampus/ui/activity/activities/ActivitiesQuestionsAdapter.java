/*
 * Lists the answer options (QuestionsEntity.Specs) of one question. Each row shows an icon for the
 * option's isChoose state, in square form when is_muit is true and in round form when it is false.
 * Taps only report the row position to the listener; the adapter never changes isChoose itself. A
 * selection therefore shows only after the caller updates the specs and refreshes the adapter.
 * setSpecs and setIs_muit just store their values and do not trigger a redraw.
 */
package com.example.microcampus.ui.activity.activities;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.QuestionsEntity;

import java.util.ArrayList;
import java.util.List;

// 问题答案   adapter
public class ActivitiesQuestionsAdapter extends RecyclerView.Adapter<ActivitiesQuestionsAdapter.MyViewHolder> {
    private boolean is_muit;
    /**
     * Starts empty, so getItemCount returns 0 until setSpecs is called. setSpecs keeps the
     * caller's list itself, not a copy.
     */
    private List<QuestionsEntity.Specs> specs=new ArrayList<>();

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public void setIs_muit(boolean is_muit) {
        this.is_muit = is_muit;
    }

    public void setSpecs(List<QuestionsEntity.Specs> specs) {
        this.specs = specs;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout_ attributes are not applied and
        // RecyclerView gives the item its default layout params.
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activities_questions,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // is_muit selects the square icon pair, and the other branch uses the plain pair. Within
        // each pair, isChoose picks the chosen or the unchosen icon.
        if (is_muit){
            // 是否是 多选
            if (specs.get(position).isChoose()){
                // 是否选择了
                holder.ivQuestionsOptions.setImageResource(R.mipmap.icon_choose_square);
            }else {
                holder.ivQuestionsOptions.setImageResource(R.mipmap.icon_nochoose_square);
            }
         }else {
            if (specs.get(position).isChoose()){
                // 是否选择了
                holder.ivQuestionsOptions.setImageResource(R.mipmap.icon_choose);
            }else {
                holder.ivQuestionsOptions.setImageResource(R.mipmap.icon_nochoose);
            }
        }
        if (!TextUtils.isEmpty(specs.get(position).getText())){
            holder.tvQuestionsOptionsName.setText(specs.get(position).getText());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (listener!=null){
                    // Sends the position captured when the row was bound; the listener decides how
                    // the choices change.
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return specs.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_questions_options)
        ImageView ivQuestionsOptions;
        @BindView(R.id.tv_questions_options_name)
        TextView tvQuestionsOptionsName;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener{
        void onClick(int position);
    }
    private onItemClickListener listener;
}
