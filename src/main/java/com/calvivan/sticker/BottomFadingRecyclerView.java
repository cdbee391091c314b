/*
 * A RecyclerView that turns off its top fading edge by reporting zero strength, so only the bottom
 * edge can fade when fading edges are enabled.
 */
package com.calvivan.sticker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class BottomFadingRecyclerView extends RecyclerView {
    public BottomFadingRecyclerView(Context context) {
        super(context);
    }

    public BottomFadingRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomFadingRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Zero strength means the top edge draws no fade at any scroll position.
     */
    @Override
    public float getTopFadingEdgeStrength() {
        return 0;
    }
}
