/*
 * Binds the number of unhandled friend requests to the header row's badge. The badge is hidden at
 * zero and its text is capped at "99+".
 */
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

    /** 有未处理的请求时显示其数量 */
    public void onBind(int unreadCount) {
        unreadRequestCountTextView.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        // For example, 0 or any negative count hides the badge, 5 shows "5", and 150 shows "99+".
        // The text is set even when the badge is hidden.
        unreadRequestCountTextView.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
    }
}
