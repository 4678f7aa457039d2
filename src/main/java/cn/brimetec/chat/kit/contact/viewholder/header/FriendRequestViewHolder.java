package cn.brimetec.chat.kit.contact.viewholder.header;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * 联系人列表顶部“新的朋友”一行，显示未处理的好友请求数。
 */
public class FriendRequestViewHolder extends RecyclerView.ViewHolder {

    TextView unreadRequestCountTextView;

    public FriendRequestViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
