/*
 * Row holder with no data of its own; the whole row triggers the given click listener.
 */
package com.calvivan.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VHGetReport extends RecyclerView.ViewHolder {

    public VHGetReport(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        itemView.setOnClickListener(clickListener);
    }
}
