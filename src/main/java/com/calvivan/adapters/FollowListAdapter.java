/*
 * Adapts a list of Followed entries to a RecyclerView. Each new row inflates list_item_followings
 * and is wrapped in a VHStalker that receives the shared click listener. Binding hands the entry
 * at that position to the holder's load.
 */
package com.calvivan.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvivan.R;
import com.calvivan.service.model.response.Followed;
import com.calvivan.viewholder.VHStalker;

import java.util.ArrayList;
import java.util.List;

public class FollowListAdapter extends RecyclerView.Adapter<VHStalker> {
    public List<Followed> followings;
    public View.OnClickListener clickListener;

    public FollowListAdapter(List<Followed> followings, View.OnClickListener clickListener) {
        // Null input gives an empty list, so the view shows no rows instead of failing in
        // getItemCount.
        this.followings = followings == null ? new ArrayList<>() : followings;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return followings.size();
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull VHStalker holder, int position) {
        holder.load(followings.get(position));
    }

    @androidx.annotation.NonNull
    @Override
    public VHStalker onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        // With a null parent, the root layout params from the XML are not applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_followings, null);
        // The listener is handed to the holder rather than set on the view here.
        return new VHStalker(v, clickListener);
    }

}
