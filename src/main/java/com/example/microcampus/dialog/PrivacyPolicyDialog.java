/*
 * Shows the privacy policy from an HTML asset in a modal dialog that must be accepted to continue.
 * Accepting sets Constants.PRIVACY_POLICY_OK, saves true through GetData under
 * PRIVACY_POLICY_OK_KEY, calls the listener with true and closes the dialog. Declining exits the
 * activities through BaseAppManager, opens the home screen and kills the app process, so the
 * listener is never called with false. A missing asset makes showDialog throw before the dialog
 * appears.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.droidlover.basic.base.BaseAppManager;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.utils.ScreenUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PrivacyPolicyDialog {

  private Activity activity;
  private Dialog dialog;

  public PrivacyPolicyDialog(Activity activity) {
    this.activity = activity;
  }

  public void showDialog(KeyEnterListener listener) throws Exception {
    View view = activity.getLayoutInflater().inflate(R.layout.dialog_privacy_policy, null);
    TextView title = view.findViewById(R.id.title);
    title.setText("超级校园隐私政策");
    TextView content = view.findViewById(R.id.policy);
    // Caps the policy text at screen height minus 200dp; longer text scrolls inside the view.
    content.setMaxHeight(ScreenUtil.getScreenHeight() - ScreenUtil.dp2px(200));
    content.setMovementMethod(ScrollingMovementMethod.getInstance());
    content.setText(Html.fromHtml(readPolicy()));
    Button confirm = view.findViewById(R.id.confirm);
    confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The static flag covers only the running process, while the saved value survives a
        // restart; both are set before the listener runs.
        Constants.PRIVACY_POLICY_OK = true;
        GetData.save(activity, Constants.PRIVACY_POLICY_OK_KEY, true);
        if (listener != null) {
          listener.click(true);
        }
        dialog.cancel();
      }
    });
    Button cancel = view.findViewById(R.id.cancel);
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BaseAppManager.getAppManager().AppExit(activity);
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // The home intent moves the user to the launcher, so nothing of this app is in front when
        // the process ends.
        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(home);
        // Ends this app's own process after its activities have been exited, so the user cannot
        // return without accepting.
        int id = android.os.Process.myPid();
        if (id != 0) {
          android.os.Process.killProcess(id);
        }
      }
    });
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setView(view);
    dialog = builder.create();
    // Only the two buttons can close the dialog; back presses and outside taps are ignored.
    dialog.setCancelable(false);
    dialog.show();
    Window window = dialog.getWindow();
    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
  }

  /**
   * Same reading as the permission dialog: UTF-8 lines joined with newlines, and an IOException
   * reaches the caller of showDialog.
   */
  private String readPolicy() throws IOException {
    InputStreamReader inputStreamReader = new InputStreamReader(activity.getApplicationContext().getAssets().open("privacy-policy.html"), "UTF-8");
    BufferedReader reader = new BufferedReader(inputStreamReader);
    String line;
    StringBuffer result = new StringBuffer("");
    while ((line = reader.readLine()) != null) {
      result.append(line);
      result.append("\n");
    }
    return result.toString();
  }

  /**
   * click is only ever called with true, when the user accepts.
   */
  public interface KeyEnterListener {
    void click(boolean b);
  }
}
