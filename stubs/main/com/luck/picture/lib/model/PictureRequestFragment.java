// Stand-in for com.luck.picture 1.x (not served by any registry): receives the system picker's answer for PictureConfig.
package com.luck.picture.lib.model;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

/**
 * A fragment without a view, added to the activity that opens the picker. It starts the picker
 * for a result and hands the answer to {@link PictureConfig}.
 */
public class PictureRequestFragment extends Fragment {

    private static final String TAG = "com.luck.picture.lib.model.PictureRequestFragment";
    private static final int REQUEST_PICK = 0x5043;

    public PictureRequestFragment() {
    }

    static void pick(Activity activity, Intent intent, Intent fallback) {
        FragmentManager manager = activity.getFragmentManager();
        PictureRequestFragment fragment = (PictureRequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PictureRequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        try {
            fragment.startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            try {
                fragment.startActivityForResult(fallback, REQUEST_PICK);
            } catch (ActivityNotFoundException e2) {
                Log.w(TAG, "no picture picker on this device", e2);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK) {
            PictureConfig.getPictureConfig().onPickResult(getActivity(), resultCode, data);
        }
    }
}
