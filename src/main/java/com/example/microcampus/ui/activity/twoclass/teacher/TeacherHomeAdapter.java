/*
 * Shows the teacher home grid, where each TeacherHomeEntity becomes a cell with a name, an icon
 * above it and a count badge. Clicks on most cells go to the listener set through
 * setOnItemClickListener. The cell at position 3 instead posts a level request, and depending on
 * the reply it either opens a hierarchy picker popup or starts TeacherMyStudentActivity directly.
 * A choice in either popup comes back through onHierarchySelect, which also starts
 * TeacherMyStudentActivity with request code 200 on the Activity passed to the constructor.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.BaseAppCompatActivity;
import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.api.LevelApiPresent;
import com.example.microcampus.dialog.HierarchySelectUpWindow;
import com.example.microcampus.dialog.HierarchySelectWindow;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.entity.LevelInitData;
import com.example.microcampus.entity.TeacherHomeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

public class TeacherHomeAdapter extends SimpleRecAdapter<TeacherHomeEntity, TeacherHomeAdapter.ViewHolder> implements HierarchySelectWindow.OnClickListener, HierarchySelectUpWindow.OnClickListener {

    Activity context;

    HierarchySelectWindow hierarchySelectWindow;
    HierarchySelectUpWindow hierarchySelectUpWindow;

    private onItemClickListener onItemClickListener;

    /**
     * Both popups are created once here with this adapter as their click listener, so a choice in
     * either one arrives at onHierarchySelect.
     */
    public TeacherHomeAdapter(Activity context) {
        super(context);
        this.context = context;
        hierarchySelectWindow = new HierarchySelectWindow(context);
        hierarchySelectUpWindow = new HierarchySelectUpWindow(context);

        hierarchySelectWindow.setOnClickListener(this);
        hierarchySelectUpWindow.setOnClickListener(this);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvTeacherHomeItemName.setText(data.get(position).getName());
        // The badge shows only for counts above zero and is capped: 5 shows "5" and 12 shows "8+".
        // A count of 0 or less hides the view and clears its text, so a recycled cell keeps no old
        // count.
        if (data.get(position).getNum() > 0) {
            holder.tvTeacherHomeItemNum.setVisibility(View.VISIBLE);
            if (data.get(position).getNum() > 8) {
                holder.tvTeacherHomeItemNum.setText("8+");
            } else {
                holder.tvTeacherHomeItemNum.setText(data.get(position).getNum() + "");
            }
        } else {
            holder.tvTeacherHomeItemNum.setVisibility(View.GONE);
            holder.tvTeacherHomeItemNum.setText("");
        }

        // The entity's icon goes in the top slot, above the name.
        holder.tvTeacherHomeItemName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getDrawable(data.get(position).getIcon()), null, null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the value captured at bind time. Only the fourth cell takes the
                // level request path, and every other cell is handed to onItemClickListener.
                if (position == 3) {
                    GetLevelInit(v, holder);
                } else {
                    onItemClickListener.setClick(position);
                }
            }
        });
    }


    @Override
    public void onHierarchySelect(Hierarchy hierarchy) {
        // The chosen Hierarchy travels as a Serializable extra under "hierarchy", and the result
        // returns to the constructor's Activity under request code 200.
        Intent intent = new Intent(context, TeacherMyStudentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("hierarchy", hierarchy);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, 200);
    }


    /**
     * context must be a BaseAppCompatActivity for the cast in the request call. A null parse
     * result does nothing. A top-level reply opens the picker. Any other reply turns its location
     * into a Hierarchy with sel_level "0" and sends it straight to TeacherMyStudentActivity
     * without a picker. On failure the error text is shown as a toast.
     */
    private void GetLevelInit(final View v, final ViewHolder holder) {
        HttpPost.getStringData((BaseAppCompatActivity) context, LevelApiPresent.GetInitData(), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                LevelInitData levelInitData = FastJsonTo.StringToObject(context, data, LevelInitData.class);
                if (levelInitData != null ) {
                    Intent intent = new Intent(context, TeacherMyStudentActivity.class);
                    if (levelInitData.isTopLevel()) {
                        toShowDialog(v, holder);
                    } else {
                        Bundle bundle = new Bundle();
                        Hierarchy hierarchy = new Hierarchy();
                        hierarchy.setName(levelInitData.getLocation());
                        hierarchy.setSel_level("0");
                        bundle.putSerializable("hierarchy", hierarchy);
                        intent.putExtras(bundle);
                        context.startActivityForResult(intent, 200);
                        holder.tvTeacherHomeItemName.setEnabled(true);
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(context, error);
                holder.tvTeacherHomeItemName.setEnabled(true);
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * The popup is chosen by where the tapped cell sits on screen. If the cell's top edge lies
     * below half the screen height, for example y = 1200 on a 1920 px screen where half is 960,
     * HierarchySelectWindow opens upward. Otherwise HierarchySelectUpWindow drops down below the
     * cell.
     */
    private void toShowDialog(final View v, ViewHolder holder) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        if (location[1] > ScreenUtil.getScreenHeight() / 2) {
            if (hierarchySelectWindow == null) {
                hierarchySelectWindow = new HierarchySelectWindow(context);
            }
            hierarchySelectWindow.showAsDropUp(v, null);
        } else {
            if (hierarchySelectUpWindow == null) {
                hierarchySelectUpWindow = new HierarchySelectUpWindow(context);
            }
            hierarchySelectUpWindow.showAsDropDown(v);
        }
        holder.tvTeacherHomeItemName.setEnabled(true);
    }

    public void setOnItemClickListener(TeacherHomeAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void setClick(int pos);
    }

    @Override
    public int getLayoutId() {
        return com.example.microcampus.R.layout.activity_teacher_home_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.example.microcampus.R.id.tv_teacher_home_item_name)
        TextView tvTeacherHomeItemName;
        @BindView(com.example.microcampus.R.id.tv_teacher_home_item_num)
        TextView tvTeacherHomeItemNum;
        @BindView(com.example.microcampus.R.id.ll_teacher_home_item)
        LinearLayout llTeacherHomeItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) llTeacherHomeItem.getLayoutParams();
            // ButterKnife.bind must run first so that llTeacherHomeItem is set. Each cell is as
            // tall as half of the screen width minus 60 dp: with a 1080 px screen and dp2px(60)
            // giving 180, the height is (1080 - 180) / 2 = 450 px.
            layoutParams.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(60.0F)) / 2;
            llTeacherHomeItem.setLayoutParams(layoutParams);
        }
    }
}
