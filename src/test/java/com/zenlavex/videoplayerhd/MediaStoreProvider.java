/*
 * Answers every query with a MatrixCursor whose columns follow the caller's projection, so
 * MainActivity's index-based getX calls find their values. Rows come back in the order addVideo
 * added them. Selection and sort order are ignored. The write methods change nothing.
 */
package com.zenlavex.videoplayerhd;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test input: the media store that Robolectric lacks, holding the rows a test adds. */
public class MediaStoreProvider extends ContentProvider {

    /**
     * The raw names of the MediaStore columns the activity asks for, in the order each row array
     * stores them.
     */
    private static final List<String> COLUMNS = Arrays.asList("_id", "_data", "_display_name", "_size", "duration", "mime_type");
    private final List<Object[]> rows = new ArrayList<>();

    public void addVideo(long id, String path, long size, int duration, String mimeType) {
        // The display name is the path's last part, so "/sdcard/DCIM/clip.3gp" gives "clip.3gp".
        rows.add(new Object[]{id, path, new File(path).getName(), size, duration, mimeType});
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] row : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // A projected column missing from COLUMNS gives index -1, which throws here. A
                // null projection fails on its length.
                values[i] = row[COLUMNS.indexOf(projection[i])];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
