/*
 * Shows a list of groups as selectable rows, each with a name, a picture loaded from the row's
 * numeric id and a check icon. The check state lives on each ImContactsEntity, so it survives row
 * recycling and can be read from the caller's list afterwards. Tapping a named row flips that flag
 * and its icon in place, then passes the click on to an optional listener.
 */
package com.example.microcampus.ui.activity.im;

import android.content.Context;
import android.text.TextUtils;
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
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.jalsaren.customize.siv.SImageView;

import java.util.List;

public class ImSelectGroupAdapter extends RecyclerView.Adapter<ImSelectGroupAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference, not copied, so changes the caller makes to the list show after a notify
     * call.
     */
    private List<ImContactsEntity> mList;
    private final String TAG = "ImSelectAdapter";
    /**
     * Null when the adapter is built with the two-argument constructor; clicks then only toggle.
     */
    private View.OnClickListener mListener;

    public ImSelectGroupAdapter(Context context, List<ImContactsEntity> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    public ImSelectGroupAdapter(Context context, List<ImContactsEntity> mList, View.OnClickListener mListener) {
        this.mContext = context;
        this.mList = mList;
        this.mListener = mListener;
    }

    @Override
    public ImSelectGroupAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_select, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImSelectGroupAdapter.ViewHolder viewHolder, int i) {
        // A null entry is skipped without touching the holder.
        if (mList.get(i) != null) {
            ImContactsEntity data = mList.get(i);
            if (!TextUtils.isEmpty(data.getName())) {
                viewHolder.tvInfoName.setText(data.getName());
                // Long.valueOf throws for an id that is not a decimal number. Catching it keeps
                // the name and check icon bound.
                try {
                    ImUtils.setGroupPic(mContext, Long.valueOf(data.getUserId()), viewHolder.ivInfoPic);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both icons are set explicitly because a recycled holder may still show the icon
                // of its previous row.
                if (data.isCheck()) {
                    viewHolder.ivCheck.setImageResource(R.mipmap.icon_choose);
                } else {
                    viewHolder.ivCheck.setImageResource(R.mipmap.icon_nochoose);
                }
                // A fresh listener is set on every bind, so it acts on this row's entity and
                // holder and not on the row the holder showed before.
                viewHolder.rlInfoParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The icon is changed directly, so a toggle makes no notify call.
                        if (data.isCheck()) {
                            data.setCheck(false);
                            viewHolder.ivCheck.setImageResource(R.mipmap.icon_nochoose);
                        } else {
                            data.setCheck(true);
                            viewHolder.ivCheck.setImageResource(R.mipmap.icon_choose);
                        }
                        // Runs after the flag changes, so the listener sees the new state.
                        if (mListener != null) {
                            mListener.onClick(view);
                        }
                    }
                });
            } else {
                // Rows with an empty name show the placeholder text. This branch sets the picture
                // and check icon but no click handler.
                viewHolder.tvInfoName.setText(mContext.getString(R.string.Name));
                try {
                    ImUtils.setGroupPic(mContext, Long.valueOf(data.getUserId()), viewHolder.ivInfoPic);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                viewHolder.ivCheck.setImageResource(data.isCheck() ? R.mipmap.icon_choose : R.mipmap.icon_nochoose);
                // Clears any handler left from a named row this holder showed earlier, so unnamed
                // rows cannot be toggled.
                viewHolder.rlInfoParent.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList != null ? mList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.in_im_contacts_parent)
        RelativeLayout rlInfoParent;
        @BindView(R.id.tv_im_one_base_name)
        TextView tvInfoName;
        @BindView(R.id.iv_im_one_base_pic)
        SImageView ivInfoPic;
        @BindView(R.id.iv_contacts_select_check)
        ImageView ivCheck;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated binding class.
            ButterKnife.bind(this, view);
        }
    }
}
