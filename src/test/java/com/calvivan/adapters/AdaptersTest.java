/*
 * Checks the three list adapters by creating and binding view holders directly against a bare
 * RecyclerView, with no activity. Every adapter takes a shared click listener that records the
 * clicked view. Row views carry their bound item as the view tag, so the listener can recover it.
 * Session lists add one footer row after the sessions.
 */
package com.calvivan.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvivan.service.model.Country;
import com.calvivan.service.model.response.Followed;
import com.calvivan.service.model.response.Session;
import com.calvivan.viewholder.VHCountry;
import com.calvivan.viewholder.VHSession;
import com.calvivan.viewholder.VHStalker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * One-element array so the lambda can write to it; it holds the view from the latest click.
     */
    final View[] clicked = new View[1];
    final View.OnClickListener listener = view -> clicked[0] = view;

    static RecyclerView parent() {
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        return recyclerView;
    }

    @Test
    public void countryRowCarriesItsCountry() {
        Country first = new Country();
        first.name = "Austria";
        Country second = new Country();
        second.name = "Belgium";
        CountryListAdapter adapter = new CountryListAdapter(Arrays.asList(first, second), listener);
        VHCountry holder = adapter.createViewHolder(parent(), 0);
        // Binding position 1 instead of 0 shows that the holder takes the item at the bound
        // position, not the first one.
        adapter.bindViewHolder(holder, 1);
        holder.itemView.performClick();
        assertEquals("Belgium", holder.tvCountryName.getText().toString());
        assertSame(second, clicked[0].getTag());
        // A null list is accepted and counts as zero rows.
        assertEquals(0, new CountryListAdapter(null, listener).getItemCount());
    }

    @Test
    public void followedRowCarriesItsFollowed() {
        Followed followed = new Followed();
        followed.name = "Ann";
        followed.number = "+100";
        // The first entry is an empty Followed, so a holder showing the second entry's number
        // proves it bound position 1.
        FollowListAdapter adapter = new FollowListAdapter(Arrays.asList(new Followed(), followed), listener);
        VHStalker holder = adapter.createViewHolder(parent(), 0);
        adapter.bindViewHolder(holder, 1);
        holder.itemView.performClick();
        assertEquals("+100", holder.tvNumber.getText().toString());
        assertSame(followed, clicked[0].getTag());
    }

    @Test
    public void sessionRowsEndWithReportFooter() {
        Session session = new Session();
        session.startDate = "2026-01-02T10:00:00";
        session.endDate = "2026-01-02T10:45:00";
        SessionsListAdapter adapter = new SessionsListAdapter(new ArrayList<>(Arrays.asList(session, session)), listener);
        // Two sessions plus one footer make three items; rows use view type 1, and the footer, at
        // an index equal to the session count, uses type 2.
        assertEquals(3, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals(2, adapter.getItemViewType(2));

        VHSession row = (VHSession) adapter.createViewHolder(parent(), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        // 10:00 to 10:45 is shown as its whole-minute length, 45 min.
        assertEquals("45 min", row.tvDuration.getText().toString());
        RecyclerView.ViewHolder footer = adapter.createViewHolder(parent(), 2);
        adapter.bindViewHolder(footer, 2);
        footer.itemView.performClick();
        // The footer passes its own item view to the listener rather than a tagged item.
        assertSame(footer.itemView, clicked[0]);

        // With a null list not even the footer is counted.
        assertEquals(0, new SessionsListAdapter(null, listener).getItemCount());
    }
}
