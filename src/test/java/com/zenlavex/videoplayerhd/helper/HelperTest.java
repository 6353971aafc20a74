/*
 * Checks IntentHelper.openLinkOrShowToast both when an activity takes its intent and when none
 * can. Also checks that PreferenceHelper reads an int back under the file path it was saved with.
 */
package com.zenlavex.videoplayerhd.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.zenlavex.videoplayerhd.model.MediaFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelperTest {

    @Test
    public void openLinkOrShowToastStartsItsLink() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IntentHelper.openLinkOrShowToast(activity);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        // Robolectric records started intents without resolving them, so no toast is expected
        // here.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void openLinkOrShowToastShowsAToastWhenNothingOpensIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With this flag, Robolectric's startActivity throws ActivityNotFoundException when no
        // activity matches. The test then expects a toast and no started intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        IntentHelper.openLinkOrShowToast(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void savedIntReadsBackUnderItsPath() {
        Context context = RuntimeEnvironment.getApplication();
        MediaFile video = new MediaFile();
        video.setFilePath("/sdcard/Movies/trip.mp4");
        video.setResolution(1080);
        // Saves the file's resolution, 1080, keyed by its path.
        PreferenceHelper.saveIntPreference(context, video);

        assertEquals(1080, PreferenceHelper.getIntPreference(context, "/sdcard/Movies/trip.mp4"));
        // A path never saved reads back as 0.
        assertEquals(0, PreferenceHelper.getIntPreference(context, "/sdcard/Movies/other.mp4"));
    }
}
