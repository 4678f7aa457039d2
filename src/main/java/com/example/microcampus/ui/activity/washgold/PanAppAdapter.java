/*
 * Renders each task as a row showing its picture, title, type, dates and amount, plus a button
 * whose text and colors depend on whether the user has joined. The list is the caller's own
 * object, so the activity's changes appear after it calls notifyDataSetChanged. Tapping a row
 * opens the task's detail screen for a result, using APP_BACK_REFRESH, which the activity's
 * onActivityResult answers with a refresh. The context must be a BaseAppCompatActivity, because
 * the click handler casts it to one.
 */
package com.example.microcampus.ui.activity.washgold;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.BaseAppCompatActivity;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.PartTimeJobEntity;
import com.example.microcampus.utils.BaseTools;

import java.util.List;

public class PanAppAdapter extends RecyclerView.Adapter<PanAppAdapter.PanAppViewHolder> {


    private Context mContext;
    private List<PartTimeJobEntity> mList;

    public PanAppAdapter(Context context, List<PartTimeJobEntity> list) {
        this.mContext = context;
        mList = list;
    }

    @Override
    public PanAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that the RecyclerView adds the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pan_app, parent, false);
        return new PanAppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PanAppViewHolder holder, int position) {
        final PartTimeJobEntity jobEntity = mList.get(position);
        // A null entry skips binding, leaving the row showing whatever it held before.
        if (jobEntity != null) {
            //隐藏状态和删除按钮
            holder.tvItemPanAppState.setVisibility(View.GONE);
            // The state and delete labels are always hidden in this list.
            holder.tvItemPanAppDelete.setVisibility(View.GONE);

            ILFactory.getLoader().loadNet(holder.ivItemPanAppPic, jobEntity.getImg(), null);
            holder.tvItemPanAppTitle.setText(jobEntity.getTitle());
            holder.tvItemPanAppType.setText(jobEntity.getStyle_type());
            // When the end date is "0", only the converted start date is shown; otherwise both
            // dates are joined with a hyphen.
            if (!"0".equals(jobEntity.getEnd_date())) {
                holder.tvItemPanAppTime.setText(BaseTools.GetSStoYMDSlash(jobEntity.getAdd_date()) + "-" + BaseTools.GetSStoYMDSlash(jobEntity.getEnd_date()));
            } else {
                holder.tvItemPanAppTime.setText(BaseTools.GetSStoYMDSlash(jobEntity.getAdd_date()));
            }
            holder.tvItemPanAppMoney.setText(jobEntity.getAmount());
            // is_attend 0 shows the begin label on a black circle with yellow text; any other
            // value shows the already-begun label on a gray-bordered white background with black
            // text. Both branches set all three properties, so a recycled row never keeps the
            // other state's look.
            if (jobEntity.getIs_attend() == 0){
                holder.tvItemPanAppOpen.setText(R.string.pan_app_begin_mission);
                holder.tvItemPanAppOpen.setBackgroundResource(R.drawable.bg_black_circle);
                holder.tvItemPanAppOpen.setTextColor(mContext.getResources().getColor(R.color.yellow_bg));
            }else {
                holder.tvItemPanAppOpen.setBackgroundResource(R.drawable.border_corner_gray_white_20);
                holder.tvItemPanAppOpen.setText(R.string.pan_app_already_begin_mission);
                holder.tvItemPanAppOpen.setTextColor(mContext.getResources().getColor(R.color.main_black));
            }


            // A new listener on each bind captures this position's entity, so a recycled holder
            // opens the task it currently shows.
            holder.llItemPanAppParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", jobEntity.getId());
                    // Only the task id is passed to the detail screen, under the key "id".
                    Intent intent = new Intent(mContext, PanAppDetailActivity.class);
                    intent.putExtras(bundle);
                    ((BaseAppCompatActivity) mContext).startActivityForResult(intent, PanAppActivity.APP_BACK_REFRESH);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null ? mList.size() : 0;
    }


    class PanAppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_pan_app_parent)
        LinearLayout llItemPanAppParent;
        @BindView(R.id.iv_item_pan_app_pic)
        ImageView ivItemPanAppPic;
        @BindView(R.id.tv_item_pan_app_state)
        TextView tvItemPanAppState;
        @BindView(R.id.tv_item_pan_app_type)
        TextView tvItemPanAppType;
        @BindView(R.id.tv_item_pan_app_title)
        TextView tvItemPanAppTitle;
        @BindView(R.id.tv_item_pan_app_time)
        TextView tvItemPanAppTime;
        @BindView(R.id.tv_item_pan_app_money)
        TextView tvItemPanAppMoney;
        @BindView(R.id.tv_item_pan_app_delete)
        TextView tvItemPanAppDelete;
        @BindView(R.id.tv_item_pan_app_open)
        TextView tvItemPanAppOpen;


        public PanAppViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through PanAppAdapter$PanAppViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
