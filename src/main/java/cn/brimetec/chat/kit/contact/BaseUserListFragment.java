/*
 * Base for screens that list users in a RecyclerView. onCreateView inflates the layout chosen by
 * contentLayout, binds views and creates a UserAdapter whose row taps go to the overridable
 * onUserClick. It then calls afterViews so subclasses can fill the adapter and set up their own
 * views. UserAdapter keeps its own sorted copy of the users and a set of checked uids; subclasses
 * change the selection through setChecked and read it through isChecked. The binding is released
 * in onDestroyView.
 */
package cn.brimetec.chat.kit.contact;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.brimetec.chat.kit.R;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.wildfirechat.model.UserInfo;

/**
 * 用户列表页面的基类：布局中 id 为 usersRecyclerView 的列表按名称排序显示用户，
 * 点击某个用户时调用 onUserClick。
 */
public abstract class BaseUserListFragment extends Fragment {

    RecyclerView usersRecyclerView;
    protected UserAdapter userAdapter;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(contentLayout(), container, false);
        // Binding must come first because the next line uses usersRecyclerView.
        unbinder = ButterKnife.bind(this, view);
        usersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        userAdapter = new UserAdapter();
        userAdapter.setOnUserClickListener(new UserAdapter.OnUserClickListener() {
            @Override
            public void onUserClick(UserInfo userInfo) {
                BaseUserListFragment.this.onUserClick(userInfo);
            }
        });
        usersRecyclerView.setAdapter(userAdapter);
        // afterViews runs after userAdapter exists, so subclasses can call setUsers or
        // setCheckable on it.
        afterViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting unbinder to null keeps a second onDestroyView from unbinding again, which would
        // throw IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 页面布局，需包含 id 为 usersRecyclerView 的 RecyclerView
     */
    protected int contentLayout() {
        return R.layout.chat_user_list;
    }

    /**
     * 控件绑定完成后调用
     */
    protected void afterViews(View view) {
    }

    /**
     * Does nothing by default; subclasses override it to react to a tap on a row.
     */
    protected void onUserClick(UserInfo userInfo) {
    }

    /**
     * 按名称排序的用户列表；可选中模式下每行显示勾选框。
     */
    public static class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserViewHolder> {

        /**
         * The adapter's own list: later changes to the list passed to setUsers do not reach the
         * adapter.
         */
        private final List<UserInfo> users = new ArrayList<>();
        /**
         * Checked state is kept by uid, not by position, so it survives re-sorting and new calls
         * to setUsers.
         */
        private final Set<String> checkedIds = new HashSet<>();
        private boolean checkable = false;
        private OnUserClickListener listener;

        public void setUsers(List<UserInfo> list) {
            users.clear();
            if (list != null) {
                users.addAll(list);
            }
            // A Collator for Locale.CHINA orders names by that locale's collation rules rather
            // than by raw character codes; a null list leaves the adapter empty.
            final Collator collator = Collator.getInstance(Locale.CHINA);
            Collections.sort(users, new Comparator<UserInfo>() {
                @Override
                public int compare(UserInfo a, UserInfo b) {
                    // Through nameOf, users without a display name are sorted by their uid among
                    // the others.
                    return collator.compare(nameOf(a), nameOf(b));
                }
            });
            notifyDataSetChanged();
        }

        public void setCheckable(boolean checkable) {
            this.checkable = checkable;
            notifyDataSetChanged();
        }

        /**
         * Adding a uid that is already checked, or removing one that is not, changes nothing but
         * still redraws every row.
         */
        public void setChecked(String uid, boolean checked) {
            if (checked) {
                checkedIds.add(uid);
            } else {
                checkedIds.remove(uid);
            }
            notifyDataSetChanged();
        }

        public boolean isChecked(String uid) {
            return checkedIds.contains(uid);
        }

        public void setOnUserClickListener(OnUserClickListener listener) {
            this.listener = listener;
        }

        static String nameOf(UserInfo userInfo) {
            // Example: displayName "" and uid "u1" give "u1".
            return TextUtils.isEmpty(userInfo.displayName) ? userInfo.uid : userInfo.displayName;
        }

        @NonNull
        @Override
        public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_user_item, parent, false);
            return new UserViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
            final UserInfo userInfo = users.get(position);
            holder.nameTextView.setText(nameOf(userInfo));
            ILFactory.getLoader().loadNet(holder.portraitImageView, userInfo.portrait, new ILoader.Options(R.mipmap.head_icon));
            // Both the visibility and the checked state are set on every bind, because recycled
            // holders keep the values of the row they showed last.
            holder.checkBox.setVisibility(checkable ? View.VISIBLE : View.GONE);
            holder.checkBox.setChecked(checkedIds.contains(userInfo.uid));
            // userInfo is captured for each bind, so the tap reports the row's current user; with
            // no listener set, taps are ignored.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onUserClick(userInfo);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return users.size();
        }

        static class UserViewHolder extends RecyclerView.ViewHolder {
            final ImageView portraitImageView;
            final TextView nameTextView;
            final CheckBox checkBox;

            UserViewHolder(View itemView) {
                super(itemView);
                // These views are looked up by id rather than through binding, so the row layout
                // must contain all three ids.
                portraitImageView = itemView.findViewById(R.id.portraitImageView);
                nameTextView = itemView.findViewById(R.id.nameTextView);
                checkBox = itemView.findViewById(R.id.checkbox);
            }
        }

        public interface OnUserClickListener {
            void onUserClick(UserInfo userInfo);
        }
    }
}
