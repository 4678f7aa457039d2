/*
 * Edits a group name and returns it to the caller. afterViews adds the "完成" menu, fills the box
 * and places the cursor, then calls onTextChanged once. The confirm action returns the trimmed
 * text as "groupName" with RESULT_OK.
 */
package cn.brimetec.chat.kit.group;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;

/**
 * 修改群名称：输入框预填 intent 中的 "groupName"，内容不为空且有改动时可点“完成”，
 * 新名称以 "groupName" 返回给上一个页面。
 */
public class SetGroupNameActivity extends WfcBaseActivity {

    EditText nameEditText;

    private MenuItem confirmItem;
    private String groupName;

    @Override
    protected int contentLayout() {
        return R.layout.chat_set_group_name_activity;
    }

    @Override
    protected void afterViews() {
        toolbar.setTitle("修改群名称");
        groupName = getIntent().getStringExtra("groupName");
        confirmItem = addConfirmMenu("完成", new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                data.putExtra("groupName", nameEditText.getText().toString().trim());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        if (!TextUtils.isEmpty(groupName)) {
            nameEditText.setText(groupName);
            // Puts the cursor after the prefilled name so typing appends to it.
            nameEditText.setSelection(groupName.length());
        }
        onTextChanged();
    }

    void onTextChanged() {
        if (confirmItem == null) {
            return;
        }
        String name = nameEditText.getText().toString().trim();
        // A blank input always disables the button. The original is not trimmed: for original "
        // Team", the input "Team" counts as a change. With a null original, any non-blank input
        // enables the button.
        confirmItem.setEnabled(!TextUtils.isEmpty(name) && !name.equals(groupName));
    }
}
