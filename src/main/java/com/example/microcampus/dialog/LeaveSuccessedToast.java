/*
 * Shows a fixed, centred, short toast whose content comes from the toast_leave_success layout.
 * Instances come only from makeText, because the constructor is private. show and setGravity pass
 * straight through to the wrapped Toast.
 */
package com.example.microcampus.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.example.microcampus.R;

public class LeaveSuccessedToast {

    private Toast mToast;

    private LeaveSuccessedToast(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_leave_success, null);

        // A custom view replaces the standard toast text, so the message comes entirely from the
        // layout.
        mToast = new Toast(context);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setView(view);
        mToast.setGravity(Gravity.CENTER, 0, 0);
    }

    public static LeaveSuccessedToast makeText(Context context) {
        return new LeaveSuccessedToast(context);
    }

    public void show() {
        if (null != mToast) {
            mToast.show();
        }
    }

    /**
     * Replaces the centred placement set in the constructor with the given gravity and offsets.
     */
    public void setGravity(int gravity, int xOffset, int yOffset) {
        if (null != mToast) {
            mToast.setGravity(gravity, xOffset, yOffset);
        }
    }

}
