/*
 * Shows member ids as a grid of portrait-and-name cells, with an optional trailing add cell.
 * setMembers copies at most maxCount ids and records the group, which decides how names resolve at
 * bind time. setOnAddClickListener switches the extra cell on, and both methods trigger a full
 * refresh. Tapping a member opens UserInfoFragment in FragmentHostActivity with the id as
 * "userId".
 */
package cn.brimetec.chat.kit.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.FragmentHostActivity;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.user.UserInfoFragment;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * 成员头像网格：每格显示头像和名称；在群里时名称取群内显示名，否则取用户名。
 */
public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.MemberViewHolder> {

    /**
     * Filled by copying from the caller's list in setMembers, so later changes to that list are
     * not shown.
     */
    private final List<String> memberIds = new ArrayList<>();
    private String groupId;
    private View.OnClickListener onAddClickListener;

    /**
     * 设置后在成员之后显示“添加”，点击时调用 listener
     */
    public void setOnAddClickListener(View.OnClickListener listener) {
        this.onAddClickListener = listener;
        notifyDataSetChanged();
    }

    /**
     * Converts members to ids in the same order, ready for setMembers; a null list gives an empty
     * one.
     */
    public static List<String> memberIds(List<GroupMember> members) {
        List<String> ids = new ArrayList<>();
        if (members != null) {
            for (GroupMember member : members) {
                ids.add(member.memberId);
            }
        }
        return ids;
    }

    /**
     * @param groupId  所在群，单聊时为 null
     * @param maxCount 最多显示的成员数
     */
    public void setMembers(String groupId, List<String> ids, int maxCount) {
        this.groupId = groupId;
        memberIds.clear();
        // Stops at the shorter of the list and maxCount: 12 ids with maxCount 10 keep the first
        // 10. A null list, or a maxCount of 0 or less, leaves the grid empty.
        for (int i = 0; ids != null && i < ids.size() && i < maxCount; i++) {
            memberIds.add(ids.get(i));
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_member_item, parent, false);
        return new MemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
        // The add cell sits at index size, which exists only when getItemCount counted it because
        // a listener is set.
        if (position == memberIds.size()) {
            holder.nameTextView.setText("添加");
            holder.portraitImageView.setImageResource(R.mipmap.icon_add);
            // Reassigned on every bind because a holder can be recycled between the add cell and
            // member cells.
            holder.itemView.setOnClickListener(onAddClickListener);
            return;
        }
        final String uid = memberIds.get(position);
        UserInfo userInfo = ChatManager.Instance().getUserInfo(uid, false);
        // With a group, the group display name is used even when user info is cached. Without one,
        // the cached user display name is used.
        String name = groupId != null ? ChatManager.Instance().getGroupMemberDisplayName(groupId, uid)
                : (userInfo == null ? null : userInfo.displayName);
        // An empty or unresolved name shows the raw id.
        holder.nameTextView.setText(TextUtils.isEmpty(name) ? uid : name);
        ILFactory.getLoader().loadNet(holder.portraitImageView, userInfo == null ? null : userInfo.portrait,
                new ILoader.Options(R.mipmap.head_icon));
        // 点击成员查看其资料
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                args.putString("userId", uid);
                v.getContext().startActivity(FragmentHostActivity.intent(v.getContext(), "用户资料", UserInfoFragment.class, args));
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra cell for "add" when a listener is set: 4 members give 5 cells.
        return memberIds.size() + (onAddClickListener == null ? 0 : 1);
    }

    static class MemberViewHolder extends RecyclerView.ViewHolder {
        final ImageView portraitImageView;
        final TextView nameTextView;

        MemberViewHolder(View itemView) {
            super(itemView);
            portraitImageView = itemView.findViewById(R.id.portraitImageView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
        }
    }
}
