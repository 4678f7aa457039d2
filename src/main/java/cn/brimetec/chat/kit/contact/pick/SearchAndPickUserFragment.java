/*
 * Filters the current user's friends by a keyword and shows the matches in a user list. A tapped
 * user is handed to the enclosing PickUserFragment through pickFromSearch. search always stores
 * its keyword first, so a call made before onCreateView only records it, and the search runs again
 * once the adapter exists. When nothing matches, a tip view appears, and tapping it clears the
 * parent's searchEditText.
 */
package cn.brimetec.chat.kit.contact.pick;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.brimetec.chat.kit.contact.BaseUserListFragment;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * 在好友中按名称或用户 id 搜索，点击结果交给所在的 PickUserFragment 选中；
 * 没有结果时显示提示，点击提示结束搜索。
 */
public class SearchAndPickUserFragment extends Fragment {

    RecyclerView contactRecyclerView;
    TextView tipTextView;

    private Unbinder unbinder;
    private BaseUserListFragment.UserAdapter adapter;
    /**
     * The last keyword passed to search, or null until search is first called. onCreateView reads
     * it to rerun a search that arrived before the view was built.
     */
    private String pendingKeyword;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_search_pick_user_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        contactRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseUserListFragment.UserAdapter();
        adapter.setOnUserClickListener(new BaseUserListFragment.UserAdapter.OnUserClickListener() {
            @Override
            public void onUserClick(UserInfo userInfo) {
                // Clicks do nothing unless the parent fragment is a PickUserFragment.
                if (getParentFragment() instanceof PickUserFragment) {
                    ((PickUserFragment) getParentFragment()).pickFromSearch(userInfo);
                }
            }
        });
        contactRecyclerView.setAdapter(adapter);
        // Replays a search that was requested while the view did not exist yet.
        if (pendingKeyword != null) {
            search(pendingKeyword);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 搜索名称或用户 id 中包含 keyword 的好友
     */
    void search(String keyword) {
        pendingKeyword = keyword;
        // The adapter is created only in onCreateView, so an earlier call just keeps the keyword
        // in pendingKeyword.
        if (adapter == null) {
            return;
        }
        List<UserInfo> result = new ArrayList<>();
        // Matching is a case-sensitive substring test on displayName or uid. For example, keyword
        // "li" matches displayName "lily" and uid "li_01" but not "Li". An empty keyword matches
        // every friend with a non-empty name or a non-null uid, because contains("") is true.
        for (UserInfo userInfo : ChatManager.Instance().getMyFriendListInfo(false)) {
            boolean nameMatch = !TextUtils.isEmpty(userInfo.displayName) && userInfo.displayName.contains(keyword);
            boolean idMatch = userInfo.uid != null && userInfo.uid.contains(keyword);
            if (nameMatch || idMatch) {
                result.add(userInfo);
            }
        }
        adapter.setUsers(result);
        // The tip is visible only when no friend matched.
        tipTextView.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the parent's text is cleared; this fragment does not hide itself here.
     */
    void onTipTextViewClick() {
        if (getParentFragment() instanceof PickUserFragment) {
            ((PickUserFragment) getParentFragment()).searchEditText.setText("");
        }
    }
}
