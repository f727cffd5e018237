/*
 * Linear layout manager that always answers false to canScrollVertically, so RecyclerView does not
 * scroll it vertically.
 */
package com.caltarel.remind.view;

import androidx.recyclerview.widget.LinearLayoutManager;

public  class CustomLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    protected CustomLinearLayoutManager() {
        super(null);
    }
}
