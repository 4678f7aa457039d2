/*
 * Loads favourite groups from the IM client each time the fragment resumes, and shows them in a
 * list or a tip when there are none or the request fails. The fragment owns the groups list and
 * the adapter reads it by position, so the callback updates it in place and then notifies the
 * adapter. unbinder also marks whether the view exists: it is set in onCreateView and nulled in
 * onDestroyView, and callbacks that arrive after that return early.
 */
package cn.brimetec.chat.kit.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.brimetec.chat.kit.R;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GetGroupsCallback;

/**
 * 我的群组：列出保存到通讯录的群，没有时显示提示；点击群查看群资料。
 */
public class GroupListFragment extends Fragment {

    RecyclerView recyclerView;
    TextView tipTextView;
    LinearLayout groupsLinearLayout;

    /**
     * Non-null exactly while the view is bound; callbacks check it before touching any view.
     */
    private Unbinder unbinder;
    /**
     * Kept across view recreation, so a recreated view shows the previous rows until the next load
     * finishes.
     */
    private final List<GroupInfo> groups = new ArrayList<>();
    private GroupAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_group_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GroupAdapter();
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up groups saved or removed while another screen was in
        // front.
        loadGroups();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Nulling it lets pending getFavGroups callbacks see that the view is gone.
        unbinder = null;
    }

    private void loadGroups() {
        ChatManager.Instance().getFavGroups(new GetGroupsCallback() {
            @Override
            public void onSuccess(List<GroupInfo> groupInfos) {
                if (unbinder == null) {
                    return;
                }
                // Replaced in place instead of reassigned, because the adapter reads this same
                // list.
                groups.clear();
                if (groupInfos != null) {
                    groups.addAll(groupInfos);
                }
                adapter.notifyDataSetChanged();
                // The container and the tip are exclusive: zero groups hides the container and
                // shows the tip.
                groupsLinearLayout.setVisibility(groups.isEmpty() ? View.GONE : View.VISIBLE);
                tipTextView.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(int errorCode) {
                if (unbinder == null) {
                    return;
                }
                // A failure shows the same tip as an empty result and leaves the earlier rows in
                // the list.
                groupsLinearLayout.setVisibility(View.GONE);
                tipTextView.setVisibility(View.VISIBLE);
            }
        });
    }

    private class GroupAdapter extends RecyclerView.Adapter<GroupViewHolder> {

        @NonNull
        @Override
        public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_group_item, parent, false);
            return new GroupViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
            final GroupInfo groupInfo = groups.get(position);
            // Only row 0 gets the section title. The last flag is false only for the final row:
            // with 3 groups, rows 0 and 1 pass true and row 2 passes false.
            holder.onBind(groupInfo, position == 0 ? "我的群组" : null, position < groups.size() - 1);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        // The group's target is passed as "groupId", the extra GroupInfoActivity
                        // reads.
                        startActivity(new Intent(getActivity(), GroupInfoActivity.class).putExtra("groupId", groupInfo.target));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }
    }
}
