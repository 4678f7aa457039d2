/*
 * A compound chat input bar inflated from its layout. The user switches between text and audio
 * input, and the emotion and ext panels take turns with the soft keyboard. Send-button visibility
 * is recomputed from editText on every text change and mode switch: it shows only for visible,
 * non-blank text, and while shown it replaces the ext button. Hosts supply an
 * OnSendMessageListener for text, and a title list with an OnExtActionListener for a single page
 * of ext actions.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lqr.emoji.EmotionLayout;

import butterknife.ButterKnife;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.KeyboardHeightFrameLayout;
import cn.brimetec.chat.kit.widget.ViewPagerFixed;

/**
 * 聊天输入栏：文字输入框、语音/文字切换、表情面板和扩展面板。输入框有内容时显示“发送”，
 * 点击发送把文字交给 OnSendMessageListener 并清空输入框；表情和扩展面板在软键盘的位置上切换显示。
 */
public class ConversationInputPanel extends FrameLayout {

    LinearLayout inputContainerLinearLayout;
    TextView disableInputTipTextView;
    ImageView audioImageView;
    Button audioButton;
    EditText editText;
    ImageView emotionImageView;
    ImageView extImageView;
    Button sendButton;
    KeyboardHeightFrameLayout emotionContainerFrameLayout;
    EmotionLayout emotionLayout;
    KeyboardHeightFrameLayout extContainerFrameLayout;
    ViewPagerFixed extViewPager;

    private OnSendMessageListener onSendMessageListener;

    public ConversationInputPanel(Context context) {
        this(context, null);
    }

    public ConversationInputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true makes the layout children of this FrameLayout before
        // ButterKnife.bind(this) looks up the views.
        LayoutInflater.from(context).inflate(R.layout.chat_conversation_input_panel, this, true);
        ButterKnife.bind(this);
        // The panel starts in text mode with the send button and both panels hidden, and the ext
        // button visible.
        disableInputTipTextView.setVisibility(GONE);
        audioButton.setVisibility(GONE);
        emotionContainerFrameLayout.setVisibility(GONE);
        extContainerFrameLayout.setVisibility(GONE);
        sendButton.setVisibility(GONE);
    }

    public void setOnSendMessageListener(OnSendMessageListener listener) {
        this.onSendMessageListener = listener;
    }

    /**
     * 扩展面板的按钮（一页），点击第 i 个时调用 listener.onExtAction(i)
     */
    public void setExtActions(final String[] titles, final OnExtActionListener listener) {
        // All titles go into one LinearLayout, which lays them out horizontally by default on a
        // single page, however many titles there are.
        final LinearLayout page = new LinearLayout(getContext());
        for (int i = 0; i < titles.length; i++) {
            TextView action = new TextView(getContext());
            action.setText(titles[i]);
            action.setPadding(32, 32, 32, 32);
            // Copied into a final local so each listener reports its own position; for example,
            // the second title reports 1.
            final int index = i;
            action.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onExtAction(index);
                }
            });
            page.addView(action);
        }
        // Calling setExtActions again replaces the adapter and its page.
        extViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The same page view is added here and removed in destroyItem, so it can be added
                // again later.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    private void showKeyboard() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 在文字输入和“按住说话”之间切换
     */
    void showRecordPanel() {
        // The switch is decided by audioButton's current visibility. Going to audio hides the
        // keyboard; going back to text shows it. Both panels always close.
        boolean showAudio = audioButton.getVisibility() != VISIBLE;
        audioButton.setVisibility(showAudio ? VISIBLE : GONE);
        editText.setVisibility(showAudio ? GONE : VISIBLE);
        emotionContainerFrameLayout.setVisibility(GONE);
        extContainerFrameLayout.setVisibility(GONE);
        if (showAudio) {
            hideKeyboard();
        } else {
            showKeyboard();
        }
        // In audio mode editText is gone, so the send button hides even if text remains in the
        // box.
        updateSendButton();
    }

    void onInputTextChanged(CharSequence s, int start, int before, int count) {
        updateSendButton();
    }

    void afterInputTextChanged(Editable editable) {
        updateSendButton();
    }

    private void updateSendButton() {
        // Whitespace-only text counts as empty; for example, "  " keeps the ext button visible.
        boolean hasText = editText.getVisibility() == VISIBLE && !TextUtils.isEmpty(editText.getText().toString().trim());
        sendButton.setVisibility(hasText ? VISIBLE : GONE);
        extImageView.setVisibility(hasText ? GONE : VISIBLE);
    }

    void onEmotionImageViewClick() {
        togglePanel(emotionContainerFrameLayout, extContainerFrameLayout);
    }

    void onExtImageViewClick() {
        togglePanel(extContainerFrameLayout, emotionContainerFrameLayout);
    }

    /**
     * 显示 panel 并收起软键盘和另一个面板；panel 已显示时收起它并弹出软键盘
     */
    private void togglePanel(View panel, View other) {
        // The other panel always closes first, so at most one panel shows at a time.
        other.setVisibility(GONE);
        if (panel.getVisibility() == VISIBLE) {
            panel.setVisibility(GONE);
            showKeyboard();
        } else {
            // Opening a panel from audio mode first switches back to text input.
            if (audioButton.getVisibility() == VISIBLE) {
                audioButton.setVisibility(GONE);
                editText.setVisibility(VISIBLE);
            }
            hideKeyboard();
            panel.setVisibility(VISIBLE);
        }
    }

    void sendMessage() {
        // The trimmed text is what gets sent; for example, " hi " sends "hi". Blank input sends
        // nothing and leaves the box untouched.
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (onSendMessageListener != null) {
            onSendMessageListener.onSendMessage(text);
        }
        // The box is cleared even when no listener is set.
        editText.setText("");
    }

    public interface OnSendMessageListener {
        void onSendMessage(String text);
    }

    public interface OnExtActionListener {
        void onExtAction(int index);
    }
}
