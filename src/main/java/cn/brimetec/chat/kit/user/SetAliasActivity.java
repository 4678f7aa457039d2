/*
 * Edits a friend's alias and returns it to the caller. afterViews reads the old alias, adds the
 * "完成" menu, fills the box, then calls onAliasEditTextChange once. The confirm action returns the
 * trimmed alias together with the "userId" it was opened with.
 */
package cn.brimetec.chat.kit.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;

/**
 * 设置好友备注：输入框预填 intent 中的 "alias"，有改动时可点“完成”，
 * 备注连同 "userId" 以 "alias" 返回给上一个页面。
 */
public class SetAliasActivity extends WfcBaseActivity {

    EditText aliasEditText;

    private MenuItem confirmItem;
    private String alias;

    @Override
    protected int contentLayout() {
        return R.layout.chat_set_alias_activity;
    }

    @Override
    protected void afterViews() {
        toolbar.setTitle("设置备注");
        alias = getIntent().getStringExtra("alias");
        confirmItem = addConfirmMenu("完成", new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                // The user id is copied from the launching intent so the caller knows whose alias
                // changed; it is null if the caller sent none.
                data.putExtra("userId", getIntent().getStringExtra("userId"));
                data.putExtra("alias", aliasEditText.getText().toString().trim());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        if (!TextUtils.isEmpty(alias)) {
            aliasEditText.setText(alias);
            aliasEditText.setSelection(alias.length());
        }
        onAliasEditTextChange();
    }

    void onAliasEditTextChange() {
        if (confirmItem == null) {
            return;
        }
        String text = aliasEditText.getText().toString().trim();
        // Trimmed text is compared with the trimmed original, with null counted as "". Clearing an
        // existing alias enables the button and returns "".
        confirmItem.setEnabled(!text.equals(alias == null ? "" : alias.trim()));
    }
}
