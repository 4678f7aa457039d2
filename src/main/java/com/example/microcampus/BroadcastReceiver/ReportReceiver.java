/*
 * Opens the report screen when a report broadcast arrives. It copies the user id and user type
 * from the intent into the extras ReportActivity reads, adds two fixed values, and starts the
 * activity in a new task.
 */
package com.example.microcampus.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.example.microcampus.ui.activity.microtopic.ReportActivity;

public class ReportReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {

        String action = intent.getAction();
        if (action.equals("com.example.microcampus.reportbroadcast")){
            Log.e("aaa","ssss id="+intent.getStringExtra("userid")+";type="+intent.getIntExtra("usertype",0));
            Bundle bundle = new Bundle();
            bundle.putString("TO_SEEPEOPLE_ID", intent.getStringExtra("userid"));
            // usertype defaults to 0 when absent and is passed on as a string, for example 2
            // becomes "2".
            bundle.putString("TO_SEEPEOPLE_IDENTITY", intent.getIntExtra("usertype",0)+"");
            bundle.putString("type","4");
            bundle.putString("t_id","0");
            Intent reportintent = new Intent(context, ReportActivity.class);
            reportintent.putExtras(bundle);
            // A receiver's Context is not an Activity, so Android requires a new task to start an
            // activity from it.
            reportintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(reportintent);
        }
    }
}
