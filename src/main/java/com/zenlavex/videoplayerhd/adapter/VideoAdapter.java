/*
 * Binds a list of MediaFile entries to RecyclerView rows that show a thumbnail, title, size and
 * duration. onCreateViewHolder inflates video_list_item and wraps it in a VideoViewHolder that
 * caches the child views. onBindViewHolder then fills those views for the item at each position. A
 * thumbnail comes either from the file's own bitmap or from Glide loading the file path. The
 * public videos field lets outside code swap or edit the list that is shown.
 */
package com.zenlavex.videoplayerhd.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zenlavex.videoplayerhd.R;
import com.zenlavex.videoplayerhd.model.MediaFile;
import com.zenlavex.videoplayerhd.util.MediaUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    public List<MediaFile> videos;

    int viewtype;

    /**
     * videos is kept by reference, so the caller's list order is the display order.
     */
    public VideoAdapter(Activity activity, int viewType, ArrayList<MediaFile> videos) {

        this.videos = videos;
        this.context = activity;
        this.viewtype = viewType;
    }


    @Override
    public int getItemCount() {
        return videos.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is valid because onCreateViewHolder only returns VideoViewHolder.
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        MediaFile video = videos.get(position);
        // The image load only runs when getThumbnail() is null; otherwise the recycled view's
        // pending load is cleared and the thumbnail is shown as it is.
        if (video.getThumbnail() == null) {
            // Glide loads from the file path. bg_thumbnail shows while loading and again if the
            // load fails, and the result is center-cropped to fill the view.
            Glide.with(context).load(video.getFilePath()).transition(new DrawableTransitionOptions().crossFade()).apply(new RequestOptions().placeholder(R.drawable.bg_thumbnail).error(R.drawable.bg_thumbnail).centerCrop()).into(videoViewHolder.thumbnailView);
        } else {
            Glide.with(context).clear(videoViewHolder.thumbnailView);
            videoViewHolder.thumbnailView.setImageBitmap(video.getThumbnail());
        }
        videoViewHolder.titleView.setText(video.getDisplayName());
        // Selecting the title lets a marquee-styled TextView scroll a long name. This only has an
        // effect if the layout enables marquee ellipsizing.
        videoViewHolder.titleView.setSelected(true);
        // Number formatting is left to MediaUtils; the size text begins with a space and a fixed "
        // Size: " label.
        videoViewHolder.sizeView.setText(" Size: " + MediaUtils.formatFileSize(video.getSize()));
        videoViewHolder.durationView.setText(MediaUtils.formatDuration(video.getDuration()));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.video_list_item, parent, false);
        return new VideoViewHolder(v, viewType);
    }


    public class VideoViewHolder extends RecyclerView.ViewHolder  {
        TextView titleView,sizeView,durationView;
        ImageView thumbnailView;
        /**
         * Public so outside code can reach the row container; findViewById gives null if the
         * inflated layout has no ll_list_videos.
         */
        public RelativeLayout listLayout;
        int viewType;

        public VideoViewHolder(View relativeLayout, int viewType) {
            super(relativeLayout);
            titleView = relativeLayout.findViewById(R.id.txtTitle);
            sizeView = relativeLayout.findViewById(R.id.txtSize);
            durationView = relativeLayout.findViewById(R.id.txtduration);
            thumbnailView = relativeLayout.findViewById(R.id.imgIcon);
            listLayout = relativeLayout.findViewById(R.id.ll_list_videos);
            this.viewType = viewType;
        }

    }
}
