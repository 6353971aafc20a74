/*
 * Drives MainActivity under Robolectric against a fake media store that holds three videos: two in
 * /sdcard/Movies and one in /sdcard/DCIM. Each test first calls start, which can grant the read
 * permission, runs onCreate and idles the main looper so rows are laid out. The helpers read texts
 * from laid-out rows and dispatch real touch events. Video taps go through an item touch listener,
 * not through click listeners on the row views.
 */
package com.zenlavex.videoplayerhd;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.zenlavex.videoplayerhd.dialog.FilePropertiesDialog;
import com.zenlavex.videoplayerhd.dialog.FolderPropertiesDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void fillMediaStore() {
        // Registered under the "media" authority that EXTERNAL_CONTENT_URI uses, so the activity's
        // query reaches this provider. Sizes are 5 MiB, 2048 bytes and 7 MiB. Durations are in
        // milliseconds.
        MediaStoreProvider mediaStore = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        mediaStore.addVideo(11, "/sdcard/Movies/first.mp4", 5L << 20, 61000, "video/mp4");
        mediaStore.addVideo(12, "/sdcard/DCIM/clip.3gp", 2048, 4000, "video/3gpp");
        mediaStore.addVideo(13, "/sdcard/Movies/second.mkv", 7L << 20, 3725000, "video/x-matroska");
    }

    private void start(boolean granted) {
        if (granted) {
            // Must run before the activity is built, because onCreate checks the permission only
            // once.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.recycler_view);
        shadowOf(getMainLooper()).idle();
    }

    private List<String> texts(int id) {
        // Idling first lets a pending layout after an adapter swap run. Only rows already laid out
        // as children are read.
        shadowOf(getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private void touchRow(int row, boolean longPress) {
        View child = list.getChildAt(row);
        // The point is 10 px inside the row's left edge, at its vertical middle.
        float x = child.getLeft() + 10, y = child.getTop() + child.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            // Waits 100 ms past the long-press timeout before lifting. Without this wait, the down
            // and up pair counts as a tap.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis() + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void listsFoldersThenAFoldersVideosThenBack() {
        start(true);
        System.out.println("MainActivity lists " + texts(R.id.folder_name) + " with " + texts(R.id.no_of_videos));
        // Movies comes first because its video is the first row the provider returns.
        assertEquals(Arrays.asList("Movies", "DCIM"), texts(R.id.folder_name));
        assertEquals(Arrays.asList("2 Videos", "1 Video"), texts(R.id.no_of_videos));

        list.getChildAt(0).performClick();
        assertEquals(Arrays.asList("first.mp4", "second.mkv"), texts(R.id.txtTitle));

        // Back must restore the folder adapter rather than close the activity.
        activity.onBackPressed();
        assertEquals(Arrays.asList("Movies", "DCIM"), texts(R.id.folder_name));
    }

    @Test
    public void asksForThePermissionAndListsOnceGranted() {
        start(false);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // No rows, because loadVideos did not run without the permission.
        assertEquals(0, list.getAdapter().getItemCount());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Called directly with a granted result, as the system would after the request.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Arrays.asList("Movies", "DCIM"), texts(R.id.folder_name));
    }

    @Test
    public void longPressOnAFolderShowsItsProperties() {
        start(true);
        // Lays out the folder rows so getChildAt(0) is not null.
        texts(R.id.folder_name);
        list.getChildAt(0).performLongClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FolderPropertiesDialog);
        assertEquals("Movies", text(dialog, R.id.dialog_title));
        // Movies holds two videos, so its count text ends in "2".
        assertTrue(text(dialog, R.id.no_of_files).endsWith("2"));
        dialog.findViewById(R.id.ok_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void longPressOnAVideoShowsItsProperties() {
        // Registered under the path that details passes to setDataSource, before the activity is
        // started.
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/Movies/second.mkv", MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/Movies/second.mkv", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        start(true);
        texts(R.id.folder_name);
        list.getChildAt(0).performClick();
        texts(R.id.txtTitle);
        // Row 1 of the Movies list is second.mkv.
        touchRow(1, true);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FilePropertiesDialog);
        assertEquals("second.mkv", text(dialog, R.id.file_name));
        assertEquals("/sdcard/Movies", text(dialog, R.id.file_location));
        assertEquals("1280x720", text(dialog, R.id.file_resolution));
        dialog.findViewById(R.id.ok_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tapOnAVideoPlaysItInTheSystemsPlayer() {
        start(true);
        texts(R.id.folder_name);
        // Row 1 is DCIM, whose only video, clip.3gp, has id 12.
        list.getChildAt(1).performClick();
        texts(R.id.txtTitle);
        touchRow(0, false);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("content://media/external/video/media/12"), intent.getData());
        assertEquals("video/3gpp", intent.getType());
    }

    @Test
    public void menuRowsStartTheirIntents() {
        start(true);
        for (int row = 0; row < 3; row++) {
            // Clicked again on every pass because picking a row dismisses the popup.
            activity.findViewById(R.id.menu_button).performClick();
            ListPopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
            assertEquals(3, menu.getListView().getAdapter().getCount());
            menu.performItemClick(row);

            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertNotNull(intent);
            if (row == 0) {
                assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
                assertNotNull(intent.getParcelableExtra(Intent.EXTRA_INTENT));
            }
            assertFalse(menu.isShowing());
        }
    }
}
