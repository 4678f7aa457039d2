/*
 * Edits a group announcement and returns it to the caller. afterViews reads the old text, adds the
 * "完成" menu, fills the box, then calls onTextChanged once so the button starts in the right state.
 * The confirm action sends the trimmed text back as "announcement" with RESULT_OK and closes the
 * screen.
 */
package cn.brimetec.chat.kit.group;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;

/**
 * 编辑群公告：输入框预填 intent 中的 "announcement"，有改动时可点“完成”，
 * 新公告以 "announcement" 返回给上一个页面。
 */
public class SetGroupAnnouncementActivity extends WfcBaseActivity {

    EditText announcementEditText;

    private MenuItem confirmItem;
    private String announcement;

    @Override
    protected int contentLayout() {
        return R.layout.chat_set_group_announcement_activity;
    }

    @Override
    protected void afterViews() {
        toolbar.setTitle("群公告");
        announcement = getIntent().getStringExtra("announcement");
        // confirmItem must be set before onTextChanged can enable or disable it; onTextChanged
        // returns early while it is null.
        confirmItem = addConfirmMenu("完成", new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                data.putExtra("announcement", announcementEditText.getText().toString().trim());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        if (!TextUtils.isEmpty(announcement)) {
            announcementEditText.setText(announcement);
        }
        onTextChanged();
    }

    void onTextChanged() {
        if (confirmItem == null) {
            return;
        }
        String text = announcementEditText.getText().toString().trim();
        // Both sides are trimmed and a null original counts as "". Example: original " Hi " and
        // input "Hi" are equal, so the button stays off; clearing an existing announcement enables
        // it and returns "".
        confirmItem.setEnabled(!text.equals(announcement == null ? "" : announcement.trim()));
    }
}
