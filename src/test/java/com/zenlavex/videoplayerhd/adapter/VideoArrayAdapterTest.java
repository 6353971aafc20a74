/*
 * Builds a row with each of the two video adapters inside a Robolectric activity and checks that
 * the file's fields land in the row views. VideoArrayAdapter goes through getView for a ListView.
 * VideoAdapter goes through creating and binding a RecyclerView holder.
 */
package com.zenlavex.videoplayerhd.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlavex.videoplayerhd.R;
import com.zenlavex.videoplayerhd.model.MediaFile;
import com.zenlavex.videoplayerhd.util.MediaUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VideoArrayAdapterTest {

    @Test
    public void getViewBindsTheVideoIntoARow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MediaFile video = new MediaFile();
        video.setFilePath("/sdcard/Movies/trip.mp4");
        video.setDisplayName("trip.mp4");
        video.setSize(3L << 20);
        ArrayList<MediaFile> videos = new ArrayList<>();
        videos.add(video);

        // A null convertView makes getView inflate a fresh row.
        View row = new VideoArrayAdapter(activity, R.layout.video_list_item, videos).getView(0, null, new ListView(activity));
        assertEquals("trip.mp4", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        // Compared by ending, since the size view may hold more text before the formatted 3 MiB
        // (3145728 bytes).
        assertTrue(((TextView) row.findViewById(R.id.txtSize)).getText().toString().endsWith(MediaUtils.formatFileSize(3L << 20)));
    }

    @Test
    public void bothAdaptersShowAThumbnailTheFileAlreadyHas() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MediaFile video = new MediaFile();
        // A 4x3 bitmap set on the file. assertSame below proves that exact object reaches the
        // ImageView.
        video.setThumbnail(Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
        ArrayList<MediaFile> videos = new ArrayList<>();
        videos.add(video);

        View row = new VideoArrayAdapter(activity, R.layout.video_list_item, videos).getView(0, null, new ListView(activity));
        assertSame(video.getThumbnail(), ((BitmapDrawable) ((ImageView) row.findViewById(R.id.imgIcon)).getDrawable()).getBitmap());

        VideoAdapter adapter = new VideoAdapter(activity, 0, videos);
        // A FrameLayout serves as the parent for inflation. View type 0 and position 0 match the
        // single file.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        assertSame(video.getThumbnail(), ((BitmapDrawable) ((ImageView) holder.itemView.findViewById(R.id.imgIcon)).getDrawable()).getBitmap());
    }
}
