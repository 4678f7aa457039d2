/*
 * Shows recent forwarding targets, either groups or single contacts, in a RecyclerView backed by a
 * shared ImContactsEntity list. A group row shows the SImageView, which ImUtils.setGroupPic fills
 * using the entity's user id parsed as a long. A contact row shows a plain ImageView with the
 * avatar loaded from the network. Tapping any row clears the entity's check flag and then passes
 * the view to the listener given at construction.
 */
package com.example.microcampus.ui.activity.im;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.utils.LogUtil;
import com.jalsaren.customize.siv.SImageView;

import java.util.List;

public class ImForwardHosAdapter extends RecyclerView.Adapter<ImForwardHosAdapter.ImForwardViewHolder> {

    private final String TAG = "ImForwardHosAdapter";

    private Context mContext;
    private List<ImContactsEntity> mList;
    /**
     * Must be non-null, because every row click calls it directly.
     */
    private View.OnClickListener mListener;

    public ImForwardHosAdapter(Context context, List<ImContactsEntity> list, View.OnClickListener listener) {
        mContext = context;
        mList = list;
        mListener = listener;
    }

    @Override
    public ImForwardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_im_forward_hos, parent, false);
        return new ImForwardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImForwardViewHolder holder, int position) {
        final ImContactsEntity data = mList.get(position);
        if (data == null)
            return;

        // Each branch sets the visibility of both image views, because one holder can be recycled
        // between group rows and contact rows.
        if (data.isGroup()) {
            try {
                holder.ivPic.setVisibility(View.VISIBLE);
                holder.ivCon.setVisibility(View.GONE);
                // Long.valueOf throws NumberFormatException for a non-numeric id. The catch logs
                // the error, and the row stays bound with the group image visible but not set.
                ImUtils.setGroupPic(mContext, Long.valueOf(data.getUserId()), holder.ivPic);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(TAG, e.getMessage());
            }


        } else {

            holder.ivPic.setVisibility(View.GONE);
            holder.ivCon.setVisibility(View.VISIBLE);
            ILFactory.getLoader().loadNet(holder.ivCon, data.getAvatar()
                    , new ILoader.Options(R.mipmap.head_icon));
        }

        holder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is reset before the listener runs, so the listener already sees it as
                // false.
                data.setCheck(false);
                mListener.onClick(v);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    class ImForwardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_im_forward_hos_group)
        SImageView ivPic;
        @BindView(R.id.iv_im_forward_hos_contact)
        ImageView ivCon;
        @BindView(R.id.rl_im_forward_hos_parent)
        RelativeLayout rlParent;

        public ImForwardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
