/*
 * Shows each GridItem as a category_item view with its icon resource and index text. A view is
 * inflated only when none is offered for reuse. A reused view is refilled in full, so both fields
 * are set on every call.
 */
package com.galsaZa.photoeditor.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import id.selfieCamera.new2017.photoFrame.free.terbaru.R;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<GridItem> items;

    public CategoryAdapter(Context context, ArrayList<GridItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change if items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.category_item, parent, false);
        }
        GridItem item = items.get(position);
        ImageView icon = (ImageView) view.findViewById(R.id.CategoryImage);
        TextView index = (TextView) view.findViewById(R.id.IDText);
        icon.setImageResource(item.getIcon());
        // getIndex returns a String, so this calls the text overload of setText, not the
        // resource-id one.
        index.setText(item.getIndex());
        return view;
    }
}
