/*
 * RecyclerView row for one Session: the start hour and the length in minutes, both parsed from the
 * session's UTC text.
 */
package com.calvivan.viewholder;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvivan.R;
import com.calvivan.service.model.response.Session;
import com.calvivan.utilities.UtilityDate;

import java.util.Date;

public class VHSession extends RecyclerView.ViewHolder {
    public TextView tvStartTime;
    public TextView tvDuration;

    /**
     * Looks the two text views up once; load only fills them.
     */
    public VHSession(View itemView) {
        super(itemView);
        tvStartTime = itemView.findViewById(R.id.tv_start_time);
        tvDuration = itemView.findViewById(R.id.tv_duration);
    }

    /**
     * Shows the start time in the device zone and the length in whole minutes.
     */
    public void load(Session session) {
        tvStartTime.setText(UtilityDate.getHourWithTimeZone(itemView.getContext(), session.startDate, Session.DATE_PATTERN));
        Date start = UtilityDate.getDateWithTimeZone(session.startDate, Session.DATE_PATTERN);
        Date end = UtilityDate.getDateWithTimeZone(session.endDate, Session.DATE_PATTERN);
        // Integer division truncates, e.g. 09:00:00 to 09:47:59 is 2879 s, which gives 47 minutes;
        // a start or end that fails to parse shows 0, and an end before the start gives a negative
        // count.
        long minutes = (start == null || end == null) ? 0 : (end.getTime() - start.getTime()) / DateUtils.MINUTE_IN_MILLIS;
        // duration_minutes is a format string that receives the long minute count.
        tvDuration.setText(itemView.getContext().getString(R.string.duration_minutes, minutes));
    }
}
