/*
 * Records a new gesture password by asking for the same pattern twice. Each finished pattern
 * arrives as a list of point indices. Patterns under MIN_POINTS are rejected without touching the
 * first attempt, and a first valid pattern is kept in firstGesture and shown on the display view.
 * A matching second pattern is saved under GESTURE_PASSWORD_KEY and the activity ends with
 * RESULT_OK, while a mismatch clears firstGesture so the user starts over.
 */
package com.example.microcampus.ui.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.config.GetData;
import com.example.microcampus.ui.activity.view.gesturelockview.GestureLockDisplayView;
import com.example.microcampus.ui.activity.view.gesturelockview.GestureLockLayout;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.List;

/**
 * 设置手势密码：至少连接 4 个点，画两次一致后保存
 */
public class GestureSettingActivity extends BaseActivity {

    /**
     * 保存手势密码的偏好键，值为依次经过的点组成的字符串，如 "01258"
     */
    public static final String GESTURE_PASSWORD_KEY = "GESTURE_PASSWORD_KEY";
    private static final int MIN_POINTS = 4;

    @BindView(R.id.l_gesture_view)
    GestureLockLayout mGestureLockLayout;
    @BindView(R.id.l_display_view)
    GestureLockDisplayView mLockDisplayView;
    @BindView(R.id.tv_setting_hint)
    TextView mSettingHintText;

    /**
     * Text of the first accepted pattern, null while waiting for it; whether it is null decides if
     * a draw counts as the first one or as the confirmation.
     */
    private String firstGesture;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_gesture_setting;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.setting_gesture);
        mSettingHintText.setText(R.string.gesture_draw);
        mGestureLockLayout.setOnGestureListener(new GestureLockLayout.OnGestureListener() {
            @Override
            public void onGestureFinished(List<Integer> gesture) {
                String drawn = toText(gesture);
                // This is checked before the first/second branch, so a too-short confirmation
                // keeps the earlier pattern: with 0-1-2-5 stored and then only 3 points drawn, the
                // user is still asked to confirm 0125.
                if (gesture.size() < MIN_POINTS) {
                    mGestureLockLayout.setError();
                    mSettingHintText.setText(getString(R.string.gesture_too_short, MIN_POINTS));
                } else if (firstGesture == null) {
                    firstGesture = drawn;
                    mLockDisplayView.setAnswer(gesture);
                    mGestureLockLayout.reset();
                    mSettingHintText.setText(R.string.gesture_draw_again);
                } else if (firstGesture.equals(drawn)) {
                    GetData.save(GestureSettingActivity.this, GESTURE_PASSWORD_KEY, drawn);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    firstGesture = null;
                    mLockDisplayView.setAnswer(null);
                    mGestureLockLayout.setError();
                    mSettingHintText.setText(R.string.gesture_not_same);
                }
            }
        });
    }

    /**
     * Concatenates the indices in draw order, e.g. [0, 1, 2, 5, 8] gives "01258"; the unlock
     * screen compares against this same form.
     */
    static String toText(List<Integer> gesture) {
        StringBuilder builder = new StringBuilder();
        for (Integer i : gesture) {
            builder.append(i);
        }
        return builder.toString();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
