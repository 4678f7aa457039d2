/*
 * Edits or shows an in-class notice for the item named by the "id" extra, starting from the text
 * in the "content" extra. When Constants.IDENTITY is 1, the editable field and a toolbar complete
 * button are shown; otherwise only a read-only text view appears. The toolbar button posts the
 * editor's text. On a "1" reply, the text goes back to the caller under "content" with result code
 * 102, and the screen closes.
 */
package com.example.microcampus.ui.activity.schedule;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ScheduleApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.IsSuccessedToast;

public class InClassNoticeActivity extends BaseActivity {
    @BindView(R.id.et_in_class_notice_msg)
    EditText etInClassNoticeMsg;
    @BindView(R.id.tv_in_class_notice_msg)
    TextView tvInClassNoticeMsg;
    /**
     * Both default to "", but getBundleExtras may replace them with null when a key is missing.
     * The TextUtils.isEmpty checks below treat null and "" alike.
     */
    String id = "";
    String content = "";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_in_class_notice;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
        content = extras.getString("content");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * Nothing is fetched, so the text shown comes only from the content extra.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.in_class_notice);

        // Only identity 1 gets the editor and the complete button. The button starts gray with
        // black text even when content prefills the editor.
        if (Constants.IDENTITY == 1) {
            showRightTV(getString(R.string.complete));
            tvToolbarRight.setBackgroundResource(R.drawable.bg_publish_gray);
            tvToolbarRight.setTextColor(getResources().getColor(R.color.main_black));
            toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
            etInClassNoticeMsg.setVisibility(View.VISIBLE);
            tvInClassNoticeMsg.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(content)) {
                etInClassNoticeMsg.setText(content);
            }
        } else {
            etInClassNoticeMsg.setVisibility(View.GONE);
            tvInClassNoticeMsg.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(content)) {
                tvInClassNoticeMsg.setText(content);
            }
        }
        // The watcher is registered after any setText above, so prefilled content leaves the
        // button gray until the user edits the text.
        etInClassNoticeMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // One or more characters turn the button red with white text; clearing the field
                // back to empty returns it to gray with black text.
                if (s.length() > 0) {
                    tvToolbarRight.setBackgroundResource(R.drawable.bg_publish_red);
                    tvToolbarRight.setTextColor(getResources().getColor(R.color.main_white));
                } else {
                    tvToolbarRight.setBackgroundResource(R.drawable.bg_publish_gray);
                    tvToolbarRight.setTextColor(getResources().getColor(R.color.main_black));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty editor shows its own hint as a toast instead of submitting.
                if (TextUtils.isEmpty(etInClassNoticeMsg.getText().toString())) {
                    ToastUtil.showShort(InClassNoticeActivity.this, etInClassNoticeMsg.getHint().toString());
                    return;
                }
                publish();
            }
        });
    }

    private void publish() {
        // The button is disabled during the request to block double submission. Both the success
        // and fail paths re-enable it.
        tvToolbarRight.setEnabled(false);
        HttpPost.getDataDialog(this, ScheduleApiPresent.Notice(id, etInClassNoticeMsg.getText().toString()), new SuccessListenter() {
            @Override
            public void success(String jsonStr) {
                String jsonData = FastJsonTo.StringToObject(InClassNoticeActivity.this, jsonStr, String.class);
                // Only a parsed reply of "1" counts as saved. Any other value, including null,
                // shows the failure toast and keeps the screen open.
                if ("1".equals(jsonData)) {
                    IsSuccessedToast.makeText(InClassNoticeActivity.this, true, getString(R.string.notice_submit_success), Toast.LENGTH_SHORT).show();
                    Bundle bundle = new Bundle();
                    // The editor is read again here, so the caller gets its text as of the moment
                    // the reply arrives.
                    bundle.putString("content", etInClassNoticeMsg.getText().toString());
                    // Result code 102 and the bundle are handed to readyGoBackResult before the
                    // activity finishes.
                    readyGoBackResult(102, bundle);
                    finish();
                } else {
                    IsSuccessedToast.makeText(InClassNoticeActivity.this, false, getString(R.string.notice_submit_fail), Toast.LENGTH_SHORT).show();
                }
                tvToolbarRight.setEnabled(true);
            }

            @Override
            public void fail(String error) {
                IsSuccessedToast.makeText(InClassNoticeActivity.this, false, getString(R.string.notice_submit_fail), Toast.LENGTH_SHORT).show();
                tvToolbarRight.setEnabled(true);
            }
        });
    }
}
