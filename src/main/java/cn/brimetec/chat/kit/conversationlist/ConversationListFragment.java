/*
 * Lists the user's conversations and opens one on tap. onViewCreated gets a
 * ConversationListViewModel scoped to this fragment through a factory that carries the
 * conversation types and line. It observes the list with the view lifecycle, so each new list
 * replaces the adapter's copy and toggles the empty tip. Showing the fragment again after it was
 * hidden triggers a reload. Each row resolves its name and portrait from the IM client when bound,
 * and a tap clears unread status before starting the chat.
 */
package cn.brimetec.chat.kit.conversationlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.third.utils.TimeUtils;
import cn.brimetec.chat.kit.utils.WfcTextUtils;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.example.microcampus.im.AppService;

/**
 * 会话列表：单聊、群聊和频道会话按最后一条消息的时间从新到旧排列，显示头像、名称、最后一条消息、
 * 时间和未读数；没有会话时显示提示。点击会话打开聊天页面，并清除该会话的未读数。
 */
public class ConversationListFragment extends Fragment {

    /**
     * Passed through the factory, so the conversation query and the unread query both receive this
     * same list of types.
     */
    private final List<Conversation.ConversationType> types = Arrays.asList(
            Conversation.ConversationType.Single, Conversation.ConversationType.Group, Conversation.ConversationType.Channel);
    private final List<Integer> lines = Arrays.asList(0);

    private RecyclerView recyclerView;
    private TextView tipTextView;
    private ConversationAdapter adapter;
    private ConversationListViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_conversation_list, container, false);
        recyclerView = view.findViewById(R.id.conversationRecyclerView);
        tipTextView = view.findViewById(R.id.tipTextView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ConversationAdapter();
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The factory is needed because the view model has no no-arg constructor. Scoping it to
        // this fragment keeps one instance across configuration changes.
        viewModel = ViewModelProviders.of(this, new ConversationListViewModelFactory(types, lines)).get(ConversationListViewModel.class);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // adapter and tipTextView from onCreateView are not touched afterwards. Becoming active
        // also makes the LiveData reload.
        viewModel.conversationListLiveData().observe(getViewLifecycleOwner(), new Observer<List<ConversationInfo>>() {
            @Override
            public void onChanged(List<ConversationInfo> conversationInfos) {
                adapter.setConversations(conversationInfos);
                // Checked after setConversations, so a null or empty list shows the tip.
                tipTextView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 切回会话标签时刷新
        if (!hidden && viewModel != null) {
            // viewModel stays null until onViewCreated, hence the guard. This call also refreshes
            // the unread total.
            viewModel.reloadConversationList();
        }
    }

    private void openConversation(ConversationInfo info) {
        Context context = getActivity();
        // Without an activity there is no context for the intent, and without a conversation there
        // is nothing to open.
        if (context == null || info.conversation == null) {
            return;
        }
        Intent intent = AppService.Instance().getConversationIntent(context, info.conversation);
        // Cleared before the chat opens. The list shows the change on its next reload, for example
        // when this screen starts again and the LiveData turns active.
        ChatManager.Instance().clearUnreadStatus(info.conversation);
        startActivity(intent);
    }

    private class ConversationAdapter extends RecyclerView.Adapter<ConversationViewHolder> {

        /**
         * The adapter's own copy, so later changes to the delivered list do not alter what is
         * shown.
         */
        private final List<ConversationInfo> conversations = new ArrayList<>();

        void setConversations(List<ConversationInfo> list) {
            conversations.clear();
            if (list != null) {
                conversations.addAll(list);
            }
            // Full refresh, since the new list may reorder, add or drop rows.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_conversation_item, parent, false);
            return new ConversationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ConversationViewHolder holder, int position) {
            holder.bind(conversations.get(position));
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }
    }

    private class ConversationViewHolder extends RecyclerView.ViewHolder {

        private final ImageView portraitImageView;
        private final TextView nameTextView;
        private final TextView timeTextView;
        private final TextView contentTextView;
        private final TextView unreadCountTextView;
        /**
         * Row currently shown. The click listener set once in the constructor reads it, so a
         * recycled holder opens whatever it was last bound to.
         */
        private ConversationInfo info;

        ConversationViewHolder(View itemView) {
            super(itemView);
            portraitImageView = itemView.findViewById(R.id.portraitImageView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            timeTextView = itemView.findViewById(R.id.timeTextView);
            contentTextView = itemView.findViewById(R.id.contentTextView);
            unreadCountTextView = itemView.findViewById(R.id.unreadCountTextView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder clicked before any bind has no info and does nothing.
                    if (info != null) {
                        openConversation(info);
                    }
                }
            });
        }

        void bind(ConversationInfo info) {
            this.info = info;
            // Defaults to the target id, which stays when cached info for the type is missing.
            String name = info.conversation.target;
            String portrait = null;
            if (info.conversation.type == Conversation.ConversationType.Single) {
                UserInfo userInfo = ChatManager.Instance().getUserInfo(info.conversation.target, false);
                if (userInfo != null) {
                    name = userInfo.displayName;
                    portrait = userInfo.portrait;
                }
            } else if (info.conversation.type == Conversation.ConversationType.Group) {
                GroupInfo groupInfo = ChatManager.Instance().getGroupInfo(info.conversation.target, false);
                if (groupInfo != null) {
                    name = groupInfo.name;
                    portrait = groupInfo.portrait;
                }
            } else {
                // Any type other than single or group is treated as a channel; given the types
                // list, that is Channel.
                ChannelInfo channelInfo = ChatManager.Instance().getChannelInfo(info.conversation.target, false);
                if (channelInfo != null) {
                    name = channelInfo.name;
                    portrait = channelInfo.portrait;
                }
            }
            // An empty cached name also falls back to the target id.
            nameTextView.setText(TextUtils.isEmpty(name) ? info.conversation.target : name);
            ILFactory.getLoader().loadNet(portraitImageView, portrait, new ILoader.Options(R.mipmap.head_icon));
            String digest = "";
            if (info.lastMessage != null && info.lastMessage.content != null) {
                // The content builds a digest for its message, and htmlToText converts it for
                // display. Without a last message or content the text stays empty.
                digest = WfcTextUtils.htmlToText(info.lastMessage.content.digest(info.lastMessage));
            }
            contentTextView.setText(digest);
            // Formatted from the conversation's timestamp.
            timeTextView.setText(TimeUtils.getMsgFormatTime(info.timestamp));
            // A missing unread count counts as zero.
            int unread = info.unreadCount == null ? 0 : info.unreadCount.unread;
            if (unread > 0) {
                unreadCountTextView.setVisibility(View.VISIBLE);
                // Counts above 99 are capped: 150 shows as "99+", while 99 shows as "99".
                unreadCountTextView.setText(unread > 99 ? "99+" : String.valueOf(unread));
            } else {
                // Set on every bind, so a recycled row never keeps the previous row's badge.
                unreadCountTextView.setVisibility(View.GONE);
            }
        }
    }
}
