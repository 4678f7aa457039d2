/*
 * Shows permission explanations from an HTML asset in a modal dialog, then hands over to
 * HelpActivity to request the permissions. showDialog inflates the layout, loads permission.html
 * through readPermission, and shows a dialog that only its buttons can close. Both buttons cancel
 * the dialog and start HelpActivity with the same request code and permissions, so the caller
 * receives the outcome through its activity result. A missing asset makes showDialog throw before
 * anything is shown.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.utils.ScreenUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PermissionInfoDialog{

  private Activity activity;
  private Dialog dialog;

  public PermissionInfoDialog(Activity activity) {
    this.activity = activity;
  }

  public void showDialog(int requestCode, String... permissions) throws Exception {
    View view = activity.getLayoutInflater().inflate(R.layout.dialog_permission, null);
    TextView title = view.findViewById(R.id.permission_title);
    TextView content = view.findViewById(R.id.permission_content);
    // Caps the text at screen height minus 200dp, so long content scrolls inside the TextView by
    // way of the scrolling movement method.
    content.setMaxHeight(ScreenUtil.getScreenHeight() - ScreenUtil.dp2px(200));
    content.setMovementMethod(ScrollingMovementMethod.getInstance());
    content.setText(Html.fromHtml(readPermission()));
    Button confirm = view.findViewById(R.id.permission_confirm);
    confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.cancel();
        HelpActivity.startActivityForResult(activity, requestCode, permissions);
      }
    });
    Button cancel = view.findViewById(R.id.permission_cancel);
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.cancel();
        HelpActivity.startActivityForResult(activity, requestCode, permissions);
      }
    });
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setView(view);
    dialog = builder.create();
    // Back presses and outside taps cannot close it, so the user always reaches HelpActivity
    // through a button.
    dialog.setCancelable(false);
    dialog.show();
    Window window = dialog.getWindow();
    // Clearing these flags lets the dialog window take focus and interact with the input method.
    // The transparent decor lets the layout's own background show.
    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
  }

  /**
   * Reads the asset as UTF-8 line by line and appends a newline after each line; fromHtml later
   * treats these as whitespace. An empty file yields "", and an IOException propagates to
   * showDialog.
   */
  private String readPermission() throws IOException {
    InputStreamReader inputStreamReader = new InputStreamReader(activity.getApplicationContext().getAssets().open("permission.html"), "UTF-8");
    BufferedReader reader = new BufferedReader(inputStreamReader);
    String line;
    StringBuffer result = new StringBuffer("");
    while ((line = reader.readLine()) != null) {
      result.append(line);
      result.append("\n");
    }
    return result.toString();
  }
}
