/*
 * Lists Session entries in a RecyclerView, followed by one footer row that uses
 * list_item_get_detail_report and carries the click listener. View type 1 marks a session row and
 * type 2 the footer. getItemCount, getItemViewType and onCreateViewHolder must agree on that
 * mapping for the cast in onBindViewHolder to hold.
 */
package com.calvivan.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvivan.R;
import com.calvivan.service.model.response.Session;
import com.calvivan.viewholder.VHGetReport;
import com.calvivan.viewholder.VHSession;

import java.util.ArrayList;
import java.util.List;

public class SessionsListAdapter extends RecyclerView.Adapter {
    public List<Session> sessions;
    public View.OnClickListener clickListener;

    public SessionsListAdapter(List<Session> sessions, View.OnClickListener clickListener) {
        // A null list becomes empty, which gives zero rows and no footer.
        this.sessions = sessions == null ? new ArrayList<>() : sessions;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // One extra row for the "get report" footer when there are sessions
        if (sessions.size() > 0)
            return sessions.size() + 1;
        else
            return sessions.size();
    }

    /**
     * A position equal to sessions.size() is the row past the last session, and that row exists
     * only when the list is non-empty.
     */
    @Override
    public int getItemViewType(int position) {
        // 2: "get report" footer, 1: session row
        if (position == sessions.size())
            return 2;
        else
            return 1;

    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer has no per-position data, so only session rows are bound. The cast to
        // VHSession is valid because every type other than 2 was created as a VHSession.
        if (getItemViewType(position) == 2) {
            //do nothing
        } else {
            ((VHSession) holder).load(sessions.get(position));
        }
    }


    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        View v;
        if (viewType == 2) {
            // Only the footer holder gets the click listener; session rows get none.
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_get_detail_report, null);
            return new VHGetReport(v, clickListener);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_session, null);
            return new VHSession(v);
        }
    }

}
