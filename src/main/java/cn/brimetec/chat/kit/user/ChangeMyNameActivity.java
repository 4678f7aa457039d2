/*
 * Edits the current user's nickname. afterViews adds the "保存" menu before filling the box, then
 * runs inputNewName once with the current text to set the initial button state. Saving returns the
 * trimmed text as "name" with RESULT_OK.
 */
package cn.brimetec.chat.kit.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;

/**
 * 修改我的昵称：输入框预填 intent 中的 "name"，输入不为空时可点“保存”，
 * 新昵称以 "name" 返回给上一个页面。
 */
public class ChangeMyNameActivity extends WfcBaseActivity {

    EditText nameEditText;

    private MenuItem confirmItem;

    @Override
    protected int contentLayout() {
        return R.layout.chat_change_my_name_activity;
    }

    @Override
    protected void afterViews() {
        toolbar.setTitle("修改昵称");
        confirmItem = addConfirmMenu("保存", new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                data.putExtra("name", nameEditText.getText().toString().trim());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            nameEditText.setText(name);
            nameEditText.setSelection(name.length());
        }
        // With no "name" extra the box is empty, so Save starts disabled.
        inputNewName(nameEditText.getText(), 0, 0, 0);
    }

    void inputNewName(CharSequence s, int start, int before, int count) {
        if (confirmItem != null) {
            // Only blankness is checked, so an unchanged name still enables Save; whitespace-only
            // input like "  " keeps it disabled.
            confirmItem.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
        }
    }
}
