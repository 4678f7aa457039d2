/*
 * Lets the user pick several friends. afterViews turns the inherited list into a checkable friend
 * list and sets up a horizontal strip of picked portraits. All picking goes through setPicked,
 * which keeps the adapter's checked uids and the ordered pickedUsers list in step and refreshes
 * the strip. search adds a SearchAndPickUserFragment child the first time and hands it the
 * keyword; pickFromSearch then picks the user and empties the box. FragmentHostActivity reads the
 * result through getPickedUsers.
 */
package cn.brimetec.chat.kit.contact.pick;

import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.BaseUserListFragment;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * 选择好友：点击好友勾选或取消，已选的好友头像排在顶部；在搜索框输入时在 searchFrameLayout 中
 * 显示搜索结果（SearchAndPickUserFragment），点击结果即选中。
 */
public class PickUserFragment extends BaseUserListFragment {

    RecyclerView pickedUserRecyclerView;
    EditText searchEditText;
    FrameLayout searchUserFrameLayout;
    View hintView;

    /**
     * Keeps pick order; each uid appears at most once, because setPicked removes earlier entries
     * with that uid before adding.
     */
    private final List<UserInfo> pickedUsers = new ArrayList<>();
    private PickedAdapter pickedAdapter;

    @Override
    protected int contentLayout() {
        return R.layout.chat_pick_user_fragment;
    }

    @Override
    protected void afterViews(View view) {
        // Runs after the base class has created userAdapter; friends are loaded only here and are
        // not refreshed later.
        userAdapter.setCheckable(true);
        userAdapter.setUsers(ChatManager.Instance().getMyFriendListInfo(false));
        pickedUserRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        pickedAdapter = new PickedAdapter();
        pickedUserRecyclerView.setAdapter(pickedAdapter);
        // The search results and the hint start hidden; focus or typed text makes them appear.
        searchUserFrameLayout.setVisibility(View.GONE);
        hintView.setVisibility(View.GONE);
    }

    /**
     * 已选中的好友，按选择顺序
     */
    public List<UserInfo> getPickedUsers() {
        // Returns a copy so callers cannot change the picked list.
        return new ArrayList<>(pickedUsers);
    }

    @Override
    protected void onUserClick(UserInfo userInfo) {
        // Toggles based on the adapter's checked set: tapping a checked friend unpicks it.
        setPicked(userInfo, !userAdapter.isChecked(userInfo.uid));
    }

    /**
     * 从搜索结果中选中好友，并结束搜索
     */
    void pickFromSearch(UserInfo userInfo) {
        setPicked(userInfo, true);
        // Emptying the box is how the search ends; search with an empty keyword hides the results.
        searchEditText.setText("");
    }

    private void setPicked(UserInfo userInfo, boolean picked) {
        userAdapter.setChecked(userInfo.uid, picked);
        // Removes every entry with this uid, going backwards so each removal does not shift
        // indexes still to be visited. Picking a user again therefore moves them to the end: [a,
        // b] with a picked again gives [b, a].
        for (int i = pickedUsers.size() - 1; i >= 0; i--) {
            if (pickedUsers.get(i).uid.equals(userInfo.uid)) {
                pickedUsers.remove(i);
            }
        }
        if (picked) {
            pickedUsers.add(userInfo);
        }
        pickedAdapter.notifyDataSetChanged();
        // The strip is hidden when empty, so it takes no space before the first pick.
        pickedUserRecyclerView.setVisibility(pickedUsers.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the hint only while the box has focus and is empty; once there is text, search hides
     * it.
     */
    void onSearchEditTextFocusChange(View view, boolean focus) {
        // 获得焦点且还没有输入时显示提示
        hintView.setVisibility(focus && TextUtils.isEmpty(searchEditText.getText()) ? View.VISIBLE : View.GONE);
    }

    void search(Editable editable) {
        String keyword = editable.toString().trim();
        // Blank or space-only input closes the results, and the hint comes back only if the box
        // still has focus.
        if (TextUtils.isEmpty(keyword)) {
            searchUserFrameLayout.setVisibility(View.GONE);
            hintView.setVisibility(searchEditText.hasFocus() ? View.VISIBLE : View.GONE);
            return;
        }
        hintView.setVisibility(View.GONE);
        searchUserFrameLayout.setVisibility(View.VISIBLE);
        // The child fragment is reused on later calls so there is only one result list; commitNow
        // attaches a new one before search is called on it.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.searchFrameLayout);
        SearchAndPickUserFragment searchFragment;
        if (fragment instanceof SearchAndPickUserFragment) {
            searchFragment = (SearchAndPickUserFragment) fragment;
        } else {
            searchFragment = new SearchAndPickUserFragment();
            getChildFragmentManager().beginTransaction().replace(R.id.searchFrameLayout, searchFragment).commitNow();
        }
        searchFragment.search(keyword);
    }

    private class PickedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_picked_user_item, parent, false);
            // An anonymous subclass is used because RecyclerView.ViewHolder is abstract; the
            // portrait view is looked up by id in onBindViewHolder.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final UserInfo userInfo = pickedUsers.get(position);
            ImageView portrait = holder.itemView.findViewById(R.id.portraitImageView);
            ILFactory.getLoader().loadNet(portrait, userInfo.portrait, new ILoader.Options(R.mipmap.head_icon));
            // 点击已选头像取消选择
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPicked(userInfo, false);
                }
            });
        }

        @Override
        public int getItemCount() {
            return pickedUsers.size();
        }
    }
}
