/*
 * Lists `ClassifyEntity` names as a single-choice list. `choosePos` marks the row that shows the
 * check image. A row tap updates `choosePos`, rebinds every row so only that row keeps the check,
 * and reports the new position to the listener. With the colour flag set, the first row's title is
 * drawn green and the rest `main_black`.
 */
package com.example.microcampus.ui.activity.washgold;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.ClassifyEntity;

import java.util.List;

public class PublishTypeAdapter extends RecyclerView.Adapter<PublishTypeAdapter.PublishTypeViewHolder> {


    private Context mContext;
    private List<ClassifyEntity> mList;

    private OnPublishClickListener mListener;

    /**
     * When false, title colour is never touched and stays as the layout defines it.
     */
    private boolean isNeed;

    /**
     * Starts at 0, so the first entry appears checked before any tap.
     */
    private int choosePos = 0;

    public PublishTypeAdapter(Context mContext, List<ClassifyEntity> mList,
                              OnPublishClickListener listener,boolean isNeedChangeColor) {
        this.mContext = mContext;
        this.mList = mList;
        this.mListener = listener;
        this.isNeed = isNeedChangeColor;
    }

    @Override
    public PublishTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_publish_type, parent, false);
        return new PublishTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PublishTypeViewHolder holder, int position) {
        ClassifyEntity mEntity = mList.get(position);

        holder.tvTitle.setText(mEntity.getName());

        // Both branches set a colour, so a recycled holder that once showed row 0 does not keep
        // its green text.
        if(isNeed){
            if(position == 0){
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.green));
            }else {
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.main_black));
            }
        }

        // The check is set for every bind, shown or GONE, because holders are reused across
        // positions.
        if(position == choosePos){
            holder.ivChoose.setVisibility(View.VISIBLE);
        }else {
            holder.ivChoose.setVisibility(View.GONE);
        }

        holder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's current adapter position rather than the captured bind
                // position, which may be stale after rebinds.
                choosePos = holder.getAdapterPosition();
                // The old checked row is not tracked, so a full rebind is what clears its check
                // image.
                notifyDataSetChanged();
                if(mListener != null){
                    mListener.onPublishClick(choosePos);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return mList != null ? mList.size() : 0;
    }

    class PublishTypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_item_publish_type_parent)
        RelativeLayout rlParent;
        @BindView(R.id.tv_item_publish_type_title)
        TextView tvTitle;
        @BindView(R.id.iv_item_publish_type_pic)
        ImageView ivChoose;

        public PublishTypeViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the three `@BindView` fields through the generated holder binding.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnPublishClickListener {
        void onPublishClick(int pos);
    }
}
