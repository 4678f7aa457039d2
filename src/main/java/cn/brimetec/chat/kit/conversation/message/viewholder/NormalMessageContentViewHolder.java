/*
 * Base row for a message with a sender. onBind stores the message, fills the sender's portrait and
 * name, then passes control to the subclass's onBindContent. The constructor injects the views
 * through ButterKnife, so the binding class must set both sender views before any onBind runs.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import cn.brimetec.chat.kit.R;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * 普通消息行的基类：显示发送者的头像和名称（群聊中为群内名称），消息内容由子类显示。
 */
public abstract class NormalMessageContentViewHolder extends RecyclerView.ViewHolder {

    ImageView portraitImageView;
    TextView nameTextView;

    /**
     * Set by onBind before onBindContent, so subclasses can read it while binding content.
     */
    protected Message message;

    public NormalMessageContentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void onBind(Message message) {
        this.message = message;
        String sender = message.sender;
        // With no sender there is no lookup, and the portrait falls back to the default head icon.
        UserInfo userInfo = sender == null ? null : ChatManager.Instance().getUserInfo(sender, false);
        String name;
        // In a group chat the sender's group display name is used. Otherwise the cached user
        // display name is used, or the raw sender id when there is no user info.
        if (message.conversation != null && message.conversation.type == Conversation.ConversationType.Group && sender != null) {
            name = ChatManager.Instance().getGroupMemberDisplayName(message.conversation.target, sender);
        } else {
            name = userInfo == null ? sender : userInfo.displayName;
        }
        // An empty or null resolved name falls back to the sender id.
        nameTextView.setText(TextUtils.isEmpty(name) ? sender : name);
        ILFactory.getLoader().loadNet(portraitImageView, userInfo == null ? null : userInfo.portrait,
                new ILoader.Options(R.mipmap.head_icon));
        // Called last, so content binding sees this.message already set and the header already
        // filled.
        onBindContent(message);
    }

    /**
     * 显示消息内容
     */
    protected abstract void onBindContent(Message message);
}
