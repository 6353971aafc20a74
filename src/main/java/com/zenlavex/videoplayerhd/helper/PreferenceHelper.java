/*
 * Stores and reads a MediaFile's int resolution in the default SharedPreferences, keyed by the
 * file's path.
 */
package com.zenlavex.videoplayerhd.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zenlavex.videoplayerhd.model.MediaFile;

public class PreferenceHelper {

    public static void saveIntPreference(Context context, MediaFile mediaFile) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // commit() writes synchronously on the calling thread, and its boolean result is ignored.
        preferences.edit().putInt(mediaFile.getFilePath(), mediaFile.getResolution()).commit();
    }

    public static int getIntPreference(Context context, String key) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key returns 0, which is also MediaFile's default resolution.
        return preferences.getInt(key, 0);
    }

}
