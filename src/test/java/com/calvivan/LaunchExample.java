/*
 * Robolectric test that follows the app's own chain of started activities from the launcher to the
 * screen where it stops, then prints that screen's title and visible texts. launch drives the
 * loop, waitForNextActivity polls the main looper for each hand-off, and printTexts walks the
 * final view tree.
 */
package com.calvivan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvivan.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: `mvn -B test -Dtest=LaunchExample`. Plays the host's part under
 * Robolectric: launches SplashActivity, waits for the load, starts each activity that the app
 * asks for with the app's own Intent, and prints the screen that shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

    @Test
    public void launch() throws Exception {
        // setup runs create, start, post-create, resume and visible, so the work onCreate queues
        // is pending before polling begins.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = waitForNextActivity(activity);
        while (next != null) {
            // Resolves the class from the Intent's explicit component; an Intent without a
            // component would throw a NullPointerException here.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Passing the app's Intent keeps its extras, e.g. the sticker_pack that HomeActivity
            // reads.
            activity = Robolectric.buildActivity(type, next).setup().get();
            next = waitForNextActivity(activity);
        }
        // Reached once no further activity is started; the last one built is the screen reported.
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        printTexts(activity.getWindow().getDecorView());
    }

    /**
     * Returns the next Intent the activity started, or null when it finished without one or none
     * came in time.
     */
    static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        // 300 rounds of idling plus a 10 ms sleep give background loading about three seconds to
        // post its result.
        for (int i = 0; i < 300; i++) {
            // Runs the main-thread tasks posted so far, including results that background threads
            // posted.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // A finishing activity with no new Intent ends the chain at once.
            if (next != null || activity.isFinishing()) return next;
            Thread.sleep(10);
        }
        return null;
    }

    static void printTexts(View view) {
        // Skips invisible or gone views together with all of their children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Prints only non-empty texts, depth-first in child order; buttons and edit fields count
        // too because they extend TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
