/*
 * Turns a received broadcast into a high-priority reminder notification that names the reading
 * plan from the intent's "title" extra; tapping it opens BiblePlanActivity and dismisses the
 * notification.
 */
package sda.chinese.bible.commentary_light_version.service;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.activity.BiblePlanActivity;

public class PlanNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Log.i("PlanReceiver", "recieved");
        Intent notificationIntent = new Intent(context, BiblePlanActivity.class);
        // Request code 0 with no flags, so every broadcast asks for a PendingIntent that matches
        // the same plain activity intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

        // Fixed ID, so each new reminder replaces the one already shown instead of adding a second
        // notification.
        int notifyID = 10100;
        String CHANNEL_ID = "10100";

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentText("不要忘記您的閱讀計劃：" + intent.getStringExtra("title"))
                .setContentTitle(context.getString(R.string.app_name))
                .setSmallIcon(R.drawable.app_icon)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setWhen(5000)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setShowWhen(true);

        NotificationManagerCompat.from(context).notify(notifyID, notificationBuilder.build());
    }
}
