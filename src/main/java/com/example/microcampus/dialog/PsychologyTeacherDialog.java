/*
 * Shows a popup that lists the course entries for one date and time slot, and opens the detail
 * screen for a tapped entry. showDialog creates a fresh dialog on each call and hands the list to
 * PsychologyTeacherAdapter. It then writes the date and slot into the header and wires the close
 * and item clicks. A tapped row is read back from the adapter's data source by position, so the
 * adapter must hold its rows in the same order the ListView shows them.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.PsychologyCourseEntity;
import com.example.microcampus.ui.activity.psychology.PsychologyDetailsActivity;
import com.example.microcampus.ui.activity.psychology.PsychologyTeacherAdapter;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;

import java.util.List;

/**
 * 用途:教师弹窗
 */

public class PsychologyTeacherDialog {

    private onClickListener listener;

    private Activity mcontext;
    Dialog mDialog;

    private TextView tv_date;
    private TextView tv_time;
    private ListView listView;
    /**
     * Kept as a field so that the item click handler can read rows back from it.
     */
    PsychologyTeacherAdapter adapter;
    private ImageView iv_teacher_close;

    public PsychologyTeacherDialog(Activity mcontext) {
        this.mcontext = mcontext;
    }

    public void showDialog(List<PsychologyCourseEntity> list, String date, String time_slot) {
        this.mDialog = new AlertDialog.Builder(mcontext, R.style.dialog).create();
        mDialog.show();
        Window window = mDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.dialog_psychology_teacher);
        // 设置窗口的大小
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the screen width less ScreenUtil.sp2px(80); the height wraps the list.
        lp.width = ScreenUtil.getScreenWidth() - ScreenUtil.sp2px(80);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        tv_date = (TextView) window.findViewById(R.id.tv_date);
        tv_time = (TextView) window.findViewById(R.id.tv_time);
        listView = (ListView) window.findViewById(R.id.ex_list);
        iv_teacher_close = (ImageView) window.findViewById(R.id.iv_teacher_close);

        adapter = new PsychologyTeacherAdapter(mcontext);
        listView.setAdapter(adapter);
        adapter.setData(list);

        // The header shows the weekday from BaseTools.GetWeek, a space, then the date from
        // BaseTools.GetSStoMD1, both derived from the same date string.
        tv_date.setText(BaseTools.GetWeek(date) + " " + BaseTools.GetSStoMD1(date));
        tv_time.setText(time_slot);

        iv_teacher_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes before the detail screen starts, so it is gone when the user
                // comes back.
                mDialog.dismiss();
                Intent intent = new Intent(mcontext, PsychologyDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The extras sent to PsychologyDetailsActivity are type 0, the row's id under "id"
                // and its course id under "aid".
                bundle.putInt("type", 0);
                bundle.putString("id", adapter.getDataSource().get(position).getId());
                bundle.putString("aid", adapter.getDataSource().get(position).getCourse_id());
                intent.putExtras(bundle);
                mcontext.startActivity(intent);
            }
        });
    }

    public void setOnClickListener(onClickListener l) {
        this.listener = l;
    }

    public interface onClickListener {
        void onOkClick();
    }
}
