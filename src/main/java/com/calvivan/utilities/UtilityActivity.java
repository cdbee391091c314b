/*
 * Builds Intents and starts activities with them: plain navigation, navigation carrying one extra,
 * clearing the task or the back stack, finishing the caller, inserting a calendar event, a share
 * chooser, opening a URL, and restarting through the app's launch intent. Each method works on the
 * context or activity passed in and keeps no state between calls. Only the three startActivity
 * overloads return early on a null context; the others use it directly.
 */
package com.calvivan.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.CalendarContract;

import java.io.Serializable;
import java.util.Date;

public class UtilityActivity {

    public static void clearAllActivity(Activity mActivity, Class<?> NextActivity) {

        Intent in = new Intent(mActivity, NextActivity);
        // CLEAR_TASK takes effect only together with NEW_TASK. The target becomes the root of a
        // fresh task, and every activity already in the task is finished, so Back cannot return to
        // them.
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mActivity.startActivity(in);

    }

    public static void goHomeActivity(Activity mActivity, Class<?> NextActivity) {

        Intent intent = new Intent(mActivity.getApplicationContext(), NextActivity);
        // If the target already sits in the back stack, the activities above it are finished
        // instead of a second copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mActivity.startActivity(intent);

    }

    public static void openCalenderApp(Context mContext, Date date, String title) {

        // The event lasts one hour from the given start.
        Date dateEnd = UtilityDate.addHours(date, 1);

        // The calendar app inserts the event, not this code. The reminder value is the start minus
        // 200000 ms, which is 3 min 20 s: a start at 10:00:00 gives 09:56:40.
        mContext.startActivity(new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, date.getTime())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, dateEnd.getTime())
                .putExtra(CalendarContract.ACTION_EVENT_REMINDER, date.getTime() - 200000)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY));

    }

    public static void restartApp(Activity mActivity, Activity oldActivity, Class<?> NextActivity) {

        // Order matters here: first navigate to NextActivity, then finish the old activity, then
        // start the package's launch activity with CLEAR_TOP, so the launcher entry point ends up
        // on top.
        goHomeActivity(mActivity, NextActivity);
        oldActivity.finish();

        Intent mStartActivity = mActivity.getBaseContext().getPackageManager().getLaunchIntentForPackage(mActivity.getBaseContext().getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mActivity.startActivity(mStartActivity);

    }

    public static void shareText(Activity mActivity, String title, String content, String subject) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, content);

        // Wrapping the intent in a chooser shows the picker with the given title every time,
        // instead of using a default share target.
        mActivity.startActivity(Intent.createChooser(sendIntent, title));

    }

    public static void startActivity(Context context, Class<?> NextActivity) {

        // A null context makes the call do nothing rather than throw.
        if (context == null) return;

        Intent i = new Intent(context, NextActivity);
        context.startActivity(i);

    }

    public static void startActivityWithBoolen(Activity mActivity, Class<?> NextActivity, String key, boolean val) {
        Intent i = new Intent(mActivity, NextActivity);
        i.putExtra(key, val);
        mActivity.startActivity(i);
    }

    public static void startActivityWithFinish(Activity mActivity, Class<?> NextActivity) {
        Intent in = new Intent(mActivity, NextActivity);
        mActivity.startActivity(in);
        // Finishing after starting removes the caller from the back stack, so Back from the new
        // screen skips it.
        mActivity.finish();
    }

    public static void startActivityWithInteger(Context context, Class<?> NextActivity, String key, int val) {
        Intent i = new Intent(context, NextActivity);
        i.putExtra(key, val);
        context.startActivity(i);
    }

    public static void startActivityWithResult(Activity mActivity, Class<?> NextActivity, int requestCode) {
        // The result comes back to mActivity's onActivityResult tagged with requestCode.
        mActivity.startActivityForResult(new Intent(mActivity, NextActivity), requestCode);
    }

    public static void startActivityWithString(Context context, Class<?> NextActivity, String key, String val) {

        Intent i = new Intent(context, NextActivity);
        i.putExtra(key, val);
        context.startActivity(i);

    }

    public static void startActivityWithUrl(String url, Activity mActivity) {

        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        // Uri.parse does not validate the text. If no installed app handles the URI, startActivity
        // throws ActivityNotFoundException.
        browserIntent.setData(Uri.parse(url));
        mActivity.startActivity(browserIntent);

    }

    /**
     * The compiler picks between this overload and the Serializable one by the static type of val.
     */
    public static void startActivity(Context context, Class<?> NextActivity, String key, Parcelable val) {

        if (context == null) return;

        Intent i = new Intent(context, NextActivity);
        i.putExtra(key, val);
        context.startActivity(i);

    }

    public static void startActivity(Context context, Class<?> NextActivity, String key, Serializable val) {

        if (context == null) return;

        Intent i = new Intent(context, NextActivity);
        i.putExtra(key, val);
        context.startActivity(i);

    }

    public static String getB() {
        return "a0";
    }

}
