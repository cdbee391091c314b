/*
 * Exercises the screen that shows one followed contact and its sessions for a chosen day. The
 * fixture builds a contact with two sessions today and one yesterday, passes it as the "followed"
 * extra and lets Robolectric set the activity up. Tests then read the bound view fields directly.
 * Each click on a view is followed by idling the main looper, so that posted work and started
 * intents are visible. The tests cover display, every bound click, the date picker changing the
 * listed day, deletion returning a result, and view unbinding on destroy.
 */
package com.calvivan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calvivan.R;
import com.calvivan.service.model.response.Followed;
import com.calvivan.service.model.response.Session;
import com.calvivan.sticker.BottomFadingRecyclerView;
import com.calvivan.utilities.UtilityDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {

    /**
     * Both dates are formatted with the session's own pattern through the time-zone-aware
     * converter, so the activity can parse them back; the end is the start plus the given minutes.
     */
    static Session session(Date start, int minutes) {
        Session session = new Session();
        session.startDate = UtilityDate.convertDateToStringWithTimeZone(start, Session.DATE_PATTERN);
        session.endDate = UtilityDate.convertDateToStringWithTimeZone(UtilityDate.addMinutes(start, minutes), Session.DATE_PATTERN);
        return session;
    }

    static ActivityController<UserDetailActivity> start() {
        // Noon is used so that adding two hours or subtracting a day never crosses into another
        // day: 12:00 and 14:00 stay today, and yesterday's 12:00 stays yesterday.
        Date noon = UtilityDate.addHours(UtilityDate.getTodayStart(new Date()), 12);
        Followed followed = new Followed();
        followed.name = "Ann";
        followed.number = "+100";
        followed.sessions = new ArrayList<>();
        followed.sessions.add(session(noon, 30));
        followed.sessions.add(session(UtilityDate.addHours(noon, 2), 10));
        followed.sessions.add(session(UtilityDate.addDays(noon, -1), 5));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("followed", followed);
        return Robolectric.buildActivity(UserDetailActivity.class, intent).setup();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String sharedText(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text sits in the chooser's wrapped EXTRA_INTENT, not on the chooser itself;
        // the assertion fails first if the next started activity is not a chooser.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void showsFollowedAndTodaysSessions() {
        UserDetailActivity activity = start().get();
        assertEquals("Ann", activity.tvFollowName.getText().toString());
        assertEquals("+100", activity.tvFollowNumber.getText().toString());
        assertEquals(UtilityDate.convertDateToString(new Date(), UserDetailActivity.DATE_PATTERN), activity.tvDate.getText().toString());
        // two sessions of today and the report footer
        assertEquals(3, activity.rvUserEvents.getAdapter().getItemCount());
        assertTrue(activity.rvUserEvents instanceof BottomFadingRecyclerView);
        assertTrue(activity.rvUserEvents.isVerticalFadingEdgeEnabled());
        // Only the bottom edge may fade, so the top strength is checked to be exactly zero.
        assertEquals(0f, ((BottomFadingRecyclerView) activity.rvUserEvents).getTopFadingEdgeStrength(), 0f);
    }

    @Test
    public void boundClicksReachTheirResults() {
        UserDetailActivity activity = start().get();
        click(activity, R.id.ib_change_online_push_state);
        assertTrue(activity.ibChangeOnlinePush.isSelected());
        click(activity, R.id.ib_change_offline_push_state);
        assertTrue(activity.ibChangeOfflinePush.isSelected());

        click(activity, R.id.ll_call);
        assertEquals("tel:+100", shadowOf(activity).getNextStartedActivity().getDataString());
        click(activity, R.id.ll_send_message);
        assertEquals("smsto:+100", shadowOf(activity).getNextStartedActivity().getDataString());

        click(activity, R.id.iv_user_detail_report);
        // The report from the header button has three lines; the test fixes the count, not the
        // line contents.
        assertEquals(3, sharedText(activity).split("\n").length);
        // View type 2 is the report footer, so clicking its holder shares a report too, and that
        // report starts with the contact's name and a space.
        activity.rvUserEvents.getAdapter().createViewHolder(activity.rvUserEvents, 2).itemView.performClick();
        assertTrue(sharedText(activity).startsWith("Ann "));

        click(activity, R.id.ll_detail_change_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // DatePicker months are zero-based like Calendar's, so the Calendar fields pass straight
        // through.
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UtilityDate.convertDateToString(yesterday.getTime(), UserDetailActivity.DATE_PATTERN), activity.tvDate.getText().toString());
        // Yesterday has one session, so the adapter shows it plus the footer.
        assertEquals(2, activity.rvUserEvents.getAdapter().getItemCount());

        click(activity, R.id.ll_delete_user);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Ann", ((Followed) shadowOf(activity).getResultIntent().getSerializableExtra("followed")).name);
        assertTrue(activity.isFinishing());

        // A new activity is needed because the first one is already finishing after the delete.
        UserDetailActivity other = start().get();
        click(other, R.id.iv_back);
        assertTrue(other.isFinishing());
    }

    @Test
    public void destroyUnbindsOnceAndSecondUnbindThrows() {
        ActivityController<UserDetailActivity> controller = start();
        UserDetailActivity activity = controller.get();
        controller.pause().stop().destroy();
        assertNull(activity.tvFollowName);
        // The first unbind ran in onDestroy, which also cleared the view fields; a second call on
        // the same unbinder throws.
        assertThrows(IllegalStateException.class, () -> activity.unbinder.unbind());
    }
}
