/*
 * Shows contact or group entries as rows with an avatar and a name, and opens a chat screen when a
 * row is tapped. The adapter keeps the caller's list as given and reads it on every bind, so the
 * caller's changes appear after a notify call. The findWhat value is fixed at construction and
 * picks which kind of chat screen a tap opens.
 */
package com.example.microcampus.ui.activity.im;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.im.AppService;
import com.example.microcampus.widget.imageview.RoundedImageView;

import java.util.List;

public class ImFindAdapter extends RecyclerView.Adapter<ImFindAdapter.ImFindViewHolder> {
    private Context mContext;
    private List<ImContactsEntity> mList;
    /**
     * With 0 a tap opens a one-to-one chat and with 1 a group chat; any other value makes taps do
     * nothing.
     */
    private int mFindWhat;

    public ImFindAdapter(Context context, List<ImContactsEntity> list, int findWhat) {
        this.mContext = context;
        this.mList = list;
        this.mFindWhat = findWhat;
    }

    @Override
    public ImFindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_im_one_base, parent, false);
        return new ImFindViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImFindViewHolder holder, int position) {
        final ImContactsEntity data = mList.get(position);
        // A null entry gets no new content and no click listener, so the row keeps whatever a
        // recycled holder last showed.
        if (data != null) {
            // head_icon is passed to the loader options for this avatar load.
            ILFactory.getLoader().loadNet(holder.ivPic, data.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
            holder.tvName.setText(data.getName());
            holder.rlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFindWhat == 0) {
                        Intent intent = AppService.Instance().getChattingActivityIntent(mContext, data.getUserId());
                        mContext.startActivity(intent);
                    } else if (mFindWhat == 1) {
                        // Any exception from building or starting the group chat intent is printed
                        // and swallowed, so the tap then has no effect.
                        try {
                            Intent intent = AppService.Instance().getGroupChattingActivityIntent(mContext, data.getUserId());
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mList != null ? mList.size() : 0;
    }

    class ImFindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_im_one_base_parent)
        RelativeLayout rlParent;
        @BindView(R.id.iv_im_one_base_pic)
        RoundedImageView ivPic;
        @BindView(R.id.tv_im_one_base_name)
        TextView tvName;

        public ImFindViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields above through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }

}
