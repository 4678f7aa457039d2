/*
 * Feeds the teacher's enrolment review list. Each row shows one TwoClassUserEntity's avatar, name
 * and department/class path, with buttons to approve or reject it. setEdit switches between two
 * row modes. In edit mode swiping is off and a selection icon plus pass/unpass buttons are shown.
 * Otherwise the row swipes open to reveal adopt/no-adopt buttons. The adapter changes no data
 * itself: every button only forwards the bound position to the registered onItemClickListener. A
 * row therefore looks different only after the caller updates the entities and one of the
 * notifying setters runs.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.TwoClassUserEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TwoClassUtil;
import com.example.microcampus.widget.CircleImageView;
import com.example.microcampus.widget.swipelayout.RecyclerSwipeAdapter;
import com.example.microcampus.widget.swipelayout.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class TeacherEnrolReviewSwipeAdapter extends RecyclerSwipeAdapter<TeacherEnrolReviewSwipeAdapter.MyViewHolder> {


    private Context mContext;

    /**
     * Backing list read by getItemCount and onBindViewHolder. It starts empty, so the count is 0
     * before any data arrives.
     */
    List<TwoClassUserEntity> list = new ArrayList<>();
    /**
     * When true, every bound row is drawn in edit mode. Only onBindViewHolder reads it, so setEdit
     * must notify for rows already on screen to be restyled.
     */
    private boolean isEdit = false;

    /**
     * Null until setOnItemClickListener runs. Every click handler checks it, so clicks before
     * registration do nothing and leave any open swipe layout open.
     */
    private onItemClickListener onItemClickListener;

    public TeacherEnrolReviewSwipeAdapter(Context context) {
        this.mContext = context;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object itself. Later addList calls append to that same list, and
     * edits the caller makes through it show up at the next redraw.
     */
    public void setList(List<TwoClassUserEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list and then redraws all rows, not only the new range.
     */
    public void addList(List<TwoClassUserEntity> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public TeacherEnrolReviewSwipeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_teacher_enrol_review_swipe_item, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final TeacherEnrolReviewSwipeAdapter.MyViewHolder holder, final int position) {
        // Set on every bind so the agree background from TwoClassUtil covers both the edit-mode
        // pass button and the swipe adopt button.
        holder.tvPass.setBackgroundResource(TwoClassUtil.bgColorAgree());
        holder.tvSwipeAdopt.setBackgroundResource(TwoClassUtil.bgColorAgree());
        // Rows are recycled, so each branch sets every mode-dependent property. Skipping one would
        // let a reused row keep the other mode's state.
        if (isEdit) {
            holder.swipeLayout.setSwipeEnabled(false);
            // Folds back any row left swiped open from normal mode before the edit controls are
            // shown.
            holder.swipeLayout.close();
            holder.ivIfSelected.setVisibility(View.VISIBLE);
            holder.tvPass.setVisibility(View.VISIBLE);
            holder.tvUnpass.setVisibility(View.VISIBLE);
        } else {
            holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
            holder.swipeLayout.setClickToClose(true);
            holder.swipeLayout.setSwipeEnabled(true);
            // Only rows in normal mode are passed, with their position, to mItemManger, which is
            // inherited from RecyclerSwipeAdapter.
            mItemManger.bind(holder.itemView, position);
            holder.ivIfSelected.setVisibility(View.GONE);
            holder.tvPass.setVisibility(View.GONE);
            holder.tvUnpass.setVisibility(View.GONE);
        }

        // A null or empty name is written as an empty string rather than skipped, so a reused row
        // never keeps the previous user's name.
        if (!TextUtils.isEmpty(list.get(position).getName())) {
            holder.tvName.setText(list.get(position).getName());
        } else {
            holder.tvName.setText("");
        }

        // Builds the path by adding "·" after each of the first two parts that is present. For
        // example, "Science", "", "Class 3" gives "Science·Class 3", and "Science", "Physics", ""
        // gives "Science·Physics·".
        String textClass = "";
        if (!TextUtils.isEmpty(list.get(position).getDepartments_name())) {
            textClass = list.get(position).getDepartments_name() + "·";
        }
        if (!TextUtils.isEmpty(list.get(position).getDepartments_name2())) {
            textClass = textClass + list.get(position).getDepartments_name2() + "·";
        }
        if (!TextUtils.isEmpty(list.get(position).getClass_name())) {
            textClass = textClass + list.get(position).getClass_name();
        }
        // textClass is never null here, so this only chooses between the built text and an
        // explicit empty string.
        if (!TextUtils.isEmpty(textClass)) {
            holder.tvClass.setText(textClass);
        } else {
            holder.tvClass.setText("");
        }
        // Loads the avatar URL from the entity, passing head_icon in the loader options.
        ILFactory.getLoader().loadNet(holder.ivHeader, list.get(position).getAvatar(), new ILoader.Options(R.mipmap.head_icon));
        // The icon follows the entity's is_choose flag. Tapping it only reports the position, so
        // the icon changes only after the caller flips is_choose and the adapter is notified.
        holder.ivIfSelected.setImageResource(list.get(position).isIs_choose() ? R.mipmap.icon_choose : R.mipmap.icon_nochoose);
        // The position captured at bind time is the value handed to the listener.
        holder.ivIfSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.setSelected(position);
                }
            }
        });
        // Pass and swipe adopt both call setAdopt, and unpass and swipe no-adopt both call
        // setNoAdopt, so both modes share one callback each. The swipe layout is closed only when
        // a listener is set.
        holder.tvPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.setAdopt(position);
                    holder.swipeLayout.close();
                }
            }
        });
        holder.tvUnpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.setNoAdopt(position);
                    holder.swipeLayout.close();
                }
            }
        });
        holder.tvSwipeAdopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.setAdopt(position);
                    holder.swipeLayout.close();
                }
            }
        });
        holder.tvSwipeNoAdopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.setNoAdopt(position);
                    holder.swipeLayout.close();
                }
            }
        });
    }

    public void setOnItemClickListener(TeacherEnrolReviewSwipeAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipeLayout;
    }

    /**
     * Holds one row's views, which are filled through ButterKnife.bind in the constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.swipeLayout)
        SwipeLayout swipeLayout;
        @BindView(R.id.iv_teacher_enrol_review_item_selected)
        ImageView ivIfSelected;
        @BindView(R.id.iv_teacher_enrol_review_item_header)
        CircleImageView ivHeader;
        @BindView(R.id.tv_teacher_enrol_review_item_name)
        TextView tvName;
        @BindView(R.id.tv_teacher_enrol_review_item_class)
        TextView tvClass;
        @BindView(R.id.tv_teacher_enrol_review_item_pass)
        TextView tvPass;
        @BindView(R.id.tv_teacher_enrol_review_item_unpass)
        TextView tvUnpass;
        @BindView(R.id.tv_teacher_enrol_review_item_adopt)
        TextView tvSwipeAdopt;
        @BindView(R.id.tv_teacher_enrol_review_item_no_adopt)
        TextView tvSwipeNoAdopt;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The row height is fixed from the screen width by integer division. For example, a
            // width of 1080 gives 216, so every row has the same height whatever its content.
            ViewGroup.LayoutParams linearParams = swipeLayout.getLayoutParams();
            linearParams.height = ScreenUtil.getScreenWidth() / 5;// 高度设为屏幕宽度的五分之一
            swipeLayout.setLayoutParams(linearParams);
        }

    }

    /**
     * Each callback receives the adapter position captured when the row was bound.
     */
    public interface onItemClickListener {
        void setSelected(int position);

        void setAdopt(int position);

        void setNoAdopt(int position);
    }
}
