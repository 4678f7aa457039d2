/*
 * Shows channel settings taken only from the fragment arguments the caller built: name,
 * description and portrait arrive as plain strings, and nothing is looked up here. Tapping the
 * portrait opens ChannelInfoActivity with the same argument bundle. clearMessage builds a Channel
 * conversation from "channelId" and clears its messages through ChatManager. Every other action
 * shows the same "not supported" toast through unavailable.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kyleduo.switchbutton.SwitchButton;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.brimetec.chat.kit.R;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import cn.brimetec.chat.kit.channel.ChannelInfoActivity;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

/**
 * 频道会话设置：显示参数中的频道名称 "channelName"、简介 "channelDesc" 和头像 "channelPortrait"，
 * 点头像打开频道资料，“清空聊天记录”清除频道的消息。
 * The IM client here has no searchable history, file records or QR codes, so those actions are
 * reported as unavailable.
 */
public class ChannelConversationInfoFragment extends Fragment {

    ImageView portraitImageView;
    SwitchButton stickTopSwitchButton;
    SwitchButton silentSwitchButton;
    OptionItemView channelNameOptionItemView;
    OptionItemView channelDescOptionItemView;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_channel_conversation_info_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Falls back to an empty Bundle when no arguments were given, so the getString calls below
        // return null instead of throwing.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        channelNameOptionItemView.setDesc(args.getString("channelName"));
        channelDescOptionItemView.setDesc(args.getString("channelDesc"));
        // The portrait string is passed to the loader together with the head_icon resource as its
        // option.
        ILFactory.getLoader().loadNet(portraitImageView, args.getString("channelPortrait"), new ILoader.Options(R.mipmap.head_icon));
        // 点头像查看频道资料
        portraitImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole argument bundle, including "channelId", is forwarded as extras, so
                // ChannelInfoActivity receives the same keys.
                startActivity(new Intent(getActivity(), ChannelInfoActivity.class).putExtras(args));
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Shared by every action this screen does not support.
     */
    private void unavailable() {
        Toast.makeText(getActivity(), "暂不支持该功能", Toast.LENGTH_SHORT).show();
    }

    void searchGroupMessage() {
        unavailable();
    }

    void clearMessage() {
        // Reads "channelId" from the arguments again; with no arguments the conversation target is
        // null.
        String target = getArguments() == null ? null : getArguments().getString("channelId");
        ChatManager.Instance().clearMessages(new Conversation(Conversation.ConversationType.Channel, target));
        // The toast appears right after the call returns; it does not wait for any result.
        Toast.makeText(getActivity(), "聊天记录已清空", Toast.LENGTH_SHORT).show();
    }

    void showChannelQRCode() {
        unavailable();
    }

    void fileRecord() {
        unavailable();
    }
}
