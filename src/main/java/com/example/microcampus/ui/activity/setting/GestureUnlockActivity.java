/*
 * Checks a drawn gesture against the one stored under GestureSettingActivity.GESTURE_PASSWORD_KEY,
 * converting it with the same toText so both sides use one text form. A match ends with RESULT_OK.
 * Each miss counts toward MAX_TRIES, and the last allowed miss ends with RESULT_CANCELED.
 */
package com.example.microcampus.ui.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.config.GetData;
import com.example.microcampus.ui.activity.view.gesturelockview.GestureLockLayout;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.List;

/**
 * 验证手势密码：与保存的手势一致时以 RESULT_OK 返回，最多尝试 5 次
 */
public class GestureUnlockActivity extends BaseActivity {

    private static final int MAX_TRIES = 5;

    @BindView(R.id.l_lock_view)
    GestureLockLayout mGestureLockLayout;
    @BindView(R.id.tv_hint)
    TextView mHintText;

    /**
     * Misses so far in this activity instance.
     */
    private int tries = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_gesture_unlock;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.setting_gesture);
        mHintText.setText(R.string.gesture_draw_old);
        // Read once when the views are set up; the listener compares every attempt against this
        // copy.
        final String saved = (String) GetData.get(this, GestureSettingActivity.GESTURE_PASSWORD_KEY, "");
        mGestureLockLayout.setOnGestureListener(new GestureLockLayout.OnGestureListener() {
            @Override
            public void onGestureFinished(List<Integer> gesture) {
                if (saved.equals(GestureSettingActivity.toText(gesture))) {
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
                // Counted before the limit check, so the fifth miss finishes the activity instead
                // of showing 0 tries left.
                tries++;
                mGestureLockLayout.setError();
                if (tries >= MAX_TRIES) {
                    setResult(RESULT_CANCELED);
                    finish();
                } else {
                    // Shows the attempts left; after the second miss, for example, 5 - 2 = 3.
                    mHintText.setText(getString(R.string.gesture_wrong, MAX_TRIES - tries));
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
