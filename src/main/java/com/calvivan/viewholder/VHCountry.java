/*
 * RecyclerView row for a Country: finds its name view once in the constructor and fills it on
 * every bind.
 */
package com.calvivan.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvivan.R;
import com.calvivan.service.model.Country;

public class VHCountry extends RecyclerView.ViewHolder {
    public TextView tvCountryName;

    public VHCountry(View itemView) {
        super(itemView);
        tvCountryName = itemView.findViewById(R.id.tv_country_name);
    }

    /**
     * The row's view carries its Country as tag, for the adapter's shared click listener.
     */
    public void load(Country country) {
        // Set on every bind because recycled rows are reused for other countries.
        itemView.setTag(country);
        tvCountryName.setText(country.name);
    }
}
