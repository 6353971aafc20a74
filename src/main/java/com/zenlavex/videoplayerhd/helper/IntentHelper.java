/*
 * Starts activities from Intents built out of StringTable entries: a share chooser and three
 * link-opening helpers. The two open...Link methods retry with an alternate intent when the first
 * startActivity throws, while openLinkOrShowToast shows a short toast instead.
 */
package com.zenlavex.videoplayerhd.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.text.strings.StringTable;

public class IntentHelper {

    public static void showChooser(Context context) {

        final String appPackageName = context.getPackageName();
        Intent sharingIntent = new Intent(StringTable.get(115));
        sharingIntent.setType(StringTable.get(116));
        // The running app's package name is appended to the text from StringTable.get(118).
        sharingIntent.putExtra(StringTable.get(117), StringTable.get(118) + appPackageName);
        sharingIntent.putExtra(StringTable.get(119), StringTable.get(120));
        context.startActivity(Intent.createChooser(sharingIntent, StringTable.get(121)));
    }

    public static void openMainLink(Context context) {

        try {
            // Any exception, such as ActivityNotFoundException when nothing handles the intent,
            // leads to the fallback. The fallback call itself is not caught, so a failure there
            // reaches the caller.
            context.startActivity(new Intent(StringTable.get(122), Uri.parse(StringTable.get(123))));

        } catch (Exception anfe) {

            // Fall back to the alternate link
            context.startActivity(new Intent(StringTable.get(124), Uri.parse(StringTable.get(125))));
        }
    }

    public static void openSecondaryLink(Context context) {

        try {

            context.startActivity(new Intent(StringTable.get(126), Uri.parse(StringTable.get(127))));

        } catch (Exception e) {

            // Fall back to the alternate link
            context.startActivity(new Intent(StringTable.get(128), Uri.parse(StringTable.get(129))));
        }
    }

    public static void openLinkOrShowToast(Context context) {

        try {
            context.startActivity(new Intent(StringTable.get(130), Uri.parse(StringTable.get(131))));

        } catch (Exception e) {
            Toast.makeText(context, StringTable.get(132), Toast.LENGTH_SHORT).show();
        }
    }
}
