/*
 * Lists the user's own channels and creates new ones. onResume reloads the channels from
 * ChatManager into a list that the inner adapter reads, with a category header at row 0. The
 * create row starts CreateChannelActivity for a result. onActivityResult passes the returned name,
 * portrait and description to ChatManager.createChannel, and the success callback opens the new
 * channel's conversation through AppService. Tapping a listed channel opens its conversation the
 * same way.
 */
package cn.brimetec.chat.kit.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.channel.viewholder.CategoryViewHolder;
import cn.brimetec.chat.kit.channel.viewholder.ChannelViewHolder;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback2;

import com.example.microcampus.im.AppService;

/**
 * 我的频道：“创建频道”一行，下面在分类标题“我创建的频道”下列出自己创建的频道，点击频道打开频道的
 * 聊天页面。创建页返回名称、简介和头像后创建频道并打开它。
 */
public class ChannelListFragment extends Fragment {

    /**
     * Checked in onActivityResult so that only the create screen's result leads to channel
     * creation.
     */
    private static final int REQUEST_CREATE_CHANNEL = 1;

    /**
     * Backing list for ChannelAdapter; row n (n >= 1) shows channels.get(n - 1).
     */
    private final List<ChannelInfo> channels = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_channel_list_fragment, container, false);
        view.findViewById(R.id.createChannelTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the fragment itself starts the activity for a result, the result comes
                // back to this fragment's onActivityResult.
                startActivityForResult(new Intent(getActivity(), CreateChannelActivity.class), REQUEST_CREATE_CHANNEL);
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.channelRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ChannelAdapter();
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is cleared and reloaded on every resume, so changes made elsewhere appear on
        // return and entries are not duplicated.
        channels.clear();
        for (String channelId : ChatManager.Instance().getMyChannels()) {
            channels.add(ChatManager.Instance().getChannelInfo(channelId, false));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled create screen, another request code or missing data leaves everything
        // untouched.
        if (requestCode != REQUEST_CREATE_CHANNEL || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The arguments go in the order name, portrait, desc, unlike the order of the extras.
        // portrait is null when no image was picked.
        ChatManager.Instance().createChannel(data.getStringExtra("name"), data.getStringExtra("portrait"),
                data.getStringExtra("desc"), new GeneralCallback2() {
                    @Override
                    public void onSuccess(String channelId) {
                        // The list is not refreshed here; the new channel shows up on the next
                        // onResume.
                        openChannel(channelId);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        // The callback can arrive after the fragment is detached, when getActivity
                        // is null and no toast can be shown.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "创建频道失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void openChannel(String channelId) {
        // Same guard: without an activity no conversation intent can be built.
        if (getActivity() != null) {
            startActivity(AppService.Instance().getConversationIntent(getActivity(),
                    new Conversation(Conversation.ConversationType.Channel, channelId)));
        }
    }

    /**
     * 第 0 行是分类标题（有频道时），其后每行一个频道
     */
    private class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Row 0 is the header (type 0); every other row is a channel (type 1).
            return position == 0 ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == 0) {
                return new CategoryViewHolder(inflater.inflate(R.layout.chat_channel_category_item, parent, false));
            }
            return new ChannelViewHolder(inflater.inflate(R.layout.chat_channel_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                ((CategoryViewHolder) holder).onBind("我创建的频道");
                return;
            }
            // Shifts by one for the header: position 3 shows channels.get(2).
            final ChannelInfo channelInfo = channels.get(position - 1);
            ((ChannelViewHolder) holder).onBind(channelInfo);
            // The listener is set again on each bind because holders are recycled across
            // positions.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openChannel(channelInfo.channelId);
                }
            });
        }

        @Override
        public int getItemCount() {
            // No channels means no header either: 0 channels give 0 rows, 2 channels give 3 rows.
            return channels.isEmpty() ? 0 : channels.size() + 1;
        }
    }
}
