/*
 * Shows the school notice list in a RecyclerView and forwards row taps, select-box taps and
 * forward-icon taps to one onItemClickListener by adapter position. The host supplies the data
 * with setList, a list type with setType and choose mode with setShow; onBindViewHolder reads all
 * three on every bind. A type equal to the my_release string hides both the unread dot and the
 * receipt icon. In choose mode the select box is shown and row and forward taps are ignored, while
 * select-box taps are still reported.
 */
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.SchoolPassHomeListEntity;
import com.example.microcampus.utils.BaseTools;

import java.util.ArrayList;

/**
 * desc:校园通知列表的适配器
 */

public class SchoolPassItemAdapter extends RecyclerView.Adapter<SchoolPassItemAdapter.MyViewHolder> {
    /**
     * Backing rows; replaced wholesale by setList and read by position in onBindViewHolder.
     */
    private ArrayList<SchoolPassHomeListEntity> list = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder and used in onBindViewHolder to read the
     * my_release string, so it is always set before any bind.
     */
    private Context context;
    /**
     * Compared with the my_release string; the default empty string matches nothing, so unread and
     * receipt markers are driven by the row data.
     */
    private String type = "";
    /**
     * Choose mode flag; only affects rows that are bound after it changes.
     */
    private boolean isShow = false;

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Replaces the reference only; callers must trigger a refresh themselves for the RecyclerView
     * to redraw.
     */
    public void setList(ArrayList<SchoolPassHomeListEntity> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured here because this adapter receives no Context in a constructor.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schoolpass, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // The click handler captures the bind-time position, so the callback receives the index
        // the row had when it was last bound.
        holder.ll_schoolpass_item_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In choose mode row taps are swallowed so that selection goes through the select
                // box alone.
                if (!isShow) {
                    listener.onItemClick(position);
                }
            }
        });

        //选择模式
        if (isShow) {
            holder.rl_schoolpass_choose.setVisibility(View.VISIBLE);
        } else {
            holder.rl_schoolpass_choose.setVisibility(View.GONE);
        }
        // The checkmark icon reflects the entity's own isChoose flag, so selection state survives
        // view recycling.
        if (list.get(position).isChoose()) {
            holder.iv_isChoose.setImageResource(R.mipmap.icon_choose);
        } else {
            holder.iv_isChoose.setImageResource(R.mipmap.icon_nochoose);
        }
        // Fires in both modes; whatever changes the isChoose flag happens in the listener.
        holder.rl_schoolpass_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChooseClick(position);
            }
        });

        //小红点显示
        if (getType().equals(context.getString(R.string.my_release))) {
            // Rows in the user's own releases list never show the unread dot.
            holder.ivUnread.setVisibility(View.GONE);
        } else if ("0".equals(list.get(position).getIs_read())) {
            // An is_read value of "0" marks the notice as unread; any other value, including null,
            // hides the dot.
            holder.ivUnread.setVisibility(View.VISIBLE);
        } else {
            holder.ivUnread.setVisibility(View.GONE);
        }

        //学校名称
        if (list.get(position).getSchool_name() != null && !TextUtils.isEmpty(list.get(position).getSchool_name())) {
            // The null check is redundant with TextUtils.isEmpty but harmless; both lead to an
            // empty text.
            holder.tvSchoolName.setText(list.get(position).getSchool_name());
        } else {
            holder.tvSchoolName.setText("");
        }

        //首页图片
        String img = list.get(position).getImg();
        // Loads the row image from the network through the library's loader with no extra options.
        ILFactory.getLoader().loadNet(holder.ivImg, img, null);

        //是否有附件
        if ("0".equals(list.get(position).getIs_attachment())) {
            // Without an attachment the title is shown as is.
            holder.ivIsAttachment.setVisibility(View.GONE);
            if (list.get(position).getTopic() != null && !TextUtils.isEmpty(list.get(position).getTopic())) {
                holder.tvTitle.setText(list.get(position).getTopic());
            } else {
                holder.tvTitle.setText("");
            }
        } else {
            // With an attachment the icon is shown and the title below is padded with six spaces;
            // an empty topic still gives an empty title.
            holder.ivIsAttachment.setVisibility(View.VISIBLE);
            if (list.get(position).getTopic() != null && !TextUtils.isEmpty(list.get(position).getTopic())) {
                holder.tvTitle.setText("      " + list.get(position).getTopic());
            } else {
                holder.tvTitle.setText("");
            }
        }

        //回执状态，0无回执
        if (getType().equals(context.getString(R.string.my_release))) {
            // INVISIBLE rather than GONE keeps the icon's space in the row layout.
            holder.ivReceiptState.setVisibility(View.INVISIBLE);
        } else if (list.get(position).getReceipt_type() == null || !list.get(position).getReceipt_type().equals("0")) {
            holder.ivReceiptState.setVisibility(View.VISIBLE);
            if ("0".equals(list.get(position).getIs_receipt())) {
                holder.ivReceiptState.setImageResource(R.mipmap.ic_pending_receipt);
            } else {
                holder.ivReceiptState.setImageResource(R.mipmap.ic_receipt);
            }
        } else {
            holder.ivReceiptState.setVisibility(View.INVISIBLE);
        }

        //转发
        holder.ivIsForward.setVisibility(View.VISIBLE);
        // The forward icon is reset on every bind, so every row shows it regardless of earlier
        // state.
        holder.ivIsForward.setImageResource(R.mipmap.icon_forward);
        holder.ivIsForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forward taps are ignored in choose mode, matching the row tap.
                if (!isShow) {
                    listener.onItemForward(position);
                }
            }
        });

        //发布时间
        if (list.get(position).getAdd_date() != null && !TextUtils.isEmpty(list.get(position).getAdd_date())) {
            // add_date is converted for display by BaseTools.GetSStoYMD.
            holder.tvDate.setText(BaseTools.GetSStoYMD(list.get(position).getAdd_date()));
        } else {
            holder.tvDate.setText("");
        }

        //发布者
        if (list.get(position).getAdd_user_name() != null && !TextUtils.isEmpty(list.get(position).getAdd_user_name())) {
            holder.tvPublisher.setText(list.get(position).getAdd_user_name());
        } else {
            holder.tvPublisher.setText("");
        }


    }

    @Override
    public int getItemCount() {
        // Guards against setList(null); onBindViewHolder is never called when the count is zero.
        return list == null ? 0 : list.size();
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_schoolpass_item_content)
        LinearLayout ll_schoolpass_item_content;

        @BindView(R.id.iv_unread)
        ImageView ivUnread;
        @BindView(R.id.tv_schoolName)
        TextView tvSchoolName;
        @BindView(R.id.iv_receipt_state)
        ImageView ivReceiptState;
        @BindView(R.id.iv_schoolpass_home_img)
        ImageView ivImg;
        @BindView(R.id.iv_schoolpass_home_isAttachment)
        ImageView ivIsAttachment;
        @BindView(R.id.tv_schoolpass_home_title)
        TextView tvTitle;
        @BindView(R.id.iv_schoolpass_home_isForward)
        ImageView ivIsForward;
        @BindView(R.id.tv_schoolpass_home_date)
        TextView tvDate;
        @BindView(R.id.tv_schoolpass_home_publisher)
        TextView tvPublisher;
        @BindView(R.id.rl_schoolpass_choose)
        RelativeLayout rl_schoolpass_choose;
        @BindView(R.id.iv_isChoose)
        ImageView iv_isChoose;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; every listed id must exist in
            // item_schoolpass.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Must be set before any row is tapped, because every click handler calls listener without a
     * null check.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    private onItemClickListener listener;

    /**
     * All three callbacks receive the adapter position captured at bind time.
     */
    public interface onItemClickListener {
        void onItemClick(int position);

        void onChooseClick(int position);

        void onItemForward(int position);
    }

}
