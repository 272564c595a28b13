// Stand-in for the TwoWayGridView library: a one-row, horizontally scrolling strip of a ListAdapter's views.
package com.jess.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

public class TwoWayGridView extends b<ListAdapter> {

    public TwoWayGridView(Context context) {
        super(context);
    }

    public TwoWayGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        fillRow(adapter);
    }
}
