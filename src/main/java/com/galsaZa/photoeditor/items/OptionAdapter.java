/*
 * Shows each GridOption as an option_item view with only its thumbnail drawable; category, enabled
 * flag and image are not shown here. A view is inflated only when none is offered for reuse.
 */
package com.galsaZa.photoeditor.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import id.selfieCamera.new2017.photoFrame.free.terbaru.R;

import java.util.ArrayList;

public class OptionAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<GridOption> options;

    public OptionAdapter(Context context, ArrayList<GridOption> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.option_item, parent, false);
        }
        ImageView thumbnail = (ImageView) view.findViewById(R.id.OptionImage);
        // A reused view is overwritten here. A thumbnail left at 0 clears the image, since
        // ImageView treats id 0 as no resource.
        thumbnail.setImageResource(options.get(position).getThumbnail());
        return view;
    }
}
