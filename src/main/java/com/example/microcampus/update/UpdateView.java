/*
 * Decides whether to prompt and then builds the prompt: Common.newVersion compares the reply's
 * version with the installed one, and only a newer one leads to a dialog. The dialog's behaviour
 * hangs on one flag, force, read from is_force. It sets whether the dialog can be cancelled,
 * whether a put-off button exists and whether the download tap closes it. The download opens the
 * url with ACTION_VIEW, so whichever app handles that address does the downloading.
 */
package com.example.microcampus.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.example.microcampus.utils.ToastUtil;

/**
 * The update prompt of the main screens. When the server has a newer version, a dialog shows what
 * changed and offers the download, which opens the version's download address. A forced update
 * cannot be closed; an optional one can be put off.
 */
public class UpdateView {
    private final Activity activity;
    private AlertDialog dialog;

    public UpdateView(Activity activity) {
        this.activity = activity;
    }

    public void updateIs(final VersionPojo versionPojo) {
        // A finishing activity can no longer show a window, so no dialog is shown on it.
        if (versionPojo == null || activity.isFinishing()) return;
        if (!Common.newVersion(versionPojo.getVersion(), activity)) return;
        // Any value other than "1", including null, makes the update optional.
        final boolean force = "1".equals(versionPojo.getIs_force());
        String message = TextUtils.isEmpty(versionPojo.getContent()) ? "有新版本可以更新" : versionPojo.getContent();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + versionPojo.getVersion())
                .setMessage(message)
                .setCancelable(!force)
                .setPositiveButton("立即更新", null);
        if (!force) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                }
            });
        }
        // Kept in the field so the click listener can dismiss it; each call replaces it.
        dialog = builder.create();
        dialog.show();
        // Set after show so that a forced update keeps the dialog open after the tap.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download(versionPojo.getUrl());
                // A forced update leaves the dialog open, so it is still showing when the user
                // comes back from the download.
                if (!force) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void download(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showShort(activity, "下载地址为空");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort(activity, "没有可以打开下载地址的应用");
        }
    }
}
