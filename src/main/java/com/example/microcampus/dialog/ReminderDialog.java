/*
 * Shows a reminder dialog with a message and confirm/cancel buttons. It reuses one AlertDialog per
 * instance for every showDialog overload. Each overload shows the dialog, replaces its window
 * content with the dialog_reminder layout and sets the width. It then fills in the message and
 * wires the buttons. Callbacks sit in three fields set through the setters and are read when a
 * button is tapped, so they must be set before the user taps. Each button runs its callback, if
 * present, and then dismisses. The overloads differ in button labels, whether cancel is visible,
 * and which callback the confirm button fires.
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

public class ReminderDialog {


    /**
     * One dialog shared by all overloads; calling showDialog again on the same instance reinstalls
     * the layout and listeners on this same window.
     */
    private Dialog dialog;
    private Context context;

    /**
     * The dialog is built with no content; showDialog supplies the view each time.
     */
    public ReminderDialog(Context context){
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
    }

    /**
     * Two-button variant: confirm fires listener, and cancel fires onCListener. This is the only
     * overload that uses onCListener.
     */
    public void showDialog(String content){
        // show() runs before setContentView so the AlertDialog has already installed its own
        // layout; content set afterwards replaces it instead of being overwritten when the dialog
        // is first created.
        dialog.show();
        Window window = dialog.getWindow();
        //关键在下面两行,使对话框可以弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // A transparent window background leaves only the layout's own drawing visible, without
        // the default dialog frame.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setContentView(R.layout.dialog_reminder);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the screen width minus the result of dp2px(60). For example, with a screen
        // width of 1080 and dp2px(60) returning 180, the dialog is 900 wide.
        lp.width = ScreenUtil.getScreenWidth()- ScreenUtil.dp2px(60);
        window.setAttributes(lp);

        TextView cancel = window.findViewById(R.id.tv_dialog_reminder_cancel);
        TextView ensure = window.findViewById(R.id.tv_dialog_reminder_ensure);

        TextView tv_content = window.findViewById(R.id.tv_dialog_reminder_content);
        tv_content.setText(content);

        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClick();
                }
                // Dismiss runs after the callback, so the callback runs while the dialog is still
                // showing.
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCListener!=null){
                    onCListener.onClick();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Labels variant: a null or empty on/off string (TextUtils.isEmpty covers both) keeps the
     * layout's default button text. Here cancel only dismisses and does not call onCListener.
     */
    public void showDialog(String content, String on, String off){
        dialog.show();
        Window window = dialog.getWindow();
        //关键在下面两行,使对话框可以弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setContentView(R.layout.dialog_reminder);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth()- ScreenUtil.dp2px(60);
        window.setAttributes(lp);

        TextView cancel = window.findViewById(R.id.tv_dialog_reminder_cancel);
        TextView ensure = window.findViewById(R.id.tv_dialog_reminder_ensure);

        TextView tv_content = window.findViewById(R.id.tv_dialog_reminder_content);
        tv_content.setText(content);

        if(!TextUtils.isEmpty(on)){
            ensure.setText(on);
        }
        if(!TextUtils.isEmpty(off)){
            cancel.setText(off);
        }
        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClick();
                }
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Single-button variant. setCancelable(false) stops the back key and outside taps from closing
     * the dialog, so only confirm closes it. The flag stays on this shared dialog for any later
     * overload called on the same instance.
     */
    public void showDialog(String content, String ensureStr){
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        //关键在下面两行,使对话框可以弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setContentView(R.layout.dialog_reminder);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth()- ScreenUtil.dp2px(60);
        window.setAttributes(lp);

        TextView cancel = window.findViewById(R.id.tv_dialog_reminder_cancel);
        TextView ensure = window.findViewById(R.id.tv_dialog_reminder_ensure);
        TextView tv_content = window.findViewById(R.id.tv_dialog_reminder_content);
        // The divider and the cancel button are hidden, so only the confirm button remains.
        View viewLine = window.findViewById(R.id.view_dialog_line);
        viewLine.setVisibility(View.GONE);
        tv_content.setText(content);
        if(!TextUtils.isEmpty(ensureStr)){
            ensure.setText(ensureStr);
        }
        cancel.setVisibility(View.GONE);
        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClick();
                }
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Position variant: confirm fires onListener with the position captured here instead of
     * listener. Cancel only dismisses.
     */
    public void showDialog(String content, final int position){
        dialog.show();
        Window window = dialog.getWindow();
        //关键在下面两行,使对话框可以弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setContentView(R.layout.dialog_reminder);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth()- ScreenUtil.dp2px(60);
        window.setAttributes(lp);

        TextView cancel = window.findViewById(R.id.tv_dialog_reminder_cancel);
        TextView ensure = window.findViewById(R.id.tv_dialog_reminder_ensure);
        TextView tv_content = window.findViewById(R.id.tv_dialog_reminder_content);
        tv_content.setText(content);
        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onListener!=null){
                    onListener.onClick(position);
                }
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public interface ReminderListener{
        void onClick();
    }

    /**
     * Used by confirm in the first three overloads; null means confirm only dismisses.
     */
    private ReminderListener listener;
    public void setReminderClickListener(ReminderListener listeners){
        this.listener = listeners;
    }


    public interface OnReminderListener{
        void onClick(int position);
    }

    /**
     * Used only by the position overload.
     */
    private OnReminderListener onListener;
    public void setClickListener(OnReminderListener listeners){
        this.onListener = listeners;
    }

    public interface OnCancelListener{
        void onClick();
    }

    /**
     * Used only by cancel in the two-button overload.
     */
    private OnCancelListener onCListener;
    public void setCancelClickListener(OnCancelListener listeners){
        this.onCListener = listeners;
    }

}
