/*
 * RecyclerView row for a Followed showing name and number; the constructor attaches one click
 * listener that all rows share.
 */
package com.calvivan.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvivan.R;
import com.calvivan.service.model.response.Followed;

public class VHStalker extends RecyclerView.ViewHolder {
    public TextView tvName;
    public TextView tvNumber;

    public VHStalker(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tv_name);
        tvNumber = itemView.findViewById(R.id.tv_number);
        itemView.setOnClickListener(clickListener);
    }

    /**
     * The row's view carries its Followed as tag, for the shared click listener.
     */
    public void load(Followed followed) {
        // Set on every bind so that a click on a recycled row hands over the current Followed, not
        // one shown before.
        itemView.setTag(followed);
        tvName.setText(followed.name);
        tvNumber.setText(followed.number);
    }
}
