/*
 * Shows a list of score rules. Each row has an image, a name, a score line, and a button whose
 * style and click handling depend on the rule's status. The caller supplies the rules through
 * setScoreRule and a click listener through setOnSelectItemClick. A tap on an unfinished rule's
 * button sends that rule to the listener. MyViewHolder gets its view fields through ButterKnife.
 */
package com.example.microcampus.ui.activity.integral;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.IntegralManageEntity;
import com.example.microcampus.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class IntegralManageAdapter extends RecyclerView.Adapter<IntegralManageAdapter.MyViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until setScoreRule is called.
     */
    private List<IntegralManageEntity.ScoreRuleBean> scoreRule = new ArrayList<>();
    private OnSelectItemClick onSelectItemClick;
    private Context mContext;

    public IntegralManageAdapter(Context context) {
        this.mContext = context;
    }

    public void setScoreRule(List<IntegralManageEntity.ScoreRuleBean> scoreRule) {
        // Keeps the given list reference and calls no notify method, so the rows change only after
        // the caller tells the adapter to redraw.
        this.scoreRule = scoreRule;
    }

    public void setOnSelectItemClick(OnSelectItemClick clickItem) {
        this.onSelectItemClick = clickItem;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout_* attributes on the row layout's root are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_manage, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Loads the rule's image from its URL into the circular image view through the shared
        // loader.
        ILFactory.getLoader().loadNet(holder.ivIntegralListImg, scoreRule.get(position).getImg(), null);
        if (!TextUtils.isEmpty(scoreRule.get(position).getName())) {
            holder.tvIntegralListName.setText(scoreRule.get(position).getName());
        } else {
            holder.tvIntegralListName.setText("");
        }
        // The remark only decides whether the score line is shown. If the remark is not empty, the
        // line shows a fixed prefix followed by getScore().
        if (!TextUtils.isEmpty(scoreRule.get(position).getRemark())) {
            holder.tvIntegralListRemark.setText("积分+" + scoreRule.get(position).getScore());
        } else {
            holder.tvIntegralListRemark.setText("");
        }

        // Status 0 gets the unfinished style and a working button; any other status gets the
        // finished style and no click handling.
        if (scoreRule.get(position).getStatus() == 0) {
            holder.btn_integral_list_score.setBackgroundResource(R.drawable.btn_integral_unfinish);
            holder.btn_integral_list_score.setTextColor(mContext.getResources().getColor(R.color.main_white));
            holder.btn_integral_list_score.setText("去完成");
            holder.btn_integral_list_score.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional, so taps do nothing until setOnSelectItemClick has
                    // been called.
                    if (onSelectItemClick != null) {
                        onSelectItemClick.onSelectClick(scoreRule.get(position));
                    }
                }
            });
        } else {
            holder.btn_integral_list_score.setBackgroundResource(R.drawable.btn_integral_finish);
            holder.btn_integral_list_score.setTextColor(mContext.getResources().getColor(R.color.integral_color));
            holder.btn_integral_list_score.setText("已完成");
            // Holders are recycled, so clearing the listener stops a finished row from keeping the
            // click handler of an unfinished rule shown earlier.
            holder.btn_integral_list_score.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return scoreRule.size();
    }

    /**
     * Receives the rule bean of the unfinished row whose button was tapped.
     */
    public interface OnSelectItemClick {
        void onSelectClick(IntegralManageEntity.ScoreRuleBean scoreRuleBean);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_integral_list_img)
        CircleImageView ivIntegralListImg;
        @BindView(R.id.tv_integral_list_name)
        TextView tvIntegralListName;
        @BindView(R.id.tv_integral_list_remark)
        TextView tvIntegralListRemark;
        @BindView(R.id.btn_integral_list_score)
        Button btn_integral_list_score;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from this row view through the matching binding class.
            ButterKnife.bind(this, itemView);
        }

    }
}
