package com.zenlavex.videoplayerhd.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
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

        View row = new VideoArrayAdapter(activity, R.layout.video_list_item, videos).getView(0, null, new ListView(activity));
        assertEquals("trip.mp4", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.txtSize)).getText().toString().endsWith(MediaUtils.formatFileSize(3L << 20)));
    }
}
