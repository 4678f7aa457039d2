/*
 * Shows course entries in a RecyclerView either as full-width rows or as grid cells, chosen by one
 * mode value that both holder creation and binding read. A caller supplies entries through setList
 * and the tap callback through setOnItemClickListener. Each bind fills the holder's views from the
 * entry at that position and reports taps back with that position. Optional fields hide their tag
 * views when empty, and a random draw on each bind picks one of two contrasting colour schemes for
 * the hours and label tags.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.TwoClassHomeEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class HistoryMuseumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so getItemCount returns zero before setList runs; setList keeps the caller's
     * list reference rather than copying its entries.
     */
    private List<TwoClassHomeEntity> list = new ArrayList<>();
    private Context mContext;
    /**
     * Mode flag: 0 builds row holders, and any other value builds grid holders.
     */
    private int type = 0;
    private onItemClickListener onItemClickListener;

    /**
     * Redraws every visible item, since notifyDataSetChanged carries no per-item change
     * information.
     */
    public void setList(List<TwoClassHomeEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so the mode should be set before holders are created.
     * onBindViewHolder casts holders by the current mode, and a holder built under the other mode
     * would fail that cast.
     */
    public void setType(int type) {
        this.type = type;
    }

    public HistoryMuseumAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every holder in one adapter takes the same form from the mode
        // field.
        if (type == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_two_class_home_list, null);
            return new LinerViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_two_class_home_list_grid, null);
            return new GridViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.main_white));
        // Random value deciding whether the item uses the orange or the blue styling
        final int colorSeed = (int) (Math.random() * 10);
        if (type == 0) {
            ILFactory.getLoader().loadNet(((LinerViewHolder) holder).ivTwoClassHomeItemPic, list.get(position).getImg(), null);
            // Status codes 1, 2 and 9 each show their own badge; any other code, including null,
            // hides it. Every branch sets visibility because the holder may be recycled from an
            // entry whose badge was shown.
            if ("1".equals(list.get(position).getCourse_status())) {
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setVisibility(View.VISIBLE);
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setImageResource(R.mipmap.ic_two_audit);
            } else if ("2".equals(list.get(position).getCourse_status())) {
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setVisibility(View.VISIBLE);
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setImageResource(R.mipmap.ic_two_not_through);
            } else if ("9".equals(list.get(position).getCourse_status())) {
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setVisibility(View.VISIBLE);
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setImageResource(R.mipmap.ic_two_adopt);
            } else {
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setVisibility(View.GONE);
            }
            // An empty or null title clears the text instead of leaving the previous entry's title
            // in a recycled view.
            if (!TextUtils.isEmpty(list.get(position).getTitle())) {
                ((LinerViewHolder) holder).tvTwoClassHomeItemTitle.setText(list.get(position).getTitle());
            } else {
                ((LinerViewHolder) holder).tvTwoClassHomeItemTitle.setText("");
            }
            if (!TextUtils.isEmpty(list.get(position).getContent())) {
                ((LinerViewHolder) holder).tvTwoClassHomeItemContent.setText(list.get(position).getContent());
            } else {
                ((LinerViewHolder) holder).tvTwoClassHomeItemContent.setText("");
            }
            // The hours tag shows the point value followed by the hours unit, so point 2 becomes
            // 2学时; with no point the tag is hidden.
            if (!TextUtils.isEmpty(list.get(position).getPoint())) {
                ((LinerViewHolder) holder).tvTwoClassHomeItemTime.setVisibility(View.VISIBLE);
                ((LinerViewHolder) holder).tvTwoClassHomeItemTime.setText(list.get(position).getPoint() + "学时");
                // colorSeed runs from 0 to 9, so even and odd each cover five of the ten values.
                // Even gives an orange hours tag and a blue label, and odd swaps them, so the two
                // tags always differ in colour. A new value is drawn on every bind, so a rebound
                // item can change scheme.
                if (colorSeed % 2 == 0) {
                    ((LinerViewHolder) holder).tvTwoClassHomeItemTime.setBackgroundResource(R.drawable.bg_orange_solid_with_stroke);
                    ((LinerViewHolder) holder).tvTwoClassHomeItemTime.setTextColor(mContext.getResources().getColor(R.color.two_class_orange));
                } else {
                    ((LinerViewHolder) holder).tvTwoClassHomeItemTime.setBackgroundResource(R.drawable.bg_blue_solid_with_stroke);
                    ((LinerViewHolder) holder).tvTwoClassHomeItemTime.setTextColor(mContext.getResources().getColor(R.color.blue));
                }
            } else {
                ((LinerViewHolder) holder).tvTwoClassHomeItemTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(list.get(position).getLabel_name())) {
                ((LinerViewHolder) holder).tvTwoClassHomeItemLabel.setVisibility(View.VISIBLE);
                ((LinerViewHolder) holder).tvTwoClassHomeItemLabel.setText(list.get(position).getLabel_name());
                if (colorSeed % 2 == 0) {
                    ((LinerViewHolder) holder).tvTwoClassHomeItemLabel.setBackgroundResource(R.drawable.bg_blue_stroke);
                    ((LinerViewHolder) holder).tvTwoClassHomeItemLabel.setTextColor(mContext.getResources().getColor(R.color.blue));
                } else {
                    ((LinerViewHolder) holder).tvTwoClassHomeItemLabel.setBackgroundResource(R.drawable.bg_orange_stroke);
                    ((LinerViewHolder) holder).tvTwoClassHomeItemLabel.setTextColor(mContext.getResources().getColor(R.color.two_class_orange));
                }
            } else {
                ((LinerViewHolder) holder).tvTwoClassHomeItemLabel.setVisibility(View.GONE);
            }
        } else {
            // Grid cells load the same image and show the title, hours and label, but have no
            // content text or status badge.
            ILFactory.getLoader().loadNet(((GridViewHolder) holder).ivTwoClassHomeGrid, list.get(position).getImg(), null);
            if (!TextUtils.isEmpty(list.get(position).getTitle())) {
                ((GridViewHolder) holder).tvTwoClassHomeItemTitleGrid.setText(list.get(position).getTitle());
            } else {
                ((GridViewHolder) holder).tvTwoClassHomeItemTitleGrid.setText("");
            }
            if (!TextUtils.isEmpty(list.get(position).getPoint())) {
                ((GridViewHolder) holder).tvTwoClassHomeItemTimeGrid.setVisibility(View.VISIBLE);
                ((GridViewHolder) holder).tvTwoClassHomeItemTimeGrid.setText(list.get(position).getPoint() + "学时");
                if (colorSeed % 2 == 0) {
                    ((GridViewHolder) holder).tvTwoClassHomeItemTimeGrid.setBackgroundResource(R.drawable.bg_orange_solid_with_stroke);
                    ((GridViewHolder) holder).tvTwoClassHomeItemTimeGrid.setTextColor(mContext.getResources().getColor(R.color.two_class_orange));
                } else {
                    ((GridViewHolder) holder).tvTwoClassHomeItemTimeGrid.setBackgroundResource(R.drawable.bg_blue_solid_with_stroke);
                    ((GridViewHolder) holder).tvTwoClassHomeItemTimeGrid.setTextColor(mContext.getResources().getColor(R.color.blue));
                }
            } else {
                ((GridViewHolder) holder).tvTwoClassHomeItemTimeGrid.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(list.get(position).getLabel_name())) {
                ((GridViewHolder) holder).tvTwoClassHomeItemLabelGrid.setVisibility(View.VISIBLE);
                ((GridViewHolder) holder).tvTwoClassHomeItemLabelGrid.setText(list.get(position).getLabel_name());
                // Uses the same colorSeed as the hours tag above, which keeps the two tags in
                // opposite colours as in row mode.
                if (colorSeed % 2 == 0) {
                    ((GridViewHolder) holder).tvTwoClassHomeItemLabelGrid.setBackgroundResource(R.drawable.bg_blue_stroke);
                    ((GridViewHolder) holder).tvTwoClassHomeItemLabelGrid.setTextColor(mContext.getResources().getColor(R.color.blue));
                } else {
                    ((GridViewHolder) holder).tvTwoClassHomeItemLabelGrid.setBackgroundResource(R.drawable.bg_orange_stroke);
                    ((GridViewHolder) holder).tvTwoClassHomeItemLabelGrid.setTextColor(mContext.getResources().getColor(R.color.two_class_orange));
                }
            } else {
                ((GridViewHolder) holder).tvTwoClassHomeItemLabelGrid.setVisibility(View.GONE);
            }
        }
        // position is captured at bind time, so the callback receives the index from this view's
        // latest bind. The listener must be set before any item is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.setClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callback for item taps; setClick receives the adapter position of the tapped entry.
     */
    public interface onItemClickListener {
        void setClick(int position);
    }

    /**
     * Grid cell holder whose image is sized once, at creation, to half the usable screen width.
     */
    class GridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_two_class_home_list_grid)
        ImageView ivTwoClassHomeGrid;
        @BindView(R.id.tv_two_class_home_item_title_grid)
        TextView tvTwoClassHomeItemTitleGrid;
        @BindView(R.id.tv_two_class_home_item_time_grid)
        TextView tvTwoClassHomeItemTimeGrid;
        @BindView(R.id.tv_two_class_home_item_label_grid)
        TextView tvTwoClassHomeItemLabelGrid;

        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Two columns share the screen width less 40dp of spacing, and the image keeps a 3:2
            // ratio. With a 1080px screen and dp2px(40) giving 120px, the width is (1080 - 120) /
            // 2 = 480 and the height is 2 * 480 / 3 = 320.
            int width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(40)) / 2;
            int height = (2 * width) / 3;
            // These new params replace whatever margins or weights the layout declared for the
            // image.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            ivTwoClassHomeGrid.setLayoutParams(layoutParams);
        }
    }

    /**
     * Row holder; the row height and picture width are set from the screen width when the holder
     * is created.
     */
    public class LinerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_two_class_home_item_pic)
        RoundedImageView ivTwoClassHomeItemPic;
        @BindView(R.id.iv_two_class_home_item_state)
        ImageView ivTwoClassHomeItemState;
        @BindView(R.id.tv_two_class_home_item_title)
        TextView tvTwoClassHomeItemTitle;
        @BindView(R.id.tv_two_class_home_item_content)
        TextView tvTwoClassHomeItemContent;
        @BindView(R.id.ll_two_class_home_item)
        LinearLayout llTwoClassHomeItem;
        @BindView(R.id.tv_two_class_home_item_time)
        TextView tvTwoClassHomeItemTime;
        @BindView(R.id.tv_two_class_home_item_label)
        TextView tvTwoClassHomeItemLabel;

        public LinerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The casts require the row container to sit in a LinearLayout and the picture in a
            // RelativeLayout; any other parent makes these casts throw.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llTwoClassHomeItem.getLayoutParams();
            // The integer division happens first: a 1080px screen gives 1080 / 9 = 120, times 2 =
            // 240px, and a 1000px screen gives 111 * 2 = 222px.
            layoutParams.height = (ScreenUtil.getScreenWidth() / 9) * 2;
            llTwoClassHomeItem.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) ivTwoClassHomeItemPic.getLayoutParams();
            // The picture takes a third of the screen width, which is 360px on a 1080px screen;
            // its height stays as the layout declares.
            layoutParams1.width = ScreenUtil.getScreenWidth() / 3;
            ivTwoClassHomeItemPic.setLayoutParams(layoutParams1);
        }
    }
}
