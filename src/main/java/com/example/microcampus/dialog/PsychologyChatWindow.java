/*
 * Shows a bottom-anchored input popup for typing a chat message and reports the text back through
 * OnClickListener. The constructor inflates the layout into an inner PopupWindow and wires up the
 * send button. showAsDropUp preloads a draft, queues the keyboard toggle and shows the popup. On
 * every dismissal the current field text goes to setTvContent, so the caller can keep an unsent
 * draft and pass it back to showAsDropUp next time; a send clears the field first, so the draft
 * reported after it is empty.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ToastUtil;

/**
 * 心理咨询，立即聊天 弹窗
 */
public class PsychologyChatWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private Activity context;
    private OnClickListener listener;
    /**
     * Inner popup that holds the inflated view; all showing and dismissing in this class go
     * through it.
     */
    private PopupWindow popupWindow;
    View view;
    /**
     * Bound to the thread that built the window and used to defer the keyboard toggle.
     */
    Handler handler = new Handler();
    EditText etChatContent;
    TextView tvChatSend;

    public interface OnClickListener {
        void onChatMsg(String msg);
        void setTvContent(String msg);
    }

    @Override
    public void onDismiss() {
        // Runs for every dismissal, including the one after a send, so the caller always receives
        // the final field text.
        if (listener != null) {
            listener.setTvContent(etChatContent.getText().toString());
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public PsychologyChatWindow(final Activity context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(
                R.layout.dialog_psychology_chat, null);
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Focus is required so the EditText can take typing and the keyboard can attach to it.
        popupWindow.setFocusable(true);// 设置 PopupWindow 可获得焦点
        popupWindow.setTouchable(true);// 设置 PopupWindow 可触摸
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Adjust-resize lets the popup move up with the keyboard instead of being hidden behind
        // it.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(this);
        etChatContent = (EditText) view.findViewById(R.id.et_chat_content);
        tvChatSend = (TextView) view.findViewById(R.id.tv_chat_send);

        etChatContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Moves the cursor to the end after each change, so a draft set through
                // showAsDropUp leaves the caret after its last character; setSelection does not
                // change the text, so this does not retrigger the watcher.
                etChatContent.setSelection(editable.length());
            }
        });

        tvChatSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String data = etChatContent.getText().toString();
                // Empty text only shows a toast and leaves the popup open.
                if (TextUtils.isEmpty(data)) {
                    ToastUtil.showShort(context, context.getString(R.string.cant_not_send_empty));
                    return;
                }
                if (listener != null) {
                    listener.onChatMsg(data);
                    // The field is cleared before dismiss so that onDismiss reports an empty draft
                    // rather than the message just sent.
                    etChatContent.setText("");
                    listener.setTvContent("");
                }
                popupWindow.dismiss();
            }
        });

    }

    /**
     * 弹出输入法
     */
    private void popupInputMethodWindow() {
        // Posting, even with zero delay, runs the toggle after the current call returns, so in
        // showAsDropUp it happens after showAtLocation has put the popup on screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) etChatContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's current state rather than forcing it on.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 0);
    }

    public void showAsDropUp(View anchor, String msg) {
        // Setting the draft first fires the watcher, which places the cursor at the end of the
        // draft.
        etChatContent.setText(msg);
        popupInputMethodWindow();
        // The anchor only supplies the window token; the popup sits full width on the bottom edge.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
