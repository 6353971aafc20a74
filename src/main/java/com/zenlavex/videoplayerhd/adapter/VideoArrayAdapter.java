/*
 * Feeds MediaFile rows to an AdapterView through ArrayAdapter, each row showing a thumbnail,
 * title, size and duration. The same list object is given to the superclass and kept in videos,
 * and getCount and getItem read it directly. Each getView call inflates a fresh video_list_item
 * row with a new ListItemHolder. It fills the row the way VideoAdapter does, except that the size
 * label prefix is taken from StringTable.
 */
package com.zenlavex.videoplayerhd.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zenlavex.videoplayerhd.R;
import com.zenlavex.videoplayerhd.model.MediaFile;
import com.zenlavex.videoplayerhd.util.MediaUtils;
import app.text.strings.StringTable;

import java.util.ArrayList;
import java.util.List;

public class VideoArrayAdapter extends ArrayAdapter {

    List<MediaFile> videos;
    Context context;

    public VideoArrayAdapter(Activity ctx, int itemViewResourceId, ArrayList<MediaFile> videoFileList) {
        super(ctx, itemViewResourceId, videoFileList);
        this.videos = videoFileList;
        this.context = ctx;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    /**
     * Ids equal positions, so they identify slots rather than particular videos.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The lint check is suppressed because convertView is never reused: every call inflates and
     * fills a new row.
     */
    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.video_list_item, parent,false);
        ListItemHolder itemHolder = new ListItemHolder(view,position);
        // getItem returns Object, so this cast depends on the list holding only MediaFile entries.
        MediaFile video = (MediaFile) getItem(position);
        // Image loading is skipped when the file already has a thumbnail; that one is shown.
        if (video.getThumbnail() == null)
            Glide.with(context).load(video.getFilePath()).transition(new DrawableTransitionOptions().crossFade()).apply(new RequestOptions().placeholder(R.drawable.bg_thumbnail).error(R.drawable.bg_thumbnail).centerCrop()).into(itemHolder.thumbnailView);
        else
            itemHolder.thumbnailView.setImageBitmap(video.getThumbnail());
        itemHolder.titleView.setText(video.getDisplayName());
        itemHolder.titleView.setSelected(true);
        // The label prefix comes from StringTable instead of the fixed text VideoAdapter uses, and
        // the formatted size is appended directly after it.
        itemHolder.sizeView.setText(StringTable.get(222) + MediaUtils.formatFileSize(video.getSize()));
        itemHolder.durationView.setText(MediaUtils.formatDuration(video.getDuration()));
        return view;
    }


}
