/*
 * Runs a permission request for another screen as a small flow driven by onResume. It checks, asks
 * once through the system dialog, then falls back to an explanation dialog that can open the app's
 * settings page. onResume runs again after the system dialog and after returning from settings;
 * the asked and waitingForAnswer flags keep it from asking twice or showing the explanation too
 * early. Each way out that this class offers sets PERMISSIONS_GRANTED or PERMISSIONS_DENIED before
 * finishing.
 */
package com.example.microcampus.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

/**
 * Asks for runtime permissions on behalf of a screen and answers with a result code: 0
 * (PERMISSIONS_GRANTED) once all of them are granted, 1 (PERMISSIONS_DENIED) when the user gives
 * up. A permission the user refused is explained in a dialog that leads to the app's system
 * settings; coming back from there checks again.
 */
public class HelpActivity extends Activity {

    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;

    /** Extra with the String[] of permissions to ask for. */
    public static final String EXTRA_PERMISSIONS = "com.example.permission.extra_permission";
    /** The other key some screens put the permissions under. */
    private static final String EXTRA_PERMISSIONS_OTHER = "me.chunyu.clwang.permission.extra_permission";

    private static final int PERMISSION_REQUEST_CODE = 0;

    private String[] permissions;
    /** The system permission dialog has been shown once. */
    private boolean asked = false;
    /** The system permission dialog is up and its answer has not come yet. */
    private boolean waitingForAnswer = false;
    private AlertDialog missingDialog;

    /**
     * Opens the helper for a result; the caller gets requestCode with PERMISSIONS_GRANTED or
     * PERMISSIONS_DENIED.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        // Permissions go under EXTRA_PERMISSIONS; the other key is read only as a fallback.
        Intent intent = new Intent(activity, HelpActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The main key wins when both keys are present.
        permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null) {
            permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS_OTHER);
        }
        // Finishing here makes onResume return early, so a null array never reaches
        // PermissionsChecker.
        if (permissions == null || permissions.length == 0) {
            // Nothing to ask for: the caller may go on.
            allPermissionsGranted();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the system dialog is up, the result callback decides; acting here could ask again
        // or show the explanation too early.
        if (isFinishing() || waitingForAnswer) return;
        // Permissions granted in the meantime, for example in settings, end the flow at once.
        if (PermissionsChecker.checkPermissions(this, permissions)) {
            allPermissionsGranted();
        } else if (!asked) {
            asked = true;
            waitingForAnswer = true;
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        } else {
            // Back from the settings page without every permission.
            showMissingPermissionDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) return;
        // Cleared before deciding, so the next onResume may check again.
        waitingForAnswer = false;
        if (hasAllGranted(grantResults)) {
            allPermissionsGranted();
        } else {
            showMissingPermissionDialog();
        }
    }

    private boolean hasAllGranted(int[] grantResults) {
        // An interrupted request gives no results, which counts as refused.
        if (grantResults == null || grantResults.length == 0) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void showMissingPermissionDialog() {
        // Guards against a second copy when both the result callback and a later onResume reach
        // here.
        if (missingDialog != null && missingDialog.isShowing()) return;
        missingDialog = new AlertDialog.Builder(this)
                .setTitle("帮助")
                .setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"，打开所需权限。")
                .setCancelable(false)
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Quitting from the dialog reports denied.
                        setResult(PERMISSIONS_DENIED);
                        finish();
                    }
                })
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Settings opens on top; on return, onResume checks again and shows this
                        // dialog anew if anything is still missing.
                        startAppSettings();
                    }
                })
                .create();
        missingDialog.show();
    }

    /**
     * The system page of this app, where permissions can be switched on.
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        try {
            startActivity(intent);
        } catch (Exception e) {
            // With no settings page to open, the flow cannot go on and ends as denied.
            setResult(PERMISSIONS_DENIED);
            finish();
        }
    }

    private void allPermissionsGranted() {
        setResult(PERMISSIONS_GRANTED);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back always counts as giving up.
        setResult(PERMISSIONS_DENIED);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog does not outlive the activity's window.
        if (missingDialog != null && missingDialog.isShowing()) {
            missingDialog.dismiss();
        }
        super.onDestroy();
    }
}
