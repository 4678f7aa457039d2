/*
 * Row holder for one channel. The constructor binds the row's views from itemView. onBind writes
 * the channel name and loads its portrait URL from the network, with R.mipmap.head_icon passed as
 * the loader option. ChannelListFragment's adapter calls onBind for every row after the header.
 */
package cn.brimetec.chat.kit.channel.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import cn.brimetec.chat.kit.R;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.wildfirechat.model.ChannelInfo;

/**
 * 频道列表中的一行：头像和频道名称。
 */
public class ChannelViewHolder extends RecyclerView.ViewHolder {

    ImageView portraitImageView;
    TextView channelNameTextView;

    public ChannelViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void onBind(ChannelInfo channelInfo) {
        channelNameTextView.setText(channelInfo.name);
        ILFactory.getLoader().loadNet(portraitImageView, channelInfo.portrait, new ILoader.Options(R.mipmap.head_icon));
    }
}
