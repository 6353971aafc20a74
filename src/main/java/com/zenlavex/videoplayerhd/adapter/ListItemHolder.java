/*
 * Holds the title, size, duration and thumbnail views looked up once from a row view, together
 * with the position the row was built for, so an adapter can fill them in.
 */
package com.zenlavex.videoplayerhd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavex.videoplayerhd.R;

public class ListItemHolder{
    TextView titleView, sizeView, durationView;
    ImageView thumbnailView;
    int position;

    ListItemHolder(View view, int position){
        titleView = view.findViewById(R.id.txtTitle);
        sizeView = view.findViewById(R.id.txtSize);
        durationView = view.findViewById(R.id.txtduration);
        thumbnailView = view.findViewById(R.id.imgIcon);
        this.position = position;
    }

}
