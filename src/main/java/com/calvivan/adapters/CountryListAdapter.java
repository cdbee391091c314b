/*
 * Shows a list of Country items in a RecyclerView, one row per item. Each new holder inflates
 * list_item_country, and VHCountry fills it from the item at its position. A single click listener
 * is attached to every row view.
 */
package com.calvivan.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvivan.R;
import com.calvivan.service.model.Country;
import com.calvivan.viewholder.VHCountry;

import java.util.ArrayList;
import java.util.List;

public class CountryListAdapter extends RecyclerView.Adapter<VHCountry> {
    public List<Country> countries;
    public View.OnClickListener clickListener;

    public CountryListAdapter(List<Country> countries, View.OnClickListener clickListener) {
        // A null list becomes an empty one, so getItemCount returns 0. Otherwise the caller's list
        // is kept by reference, so later edits show up once the adapter is notified.
        this.countries = countries == null ? new ArrayList<>() : countries;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull VHCountry holder, int position) {
        holder.load(countries.get(position));
    }

    @androidx.annotation.NonNull
    @Override
    public VHCountry onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout_* attributes are not applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_country, null);
        // Set once per created view, not per bind, so a recycled row keeps the same listener. The
        // listener receives only the clicked view.
        v.setOnClickListener(clickListener);
        return new VHCountry(v);
    }

}
