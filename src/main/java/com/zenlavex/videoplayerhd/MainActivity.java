/*
 * Reads every video row from the media store once read storage access is granted, then groups the
 * rows by parent folder into two lists kept at the same index: folders for the summary rows and
 * folderVideos for each folder's files. The RecyclerView starts on the folder adapter. Tapping a
 * folder swaps in a VideoAdapter and attaches the video touch listener, and back undoes both. A
 * video tap hands the file's content URI to another activity with ACTION_VIEW. A long press opens
 * a properties dialog, and the menu button opens a three-row popup.
 */
package com.zenlavex.videoplayerhd;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.zenlavex.videoplayerhd.adapter.FolderAdapter;
import com.zenlavex.videoplayerhd.adapter.VideoAdapter;
import com.zenlavex.videoplayerhd.dialog.FilePropertiesDialog;
import com.zenlavex.videoplayerhd.dialog.FolderPropertiesDialog;
import com.zenlavex.videoplayerhd.helper.IntentHelper;
import com.zenlavex.videoplayerhd.listener.RecyclerItemClickListener;
import com.zenlavex.videoplayerhd.model.Folder;
import com.zenlavex.videoplayerhd.model.MediaDetails;
import com.zenlavex.videoplayerhd.model.MediaFile;
import com.zenlavex.videoplayerhd.util.MediaUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists the media store's videos grouped by folder, then a folder's videos, which play in the
 * system's player.
 */
public class MainActivity extends Activity {

    private RecyclerView recyclerView;
    /**
     * Index i here and index i of folderVideos describe the same folder. Both lists are filled
     * only by addToFolder, which grows them together.
     */
    private final ArrayList<Folder> folders = new ArrayList<>();
    private final ArrayList<ArrayList<MediaFile>> folderVideos = new ArrayList<>();
    private FolderAdapter folderAdapter;
    /**
     * Created once in onCreate but attached only while a folder's videos are shown. While it is
     * attached it would take taps on folder rows as well.
     */
    private RecyclerItemClickListener videoClickListener;
    // The videos on screen; null while the folders are shown.
    private ArrayList<MediaFile> shownVideos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Takes both lists while they are still empty. loadVideos fills them afterwards and then
        // calls notifyDataSetChanged.
        folderAdapter = new FolderAdapter(this, 0, folders, "Video", folderVideos);
        folderAdapter.setOnItemClickListener(new FolderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                showVideos(folderVideos.get(position));
            }
        });
        folderAdapter.setOnItemLongClickListener(new FolderAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, int position) {
                new FolderPropertiesDialog(MainActivity.this, folders.get(position));
            }
        });
        videoClickListener = new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position counts rows of the list showVideos set. shownVideos is null only while
                // the listener is detached.
                play(shownVideos.get(position));
            }

            @Override
            public void onItemLongClick(View view, int position) {
                new FilePropertiesDialog(MainActivity.this, details(shownVideos.get(position)));
            }
        });
        recyclerView.setAdapter(folderAdapter);

        final View menuButton = findViewById(R.id.menu_button);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu(menuButton);
            }
        });

        // Only one branch runs, so loadVideos runs at most once here. It appends without clearing,
        // so a second run would count every video twice.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadVideos();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code is not checked, and only the first result is read. On denial nothing
        // loads and the folder list stays empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadVideos();
        }
    }

    private void loadVideos() {
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{
                MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.MIME_TYPE}, null, null, null);
        // A null cursor returns before notifyDataSetChanged, leaving the list empty.
        if (cursor == null) {
            return;
        }
        // The getX indexes 0 to 5 follow the projection order above: id, path, name, size,
        // duration, MIME type.
        while (cursor.moveToNext()) {
            MediaFile video = new MediaFile();
            video.setIndex(cursor.getInt(0));
            video.setFilePath(cursor.getString(1));
            // The folder key is the path's parent, so "/sdcard/Movies/first.mp4" joins
            // "/sdcard/Movies".
            video.setFolderPath(new File(video.getFilePath()).getParent());
            video.setDisplayName(cursor.getString(2));
            video.setSize(cursor.getLong(3));
            video.setDuration(cursor.getInt(4));
            video.setMimeType(cursor.getString(5));
            addToFolder(video);
        }
        cursor.close();
        folderAdapter.notifyDataSetChanged();
    }

    private void addToFolder(MediaFile video) {
        int i = 0;
        // Linear search by exact folder path, so folders keep the order in which they were first
        // seen. With rows Movies/first, DCIM/clip, Movies/second, i is 0, then 1, then 0.
        while (i < folders.size() && !folders.get(i).getPath().equals(video.getFolderPath())) {
            i++;
        }
        Folder folder;
        // When i equals the size, no folder matched. The new entry is appended at index i in both
        // lists, so the add below hits the right list.
        if (i == folders.size()) {
            folder = new Folder();
            folder.setName(new File(video.getFolderPath()).getName());
            folder.setPath(video.getFolderPath());
            folders.add(folder);
            folderVideos.add(new ArrayList<MediaFile>());
        } else {
            folder = folders.get(i);
            folder.setVideoCount(folder.getVideoCount() + 1);
        }
        // Sums run per folder, for example 5 MiB + 7 MiB = 12 MiB and 61000 + 3725000 = 3786000 ms
        // for Movies.
        folder.setSize(folder.getSize() + video.getSize());
        folder.setDuration(folder.getDuration() + video.getDuration());
        folderVideos.get(i).add(video);
    }

    private void showVideos(ArrayList<MediaFile> videos) {
        shownVideos = videos;
        recyclerView.setAdapter(new VideoAdapter(this, 0, videos));
        // Must be attached here and removed in onBackPressed. Otherwise video taps go unhandled,
        // or folder taps read a null shownVideos.
        recyclerView.addOnItemTouchListener(videoClickListener);
    }

    @Override
    public void onBackPressed() {
        // On the folder list, back leaves the activity. On a video list it only returns to the
        // folders.
        if (shownVideos == null) {
            super.onBackPressed();
            return;
        }
        shownVideos = null;
        recyclerView.removeOnItemTouchListener(videoClickListener);
        recyclerView.setAdapter(folderAdapter);
    }

    private void play(MediaFile video) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.getIndex()), video.getMimeType());
        startActivity(intent);
    }

    private MediaDetails details(MediaFile video) {
        MediaDetails details = new MediaDetails();
        details.setFileName(video.getDisplayName());
        details.setLocation(video.getFolderPath());
        details.setDuration(MediaUtils.formatDuration(video.getDuration()));
        details.setSize(MediaUtils.formatFileSize(video.getSize()));
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Reads the file by path, not through the content URI.
        retriever.setDataSource(video.getFilePath());
        // Built from the retriever's width and height texts, for example "1280" and "720" give
        // "1280x720".
        details.setResolution(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                + "x" + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        // release declares IOException on this API level, so the compiler requires the catch.
        try {
            retriever.release();
        } catch (IOException e) {
            // Nothing is left to free.
        }
        return details;
    }

    private void showMenu(View anchor) {
        final ListPopupWindow menu = new MediaUtils().createOverflowMenu(this, anchor);
        menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 opens the chooser and row 1 the main link. Any other row opens the
                // secondary link. The popup is dismissed after each choice.
                if (position == 0) {
                    IntentHelper.showChooser(MainActivity.this);
                } else if (position == 1) {
                    IntentHelper.openMainLink(MainActivity.this);
                } else {
                    IntentHelper.openSecondaryLink(MainActivity.this);
                }
                menu.dismiss();
            }
        });
        menu.show();
    }
}
