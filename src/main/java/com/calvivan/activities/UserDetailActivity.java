/*
 * Shows one Followed with the sessions that start on a chosen day, and acts on it from a single
 * click handler: call, message, pick another day, share a text report or confirm removal. The
 * Followed is read once in onCreate; showSessions sets selectedDate and rebuilds the list, and the
 * refresh gesture, the date picker and the report all read that same day back. ButterKnife must
 * bind the views in onCreate before anything touches them.
 */
package com.calvivan.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calvivan.R;
import com.calvivan.adapters.SessionsListAdapter;
import com.calvivan.service.model.response.Followed;
import com.calvivan.service.model.response.Session;
import com.calvivan.utilities.UtilityActivity;
import com.calvivan.utilities.UtilityDate;
import com.calvivan.utilities.UtilityDialog;

import java.util.ArrayList;
import java.util.Date;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Shows one Followed, from the "followed" extra, and its sessions of the chosen day. Deleting it
 * returns RESULT_OK with the Followed in the same extra.
 */
public class UserDetailActivity extends BaseActivity {

    /**
     * Display format for tvDate only; the stored session times are parsed with
     * Session.DATE_PATTERN instead.
     */
    public static final String DATE_PATTERN = "dd.MM.yyyy";

    /**
     * These view fields are used right after ButterKnife.bind in onCreate; nothing in this class
     * assigns them itself.
     */
    public ImageView ivProfilePic;
    public TextView tvFollowName;
    public TextView tvOnlineTitle;
    public TextView tvDurationTitle;
    public TextView tvFollowNumber;
    public RecyclerView rvUserEvents;
    public SwipeRefreshLayout srlSessions;
    public View ibChangeOnlinePush;
    public View ibChangeOfflinePush;
    public TextView tvDate;

    /**
     * Returned by ButterKnife.bind and released in onDestroy before the superclass call.
     */
    public Unbinder unbinder;
    /**
     * Read once from the Intent in onCreate and never replaced; every handler below reads it.
     */
    public Followed followed;
    /**
     * The day shown now; only showSessions sets it, so it is non-null once onCreate has run.
     */
    public Date selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        // Must come after setContentView, so the views exist, and before the first field use
        // below.
        unbinder = ButterKnife.bind(this);

        followed = (Followed) getIntent().getSerializableExtra("followed");
        tvFollowName.setText(followed.name);
        tvFollowNumber.setText(followed.number);

        rvUserEvents.setLayoutManager(new LinearLayoutManager(this));
        // A pull reloads the day already shown rather than today, then clears the spinner at once,
        // since showSessions filters in memory and returns synchronously.
        srlSessions.setOnRefreshListener(() -> {
            showSessions(selectedDate);
            srlSessions.setRefreshing(false);
        });
        // Opens on the current day; this call is also what first sets selectedDate for the
        // refresh, the report and the date picker.
        showSessions(new Date());
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    public static String getH() {
        return "3c";
    }

    /**
     * Shows date in tvDate and the Followed's sessions that start on that day.
     */
    public void showSessions(Date date) {
        // Stored first so that later refreshes, reports and the date picker start from this day.
        selectedDate = date;
        tvDate.setText(UtilityDate.convertDateToString(date, DATE_PATTERN));
        // A new adapter on every call; its callback shares the report for the day just set.
        rvUserEvents.setAdapter(new SessionsListAdapter(getSessionsOfDate(date), view -> shareReport()));
    }

    /**
     * Filters followed.sessions to those whose start falls on the same calendar day as date,
     * keeping their order, e.g. with starts on the 3rd and the 4th and date on the 4th only the
     * second is kept; a null list gives an empty result, never null.
     */
    public ArrayList<Session> getSessionsOfDate(Date date) {
        ArrayList<Session> sessions = new ArrayList<>();
        if (followed.sessions != null) {
            for (Session session : followed.sessions) {
                // Null when the start text does not parse, and the next check then skips that
                // session.
                Date start = UtilityDate.getDateWithTimeZone(session.startDate, Session.DATE_PATTERN);
                if (start != null && UtilityDate.isSameDay(start, date)) {
                    sessions.add(session);
                }
            }
        }
        return sessions;
    }

    /**
     * Builds a plain-text report, a heading of name and shown date followed by one start - end
     * line per session of selectedDate, and hands it to UtilityActivity.shareText with the report
     * title string.
     */
    public void shareReport() {
        StringBuilder report = new StringBuilder();
        // tvDate is kept in step with selectedDate by showSessions, so the heading matches the
        // lines below.
        report.append(followed.name).append(" ").append(tvDate.getText());
        // Recomputes the day's sessions instead of reading the adapter, so the report uses the
        // same filter as the list.
        for (Session session : getSessionsOfDate(selectedDate)) {
            report.append("\n")
                    .append(UtilityDate.getHourWithTimeZone(this, session.startDate, Session.DATE_PATTERN))
                    .append(" - ")
                    .append(UtilityDate.getHourWithTimeZone(this, session.endDate, Session.DATE_PATTERN));
        }
        UtilityActivity.shareText(this, getString(R.string.report), report.toString(), getString(R.string.report));
    }

    /**
     * Finishes without setting a result, so the caller sees RESULT_CANCELED.
     */
    public void onBackClicked() {
        finish();
    }

    /**
     * Single handler for several bound views, reached through forwarding listeners such as
     * UserDetailCallClickListener; it picks the action from the clicked view's id, and an id not
     * listed does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_change_online_push_state:
            case R.id.ib_change_offline_push_state:
                // Both push buttons only flip the clicked view's own selected state.
                view.setSelected(!view.isSelected());
                break;
            case R.id.ll_call:
                // Builds a tel: URI from the stored number as it is, e.g. 5551234 gives
                // tel:5551234; the smsto: case below works the same way.
                UtilityActivity.startActivityWithUrl("tel:" + followed.number, this);
                break;
            case R.id.ll_send_message:
                UtilityActivity.startActivityWithUrl("smsto:" + followed.number, this);
                break;
            case R.id.ll_detail_change_date:
                // The picker opens on selectedDate split by UtilityDate; the chosen day is read
                // back from the picker widget itself, not from the callback's year, month and day
                // arguments.
                new DatePickerDialog(this, (datePicker, year, month, day) -> showSessions(UtilityDate.getDateFromDatePicker(datePicker)),
                        UtilityDate.yearOfDate(selectedDate), UtilityDate.monthOfDate(selectedDate), UtilityDate.dayOfDate(selectedDate)).show();
                break;
            case R.id.ll_delete_user:
                // Only onPositive is overridden, so any other button leaves the activity as it
                // was.
                UtilityDialog.showMaterialDialog(this, R.string.delete_user_question, R.string.no, R.string.yes, new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // Nothing is removed here; the Followed goes back in the same extra it
                        // arrived in.
                        setResult(RESULT_OK, new Intent().putExtra("followed", followed));
                        finish();
                    }
                });
                break;
            case R.id.iv_user_detail_report:
                shareReport();
                break;
        }
    }

}
